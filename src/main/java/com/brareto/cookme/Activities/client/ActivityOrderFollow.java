/*
 * Shows the progress of one order as up to four stacked stages, each with a time and a date. A
 * caller opens the screen through starActivity with an order id. init sets up the toolbar and,
 * only when that id is present, getOrderStatus asks the server for the order's status. The current
 * status number in the reply decides how many stage rows and connector icons are visible and which
 * stage timestamps are filled in. The running instance is kept in the static activity field, which
 * the network, back and destroy handling all use, and onDestroy clears it.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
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
import butterknife.OnClick;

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

    /**
     * Points at the live instance from init until onDestroy. getOrderStatus uses it as the context
     * for the network check and onBackPressed finishes through it, so both depend on init having
     * run first.
     */
    public static AppCompatActivity activity;
    /**
     * Stage rows 1 to 4. Row n becomes visible once the status reaches n, so a status of 0 hides
     * all four.
     */
    @BindView(R.id.ll_status_1)
    LinearLayout ll_status_1;
    @BindView(R.id.ll_status_2)
    LinearLayout ll_status_2;
    @BindView(R.id.ll_status_3)
    LinearLayout ll_status_3;
    @BindView(R.id.ll_status_4)
    LinearLayout ll_status_4;
    /**
     * Connector icons for stages 2 to 4. Stage 1 has no icon, and icon n is shown or hidden
     * together with row n.
     */
    @BindView(R.id.iv_status_2)
    ImageView iv_status_2;
    @BindView(R.id.iv_status_3)
    ImageView iv_status_3;
    @BindView(R.id.iv_status_4)
    ImageView iv_status_4;
    /**
     * Time and date labels for each stage row. Only the stages the current status has reached get
     * their labels filled.
     */
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_date_1)
    TextView tv_date_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_date_2)
    TextView tv_date_2;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    @BindView(R.id.tv_date_3)
    TextView tv_date_3;
    @BindView(R.id.tv_time_4)
    TextView tv_time_4;
    @BindView(R.id.tv_date_4)
    TextView tv_date_4;
    /**
     * Intent extra key shared by starActivity, which writes the order id, and init, which reads it
     * back.
     */
    private static String ORDER_ID_KEY = "order_id";
    /**
     * Order to display. It stays null when the screen was started without the extra, and then no
     * request is sent.
     */
    private String order_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order_follow;
    }

    /**
     * Launches the screen for one order. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start
     * it. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and removes the
     * activities above it, instead of stacking a second copy.
     */
    public static void starActivity(Context context, String order_id){
        Intent intent = new Intent(context, ActivityOrderFollow.class);
        intent.putExtra(ORDER_ID_KEY, order_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The ll_follow view acts as a back button; the view binding routes its click to this method.
     */
    @OnClick(R.id.ll_follow)
    void onBack() {
        onBackPressed();
    }

    @Override
    protected void init() {
        // Must be set before getOrderStatus, which passes it to the network check, and before any
        // back press, which finishes it.
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_follow_order);
        order_id = getIntent().getStringExtra(ORDER_ID_KEY);
        // A missing order id leaves every view as the layout defines it and shows no error.
        if (order_id != null) {
            getOrderStatus();
        }
    }


    private void getOrderStatus(){
        // When offline, no request is made: the error is logged and a toast is shown. No progress
        // dialog is opened, so none needs hiding.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
            // The request carries the stored user id as text, the order id and the user's
            // language. The reply arrives asynchronously in the callback below.
            service.status(String.valueOf(globalPreferences.getUserId()), order_id,
                                                globalPreferences.getLanguage())
                .enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        StatusResponse statusResponse = response.body();
                        // An HTTP error or an empty body ends in the same data-error toast as a
                        // value other than "1".
                        if (response.isSuccessful() && statusResponse != null) {
                            if (statusResponse.getValue().equals("1")){
                                StatusResponse.Status status = statusResponse.getStatus();
                                // When value is "1" but the status block is null, nothing is shown
                                // and no toast appears, though the dialog is still hidden below.
                                if (status != null){
                                    StatusResponse.Status0 status0 = status.getStatus0();
                                    StatusResponse.Status1 status1 = status.getStatus1();
                                    StatusResponse.Status2 status2 = status.getStatus2();
                                    StatusResponse.Status3 status3 = status.getStatus3();
                                    StatusResponse.Status4 status4 = status.getStatus4();
                                    // The current stage number picks the layout. For example,
                                    // status 3 shows rows 1 to 3 and icons 2 and 3, fills the
                                    // times and dates of stages 1 to 3, and hides row 4 and icon
                                    // 4. Values outside 0 to 4 match no case and leave the views
                                    // unchanged.
                                    switch (status.getStatus()){
                                        // Stage 0 hides every row but still writes status0's time
                                        // and date into the first pair of labels.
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
                                        // From stage 1 on, the first pair of labels is filled from
                                        // status1 rather than status0.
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
                            }else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        // Runs after both the success and the error branches of onResponse, so the
                        // dialog opened before the call is closed.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        // On a network or parsing failure, the dialog is closed first and then the
                        // error toast is shown.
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

        // The toolbar's up arrow takes the same path as the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still holds this instance, so a newer instance
        // that already replaced it keeps its own.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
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
