/*
 * A provider screen that shows the bank details to pay into and the amount due, then sends the
 * provider's own bank information. init starts two independent requests: one fills the payee bank
 * name, account name and number, and the other stores the cost in total and shows it with the
 * currency label. onConfirm validates the four input fields in order, then posts them together
 * with total and the user id. An accepted reply closes this activity and ActivityMain's static
 * activity, then opens ActivityBankConfirm. Failures and the offline case only show a toast.
 */
package com.brareto.cookme.Fragment.provider;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Activities.provider.ActivityBankConfirm;
import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.Comission.ComissionModel;
import com.brareto.cookme.Models.SentInfoBankResponse;
import com.brareto.cookme.Models.SubscriptionCostProviderResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBankAccount extends BaseFragment {
    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_provider_bank_account;
    }

    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.bank_account)
    TextView bankAccount;
    @BindView(R.id.acount_number)
    TextView acountNumber;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_account_number)
    EditText et_account_number;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    /**
     * Cached in init and reused by both response callbacks and onConfirm for network checks,
     * string lookups and finishing.
     */
    private AppCompatActivity activity;
    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
        if (Util.isNetworkAvailable(activity)) {
        // This request and the cost request below are queued back to back and can complete in
        // either order; neither one shows a progress dialog.
        RetroWeb.getClient().create(ServiceApi.class).onGetComission().enqueue(new Callback<ComissionModel>() {
        @Override
        public void onResponse(Call<ComissionModel> call, Response<ComissionModel> response) {
        // Only a null body is checked, and Retrofit gives a null body for non-2xx responses, so an
        // error status is skipped here without a toast.
        if (response.body()!=null){
        bankAccount.setText(response.body().getData().getBankName());
        accountName.setText(response.body().getData().getAccountName());
        acountNumber.setText(String.valueOf(response.body().getData().getAccountNumber()));}
        }

            @Override
            public void onFailure(Call<ComissionModel> call, Throwable t) {
                toaster.makeToast(getString(R.string.toast_data));

            }

        });

            RetroWeb.getClient().create(ServiceApi.class).subscriptionCostProvider()
                    .enqueue(new Callback<SubscriptionCostProviderResponse>() {
                        @Override
                        public void onResponse(Call<SubscriptionCostProviderResponse> call, Response<SubscriptionCostProviderResponse> response) {
                            SubscriptionCostProviderResponse costResponse = response.body();
                            if (response.isSuccessful() && costResponse != null) {
                                if (costResponse.getValue().equals("1")) {
                                    // Stored even when empty, so onConfirm later sends whatever
                                    // text arrived here.
                                    total = costResponse.getData();
                                    if (total != null && !total.isEmpty()) {
                                        // For example, a total of "150" is shown as "150 "
                                        // followed by the txt_sar string.
                                        tv_amount.setText(String.format("%s %s",
                                                total, activity.getString(R.string.txt_sar)));
                                    }
                                }
                            } else {

                                toaster.makeToast(getString(R.string.toast_data));

                            }
                        }

                        @Override
                        public void onFailure(Call<SubscriptionCostProviderResponse> call, Throwable t) {

                            toaster.makeToast(getString(R.string.toast_data));

                        }
                    });
        } else {
            Log.e("Network","No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }
    /**
     * Written only by the cost callback in init and read by onConfirm, so it stays null until that
     * request succeeds with value "1".
     */
    private String total;

    @OnClick(R.id.iv_confirm)
    void onConfirm(){
        // Checks stop at the first invalid field, so only one error is reported per tap. The email
        // must pass both the emptiness check and the format check.
        if (!Util.checkError(et_name))
            return;
        if (!Util.checkError(et_email) || !Util.checkEmail(et_email))
            return;
        if (!Util.checkError(et_bank_name))
            return;
        if (!Util.checkError(et_account_number))
            return;
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // String.valueOf(total) sends the text "null" if the cost has not been loaded by the
            // time of the tap.
            RetroWeb.getClient().create(ServiceApi.class).sentInfoBank(
                    String.valueOf(globalPreferences.getUserId()),
                    et_name.getText().toString(),
                    et_email.getText().toString(),
                    et_bank_name.getText().toString(),
                    String.valueOf(total),
                    et_account_number.getText().toString(),
                    globalPreferences.getLanguage())
                    .enqueue(new Callback<SentInfoBankResponse>() {
                        @Override
                        public void onResponse(Call<SentInfoBankResponse> call, Response<SentInfoBankResponse> response) {
                            SentInfoBankResponse infoResponse = response.body();
                            if (response.isSuccessful() && infoResponse != null) {
                                if (infoResponse.getValue().equals("1")) {
                                    // A value of "1" without a bank object does nothing visible
                                    // apart from hiding the dialog.
                                    if (infoResponse.getBank() != null){

                                    // Both screens are finished before ActivityBankConfirm starts,
                                    // so back navigation does not return to this form or to the
                                    // main screen. The finished activity is still usable as the
                                    // Context for the start call.
                                    activity.finish();
                                    ActivityMain.activity.finish();
                                    ActivityBankConfirm.starActivity(activity);
                                } else {

                                    toaster.makeToast(getString(R.string.toast_data));

                                }}
                            } else {

                                toaster.makeToast(getString(R.string.toast_data));

                            }
                            // Runs for every onResponse path, so the dialog opened in onConfirm
                            // closes whatever the server returns.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<SentInfoBankResponse> call, Throwable t) {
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
    public void onClick(View view) {

    }
}
