/*
 * Starts a password reset by sending the entered phone number and the current language to
 * ServiceApi.forgetPassword. If the reply's value is "1", it opens ActivityConfirmPassword and
 * stays open underneath it, so that screen can later finish it through the static activity field.
 * Every other outcome, including no network, shows a toast and leaves the user here. The progress
 * dialog is shown just before the request and hidden in both callbacks.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.ForgetPasswordResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityForgetPassword extends ParentActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Set in init; ActivityConfirmPassword finishes this screen through it after a successful
     * reset.
     */
    public static AppCompatActivity activity;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityForgetPassword.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_forget_password;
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
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected void init() {
        activity = this;

    }

    @OnClick(R.id.iv_confirm_password)
    void onConfirmPassword() {

        // Util.checkError runs first and the size check only if it passes; no request goes out
        // unless both return true.
        if (Util.checkError(et_phone) && Util.checkPhoneSize(et_phone)) {
            if (Util.isNetworkAvailable(getApplicationContext())) {

                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class).forgetPassword(et_phone.getText().toString(), globalPreferences.getLanguage()).enqueue(new Callback<ForgetPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                        ForgetPasswordResponse forgetPasswordResponse = response.body();
                        if (response.isSuccessful() && forgetPasswordResponse != null) {

                            // Only value "1" moves on. Any other value, like a failed HTTP
                            // response, shows toast_data, as the body carries no message.
                            if (forgetPasswordResponse.getValue().equals("1")) {
                                // Opens the next screen without finishing this one; with CLEAR_TOP
                                // an ActivityConfirmPassword already open in the task is reused.
                                ActivityConfirmPassword.starActivity(activity);
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }


                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        // Runs after either branch, so the dialog closes whether or not the reply
                        // was accepted.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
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
    @Override
    public void onBackPressed() {
        // Closes the instance that init last stored, without calling super.
        activity.finish();
    }
}
