/*
 * Lets a user enter a code and a new password twice, then sends all three with the stored language
 * to the confirmPassword call. The click handler checks the fields in order, checks the network,
 * shows a progress dialog and enqueues the request. The callback hides the dialog and shows either
 * the server's message or a generic data toast. On success it closes both this screen and the
 * forget-password screen through their static activity fields, so both must have run init before a
 * reply arrives.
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
import com.brareto.cookme.Models.ConfirmPasswordResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityConfirmPassword extends ParentActivity {
    /**
     * Set in init and read by onResponse and onBackPressed to close this screen.
     */
    public static AppCompatActivity activity;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_confirmation)
    EditText et_password_confirmation;
    /**
     * NEW_TASK allows a context that is not an activity. CLEAR_TOP closes the activities above an
     * instance of this screen already in the task instead of stacking a new one.
     */
    public static  void starActivity(Context context){
        Intent i = new Intent(context,ActivityConfirmPassword.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_confirm_password;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        activity = this;

    }

    @OnClick(R.id.iv_confirm)
    void onConfirm(){
        // The checks short-circuit left to right, so the first failing field stops the rest. The
        // length check runs before the confirmation field, and the match check runs only when both
        // fields are filled.
        if (Util.checkError(et_code)&&Util.checkError(et_password)&&Util.checkPasswordSize(et_password)
                &&Util.checkError(et_password_confirmation)
                &&Util.checkMatch(et_password,et_password_confirmation)){
                  if (Util.isNetworkAvailable(getApplicationContext())) {
                      showProgressDialog(getString(R.string.please_wait));
                      // The call is asynchronous, so the callback runs later, after the progress
                      // dialog is already showing.
                      RetroWeb.getClient().create(ServiceApi.class).confirmPassword(et_code.getText().toString()
                      ,et_password.getText().toString(),et_password_confirmation.getText().toString(),
                              globalPreferences.getLanguage()).enqueue(new Callback<ConfirmPasswordResponse>() {
                          @Override
                          public void onResponse(Call<ConfirmPasswordResponse> call, Response<ConfirmPasswordResponse> response) {
                              ConfirmPasswordResponse result = response.body();
                              if(response.isSuccessful()&&result!=null){
                                  // A value of "1" shows the server message and closes both reset
                                  // screens. Any other value shows the server message and leaves
                                  // the form open for another try.
                                  if (result.getValue().equals("1")){
                                      toaster.makeToast(result.getMsg());
                                      activity.finish();
                                      ActivityForgetPassword.activity.finish();
                                  }else {
                                      toaster.makeToast(result.getMsg());
                                  }
                              } else {
                                  toaster.makeToast(getString(R.string.toast_data));
                              }
                              // Runs on every response, including a non-2xx status or an empty
                              // body.
                              hideProgressDialog();
                          }

                          @Override
                          public void onFailure(Call<ConfirmPasswordResponse> call, Throwable t) {
                              // A network or parsing failure gets the same generic toast as an
                              // unsuccessful response.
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
    // Back closes this screen through the static field rather than the default handling.
    activity.finish();
}
}
