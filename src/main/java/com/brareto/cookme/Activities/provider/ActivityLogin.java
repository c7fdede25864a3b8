/*
 * Signs a provider in with phone and password and chooses the next screen. onLogin runs local
 * checks first, then sends one login request with the phone, the password, the stored user type,
 * the Firebase instance token, the platform string and the language. A reply with value "1" and a
 * user saves the user and the login state, closes this screen and any open intro screens, and
 * opens ActivityForm when the user's have flag is "0" or ActivityMain otherwise.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Activities.intro.ActivitySelectLanguage;
import com.brareto.cookme.Activities.intro.ActivitySelectUser;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.LoginResponse;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogin extends ParentActivity {

/**
 * Set in init; the login callback and onBackPressed finish and start screens through this field.
 */
public static AppCompatActivity activity;


@BindView(R.id.et_phone)
EditText et_phone;

@BindView(R.id.et_password)
EditText et_password;

    /**
     * Same flags as ActivityForm.starActivity, so a non-activity Context can be passed in.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
protected void init() {

        activity = this;
}

    @OnClick(R.id.iv_login)
    void onLogin(){
        // All four Util checks must pass before any request is made; this method shows no message
        // of its own when one fails.
        if (Util.checkError(et_phone) && Util.checkError(et_password) ) {
            if (Util.checkPhoneSize(et_phone)&&Util.checkPasswordSize(et_password)) {

                if (Util.isNetworkAvailable(getApplicationContext())) {
                    showProgressDialog(getString(R.string.please_wait));
                    // The argument order must match ServiceApi.login, and "android" is a fixed
                    // platform value.
                    RetroWeb.getClient().create(ServiceApi.class).login(et_phone.getText().toString(), et_password.getText().toString(),globalPreferences.getUserType(), FirebaseInstanceId.getInstance().getToken(),
                            "android",globalPreferences.getLanguage()).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            LoginResponse loginResponse = response.body();
                            hideProgressDialog();
                            if (response.isSuccessful() && loginResponse != null) {
                                if (loginResponse.getValue().equals("1")) {
                                    User user = loginResponse.getUser();
                                    if (user != null) {
                                        // The id, the login flag and the full user are all saved
                                        // before any screen closes, so the next screen can read
                                        // them from globalPreferences.
                                        globalPreferences.storeUserId(user.getId());
                                        globalPreferences.storeLoginStatus(true);
                                        globalPreferences.storeUser(user);
                                        activity.finish();
                                        // The intro screens are absent when this screen was
                                        // reached without them, e.g. in a recreated process.
                                        if (ActivitySelectUser.activity != null) ActivitySelectUser.activity.finish();
                                        if (ActivitySelectLanguage.activity != null) ActivitySelectLanguage.activity.finish();
                                        // ActivityForm sets this flag to "1" after a successful
                                        // submission, so a provider who has already submitted goes
                                        // straight to ActivityMain.
                                        if (user.getHave().equals("0")) {
                                            ActivityForm.starActivity(activity);
                                        } else {
                                            ActivityMain.starActivity(activity);
                                        }

                                    }
                                } else {
                                    // The server's msg is shown for any value other than "1";
                                    // value "1" with a null user only hides the dialog.
                                    toaster.makeToast(loginResponse.getMsg());
                                }

                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable
                                t) {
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
    /**
     * Register and forgot-password screens open on top of this one without finishing it.
     */
    @OnClick(R.id.tv_register)
    void onRegister(){
        ActivityRegister.starActivity(activity);
    }
    @OnClick(R.id.tv_forget_password)
    void onForgetPassword(){
        ActivityForgetPassword.starActivity(activity);
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_login;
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
}
