/*
 * Shows one product, lets the user pick a quantity, and then either adds the product to the basket
 * or changes its quantity there. The int "action" passed in the intent decides both how the screen
 * is filled and what the add button does. With SHOW, only an id arrives and the product is fetched
 * from the server. With UPDATE, a whole Product and its current quantity arrive and are shown
 * directly. A successful request finishes this screen and opens ActivityProductAdded, and going
 * back opens ActivityBasket.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.GetProductResponse;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.RequestProductResponse;
import com.brareto.cookme.Models.UpdateQuantityResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProduct extends ParentActivity {

    /**
     * Set in init() to the live instance and cleared in onDestroy; navigation uses it as its
     * Context, the network callbacks use this screen itself.
     */
    public static AppCompatActivity activity;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Filled only in the UPDATE path. The SHOW path renders from a local variable inside the
     * response callback and leaves this field null.
     */
    Product product;

    /**
     * Quantity shown in tv_count and sent to the server. It starts at 1, and in the UPDATE path it
     * is replaced by the quantity extra.
     */
    private int amount = 1;
    /**
     * Sent with both the add and the update request. SHOW reads it from the intent, and UPDATE
     * derives it from product.getId() in setProduct.
     */
    private String product_id;
    /**
     * Either SHOW or UPDATE; a missing extra reads as -1, which matches neither value.
     */
    private int action;
    private static String PRODUCT_ID_KEY = "product_id";
    private static String PRODUCT_KEY = "product";
    private static String QUANTITY_KEY = "quantity";
    /**
     * Values callers pass as the action argument of starActivity. The same values are read back
     * under the literal key "action_key".
     */
    private static final int SHOW = 0;
    private static final int UPDATE = 1;

    /**
     * Entry point for SHOW: only the id travels, and the product is loaded from the server in
     * init. NEW_TASK lets a non-activity Context start the screen, and CLEAR_TOP removes
     * activities stacked above an existing instance in the task.
     */
    public static void starActivity(Context context, String product_id, int action) {
        Intent intent = new Intent(context, ActivityProduct.class);
        intent.putExtra(PRODUCT_ID_KEY, product_id);
        intent.putExtra("action_key", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Entry point for UPDATE. The product is read back with getSerializableExtra, so it travels as
     * a Serializable, and quantity becomes the starting amount.
     */
    public static void starActivity(Context context, Product product, int action, int quantity) {
        Intent intent = new Intent(context, ActivityProduct.class);
        intent.putExtra(PRODUCT_KEY, product);
        intent.putExtra("action_key", action);
        intent.putExtra(QUANTITY_KEY, quantity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    /**
     * Sets up the toolbar, fills the screen according to action, and then turns the padding zones
     * of tv_count into minus and plus buttons. The static reference is assigned first because
     * later steps such as showProduct use it as their Context.
     */
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_product_page);

        // With -1 (no extra) neither case runs, so the views keep their layout content.
        action = getIntent().getIntExtra("action_key",-1);
        switch (action) {
            case SHOW:
                product_id = getIntent().getStringExtra(PRODUCT_ID_KEY);
                // Without an id, no request is sent.
                if(product_id != null) {
                    showProduct();
                }
                break;
            case UPDATE:
                product = (Product) getIntent().getSerializableExtra(PRODUCT_KEY);
                // A missing quantity gives -1. Decrements need amount > 1, so the user can only
                // count up from there: -1, 0, 1, and so on.
                amount = getIntent().getIntExtra(QUANTITY_KEY,-1);
                setProduct();
                break;
        }

        // The saved language picks the locale used to format the count digits.
        final Locale locale = new Locale(globalPreferences.getLanguage());
        // Tapping inside the start padding (where a compound drawable sits) or the end padding of
        // tv_count changes the count, and the direction is swapped under RTL. Example in LTR: the
        // view's left edge is at x 100, its total start padding and total end padding are both 40,
        // and its width is 200. A release at x 130 (at or below 140) decrements, and a release at
        // x 270 (at or above 260) increments.
        tv_count.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only when the finger lifts, so one tap changes the count once.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    final int[] location = new int[2];
                    tv_count.getLocationOnScreen(location);
                    if (motionEvent.getRawX() <= location[0] + tv_count.getTotalPaddingStart()) {
                        if(getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            amount++;
                            tv_count.setText(String.format(locale,"%d",amount));
                        }else {
                            // Keeps decrements from going below 1.
                            if(amount > 1) {
                                amount--;
                                tv_count.setText(String.format(locale,"%d",amount));
                            }
                        }
                        return true;
                    } else if (motionEvent.getRawX() >= location[0] + tv_count.getWidth() - tv_count.getTotalPaddingEnd()) {
                        if(getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            if(amount > 1) {
                                amount--;
                                tv_count.setText(String.format(locale,"%d",amount));
                            }
                        }else {
                            amount++;
                            tv_count.setText(String.format(locale,"%d",amount));
                        }
                        return true;
                    }
                }
                // Every event is consumed. Consuming ACTION_DOWN is what makes ACTION_UP arrive
                // here, and the view's own click handling never runs.
                return true;
            }
        });
    }

    /**
     * Fetches the product for the stored user id, product_id and language, and fills name, price,
     * description and image. The count text is not set here.
     */
    private void showProduct() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getProduct(String.valueOf(globalPreferences.getUserId()),
                    product_id, globalPreferences.getLanguage())
                    .enqueue(new Callback<GetProductResponse>() {
                        @Override
                        public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                GetProductResponse getProductResponse = response.body();
                                // "1" marks success. Any other value shows nothing and only hides
                                // the dialog.
                                if (getProductResponse.getValue().equals("1")) {
                                	Product product = getProductResponse.getProduct();
                                    if (product != null) {
                                        tv_name.setText(product.getName());
                                        // Price followed by the localized currency string, e.g.
                                        // "25 " plus R.string.sar.
                                        tv_price.setText(String.format("%s %s",product.getPrice(),getString(R.string.sar)));
                                        tv_description.setText(product.getDescription());
                                        // Scales the image to the view with 16-unit rounded
                                        // corners, and shows ic_load if loading fails.
                                        Picasso.with(ActivityProduct.this)
                                                .load(String.valueOf(product.getImg()))
                                                .error(R.drawable.ic_load)
                                                .fit()
                                                .transform(new RoundedCornersTransformation(16,0))
                                                .into(iv_image);
                                    }
                                }
                            } else {
                            	toaster.makeToast(getString(R.string.toast_data));
                            }
                            // Hidden on both the success and the error branch of a received
                            // response.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<GetProductResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            Log.e("Network","No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Renders the product handed in for UPDATE without a request. It also derives product_id,
     * which updateProductQuantity needs.
     */
    private void setProduct() {
        if (product != null) {
            product_id = String.valueOf(product.getId());
            tv_name.setText(product.getName());
            tv_price.setText(String.format("%s %s",product.getPrice(),getString(R.string.sar)));
            tv_description.setText(product.getDescription());
            Locale locale = new Locale(globalPreferences.getLanguage());
            tv_count.setText(String.format(locale,"%d",amount));
            Picasso.with(activity)
                    .load(product.getImg())
                    .error(R.drawable.ic_load)
                    .fit()
                    .transform(new RoundedCornersTransformation(16,0))
                    .into(iv_image);
        }
    }

    /**
     * The toolbar's up arrow takes the same route as the back key.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes through the static reference and opens the basket instead of returning to the
        // previous screen.
        activity.finish();
        ActivityBasket.starActivity(activity);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    /**
     * Bound to iv_add_basket by ActivityProduct_ViewBinding. It sends the add request for SHOW and
     * the update request for UPDATE; any other action does nothing.
     */
    @OnClick(R.id.iv_add_basket)
    void onClickAction() {
        switch (action) {
            case SHOW:
                addProductToBasket();
                 break;
            case UPDATE:
                updateProductQuantity();
                break;
        }
    }

    /**
     * Sends the user id, product_id, the chosen amount and the language.
     */
    private void updateProductQuantity() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).updateQuantity(String.valueOf(globalPreferences.getUserId()),
                    product_id, String.valueOf(amount), globalPreferences.getLanguage())
                    .enqueue(new Callback<UpdateQuantityResponse>() {
                        @Override
                        public void onResponse(Call<UpdateQuantityResponse> call, Response<UpdateQuantityResponse> response) {
                            UpdateQuantityResponse updateQuantityResponse = response.body();
                            if (response.isSuccessful() && updateQuantityResponse != null) {
                                // Here the success value is "0", unlike the "1" checked by the
                                // other requests. Any other value leaves the screen open with only
                                // the dialog hidden.
                                if (updateQuantityResponse.getValue().equals("0")) {
                                    toaster.makeToast(updateQuantityResponse.getMsg());
                                    // finish() only schedules destruction, so this screen is
                                    // still usable as the Context for the next start.
                                    finish();
                                    ActivityProductAdded.starActivity(ActivityProduct.this);
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<UpdateQuantityResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            Log.e("Network","No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Sends the same fields as the update, but through requestProduct, and treats "1" as success.
     */
    private void addProductToBasket() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).requestProduct(String.valueOf(globalPreferences.getUserId()),
                    product_id, String.valueOf(amount), globalPreferences.getLanguage())
                    .enqueue(new Callback<RequestProductResponse>() {
                @Override
                public void onResponse(Call<RequestProductResponse> call, Response<RequestProductResponse> response) {
                    RequestProductResponse requestProductResponse = response.body();
                    if (response.isSuccessful() && requestProductResponse != null) {
                        if (requestProductResponse.getValue().equals("1")) {
                            toaster.makeToast(requestProductResponse.getMsg());
                            // finish() only schedules destruction, so this screen still serves as
                            // the Context for the next start.
                            finish();
                            ActivityProductAdded.starActivity(ActivityProduct.this);
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                        Util.onPrintLog(response.body());
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<RequestProductResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network","No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    protected void onDestroy() {
        // Clears only if it still points here. A newer instance that assigned itself in init is
        // then not wiped when an older one is destroyed later.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_product;
    }
}
