/*
 * Shows the app's site description on a provider screen by fetching app info in the language from
 * globalPreferences. init stores the host activity, and onActivityCreated checks connectivity,
 * shows a progress dialog and queues the request. The callback fills tv_site_description only for
 * a successful response whose value is "1" and hides the dialog. Network errors, bad responses and
 * having no connection each produce a toast.
 */
package com.brareto.cookme.Fragment.provider;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.GetAppInfoResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAboutApp extends BaseFragment {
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
        return R.layout.fragment_provider_about_app;
    }

    @BindView(R.id.tv_site_description)
    TextView tv_site_description;

    /**
     * Set in init and used by the connectivity check in onActivityCreated, so it is null if init
     * has not run first.
     */
    private AppCompatActivity activity;
    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();



    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When offline, no dialog is shown, so the else branch has nothing to hide.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getAppInfo(globalPreferences.getLanguage())
                    .enqueue(new Callback<GetAppInfoResponse>() {
                        @Override
                        public void onResponse(Call<GetAppInfoResponse> call, Response<GetAppInfoResponse> response) {
                            // The response can arrive after the fragment has been detached, and
                            // getString or a view update at that point would fail, so the callback
                            // stops there.
                            if (!isAdded()) return;
                            if (response.isSuccessful() && response.body() != null) {
                                GetAppInfoResponse infoResponse = response.body();
                                // A successful body whose value is not "1" leaves the text
                                // unchanged and shows no toast, but still hides the dialog below.
                                if (infoResponse.getValue().equals("1")) {

                                    tv_site_description.setText(infoResponse.getSiteDescription());

                                }
                            } else {

                                toaster.makeToast(getString(R.string.toast_data));

                            }
                            // Reached on both the success and error branches, so the dialog opened
                            // before enqueue is always closed once a response arrives.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<GetAppInfoResponse> call, Throwable t) {
                            // The same detach check as onResponse applies before the dialog is
                            // hidden or a toast is shown.
                            if (!isAdded()) return;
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
