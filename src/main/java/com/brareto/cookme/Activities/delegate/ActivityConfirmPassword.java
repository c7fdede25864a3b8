/*
 * Lets a user set a new password using a reset code. onConfirm validates the code, the password
 * length and that the confirmation matches. It then sends the code, password, confirmation and
 * language. With value "1", it shows the server's message and finishes both this screen and
 * ActivityForgetPassword through their static instance fields; any other value only shows the
 * message. init just records this instance in the static field.
 */
package com.brareto.cookme.Activities.delegate;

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
     * Set in init and used by the success callback and onBackPressed to finish this screen.
     */
    public static AppCompatActivity activity;



    /**
     * NEW_TASK permits a non-activity context. CLEAR_TOP clears activities above an existing
     * instance.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityConfirmPassword.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;

    }

    @OnClick(R.id.iv_confirm)
    void onConfirm(){
        // Short-circuiting keeps the order: the code, then the password and its length, then the
        // confirmation. The match is checked only after both password fields pass.
        if (Util.checkError(et_code)&&
        Util.checkError(et_password)&&Util.checkPasswordSize(et_password)&&
        Util.checkError(et_password_confirmation)&&
        Util.checkMatch(et_password,et_password_confirmation)){
            // Without a network, nothing is sent; only a log line and a toast appear.
            if (Util.isNetworkAvailable(getApplicationContext())){
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class).confirmPassword(et_code.getText().toString(),
                        et_password.getText().toString(),
                        et_password_confirmation.getText().toString(),
                        globalPreferences.getLanguage())
                        .enqueue(new Callback<ConfirmPasswordResponse>() {
                            @Override
                            public void onResponse(Call<ConfirmPasswordResponse> call, Response<ConfirmPasswordResponse> response) {
                                ConfirmPasswordResponse data = response.body();
                                // A non-2xx status or an empty body shows the generic data toast.
                                // Otherwise the server's message is shown whatever the value is.
                                if (response.isSuccessful() && data != null) {
                                    if (data.getValue().equals("1")) {
                                        toaster.makeToast(data.getMsg());
                                        activity.finish();
                                        // Closing ActivityForgetPassword here as well means a
                                        // successful reset leaves neither screen of the flow open.
                                        ActivityForgetPassword.activity.finish();

                                    }else{
                                        toaster.makeToast(data.getMsg());
                                    }

                                } else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }
                                // Hidden after every response branch. onFailure hides it
                                // separately before its toast.
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<ConfirmPasswordResponse> call, Throwable t) {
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
    public void onBackPressed() {
        // Back closes only this screen and leaves ActivityForgetPassword open.
        activity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_confirm_password;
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
