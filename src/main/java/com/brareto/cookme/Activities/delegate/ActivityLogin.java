/*
 * Signs a delegate in. The login tap validates both fields in order and checks the network. It
 * then sends the phone, password, stored user type, Firebase token, platform name and language
 * while a progress dialog shows. On value "1" with a user, it saves the id, login flag and user,
 * closes this screen and any open intro screens, and starts the delegate's main screen; other
 * values show the server's message. The register and forgot-password links open their screens on
 * top and leave this one beneath.
 */
package com.brareto.cookme.Activities.delegate;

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

/**
 * Signs a delegate in by phone and password, stores the returned user and replaces the intro
 * screens with the delegate's main screen.
 */
public class ActivityLogin extends ParentActivity {
    /**
     * Set in init; the callbacks and links use it to finish or launch from this screen.
     */
    public static AppCompatActivity activity;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_login;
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

    @Override
    protected void init() {
        activity = this;
    }

    @OnClick(R.id.iv_login)
    void onLogin() {
        // Presence is checked before size, and && stops at the first failing check, so later
        // checks are skipped on that tap.
        if (Util.checkError(et_phone) && Util.checkError(et_password) &&
                Util.checkPhoneSize(et_phone) && Util.checkPasswordSize(et_password)) {
            if (Util.isNetworkAvailable(getApplicationContext())) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class)
                        .login(et_phone.getText().toString(), et_password.getText().toString(),
                                globalPreferences.getUserType(),
                                FirebaseInstanceId.getInstance().getToken(),
                                "android",
                                globalPreferences.getLanguage())
                        .enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                LoginResponse result = response.body();
                                if (response.isSuccessful() && result != null) {
                                    if (result.getValue().equals("1")) {
                                        User user = result.getUser();
                                        // If the server answers "1" without a user, nothing is
                                        // stored or opened and the dialog simply closes.
                                        if (user != null) {
                                            // Stored before the main screen starts, since that
                                            // screen sends this id with its location updates.
                                            globalPreferences.storeUserId(user.getId());
                                            globalPreferences.storeLoginStatus(true);
                                            globalPreferences.storeUser(user);
                                            activity.finish();
                                            // Closes the intro screens, when they were shown, so
                                            // Back from the main screen does not return to them.
                                            if (ActivitySelectUser.activity != null) ActivitySelectUser.activity.finish();
                                            if (ActivitySelectLanguage.activity != null) ActivitySelectLanguage.activity.finish();
                                            ActivityMain.starActivity(activity);
                                        }
                                    } else {
                                        // Shows the server's own msg for any value other than "1".
                                        toaster.makeToast(result.getMsg());
                                    }
                                } else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                // Reached on network errors or a body that cannot be read; the
                                // dialog is hidden first.
                                hideProgressDialog();
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        });
            } else {
                // Offline taps make no request and show no dialog.
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

    @OnClick(R.id.tv_register)
    void onRegister() {
        // This screen is not finished, so it stays beneath the registration screen.
        ActivityRegister.starActivity(activity);
    }

    @OnClick(R.id.tv_forget_password)
    void onForgetPassword() {
        ActivityForgetPassword.starActivity(activity);
    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes through the static handle, which init set to this screen.
        activity.finish();
    }
}
