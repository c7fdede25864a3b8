/*
 * Shows the delivery progress of one order as up to four rows, each with a time and a date. A
 * caller opens the screen through starActivity with order id, type and status extras. init reads
 * these and, when an id is present, getOrderStatus asks the server for the order's status history
 * and reveals one row per step reached. Back and the toolbar's up arrow then go to the order
 * screen or the main screen. The fetched status decides which, or the launch status until a valid
 * response has arrived.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.StatusResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrderFollow extends ParentActivity {
    @BindView(R.id.ll_status_1)
    LinearLayout ll_status_1;
    @BindView(R.id.ll_status_2)
    LinearLayout ll_status_2;
    @BindView(R.id.ll_status_3)
    LinearLayout ll_status_3;
    @BindView(R.id.ll_status_4)
    LinearLayout ll_status_4;

    @BindView(R.id.iv_status_2)
    ImageView iv_status_2;
    @BindView(R.id.iv_status_3)
    ImageView iv_status_3;
    @BindView(R.id.iv_status_4)
    ImageView iv_status_4;

    /**
     * Static reference to the most recently initialised instance, set in init; getOrderStatus uses
     * it as the context for the network check.
     */
    public static AppCompatActivity activity;
    /**
     * The same three keys are used both to read the launch extras and to rebuild the extras when
     * back returns to ActivityOrder.
     */
    private static String ORDER_ID_KEY = "order_id";
    private static String ORDER_TYPE_KEY = "order_type";
    private static final String ORDER_STATUS = "order_status";
    private String order_id;
    /**
     * Both ints default to -1 when the extra is missing, which onBackPressed treats as below 3.
     */
    private int order_status;
    private int order_type;
    /**
     * Stays null until a response with value "1" arrives; onBackPressed checks it before falling
     * back to order_status.
     */
    private StatusResponse.Status status;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    @BindView(R.id.tv_time_4)
    TextView tv_time_4;

    @BindView(R.id.tv_date_1)
    TextView tv_date_1;
    @BindView(R.id.tv_date_2)
    TextView tv_date_2;
    @BindView(R.id.tv_date_3)
    TextView tv_date_3;
    @BindView(R.id.tv_date_4)
    TextView tv_date_4;


    /**
     * Puts the three extras on the intent, starts this screen with NEW_TASK and CLEAR_TOP, and
     * then finishes the calling activity, so the caller does not stay behind this screen.
     */
    public static void starActivity(AppCompatActivity activity, String order_id, int order_type, int order_status) {
        Intent intent = new Intent(activity, ActivityOrderFollow.class);
        intent.putExtra(ORDER_ID_KEY, order_id);
        intent.putExtra(ORDER_TYPE_KEY, order_type);
        intent.putExtra(ORDER_STATUS, order_status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_order_follow;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Sets up the toolbar with a left chevron as the up indicator, then reads the launch extras.
     * The server is queried only when an order id came with the intent; without one, every row
     * keeps its layout state.
     */
    @Override
    protected void init() {
        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.toolbar_follow_order);

        order_id = getIntent().getStringExtra(ORDER_ID_KEY);
        order_status = getIntent().getIntExtra(ORDER_STATUS, -1);
        order_type = getIntent().getIntExtra(ORDER_TYPE_KEY, -1);

        if (order_id != null) {
            getOrderStatus();
        }

    }

    /**
     * Aborts with a toast and no progress dialog when the network is unavailable. Otherwise it
     * shows the dialog and sends the user id as a string, the order id and the language. The
     * request is enqueued asynchronously, so this method returns before any view changes.
     */
    private void getOrderStatus() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
            return;
        }

        ServiceApi mService = RetroWeb.getClient().create(ServiceApi.class);
        Call<StatusResponse> myCall = mService.status(String.valueOf(globalPreferences.getUserId()), order_id
                , globalPreferences.getLanguage());
        myCall.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                Util.onPrintLog(response);
                StatusResponse mResponse = response.body();

                // A failed HTTP status or an empty body both end in the same generic data toast.
                if (response.isSuccessful() && mResponse != null) {

                    // Only the value "1" counts as success; any other value shows the toast and
                    // leaves the rows unchanged.
                    if(mResponse.getValue().equals("1")){

                        status = mResponse.getStatus();

                        // A successful response without a status object changes nothing on screen,
                        // but the dialog is still hidden below.
                        if (status != null) {
                                // All five step objects are read up front, but each case below
                                // uses only those up to its own step.
                                StatusResponse.Status0 status0 =  status.getStatus0();
                                StatusResponse.Status1 status1 =  status.getStatus1();
                                StatusResponse.Status2 status2 =  status.getStatus2();
                                StatusResponse.Status3 status3 =  status.getStatus3();
                                StatusResponse.Status4 status4 =  status.getStatus4();

                                // For step n from 1 to 4, rows 1 to n and icons 2 to n become
                                // visible, and the rest are hidden. For example, status 2 shows
                                // rows 1 and 2 and icon 2, fills them from status1 and status2,
                                // and hides rows 3 and 4 with their icons. A value outside 0 to 4
                                // matches no case, so the views keep their current state.
                                switch (status.getStatus()) {
                                    // Step 0 hides every row, yet still writes status0's time and
                                    // date into row 1's text views. Row 1 is only filled from
                                    // status1 in the later cases.
                                    case 0:
                                        ll_status_1.setVisibility(View.GONE);
                                        ll_status_2.setVisibility(View.GONE);
                                        ll_status_3.setVisibility(View.GONE);
                                        ll_status_4.setVisibility(View.GONE);
                                        tv_time_1.setText(status0.getTime());
                                        tv_date_1.setText(status0.getDate());
                                        iv_status_2.setVisibility(View.GONE);
                                        iv_status_3.setVisibility(View.GONE);
                                        iv_status_4.setVisibility(View.GONE);

                                        break;
                                    case 1:
                                        ll_status_1.setVisibility(View.VISIBLE);
                                        ll_status_2.setVisibility(View.GONE);
                                        ll_status_3.setVisibility(View.GONE);
                                        ll_status_4.setVisibility(View.GONE);
                                        tv_time_1.setText(status1.getTime());
                                        tv_date_1.setText(status1.getDate());
                                        iv_status_2.setVisibility(View.GONE);
                                        iv_status_3.setVisibility(View.GONE);
                                        iv_status_4.setVisibility(View.GONE);

                                        break;
                                    case 2:
                                        ll_status_1.setVisibility(View.VISIBLE);
                                        ll_status_2.setVisibility(View.VISIBLE);
                                        ll_status_3.setVisibility(View.GONE);
                                        ll_status_4.setVisibility(View.GONE);
                                        iv_status_2.setVisibility(View.VISIBLE);
                                        iv_status_3.setVisibility(View.GONE);
                                        iv_status_4.setVisibility(View.GONE);
                                        tv_time_1.setText(status1.getTime());
                                        tv_date_1.setText(status1.getDate());
                                        tv_time_2.setText(status2.getTime());
                                        tv_date_2.setText(status2.getDate());
                                        break;
                                    case 3:
                                        ll_status_1.setVisibility(View.VISIBLE);
                                        ll_status_2.setVisibility(View.VISIBLE);
                                        ll_status_3.setVisibility(View.VISIBLE);
                                        ll_status_4.setVisibility(View.GONE);
                                        iv_status_4.setVisibility(View.GONE);
                                        iv_status_2.setVisibility(View.VISIBLE);
                                        iv_status_3.setVisibility(View.VISIBLE);
                                        tv_time_1.setText(status1.getTime());
                                        tv_date_1.setText(status1.getDate());
                                        tv_time_2.setText(status2.getTime());
                                        tv_date_2.setText(status2.getDate());
                                        tv_time_3.setText(status3.getTime());
                                        tv_date_3.setText(status3.getDate());
                                        break;
                                    case 4:
                                        ll_status_1.setVisibility(View.VISIBLE);
                                        ll_status_2.setVisibility(View.VISIBLE);
                                        ll_status_3.setVisibility(View.VISIBLE);
                                        ll_status_4.setVisibility(View.VISIBLE);
                                        iv_status_2.setVisibility(View.VISIBLE);
                                        iv_status_3.setVisibility(View.VISIBLE);
                                        iv_status_4.setVisibility(View.VISIBLE);
                                        tv_time_1.setText(status1.getTime());
                                        tv_date_1.setText(status1.getDate());
                                        tv_time_2.setText(status2.getTime());
                                        tv_date_2.setText(status2.getDate());
                                        tv_time_3.setText(status3.getTime());
                                        tv_date_3.setText(status3.getDate());
                                        tv_time_4.setText(status4.getTime());
                                        tv_date_4.setText(status4.getDate());
                                        break;
                                }

                        }

                    }else{
                        toaster.makeToast(getString(R.string.toast_data));
                    }


                } else {
                    toaster.makeToast(getString(R.string.toast_data));
                }

                // Reached on every path through onResponse, so the dialog opened in getOrderStatus
                // is always dismissed once a response arrives.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                // A transport failure hides the dialog and shows the same toast as a bad response;
                // status stays as it was.
                hideProgressDialog();
                toaster.makeToast(getString(R.string.toast_data));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow goes through onBackPressed, so it follows the same
            // status-based routing as the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Below status 3, back returns to the order screen with the same three extras. From status 3
     * on, it goes to the main screen. In both cases this screen finishes. Until a response whose
     * value is "1" has set status, the status passed at launch decides.
     */
    @Override
    public void onBackPressed() {
        // For example, a launch with status 2 followed by a server reply of status 3 leads to the
        // main screen. A launch with no status extra (-1) and no reply yet leads to the order
        // screen.
        if ((status != null ? status.getStatus() : order_status) < 3) {
            Intent intent = new Intent(this, ActivityOrder.class);
            intent.putExtra(ORDER_ID_KEY, order_id);
            intent.putExtra(ORDER_TYPE_KEY, order_type);
            // Passes on the status given at launch, not the fetched one, even when the fetched
            // status decided this branch.
            intent.putExtra(ORDER_STATUS, order_status);
            startActivity(intent);
            finish();
        } else {
            // Opens the main screen with no intent flags and then finishes this one.
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }

    }

}
