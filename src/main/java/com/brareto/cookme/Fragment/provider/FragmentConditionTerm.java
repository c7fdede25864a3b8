package com.brareto.cookme.Fragment.provider;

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

public class FragmentConditionTerm extends BaseFragment {

    @BindView(R.id.tv_site_copyright)TextView tv_site_copyright;
    private AppCompatActivity activity;
    @Override
    protected int getViewId () {
        return R.layout.fragment_provider_condition_term;
    }

    @Override
    protected void init ( View view ) {
        // Kept as the context passed to the connectivity check.
        activity = ((AppCompatActivity) getActivity ());
    }

    @Override
    public void onActivityCreated ( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
        if (Util.isNetworkAvailable(activity)){
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getCopyrights(
                    globalPreferences.getLanguage()
            ).enqueue(new Callback<GetCopyrightsResponse>() {
                @Override
                public void onResponse(Call<GetCopyrightsResponse> call, Response<GetCopyrightsResponse> response) {
                    // The reply can arrive after the fragment has been detached. Returning early
                    // keeps getString and the view from being used then, and leaves the dialog as
                    // it is.
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null){
                        GetCopyrightsResponse getCopyrightsResponse = response.body();
                        // Text is shown only when the value field is exactly "1". Any other value
                        // leaves the view unchanged and shows no toast, though the dialog still
                        // closes below.
                        if (getCopyrightsResponse.getValue().equals("1")){
                            tv_site_copyright.setText(getCopyrightsResponse.getSiteCopyright());
                        }
                    }else {
                        // Both a failed HTTP status and an empty body end up here.
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetCopyrightsResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        }else {
            // With no connection, no progress dialog is shown and no call is queued.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    public void onClick ( View view ) {

    }

    @Override
    protected boolean SetSetting () {
        return false;
    }

    @Override
    protected String SetTitle () {
        return null;
    }
}
