/*
 * Gives every page fresh preferences and toast helpers plus one reusable progress dialog, and
 * fixes the setup order in onCreateView so a subclass supplies only a layout id, a title choice
 * and init. The helpers are created before binding and init, so init may use them.
 */
package com.brareto.cookme.Base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.Utils.GlobalPreferences;
import com.brareto.cookme.Widget.Toaster;

import butterknife.ButterKnife;

/**
 * Base of every page hosted in a screen: inflates getViewId(), binds its views, then init(view).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected GlobalPreferences globalPreferences;
    protected Toaster toaster;
    private ProgressDialog progressDialog;

    protected abstract int getViewId();

    /**
     * True when the page puts SetTitle() on its screen's title.
     */
    protected abstract boolean SetSetting();

    protected abstract String SetTitle();

    protected abstract void init(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        globalPreferences = new GlobalPreferences(getContext());
        toaster = new Toaster(getContext());
        // Binding comes before the title and init, so bound fields are already set when init runs.
        ButterKnife.bind(this, view);
        if (SetSetting()) {
            getActivity().setTitle(SetTitle());
        }
        init(view);
        return view;
    }

    public void showProgressDialog(String message) {
        // Created on first use and reused after that; it is not cancelable, so back or an outside
        // touch can't close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
