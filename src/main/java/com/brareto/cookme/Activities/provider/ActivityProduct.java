/*
 * The screen expects a product id in its intent, and init() calls getProduct() only when that id
 * is present; without it, the screen stays empty. getProduct() sends the user id, the product id
 * and the language. On success it fills the name, price, description and image; otherwise it shows
 * a toast. Up and Back both go through onBackPressed.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.GetProductResponse;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one of the provider's own dishes, fetched by id. ActivityMain is finished before this
 * opens, so leaving starts it again.
 */
public class ActivityProduct extends ParentActivity {

    /**
     * This is the intent extra key shared by starActivity and init.
     */
    private static final String PRODUCT_ID_KEY = "product_id";
    /**
     * Set in init; onBackPressed uses it both to finish and as the context for restarting
     * ActivityMain.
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

    private String product_id;

    /**
     * Example: starActivity(ctx, "42") puts "42" under product_id, and init later reads it back
     * into product_id.
     */
    public static void starActivity(Context context, String product_id) {
        Intent intent = new Intent(context, ActivityProduct.class);
        intent.putExtra(PRODUCT_ID_KEY, product_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_product_page);
        product_id = getIntent().getStringExtra(PRODUCT_ID_KEY);
        // When the extra is missing, no request is sent and no toast is shown.
        if (product_id != null) {
            getProduct();
        }
    }

    private void getProduct() {
        // Without a connection, no request is sent and no dialog is shown; only the internet toast
        // appears.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The user id goes as a string, and the stored language is passed as the third
            // argument.
            RetroWeb.getClient().create(ServiceApi.class).getProduct(String.valueOf(globalPreferences.getUserId()),
                    product_id, globalPreferences.getLanguage())
                    .enqueue(new Callback<GetProductResponse>() {
                        @Override
                        public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                            // The dialog is hidden first, so every response branch closes it.
                            hideProgressDialog();
                            GetProductResponse getProductResponse = response.body();
                            if (response.isSuccessful() && getProductResponse != null) {
                                if (getProductResponse.getValue().equals("1")) {
                                    Product product = getProductResponse.getProduct();
                                    if (product != null) {
                                        tv_name.setText(product.getName());
                                        // Example: a price of "25" is shown as "25" followed by a
                                        // space and the txt_sar text.
                                        tv_price.setText(String.format("%s %s", product.getPrice(), getString(R.string.txt_sar)));
                                        tv_description.setText(product.getDescription());
                                        // fit() waits until iv_image has been measured and scales
                                        // to its size. The transformation rounds the corners with
                                        // radius 16 and margin 0, and ic_load replaces an image
                                        // that fails to load.
                                        Picasso.with(activity)
                                                .load(product.getImg())
                                                .error(R.drawable.ic_load)
                                                .fit()
                                                .transform(new RoundedCornersTransformation(16, 0))
                                                .into(iv_image);
                                    }
                                } else {
                                    // A value other than "1" shows the server's msg and leaves
                                    // every view unfilled.
                                    toaster.makeToast(getProductResponse.getMsg());
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetProductResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so both ways out restart the main screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; finishing this screen and starting ActivityMain
        // replace the default behaviour.
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_product;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }
}
