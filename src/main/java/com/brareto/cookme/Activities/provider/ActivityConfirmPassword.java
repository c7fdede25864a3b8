/*
 * Lets a user finish a password reset by entering a code, a new password and its confirmation.
 * onConfirm checks the three fields locally, then sends them with the current language through
 * ServiceApi.confirmPassword. A reply whose value is "1" closes this screen and the
 * ActivityForgetPassword screen through their static activity fields. Other replies show the
 * server message. The progress dialog shown before the request is hidden on every callback path.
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
import com.brareto.cookme.Models.ConfirmPasswordResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityConfirmPassword extends ParentActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_confirmation)
    EditText et_password_confirmation;
    /**
     * Assigned in init and read from the Retrofit callback to finish this screen.
     */
    public static AppCompatActivity activity;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityConfirmPassword.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_confirm_password;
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

    @OnClick(R.id.iv_confirm)
    void onConfirm() {

        // The Util checks run in order on the code, the password (twice, the second for size), the
        // confirmation, then the password pair. The && chain stops at the first false, and no
        // request is sent unless every check returns true.
        if (Util.checkError(et_code) && Util.checkError(et_password) && Util.checkPasswordSize(et_password)
                && Util.checkError(et_password_confirmation) && Util.checkMatch(et_password, et_password_confirmation)) {
            if (Util.isNetworkAvailable(getApplicationContext())) {

                showProgressDialog(getString(R.string.please_wait));
                // Retrofit's enqueue runs the call in the background and delivers onResponse or
                // onFailure on Android's main thread, so the callbacks can show toasts and dismiss
                // the dialog directly.
                RetroWeb.getClient().create(ServiceApi.class).confirmPassword(et_code.getText().toString(), et_password.getText().toString(), et_password_confirmation.getText().toString(), globalPreferences.getLanguage()).enqueue(new Callback<ConfirmPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ConfirmPasswordResponse> call, Response<ConfirmPasswordResponse> response) {
                        ConfirmPasswordResponse confirmPasswordResponse = response.body();
                        // A non-2xx response or an empty body closes the dialog and shows
                        // toast_data.
                        if (response.isSuccessful() && confirmPasswordResponse != null) {


                            if (confirmPasswordResponse.getValue().equals("1")) {
                                toaster.makeToast(confirmPasswordResponse.getMsg());
                                activity.finish();
                                // Relies on ActivityForgetPassword having run its init, which sets
                                // this field. Finishing it as well takes the user past the whole
                                // reset flow rather than back to the phone entry.
                                ActivityForgetPassword.activity.finish();
                            } else {
                                toaster.makeToast(confirmPasswordResponse.getMsg());
                            }


                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<ConfirmPasswordResponse> call, Throwable t) {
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
        // Finishes only this screen, without calling super, leaving ActivityForgetPassword beneath
        // it.
        activity.finish();
    }
}
