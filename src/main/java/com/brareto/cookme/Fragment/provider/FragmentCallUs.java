/*
 * A provider contact screen that loads the contact email, phone, address and three social links,
 * and sends a message through a name, email and message form. onActivityCreated requests the
 * socials data, fills the text views and stores the links in fields that the three icon click
 * handlers read. onContactUs validates the form, posts it with the user id and language, and shows
 * the server's message.
 */
package com.brareto.cookme.Fragment.provider;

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
        return R.layout.fragment_provider_call_us;
    }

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
    
    /**
     * Set in init and required by the network checks in onActivityCreated and onContactUs.
     */
    private AppCompatActivity activity;
    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();



    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // There is no offline branch here, so with no connection the screen stays empty without a
        // toast.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getSocials(globalPreferences.getLanguage())
                    .enqueue(new Callback<GetSocialsResponse>() {
                        @Override
                        public void onResponse(Call<GetSocialsResponse> call, Response<GetSocialsResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                GetSocialsResponse socialsResponse = response.body();
                                // Any value other than "1" leaves the views and links untouched.
                                // The dialog is still hidden below.
                                if (socialsResponse.getValue().equals("1")) {

                                    Socials socials = socialsResponse.getSocials();

                                    // The links are kept as fields because they are opened later
                                    // by goFacebook, goTwitter and goGoogle and are not shown on
                                    // screen.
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

    /**
     * Each stays null until socials load with value "1". A tap on its icon before then does
     * nothing.
     */
    private String facebook;
    private String twitter;
    private String google;
    @OnClick(R.id.iv_google)
    void goGoogle(){

        if (google!=null) {
            if (!google.startsWith("https://") && !google.startsWith("http://")) {
                google = "http://" + google;
            }
            // ACTION_VIEW lets whichever app handles the URL open it, usually a browser.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(google));
            startActivity(browserIntent);
        }
    }
    @OnClick(R.id.iv_twitter)
    void goTwitter(){

        if (twitter!=null) {
            // Follows the same scheme rule as goGoogle. Only the stored twitter value is
            // rewritten.
            if (!twitter.startsWith("https://") && !twitter.startsWith("http://")) {
                twitter = "http://" + twitter;
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
            startActivity(browserIntent);
        }
    }
    @OnClick(R.id.iv_facebook)
    void goFacebook(){

        if (facebook!=null) {
            // Follows the same scheme rule as goGoogle, applied to the facebook field.
            if (!facebook.startsWith("https://") && !facebook.startsWith("http://")) {
                facebook = "http://" + facebook;
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
            startActivity(browserIntent);
        }
    }
    @OnClick(R.id.iv_contact_us)
    void onContactUs(){
        // The email is checked only with checkEmail here, and validation stops at the first
        // failing field.
        if (!Util.checkError(et_name))
            return;
        if (!Util.checkEmail(et_email))
            return;
        if (!Util.checkError(et_message))
            return;
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).contactUs(
                    String.valueOf(globalPreferences.getUserId()),
                    et_name.getText().toString(),
                    et_email.getText().toString(),
                    et_message.getText().toString(),
                    globalPreferences.getLanguage())
                    .enqueue(new Callback<ContactUsResponse>() {
                        @Override
                        public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                            ContactUsResponse contactUsResponse = response.body();
                            // Any successful body shows the server message; only value "1" clears
                            // the form.
                            if (response.isSuccessful() && contactUsResponse != null) {


                                toaster.makeToast(contactUsResponse.getMsg());

                                // The fields are cleared only after an accepted send, so a failed
                                // or refused send keeps the input for a retry.
                                if (contactUsResponse.getValue().equals("1")) {
                                    et_email.setText("");
                                    et_message.setText("");
                                    et_name.setText("");
                                }

                            } else {

                                toaster.makeToast(getString(R.string.toast_data));

                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                            // The fields keep their text after a network failure, because clearing
                            // happens only on an accepted response.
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
