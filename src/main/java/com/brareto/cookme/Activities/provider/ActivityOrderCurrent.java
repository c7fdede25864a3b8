/*
 * Shows a provider one order and lets them accept it. On init the order id from the Intent drives
 * getOrderDetailsProvider, which, when the network is up, requests the details asynchronously
 * behind a progress dialog and fills the product list, price lines and delegate card from the
 * reply. Tapping the done image calls acceptOrder, whose successful reply replaces this screen
 * with ActivityOrderConfirm for the same id; back goes to ActivityMain. The static activity field
 * is set in init, used for network checks and back navigation, and cleared in onDestroy only while
 * it still refers to this instance.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Adapters.provider.ProductsAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.AcceptOrderResponse;
import com.brareto.cookme.Models.Delegate;
import com.brareto.cookme.Models.GetOrderDetailsResponse;
import com.brareto.cookme.Models.OrderDetails;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrderCurrent extends ParentActivity {

    private static String ORDER_ID_KEY = "order_id";
    public static AppCompatActivity activity;
    @BindView(R.id.products_recycler_view)
    RecyclerView products_recycler_view;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_total_order)
    TextView tv_total_order;
    @BindView(R.id.tv_added_value)
    TextView tv_added_value;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_done)
    ImageView mDone;
    private String order_id;

    /**
     * Launches this screen for one order id; with CLEAR_TOP an instance already in the task is
     * brought forward and the activities above it are removed.
     */
    public static void starActivity(Context context, String order_id) {
        Intent intent = new Intent(context, ActivityOrderCurrent.class);
        intent.putExtra(ORDER_ID_KEY, order_id);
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
        actionBar.setTitle(R.string.toolbar_current_order);
        order_id = getIntent().getStringExtra(ORDER_ID_KEY);

        // Without an id no request is made and the views keep their layout defaults.
        if (order_id != null) {
            getOrderDetailsProvider();
        }
    }

    /**
     * Fetches the order and binds it to the views; when Util.isNetworkAvailable reports no
     * connection, nothing is sent and a no-internet toast shows instead.
     */
    private void getOrderDetailsProvider() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The request carries the globalPreferences user id as a string, the order id and the
            // language; Retrofit runs it in the background and delivers the callbacks on the
            // Android main thread, so they may touch views.
            RetroWeb.getClient().create(ServiceApi.class).getOrderDetailsProvider(String.valueOf(globalPreferences.getUserId()),
                    order_id, globalPreferences.getLanguage())
                    .enqueue(new Callback<GetOrderDetailsResponse>() {
                        @Override
                        public void onResponse(Call<GetOrderDetailsResponse> call, Response<GetOrderDetailsResponse> response) {
                            GetOrderDetailsResponse orderDetailsResponse = response.body();
                            Util.onPrintLog(orderDetailsResponse);
                            // An HTTP error or an empty body gives the data-error toast; a value
                            // other than "1" or missing order details leaves the screen unchanged,
                            // though the dialog is still hidden.
                            if (response.isSuccessful() && orderDetailsResponse != null) {
                                if (orderDetailsResponse.getValue().equals("1")) {
                                    OrderDetails orderDetails = orderDetailsResponse.getOrderDetails();
                                    if (orderDetails != null) {
                                        List<Product> productList = orderDetails.getProducts();
                                        // A missing product list becomes empty, so the adapter
                                        // gets a non-null list and shows no items.
                                        if (productList == null)
                                            productList = new ArrayList<>();
                                        // Only status 1 keeps the accept button visible; for
                                        // example status 2 hides it, so the accept action is
                                        // offered only in that state.
                                        if (response.body().getOrderDetails().getStatus() != 1) {
                                            mDone.setVisibility(View.GONE);
                                        }

                                        // Horizontal with reverseLayout true lays items out from
                                        // the end side, so in a left-to-right layout the first
                                        // product sits at the right edge.
                                        products_recycler_view.setLayoutManager(new LinearLayoutManager(ActivityOrderCurrent.this, LinearLayoutManager.HORIZONTAL, true));
                                        products_recycler_view.setHasFixedSize(true);

                                        products_recycler_view.setAdapter(new ProductsAdapter(productList, ActivityOrderCurrent.this));

                                        // Each amount is shown as the number, a tab and the
                                        // R.string.sar suffix, e.g. a total of 50 becomes "50", a
                                        // tab, then the suffix; String.valueOf returns the
                                        // concatenated string unchanged.
                                        tv_total.setText(String.valueOf(orderDetails.getTotal() + "\t" + getString(R.string.sar)));
                                        tv_delivery.setText(String.valueOf(orderDetails.getDelivery() + "\t" + getString(R.string.sar)));
                                        tv_total_order.setText(String.valueOf(orderDetails.getTotalOrder() + "\t" + getString(R.string.sar)));
                                        tv_added_value.setText(String.valueOf(orderDetails.getAddedValue() + "\t" + getString(R.string.sar)));
                                        tv_price.setText(String.valueOf(orderDetails.getPrice() + "\t" + getString(R.string.sar)));

                                        Delegate delegate = orderDetails.getDelegate();

                                        if (delegate != null) {
                                            // Picasso fits the image to the view, rounds its
                                            // corners with radius 16 and margin 4 pixels, and
                                            // falls back to ic_load if loading fails.
                                            Picasso.with(ActivityOrderCurrent.this).load(delegate.getImg().toString())
                                                    .error(R.drawable.ic_load).fit().transform(new RoundedCornersTransformation(16, 4)).into(iv_image);

                                            tv_name.setText(String.valueOf(delegate.getName()));
                                            tv_phone.setText(String.valueOf(delegate.getPhone()));
                                        }
                                    }
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<GetOrderDetailsResponse> call, Throwable t) {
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

        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it and the back key lead to the same
        // place; returning true marks the item handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Does not call super: instead of returning to the previous activity it finishes and opens
        // ActivityMain.
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @OnClick(R.id.iv_done)
    void onDone() {
        acceptOrder();
    }

    /**
     * Asks the server to accept the order with the same user id, order id and language as the
     * details request, behind the same network check.
     */
    private void acceptOrder() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).acceptOrder(String.valueOf(globalPreferences.getUserId()),
                    order_id, globalPreferences.getLanguage())
                    .enqueue(new Callback<AcceptOrderResponse>() {
                        @Override
                        public void onResponse(Call<AcceptOrderResponse> call, Response<AcceptOrderResponse> response) {
                            Util.onPrintLog(response);
                            if (response.isSuccessful() && response.body() != null) {
                                // On value "1" this screen finishes and ActivityOrderConfirm opens
                                // with the same id; any other value only closes the dialog and
                                // leaves the screen as is.
                                if (response.body().getValue().equals("1")) {
                                    finish();
                                    ActivityOrderConfirm.starActivity(ActivityOrderCurrent.this, order_id);
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<AcceptOrderResponse> call, Throwable t) {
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
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so it is cleared only
        // while it still points here.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_order_current;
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
