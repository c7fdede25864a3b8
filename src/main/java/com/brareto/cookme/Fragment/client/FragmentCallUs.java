/*
 * Contact screen: on start it fetches the contact details and social links in the user's language,
 * shows the email, phone and address, and keeps the three links for the icon taps. A form sends
 * the name, email and message along with the stored user id and language, and clears its fields on
 * success. Both requests first check connectivity, show a progress dialog until their callback
 * runs, and report errors by toast. The three link fields are shared between the socials callback,
 * which fills them, and the tap handlers, which read and may rewrite them.
 */
package com.brareto.cookme.Fragment.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.ContactUsResponse;
import com.brareto.cookme.Models.GetSocialsResponse;
import com.brareto.cookme.Models.Socials;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCallUs extends BaseFragment {
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_message)
    EditText et_message;
    private AppCompatActivity activity;
    /**
     * Each social link stays null until the socials request succeeds with value "1"; until then
     * its icon does nothing when tapped.
     */
    private String facebook;
    private String twitter;
    private String google;

    public FragmentCallUs() {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_client_call_us;
    }

    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no connection the details stay empty and no toast is shown.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getSocials(globalPreferences.getLanguage()).enqueue(new Callback<GetSocialsResponse>() {
                @Override
                public void onResponse(Call<GetSocialsResponse> call, Response<GetSocialsResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        GetSocialsResponse getSocialsResponse = response.body();
                        // A reply with a value other than "1" leaves the fields and links
                        // unchanged and only hides the dialog.
                        if (getSocialsResponse.getValue().equals("1")) {
                            Socials socials = getSocialsResponse.getSocials();
                            facebook = socials.getFacebook();
                            twitter = socials.getTwitter();
                            google = socials.getGoogle();
                            tv_email.setText(socials.getEmail());
                            tv_phone.setText(socials.getPhone());
                            tv_address.setText(socials.getAddress());
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetSocialsResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        }
    }

    @OnClick(R.id.iv_google)
    void goGoogle() {
        if (google != null) {
            if (!google.startsWith("https://") && !google.startsWith("http://")) {
                google = "http://" + google;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(google)));
        }
    }

    @OnClick(R.id.iv_twitter)
    void goTwitter() {
        if (twitter != null) {
            // Same scheme rule as goGoogle, applied to the Twitter link.
            if (!twitter.startsWith("https://") && !twitter.startsWith("http://")) {
                twitter = "http://" + twitter;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
        }
    }

    @OnClick(R.id.iv_facebook)
    void goFacebook() {
        if (facebook != null) {
            // Same scheme rule as goGoogle, applied to the Facebook link.
            if (!facebook.startsWith("https://") && !facebook.startsWith("http://")) {
                facebook = "http://" + facebook;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
        }
    }

    @OnClick(R.id.iv_contact_us)
    void onContactUs() {
        // The name goes out without any check. The email and message go through the Util checks,
        // and && stops at the first one that fails, so later checks do not run.
        if (Util.checkError(et_email) && Util.checkEmail(et_email)
                && Util.checkError(et_message)) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // The user id from preferences is turned into a string with String.valueOf and
                // sent with the three form texts and the language.
                RetroWeb.getClient().create(ServiceApi.class).contactUs(
                        String.valueOf(globalPreferences.getUserId()),
                        et_name.getText().toString(),
                        et_email.getText().toString(),
                        et_message.getText().toString(),
                        globalPreferences.getLanguage()
                ).enqueue(new Callback<ContactUsResponse>() {
                    @Override
                    public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                        Util.onPrintLog(response);
                        ContactUsResponse contactUsResponse = response.body();
                        // Any successful reply with a body counts as sent; the body's contents are
                        // not inspected before the form is cleared.
                        if (response.isSuccessful() && contactUsResponse != null) {
                            toaster.makeToast(getString(R.string.message_sent_success));
                            et_email.setText("");
                            et_message.setText("");
                            et_name.setText("");
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        // Hidden on both branches, after the toast for that branch.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                        hideProgressDialog();
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                });} else {
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }



    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }
}
