/*
 * Fetches the terms and conditions text in the user's language and shows it in one text view. init
 * keeps the host activity for the connectivity check in onActivityCreated, which starts the
 * request behind a progress dialog. The callbacks ignore replies that arrive after the fragment is
 * detached. Otherwise they hide the dialog and report failures or a missing connection by toast.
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
import com.brareto.cookme.Models.GetCopyrightsResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentConditionsTerms extends BaseFragment {

    @BindView(R.id.tv_site_copyright)
    TextView tv_site_copyright;
    private AppCompatActivity activity;

    public FragmentConditionsTerms() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_client_conditions_terms;
    }

    @Override
    protected void init(View view) {
        // Read by the network check in onActivityCreated, which depends on init having set it
        // beforehand.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The response arrives asynchronously on the main thread, after onActivityCreated has
            // returned.
            RetroWeb.getClient().create(ServiceApi.class).getCopyrights(globalPreferences.getLanguage()).enqueue(new Callback<GetCopyrightsResponse>() {
                @Override
                public void onResponse(Call<GetCopyrightsResponse> call, Response<GetCopyrightsResponse> response) {
                    // Once detached, getString would throw and the bound view is stale, so a late
                    // reply is discarded; the dialog is not touched then.
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        GetCopyrightsResponse copyrightsResponse = response.body();
                        // Only value "1" updates the text; any other value leaves it unchanged
                        // without a toast.
                        if (copyrightsResponse.getValue().equals("1")) {
                            tv_site_copyright.setText(copyrightsResponse.getSiteCopyright());
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Reached from both branches, so the dialog closes whether the text was set or
                    // an error was shown.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetCopyrightsResponse> call, Throwable t) {
                    // Uses the same guard as onResponse, so a failure after detach shows nothing
                    // and leaves the dialog as it is.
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
