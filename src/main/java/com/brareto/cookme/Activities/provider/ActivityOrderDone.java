/*
 * Read-only screen for an order: it takes the order id from its Intent and, when present, fetches
 * the details through the same getOrderDetailsProvider call ActivityOrderCurrent uses, then fills
 * the product list, amount fields and delegate card. Unlike ActivityOrderCurrent the amounts are
 * shown as bare numbers, there is no accept action, and back in either form finishes and opens
 * ActivityMain. The static activity field holds the latest initialized instance and is cleared in
 * onDestroy only while it still refers to it.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Adapters.provider.ProductsAdapter;
import com.brareto.cookme.Base.ParentActivity;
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

public class ActivityOrderDone extends ParentActivity {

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

    private String order_id;

    /**
     * NEW_TASK allows starting from any Context; CLEAR_TOP reuses an instance already in the task
     * by removing the activities above it.
     */
    public static void starActivity(Context context, String order_id) {
        Intent intent = new Intent(context, ActivityOrderDone.class);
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
        actionBar.setTitle(R.string.toolbar_done_order);
        order_id = getIntent().getStringExtra(ORDER_ID_KEY);

        // With no id extra no request is made and the views keep their layout values.
        if (order_id != null) {
            getOrderDetails();
        }

    }

    /**
     * Without a connection only a log line and a no-internet toast follow; otherwise a progress
     * dialog opens before the asynchronous request, and both callbacks close it at their end.
     */
    private void getOrderDetails() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getOrderDetailsProvider(String.valueOf(globalPreferences.getUserId()),
                    order_id, globalPreferences.getLanguage())
                    .enqueue(new Callback<GetOrderDetailsResponse>() {
                        @Override
                        public void onResponse(Call<GetOrderDetailsResponse> call, Response<GetOrderDetailsResponse> response) {
                            // Success and a non-null body are checked before the body is read; an
                            // HTTP error or empty body gives the data-error toast, while a value
                            // other than "1" or missing details changes nothing on screen.
                            if (response.isSuccessful() && response.body() != null) {
                                GetOrderDetailsResponse orderDetailsResponse = response.body();
                                if (orderDetailsResponse.getValue().equals("1")) {
                                    OrderDetails orderDetails = orderDetailsResponse.getOrderDetails();
                                    if (orderDetails != null) {
                                        List<Product> productList = orderDetails.getProducts();
                                        // A null product list is swapped for an empty one, so the
                                        // adapter shows no items instead of receiving null.
                                        if (productList == null)
                                            productList = new ArrayList<>();

                                        // reverseLayout true lays items out from the end side, so
                                        // in a left-to-right layout the first product appears at
                                        // the right edge.
                                        products_recycler_view.setLayoutManager(new LinearLayoutManager(ActivityOrderDone.this, LinearLayoutManager.HORIZONTAL, true));
                                        products_recycler_view.setHasFixedSize(true);

                                        products_recycler_view.setAdapter(new ProductsAdapter(productList, ActivityOrderDone.this));

                                        // Plain numbers without a currency suffix, e.g. a total of
                                        // 50 shows as "50".
                                        tv_total.setText(String.valueOf(orderDetails.getTotal()));
                                        tv_delivery.setText(String.valueOf(orderDetails.getDelivery()));
                                        tv_total_order.setText(String.valueOf(orderDetails.getTotalOrder()));
                                        tv_added_value.setText(String.valueOf(orderDetails.getAddedValue()));
                                        tv_price.setText(String.valueOf(orderDetails.getPrice()));

                                        Delegate delegate = orderDetails.getDelegate();
                                        // Without a delegate the image, name and phone views keep
                                        // what the layout shows.
                                        if (delegate != null) {
                                            // Corner radius 64 with a margin of 4 pixels, and
                                            // ic_load if the image fails to load.
                                            Picasso.with(ActivityOrderDone.this).load(delegate.getImg().toString())
                                                    .error(R.drawable.ic_load).fit().transform(new RoundedCornersTransformation(64, 4)).into(iv_image);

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
        // The toolbar up arrow is routed to onBackPressed, so both lead to ActivityMain; true
        // marks the item handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called; finish only schedules teardown, so this instance can still start
        // ActivityMain right after.
        activity.finish();
        ActivityMain.starActivity(activity);
    }


    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so only a reference to
        // this one is cleared.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_order_done;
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
