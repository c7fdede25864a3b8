package com.brareto.cookme.Fragment.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
        return R.layout.fragment_delegate_conditions_terms;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void init(View view) {
        // The cast requires the host to be an AppCompatActivity; the stored reference is used for
        // the connectivity check in onActivityCreated.
        activity = (AppCompatActivity) getActivity();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a network no request or dialog is started, so there is no dialog to hide on that
        // path.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getCopyrights(globalPreferences.getLanguage()).enqueue(new Callback<GetCopyrightsResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetCopyrightsResponse> call, @NonNull Response<GetCopyrightsResponse> response) {
                    // The callback can arrive after the fragment has been detached; returning here
                    // avoids getString and view access on a detached fragment.
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        GetCopyrightsResponse copyrightsResponse = response.body();
                        // A successful body whose value is not "1" leaves the text as the layout
                        // set it, with no toast.
                        if (copyrightsResponse.getValue().equals("1")) {
                            tv_site_copyright.setText(copyrightsResponse.getSiteCopyright());
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Reached for both the successful and the unsuccessful response branches, so
                    // the dialog closes either way.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(@NonNull Call<GetCopyrightsResponse> call, @NonNull Throwable t) {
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

}
