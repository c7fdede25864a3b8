/*
 * Shows one basket order's products and price breakdown and lets the user confirm it with a
 * delivery location. init reads the order id from the launching Intent, and getOrderDetailsClient
 * loads the products and amounts. Later price changes arrive through the CallBackListener methods
 * setValues and finishActivity. Confirming checks location permission and opens ActivityMaps for a
 * result. onActivityResult then sends the order request with the returned LatLng and moves to
 * ActivityOrderSent on success.
 */
package com.brareto.cookme.Activities.client;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Adapters.client.ProductsAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Listner.CallBackListener;
import com.brareto.cookme.Models.DeleteProductResponse;
import com.brareto.cookme.Models.GetOrderDetailsResponse;
import com.brareto.cookme.Models.OrderDetails;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.RequestOrderUserResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBasketOrder extends ParentActivity implements CallBackListener {

    public static AppCompatActivity activity;

    @BindView(R.id.products_recycler_view)
    RecyclerView products_recycler_view;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_delivery)
    TextView tv_delivery;

    @BindView(R.id.tv_invoice)
    TextView tv_invoice;

    @BindView(R.id.tv_added_value)
    TextView tv_added_value;

    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Extra key that carries the order id from starActivity to init.
     */
    private static String ORDER_ID_KEY = "order_id";
    /**
     * Key under which the returned LatLng is read from the result Intent's extras in
     * onActivityResult.
     */
    private static final String LATLNG_KEY = "latLng_key";

    private String order_id;

    /**
     * Request code passed to startActivityForResult in onConfirm and matched in onActivityResult.
     * The permission request in onConfirm passes its own literal 1.
     */
    private Integer REQUEST_MAPS = 1;


    /**
     * order_id may be null; init then skips loading, and the views stay empty.
     */
    public static void starActivity(Context context, String order_id) {
        Intent i = new Intent(context, ActivityBasketOrder.class);
        i.putExtra(ORDER_ID_KEY, order_id);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the map request is handled, so a cancelled map pick does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_MAPS) {
            // The extra is cast straight to LatLng. If it is missing, the value is null and the
            // request below is skipped.
            LatLng latLng = (LatLng) data.getExtras().get(LATLNG_KEY);

            if(order_id != null && latLng != null) {

                if (Util.isNetworkAvailable(activity)) {

                    showProgressDialog(getString(R.string.please_wait));

                    // Coordinates are sent as decimal strings. For example, a pick at latitude
                    // 24.7 and longitude 46.6 sends "24.7" and "46.6", together with the user id,
                    // the order id and the stored language.
                    Call<RequestOrderUserResponse> call = RetroWeb.getClient().create(ServiceApi.class).requestOrderUser(String.valueOf(globalPreferences.getUserId()), String.valueOf(order_id), String.valueOf(latLng.latitude),
                            String.valueOf(latLng.longitude), globalPreferences.getLanguage());

                    call.enqueue(new Callback<RequestOrderUserResponse>() {
                        @Override
                        public void onResponse(Call<RequestOrderUserResponse> call, Response<RequestOrderUserResponse> response) {
                            Util.onPrintLog(response);
                            RequestOrderUserResponse requestOrderUserResponse = response.body();
                            Util.onPrintLog(requestOrderUserResponse);

                            if (response.isSuccessful() && requestOrderUserResponse != null) {

                                // A value of "1" finishes this screen and opens ActivityOrderSent.
                                // Any other value, an HTTP error or a null body shows the data
                                // toast and keeps the user here.
                                if (requestOrderUserResponse.getValue().equals("1")) {
                                    activity.finish();

                                    ActivityOrderSent.starActivity(activity);
                                } else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }

                            // The dialog is hidden after either branch has run, including the
                            // branch that has already finished the activity.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<RequestOrderUserResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
                } else {
                    Log.e("Network", "No Internet Available");
                    toaster.makeToast(getString(R.string.toast_internet));
                }
            }
        }
    }

    @Override
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Assign home button
        ActionBar ac = getSupportActionBar();
        ac.setHomeButtonEnabled(true);
        ac.setHomeAsUpIndicator(R.drawable.ic_chevron_left);

        ac.setDisplayHomeAsUpEnabled(true);
        ac.setTitle(R.string.toolbar_basket);

        // The third argument reverses the layout, so the first product is placed at the end side
        // of the horizontal row.
        products_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        products_recycler_view.setHasFixedSize(true);

        // order_id is kept in a field because onActivityResult needs it later to place the order.
        order_id = getIntent().getStringExtra(ORDER_ID_KEY);
        if(order_id != null) {
            getOrderDetailsClient();
        }
    }

    private void getOrderDetailsClient() {
        if (Util.isNetworkAvailable(activity)) {

            showProgressDialog(getString(R.string.please_wait));

            // The stored language is passed along, so the server can return the product text in
            // that language.
            Call<GetOrderDetailsResponse> call = RetroWeb.getClient().create(ServiceApi.class).getOrderDetailsClient(String.valueOf(globalPreferences.getUserId()), order_id, globalPreferences.getLanguage());

            call.enqueue(new Callback<GetOrderDetailsResponse>() {
                @Override
                public void onResponse(Call<GetOrderDetailsResponse> call, Response<GetOrderDetailsResponse> response) {

                    GetOrderDetailsResponse getOrderDetailsResponse = response.body();

                    // Only an HTTP error or a null body shows a toast. A value other than "1",
                    // null details or a null product list leave the views empty without a message.
                    if (response.isSuccessful() && getOrderDetailsResponse != null) {
                        if (getOrderDetailsResponse.getValue().equals("1")) {
                            OrderDetails orderDetails = getOrderDetailsResponse.getOrderDetails();
                            if (orderDetails != null) {
                                List<Product> products = orderDetails.getProducts();
                                if (products != null) {
                                    products_recycler_view.setAdapter(new ProductsAdapter(products, activity));

                                    // The Locale is built from the stored language and controls
                                    // how digits are written. With "%d %s", a total of 50 gives
                                    // "50 " followed by the txt_sar string. %d needs whole-number
                                    // getters, while the added value and the price are printed
                                    // through %s as their string form.
                                    Locale locale = new Locale(globalPreferences.getLanguage());

                                    tv_total.setText(String.format(locale, "%d %s", orderDetails.getTotal(), getString(R.string.txt_sar)));
                                    tv_delivery.setText(String.format(locale, "%d %s", orderDetails.getDelivery(), getString(R.string.txt_sar)));
                                    tv_added_value.setText(String.format(locale, "%s %s", orderDetails.getAddedValue(), getString(R.string.txt_sar)));
                                    tv_invoice.setText(String.format(locale, "%d %s", orderDetails.getInvoice(), getString(R.string.txt_sar)));
                                    tv_price.setText(String.format(locale, "%s %s", orderDetails.getPrice(), getString(R.string.txt_sar)));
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

        }
        else {
            // With no connection the request is not sent; the error is logged and the internet
            // toast is shown.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_basket_item;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back finishes this screen and reopens ActivityBasket, which fetches the cart again in its
     * init.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
        ActivityBasket.starActivity(activity);
    }

    /**
     * The map opens only if fine or coarse location is already granted. If both are missing,
     * permission is requested on API 23 and above and the method returns, so the user must tap
     * again after granting. Below API 23 nothing happens.
     */
    @OnClick(R.id.iv_confirm)
    void onConfirm() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
        else {
            startActivityForResult(new Intent(activity, ActivityMaps.class), REQUEST_MAPS);
        }
    }


    /**
     * Refreshes the five price fields from a DeleteProductResponse.Data, using the same locale and
     * formats as the first load, so both paths show amounts the same way.
     */
    @Override
    public void setValues(DeleteProductResponse.Data data) {
        Locale locale = new Locale(globalPreferences.getLanguage());

        tv_total.setText(String.format(locale, "%d %s", data.getTotal(), getString(R.string.txt_sar)));
        tv_delivery.setText(String.format(locale, "%d %s", data.getDelivery(), getString(R.string.txt_sar)));
        tv_added_value.setText(String.format(locale, "%s %s", data.getAddedValue(), getString(R.string.txt_sar)));
        tv_invoice.setText(String.format(locale, "%d %s", data.getInvoice(), getString(R.string.txt_sar)));
        tv_price.setText(String.format(locale, "%s %s", data.getPrice(), getString(R.string.txt_sar)));
    }

    /**
     * Goes through onBackPressed, so it also reopens the basket list rather than just closing this
     * screen.
     */
    @Override
    public void finishActivity() {
        onBackPressed();
    }
}
