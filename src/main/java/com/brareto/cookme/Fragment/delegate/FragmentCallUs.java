/*
 * Contact screen. On creation it fetches contact details and social links, shows the email, phone
 * and address, and keeps the three links in fields for the icon clicks. Each social icon opens its
 * link through ACTION_VIEW and adds an http scheme when the link has none. The contact button
 * validates the email and message fields, then sends the user id, name, email, message and
 * language, and shows the server's reply as a toast.
 */
package com.brareto.cookme.Fragment.delegate;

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

    private AppCompatActivity activity;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_message)
    EditText et_message;

    /**
     * Set only by a successful getSocials reply with value "1"; until then each link is null and
     * clicking its icon does nothing.
     */
    private String facebook;
    private String twitter;
    private String google;

    @Override
    protected int getViewId() {
        return R.layout.fragment_delegate_call_us;
    }

    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Unlike the contact button, this branch shows no toast when offline; the fields and links
        // simply stay empty.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getSocials(globalPreferences.getLanguage()).enqueue(new Callback<GetSocialsResponse>() {
                @Override
                public void onResponse(Call<GetSocialsResponse> call, Response<GetSocialsResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        GetSocialsResponse socialsResponse = response.body();
                        // A value other than "1" leaves the text views and link fields untouched,
                        // and no toast is shown.
                        if (socialsResponse.getValue().equals("1")) {
                            Socials socials = socialsResponse.getSocials();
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


    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.iv_google)
    void goGoogle() {
        if (google != null) {
            if (!google.startsWith("https://") && !google.startsWith("http://")) {
                google = "http://" + google;
            }
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(google));
            startActivity(browse);
        }
    }

    @OnClick(R.id.iv_twitter)
    void goTwitter() {
        // Same steps as goGoogle, applied to the twitter link.
        if (twitter != null) {
            if (!twitter.startsWith("https://") && !twitter.startsWith("http://")) {
                twitter = "http://" + twitter;
            }
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
            startActivity(browse);
        }
    }

    @OnClick(R.id.iv_facebook)
    void goFacebook() {
        // Same steps as goGoogle, applied to the facebook link.
        if (facebook != null) {
            if (!facebook.startsWith("https://") && !facebook.startsWith("http://")) {
                facebook = "http://" + facebook;
            }
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
            startActivity(browse);
        }
    }

    @OnClick(R.id.iv_contact_us)
    void onContactUs() {
        // && stops at the first false check, so checkEmail runs only after checkError passes for
        // et_email, and et_message is checked last. et_name is not validated.
        if (Util.checkError(et_email) && Util.checkEmail(et_email) && Util.checkError(et_message)) {
            Log.e("parms", globalPreferences.getUserId() + "," + et_name.getText().toString() + "," + et_email.getText().toString() + "," + globalPreferences.getLanguage());
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // All fields are read when the button is clicked. The user id becomes a string by
                // concatenation with "".
                RetroWeb.getClient().create(ServiceApi.class).contactUs(globalPreferences.getUserId() + "", et_name.getText().toString(), et_email.getText().toString(), et_message.getText().toString(), globalPreferences.getLanguage()).enqueue(new Callback<ContactUsResponse>() {
                    @Override
                    public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                        ContactUsResponse contactUsResponse = response.body();
                        if (response.isSuccessful() && contactUsResponse != null) {
                            // The toast shows the reply's key field as it arrives, whatever its
                            // content.
                            toaster.makeToast(contactUsResponse.getKey());
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                        hideProgressDialog();
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                });
            } else {
                // Offline, no dialog opens and nothing is sent; only the toast appears.
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }
}
