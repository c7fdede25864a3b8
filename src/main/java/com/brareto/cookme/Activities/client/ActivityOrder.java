/*
 * Shows one client order and lets the client follow it or cancel it. The caller passes the order
 * id, order type and order status in the Intent. init reads them, sets up the toolbar and a
 * horizontal product list, chooses which panels show, then fetches the order with Retrofit and
 * fills the product list and the price fields. A successful cancel opens ActivityOrderCancel, and
 * the follow link opens ActivityOrderFollow. The static activity field holds the latest instance
 * so that ActivityOrderCancel and ActivityOrderFinished can finish this screen from outside.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Adapters.client.ProductAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.DeleteOrderUserResponse;
import com.brareto.cookme.Models.OrderUserResponse.OrderDetailsResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrder extends ParentActivity {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.products_recycler_view)
    RecyclerView products_recycler_view;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_total_invoice)
    TextView tv_total_invoice;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.tv_added_value)
    TextView tv_added_value;
    @BindView(R.id.btn_cancel)
    Button mCancel;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    @BindView(R.id.cv_delegate)
    CardView cv_delegate;
    /**
     * Set to this in init and read by ActivityOrderCancel and ActivityOrderFinished to close this
     * screen, so it points at whichever instance ran init last.
     */
    public static AppCompatActivity activity;
    private static String ORDER_ID_KEY = "order_id";
    private static String ORDER_TYPE_KEY = "order_type";
    private static final String ORDER_STATUS_KEY ="order_status";

    /**
     * Stays null when the Intent has no id extra, and then init skips both the panel setup and the
     * fetch.
     */
    private String order_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order;
    }

    /**
     * `orderType` is stored under ORDER_TYPE_KEY and picks the layout: 0 is a current order, 1 is a
     * done order. `orderStatus` is stored under ORDER_STATUS_KEY and only decides whether a
     * current order can be cancelled. NEW_TASK lets a non-activity Context start this screen.
     * CLEAR_TOP closes anything stacked above an existing instance.
     */
    public static void starActivity(Context activityContext, String orderId,int orderType,int orderStatus) {
        Intent intent = new Intent(activityContext, ActivityOrder.class);
        intent.putExtra(ORDER_ID_KEY, orderId);
        intent.putExtra(ORDER_TYPE_KEY,orderType);
        intent.putExtra(ORDER_STATUS_KEY,orderStatus);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityContext.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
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
    protected void init() {
        // Assigned first because the layout manager below and every later network callback use
        // activity as their Context.
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // reverseLayout is true, so item 0 sits at the end edge of the row (the right side in a
        // left-to-right layout) and later items follow toward the start.
        LinearLayoutManager horLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);
        products_recycler_view.setLayoutManager(horLayoutManager);
        // Lets the RecyclerView skip a full relayout when the adapter's contents change, which
        // holds only while its size doesn't depend on those contents.
        products_recycler_view.setHasFixedSize(true);

        Intent intent = getIntent();
        order_id = intent.getStringExtra(ORDER_ID_KEY);
        // Both default to -1 when the extra is absent: type -1 matches no case, and status -1
        // would hide the cancel button.
        int type = intent.getIntExtra(ORDER_TYPE_KEY, -1);
        int status =intent.getIntExtra(ORDER_STATUS_KEY,-1);
        Log.e("order_status",status+" "+order_id);

        if (order_id != null) {
            switch (type) {
                case 0:
                    // Only status 0 keeps cancel visible. For example, starActivity(ctx, "12", 0,
                    // 2) shows the action row but hides the cancel button inside it.
                    if (status != 0){
                        mCancel.setVisibility(View.GONE);
                    }else {
                        mCancel.setVisibility(View.VISIBLE);
                    }
                    ll_action.setVisibility(View.VISIBLE);
                    cv_delegate.setVisibility(View.GONE);
                    actionBar.setTitle(R.string.toolbar_current_order);
                    break;
                case 1:
                    ll_action.setVisibility(View.GONE);
                    cv_delegate.setVisibility(View.VISIBLE);

                    actionBar.setTitle(R.string.toolbar_done_order);
                    break;
            }
            // Runs for any type, including one that matched no case, so the details still load
            // with the layout's default panel visibility.
            getOrderDetails();
        }
    }

    private void getOrderDetails() {
        // When offline, only the internet toast appears, and no dialog is opened that would need
        // hiding.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The user id and language come from stored preferences, and the language is sent so
            // that the server can localise its reply.
            Call<OrderDetailsResponse> call = RetroWeb.getClient().create(ServiceApi.class).orderDetailsUser(String.valueOf(globalPreferences.getUserId()),order_id,globalPreferences.getLanguage());
            // enqueue runs the request off the main thread, and Retrofit on Android delivers
            // onResponse and onFailure back on the main thread, so the views can be touched
            // directly.
            call.enqueue(new Callback<OrderDetailsResponse>() {
                @Override
                public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                    OrderDetailsResponse responseBody = response.body();
                    Util.onPrintLog(response);
                    // Needs both an HTTP success code and a parsed body; any other reply gets the
                    // generic data toast.
                    if (response.isSuccessful() && responseBody != null) {
                        // The server marks success with the value "1" inside the body, separately
                        // from the HTTP status.
                        if (responseBody.getValue().equals("1")) {
                            OrderDetailsResponse.Order order = responseBody.getOrder();
                            if (order != null) {
                                List<OrderDetailsResponse.Product> orderProducts = order.getProducts();
                                // A null product list leaves the row empty, but the price fields
                                // below are still filled.
                                if (orderProducts != null) {
                                    products_recycler_view.setAdapter(new ProductAdapter(orderProducts, activity));
                                }
                                // Builds the locale from the stored language code, so the numbers
                                // are formatted with that locale's symbols.
                                Locale lang = new Locale(globalPreferences.getLanguage());
                                // Total, delivery and invoice go through %d, so format throws
                                // unless they are integral types. Added value and price use %s and
                                // print their toString. A total of 50 reads "50 " followed by the
                                // txt_sar text.
                                tv_total.setText(String.format(lang,"%d %s",order.getTotal(),getString(R.string.txt_sar)));
                                tv_delivery.setText(String.format(lang,"%d %s",order.getDelivery(),getString(R.string.txt_sar)));
                                tv_added_value.setText(String.format(lang,"%s %s",order.getAddedValue(),getString(R.string.txt_sar)));
                                tv_total_invoice.setText(String.format(lang,"%d %s",order.getInvoice(),getString(R.string.txt_sar)));
                                tv_price.setText(String.format(lang,"%s %s",order.getPrice(),getString(R.string.txt_sar)));
                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Reached on every branch of onResponse, so the dialog opened before the
                    // request always closes once a reply arrives.
                    hideProgressDialog();
                }
                @Override
                public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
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
        // The toolbar's up arrow takes the same route as the back key.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the screen that opened this one; it always finishes here and opens
        // ActivityMain.
        activity.finish();
        ActivityMain.starActivity(activity);
    }
    @OnClick(R.id.tv_follow)
    void onFollow(){
        // Hands the same order id on, so the follow screen tracks this order.
        ActivityOrderFollow.starActivity(activity,order_id);
    }
    @OnClick(R.id.btn_cancel)
    void onCancel(){
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            Call<DeleteOrderUserResponse> call = RetroWeb.getClient().create(ServiceApi.class).deleteOrderUser(String.valueOf(globalPreferences.getUserId()),order_id,globalPreferences.getLanguage());
            call.enqueue(new Callback<DeleteOrderUserResponse>() {
                @Override
                public void onResponse(Call<DeleteOrderUserResponse> call, Response<DeleteOrderUserResponse> response) {
                    DeleteOrderUserResponse responseBody = response.body();
                    if (response.isSuccessful() && responseBody != null) {
                        // After success this screen stays open behind ActivityOrderCancel, which
                        // closes it through the static field. A successful reply whose value is
                        // not "1" only hides the dialog.
                        if (responseBody.getValue().equals("1")) {
                            toaster.makeToast(responseBody.getMsg());
                            ActivityOrderCancel.starActivity(activity);
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }
                @Override
                public void onFailure(Call<DeleteOrderUserResponse> call, Throwable t) {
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
