/*
 * Loads the app description in the user's language from the server and shows it in a single text
 * view. init stores the host activity, and onActivityCreated then uses it for the connectivity
 * check before starting the request. A progress dialog covers the request and is hidden on a reply
 * or a failure while the fragment is still attached. Failed replies and a missing connection are
 * reported by toast.
 */
package com.brareto.cookme.Fragment.client;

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

    @BindView(R.id.tv_site_description)
    TextView tv_site_description;
    private AppCompatActivity activity;

    public FragmentAboutApp() {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_client_about_app;
    }

    @Override
    protected void init(View view) {
        // onActivityCreated reads this field for the network check, so it relies on init having
        // run first.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The request runs asynchronously; the callbacks below arrive on the main thread after
            // this method has returned.
            RetroWeb.getClient().create(ServiceApi.class).getAppInfo(globalPreferences.getLanguage()).enqueue(new Callback<GetAppInfoResponse>() {
                @Override
                public void onResponse(Call<GetAppInfoResponse> call, Response<GetAppInfoResponse> response) {
                    // A reply can arrive after the fragment is detached, when getString and the
                    // bound view can no longer be used, so it is dropped; the dialog is left as it
                    // is in that case.
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        GetAppInfoResponse appInfoResponse = response.body();
                        // A successful reply whose value is not "1" leaves the text unchanged and
                        // shows no toast.
                        if (appInfoResponse.getValue().equals("1")) {
                            tv_site_description.setText(appInfoResponse.getSiteDescription());
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Runs on both branches, so the dialog closes after either the text update or
                    // the error toast.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetAppInfoResponse> call, Throwable t) {
                    // Same detach guard as onResponse: no toast or dialog change once the fragment
                    // is no longer added.
                    if (!isAdded()) return;
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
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
