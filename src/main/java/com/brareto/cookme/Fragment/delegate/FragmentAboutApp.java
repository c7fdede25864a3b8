/*
 * Shows the app description text fetched from the server. onActivityCreated checks connectivity,
 * opens a progress dialog and enqueues getAppInfo with the stored language. The callback writes
 * the site description into tv_site_description when value is "1". Both callbacks return at once
 * if the fragment is no longer added, before they touch views or resources.
 */
package com.brareto.cookme.Fragment.delegate;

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

    /**
     * The host activity cached by init, used as the Context for the network check.
     */
    private AppCompatActivity activity;
    @BindView(R.id.tv_site_description)
    TextView tv_site_description;

    @Override
    protected int getViewId() {
        return R.layout.fragment_delegate_about_app;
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

        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getAppInfo(globalPreferences.getLanguage()).enqueue(new Callback<GetAppInfoResponse>() {
                @Override
                public void onResponse(Call<GetAppInfoResponse> call, Response<GetAppInfoResponse> response) {
                    // getString and the bound views need an attached fragment; returning here
                    // skips them when the reply arrives after the fragment has left its activity.
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        GetAppInfoResponse infoResponse = response.body();
                        // Any value other than "1" leaves the text unchanged and shows no toast,
                        // though the dialog is still closed below.
                        if (infoResponse.getValue().equals("1")){
                            tv_site_description.setText(infoResponse.getSiteDescription());
                        }
                    }
                    else {
                        // An HTTP error or a null body is reported only by this toast.
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetAppInfoResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            // Offline, no dialog opens and the description stays as the layout defines it.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    public void onClick(View view) {

    }
}
