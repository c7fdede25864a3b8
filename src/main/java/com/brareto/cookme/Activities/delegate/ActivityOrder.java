/*
 * Shows one delivery order to the delegate and lets them accept, cancel, advance or finish it. The
 * launch intent carries the order id, type and status, and init uses type and status to pick which
 * action row and buttons are visible before fetching the details. getOrderDetails fills the price,
 * customer and product views and stores the customer and shop coordinates that the two map clicks
 * later open. Each action button sends one Retrofit request for the same order id, and on a "1"
 * reply either swaps rows or moves on to another screen.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Adapters.delegate.ProductAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.OrderAcceptDelegateResponse;
import com.brareto.cookme.Models.OrderCancelDelegateResponse;
import com.brareto.cookme.Models.OrderDetailsDelegateResponse;
import com.brareto.cookme.Models.OrderFinishDelegateResponse;
import com.brareto.cookme.Models.OrderUpdateStatusDelegateResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrder extends ParentActivity {
    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.ll_accept_cancel)
    LinearLayout ll_accept_cancel;

    @BindView(R.id.ll_update_status)
    LinearLayout ll_update_status;

    @BindView(R.id.products_recycler_view)
    RecyclerView products_recycler_view;

    @BindView(R.id.btn_cancel)
    Button mCancel;

    @BindView(R.id.btn_finish)
    Button mFininsh_btn;

    @BindView(R.id.btn_update)
    Button mUpdate_btn;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_delivery)
    TextView tv_delivery;

    @BindView(R.id.tv_added_value)
    TextView tv_added_value;

    @BindView(R.id.tv_total_invoice)
    TextView tv_total_invoice;

    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Customer and shop coordinates for the map screens; they stay 0.0 until getOrderDetails
     * parses them, so a map click before the reply arrives opens 0,0.
     */
    private double userLat;
    private double userLng;
    private double subLat;
    private double subLng;

    /**
     * Static, so it holds the last instance whose init ran; the Retrofit callbacks and navigation
     * below use it as their context and to finish the screen.
     */
    public static AppCompatActivity activity;

    /**
     * Intent extra keys, shared by starActivity (which writes them) and init (which reads them
     * back).
     */
    private static String ORDER_ID_KEY = "order_id";
    private String order_id;
    private static String ORDER_TYPE_KEY = "order_type";
    private static final String ORDER_STATUS = "order_status";
    /**
     * Status passed in at launch; it is not refreshed from the server, so it still holds the
     * launch value when it is forwarded to the follow screen.
     */
    private int order_status;

    /**
     * Packs the three values under the keys above; every caller must go through here so that init
     * finds them.
     */
    public static void starActivity(Context context, String order_id, int order_type, int order_status) {
        Intent intent = new Intent(context, ActivityOrder.class);
        intent.putExtra(ORDER_ID_KEY, order_id);
        intent.putExtra(ORDER_TYPE_KEY, order_type);
        intent.putExtra(ORDER_STATUS, order_status);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP reuses an existing
        // instance in the task instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sets up the toolbar and the product list, reads the launch extras, sets which controls are
     * visible, then loads the details.
     */
    @Override
    protected void init() {
        activity = this;
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_current_order);

        // Horizontal and reversed, so the first product is drawn at the end side and the row
        // scrolls from there.
        products_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        products_recycler_view.setHasFixedSize(true);

        Intent intent = getIntent();
        order_id = intent.getStringExtra(ORDER_ID_KEY);
        // Both ints default to -1 when missing. A type of -1 matches no case and leaves visibility
        // as the layout has it; a status of -1 counts as "not 0" and "below 2".
        int order_type = intent.getIntExtra(ORDER_TYPE_KEY, -1);
        order_status = intent.getIntExtra(ORDER_STATUS, -1);
        Log.e("order_id", order_id + " " + order_type + " " + order_status);

        // Without an id nothing is requested and the views keep their layout defaults.
        if (order_id != null) {
            switch (order_type) {
                // current order
                case 0:
                    // Status 0 shows only the accept/cancel row; any other status shows only the
                    // update row.
                    if (order_status != 0) {
                        ll_update_status.setVisibility(View.VISIBLE);
                        ll_accept_cancel.setVisibility(View.GONE);
                    } else {
                        ll_accept_cancel.setVisibility(View.VISIBLE);
                        ll_update_status.setVisibility(View.GONE);
                    }

                    // For example, status 1 hides the update button and leaves the finish button
                    // as the layout sets it, status 3 shows only finish, and status 2 or 4 shows
                    // only update.
                    if (order_status < 2) {
                        mUpdate_btn.setVisibility(View.GONE);
                    } else if (order_status == 3) {
                        mUpdate_btn.setVisibility(View.GONE);
                        mFininsh_btn.setVisibility(View.VISIBLE);
                    } else {
                        mUpdate_btn.setVisibility(View.VISIBLE);
                        mFininsh_btn.setVisibility(View.GONE);
                    }

                    actionBar.setTitle(R.string.toolbar_current_order);
                    break;
                // done order
                case 1:
                    ll_accept_cancel.setVisibility(View.GONE);
                    ll_update_status.setVisibility(View.GONE);
                    actionBar.setTitle(R.string.toolbar_done_order);
                    break;
            }
            getOrderDetails();
        }
    }

    /**
     * Runs only when the network check passes, otherwise it just toasts. The progress dialog
     * opened here is closed in every callback path.
     */
    private void getOrderDetails() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            Call<OrderDetailsDelegateResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                    .orderDetailsDelegate(String.valueOf(globalPreferences.getUserId()),
                            order_id, globalPreferences.getLanguage());

            call.enqueue(new Callback<OrderDetailsDelegateResponse>() {
                @Override
                public void onResponse(Call<OrderDetailsDelegateResponse> call, Response<OrderDetailsDelegateResponse> response) {
                    OrderDetailsDelegateResponse model = response.body();
                    if (response.isSuccessful() && model != null) {
                        // A "1" value marks success. Any other value closes the dialog without a
                        // toast and leaves the views empty.
                        if (model.getValue().equals("1")) {
                            OrderDetailsDelegateResponse.Order order = model.getOrder();
                            if (order != null) {
                                List<OrderDetailsDelegateResponse.Product> products = order.getProducts();
                                if (products != null) {
                                    products_recycler_view.setAdapter(new ProductAdapter(products, activity));
                                }
                                // The stored language code sets the locale, which controls how
                                // String.format writes the numbers, for example total 50 gives "50
                                // " followed by the currency string.
                                Locale locale = new Locale(globalPreferences.getLanguage());

                                // %d needs an integer type from getTotal, getDelivery and
                                // getTotalOrder. Added value and price go through %s, so any type
                                // prints.
                                tv_total.setText(String.format(locale, "%d %s", order.getTotal(), getString(R.string.txt_sar)));
                                tv_delivery.setText(String.format(locale, "%d %s", order.getDelivery(), getString(R.string.txt_sar)));
                                tv_added_value.setText(String.format(locale, "%s %s", order.getAddedValue(), getString(R.string.txt_sar)));
                                tv_total_invoice.setText(String.format(locale, "%d %s", order.getTotalOrder(), getString(R.string.txt_sar)));
                                tv_price.setText(String.format(locale, "%s %s", order.getPrice(), getString(R.string.txt_sar)));

                                OrderDetailsDelegateResponse.User user = order.getUser();
                                if (user != null) {
                                    // A failed load shows ic_load. fit() scales the image to the
                                    // ImageView's measured size.
                                    Picasso.with(activity).load(user.getImg()).error(R.drawable.ic_load).fit().into(iv_image);
                                    tv_name.setText(String.valueOf(user.getName()));
                                    tv_phone.setText(String.valueOf(user.getPhone()));
                                }

                                // Double.parseDouble throws on null or non-numeric text. The
                                // coordinates from the first bad one on then keep their values,
                                // and the rest of the details still show.
                                try {
                                    userLat = Double.parseDouble(order.getLatUser());
                                    userLng = Double.parseDouble(order.getLngUser());
                                    subLat = Double.parseDouble(order.getLatSub());
                                    subLng = Double.parseDouble(order.getLngSub());
                                } catch (NullPointerException | NumberFormatException ignored) {
                                }
                            }
                        }
                    } else {
                        // Reached only on an HTTP error or an empty body; a parsed body with a
                        // non-"1" value never gets here.
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // The dialog is hidden in both branches of the result check.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<OrderDetailsDelegateResponse> call, Throwable t) {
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
    protected int getLayoutResource() {
        return R.layout.activity_delegate_order;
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

    /**
     * The toolbar up arrow goes through the same path as the Back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes this screen and then opens the main screen, instead of returning to whatever screen
     * started this one.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    /**
     * Opens the map at the customer's stored coordinates.
     */
    @OnClick(R.id.rl_client)
    void toClient() {
        ActivityMap.starActivity(activity, userLat, userLng);
    }

    /**
     * Opens the map at the shop's stored coordinates.
     */
    @OnClick(R.id.rl_restaurant)
    void toRestaurant() {
        ActivityMap.starActivity(activity, subLat, subLng);
    }

    /**
     * Asks the server to accept the order for the current user.
     */
    @OnClick(R.id.btn_accept)
    void onAccept() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            Call<OrderAcceptDelegateResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                    .orderAcceptDelegate(String.valueOf(globalPreferences.getUserId()),
                            order_id, globalPreferences.getLanguage());

            call.enqueue(new Callback<OrderAcceptDelegateResponse>() {
                @Override
                public void onResponse(Call<OrderAcceptDelegateResponse> call, Response<OrderAcceptDelegateResponse> response) {
                    OrderAcceptDelegateResponse model = response.body();
                    if (response.isSuccessful() && model != null) {
                        if (model.getValue().equals("1")) {
                            // Only the rows are swapped. The update and finish buttons inside the
                            // update row keep the visibility init chose from the launch status.
                            ll_accept_cancel.setVisibility(View.GONE);
                            ll_update_status.setVisibility(View.VISIBLE);
                            toaster.makeToast(model.getMsg());
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<OrderAcceptDelegateResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * On a "1" reply it closes this screen and opens the cancel confirmation screen.
     */
    @OnClick(R.id.btn_cancel)
    void onCancel() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            Call<OrderCancelDelegateResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                    .orderCancelDelegate(String.valueOf(globalPreferences.getUserId()),
                            order_id, globalPreferences.getLanguage());

            call.enqueue(new Callback<OrderCancelDelegateResponse>() {
                @Override
                public void onResponse(Call<OrderCancelDelegateResponse> call, Response<OrderCancelDelegateResponse> response) {
                    OrderCancelDelegateResponse model = response.body();
                    if (response.isSuccessful() && model != null) {
                        if (model.getValue().equals("1")) {
                            activity.finish();
                            ActivityOrderCancel.starActivity(activity);
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<OrderCancelDelegateResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Sends nothing if the order id is missing. On a "1" reply it opens the follow screen with
     * type 1 and the launch status, and this screen stays open.
     */
    @OnClick(R.id.btn_finish)
    void onFinishOrder() {
        if (order_id != null) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                Call<OrderFinishDelegateResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                        .orderFinishDelegate(String.valueOf(globalPreferences.getUserId()),
                                order_id, globalPreferences.getLanguage());

                call.enqueue(new Callback<OrderFinishDelegateResponse>() {
                    @Override
                    public void onResponse(Call<OrderFinishDelegateResponse> call, Response<OrderFinishDelegateResponse> response) {
                        OrderFinishDelegateResponse model = response.body();
                        if (response.isSuccessful() && model != null) {
                            if (model.getValue().equals("1")) {
                                toaster.makeToast(response.body().getMsg());
                                ActivityOrderFollow.starActivity(activity, order_id, 1, order_status);
                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<OrderFinishDelegateResponse> call, Throwable t) {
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

    /**
     * Same request flow as the finish button, but a "1" reply opens the follow screen with type 0.
     */
    @OnClick(R.id.btn_update)
    void onUpdate() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            Call<OrderUpdateStatusDelegateResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                    .orderUpdateStatusDelegate(String.valueOf(globalPreferences.getUserId()),
                            order_id, globalPreferences.getLanguage());

            call.enqueue(new Callback<OrderUpdateStatusDelegateResponse>() {
                @Override
                public void onResponse(Call<OrderUpdateStatusDelegateResponse> call, Response<OrderUpdateStatusDelegateResponse> response) {
                    OrderUpdateStatusDelegateResponse model = response.body();
                    if (response.isSuccessful() && model != null) {
                        if (model.getValue().equals("1")) {
                            toaster.makeToast(model.getMsg());
                            ActivityOrderFollow.starActivity(activity, order_id, 0, order_status);
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<OrderUpdateStatusDelegateResponse> call, Throwable t) {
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
