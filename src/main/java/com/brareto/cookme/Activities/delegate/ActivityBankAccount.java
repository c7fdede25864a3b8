/*
 * Collects a delegate's bank-transfer details for an amount handed in by the caller and shows the
 * receiving account fetched from the server. starActivity puts the amount in the intent. init
 * reads it back, shows it with the currency string, and asks the server for the commission data
 * that fills the bank name, account name and account number labels. onConfirm validates the form
 * and posts it together with the user id, the amount and the language. A reply with value "1" and
 * a bank object closes this screen and ActivityMain's static instance, then opens
 * ActivityBankConfirm.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.Comission.ComissionModel;
import com.brareto.cookme.Models.SentInfoBankResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBankAccount extends ParentActivity {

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
     * Set to this in init. Used as the context in the callbacks and as the instance to finish.
     */
    private AppCompatActivity activity;
    /**
     * Intent extra key shared by starActivity, which writes it, and init, which reads it.
     */
    private static final String AMOUNT_KEY = "amount_key";
    /**
     * The amount from the intent. It is shown in tv_amount and sent in the request as
     * String.valueOf(total).
     */
    private double total;



    /**
     * NEW_TASK lets a non-activity context start this screen. CLEAR_TOP finishes any activities
     * above an existing instance of it in the task.
     */
    public static void starActivity(Context context, double amount) {
        Intent intent = new Intent(context, ActivityBankAccount.class);
        intent.putExtra(AMOUNT_KEY, amount);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    @Override
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.nav_bank_accounts_title);
        // The commission request runs asynchronously. If the body is null, which includes non-2xx
        // replies, the three labels keep whatever text the layout gives them.
        RetroWeb.getClient().create(ServiceApi.class).onGetComission().enqueue(new Callback<ComissionModel>() {
            @Override
            public void onResponse(Call<ComissionModel> call, Response<ComissionModel> response) {
                if (response.body() != null){
                    bankAccount.setText(response.body().getData().getBankName());
                    accountName.setText(response.body().getData().getAccountName());
                    acountNumber.setText(String.valueOf(response.body().getData().getAccountNumber()));
                }
            }

            @Override
            public void onFailure(Call<ComissionModel> call, Throwable t) {
                toaster.makeToast(getString(R.string.toast_data));
            }
        });
        // Defaults to 0 when the extra is missing. Example: starActivity(ctx, 150.5) shows "150.5"
        // followed by the txt_sar string, and a missing extra shows "0.0".
        total = getIntent().getDoubleExtra(AMOUNT_KEY, 0);
        tv_amount.setText(String.format("%s %s", String.valueOf(total), activity.getString(R.string.txt_sar)));

    }

    @OnClick(R.id.iv_confirm)
    void onConfirm(){
        // The && chain stops at the first check that returns false, so fields are checked top to
        // bottom and the email format is checked only after checkError passes for it.
        if (Util.checkError(et_name)&&
                Util.checkError(et_email)&&
                Util.checkEmail(et_email)&&
                Util.checkError(et_bank_name)&&
                Util.checkError(et_account_number)){
            // Without a network, no request is sent; the user gets only a log line and a toast.
            if (Util.isNetworkAvailable(activity)){
                showProgressDialog(getString(R.string.please_wait));
                // The argument order must match ServiceApi.sentInfoBank: user id, name, email,
                // bank name, amount, account number, language.
                RetroWeb.getClient().create(ServiceApi.class).sentInfoBank(String.valueOf(globalPreferences.getUserId()),
                        et_name.getText().toString(),
                        et_email.getText().toString(),
                        et_bank_name.getText().toString(),
                        String.valueOf(total),
                        et_account_number.getText().toString(),
                        globalPreferences.getLanguage())
                        .enqueue(new Callback<SentInfoBankResponse>() {
                            @Override
                            public void onResponse(Call<SentInfoBankResponse> call, Response<SentInfoBankResponse> response) {
                                SentInfoBankResponse data = response.body();
                                // A non-2xx status and a missing body are handled the same way,
                                // with the generic data toast.
                                if (!response.isSuccessful() || data == null) {
                                    toaster.makeToast(getString(R.string.toast_data));
                                } else {
                                    // Success needs value "1" and a non-null bank. Both screens
                                    // are finished before ActivityBankConfirm starts, with this
                                    // activity as the context.
                                    if (data.getValue().equals("1")) {
                                        if (data.getBank() != null) {
                                            activity.finish();
                                            ActivityMain.activity.finish();
                                            ActivityBankConfirm.starActivity(activity);
                                        } else {
                                            toaster.makeToast(getString(R.string.toast_data));
                                        }
                                    }
                                }
                                // Placed after the branches so the progress dialog closes on every
                                // response path. onFailure hides it separately.
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<SentInfoBankResponse> call, Throwable t) {
                                hideProgressDialog();
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        });

            }else {
                Log.e("Network","No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar home button come here and simply finish this
        // screen.
        activity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_bank_account;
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
}
