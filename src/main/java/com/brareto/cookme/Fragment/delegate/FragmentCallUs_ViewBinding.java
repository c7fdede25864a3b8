/*
 * ButterKnife binding for FragmentCallUs. The constructor assigns six required text and input
 * views to the fragment's fields. It then attaches debouncing click listeners that call goGoogle,
 * goTwitter, goFacebook and onContactUs, and keeps those four views. unbind runs once: it nulls
 * the fragment's fields, removes the listeners and drops the kept views.
 */
package com.brareto.cookme.Fragment.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentCallUs_ViewBinding implements Unbinder {
  private FragmentCallUs target;

  /**
   * Kept only so unbind can remove their listeners; the fragment has no fields for these icons.
   */
  private View googleView;
  private View twitterView;
  private View facebookView;
  private View contactUsView;

  @UiThread
  public FragmentCallUs_ViewBinding(final FragmentCallUs target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so the layout must contain all six views.
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_google, "method 'goGoogle'");
    googleView = view;
    // The debouncing listener drops clicks that come in before the main thread has re-enabled it
    // after the previous click, so a rapid double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'goTwitter'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'goFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_us, "method 'onContactUs'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCallUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup makes a second unbind throw at the check
    // above.
    this.target = null;

    target.tv_email = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.et_name = null;
    target.et_email = null;
    target.et_message = null;

    // Listeners are removed before the references are dropped, so the icons no longer call into
    // the fragment.
    googleView.setOnClickListener(null);
    googleView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
  }
}
