/*
 * Asks for a phone number and sends it with the stored language to the forgetPassword call. When
 * the server answers with value "1", it opens the confirm-password screen. The click handler
 * validates the field, checks the network and shows a progress dialog before the asynchronous
 * request, and every callback path hides the dialog. The screen stays open under the confirm
 * screen and keeps itself in a static field, so that screen can close it after a successful reset.
 */
package com.brareto.cookme.Activities.client;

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
    /**
     * Read by ActivityConfirmPassword to close this screen once the password is changed.
     */
    public static AppCompatActivity activity;
    static String value;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * NEW_TASK permits starting from a context that is not an activity. CLEAR_TOP reuses an
     * instance already in the task.
     */
    public static  void starActivity(Context context){
        Intent i = new Intent(context,ActivityForgetPassword.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_forget_password;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        activity = this;

    }

    @OnClick(R.id.iv_confirm_password)
    void onConfirmPassword(){
        // The phone must be non-empty and pass the size check before any request is sent.
        if (Util.checkError(et_phone)&&Util.checkPhoneSize(et_phone)){
            if (Util.isNetworkAvailable(getApplicationContext())) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class).
                        forgetPassword(et_phone.getText().toString(),
                                globalPreferences.getLanguage()).
                        enqueue(new Callback<ForgetPasswordResponse>() {
                            @Override
                            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                                ForgetPasswordResponse result = response.body();
                                if(response.isSuccessful()&&result!=null){
                                    Util.onPrintLog(response.body());
                                    // Only "1" moves on. Any other value, like a failed
                                    // response, shows toast_data, as the body carries no message.
                                    if(result.getValue().equals("1")){
                                        // This screen is not finished here, so it stays behind the
                                        // confirm screen.
                                        ActivityConfirmPassword.starActivity(activity);

                                    } else {
                                        toaster.makeToast(getString(R.string.toast_data));
                                    }
                                }else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                                // A transport failure hides the dialog first, then shows the same
                                // generic toast.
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
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }
    @Override
public void onBackPressed() {
    // Back closes this screen without the default handling.
    activity.finish();
}
}
