/*
 * Binds FragmentCallUs's six view fields and connects four clickable views: the Google, Twitter
 * and Facebook icons and the send button, which call the fragment's handler methods. The fields
 * and listeners are set in the constructor, and unbind clears them in the same order. A repeated
 * unbind throws.
 */
package com.brareto.cookme.Fragment.provider;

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
   * Each of these four fields holds one clickable view so unbind can detach its listener. The
   * pairing follows the assignments in the constructor.
   */
  private View view2131296413;

  private View view2131296428;

  private View view2131296412;

  private View view2131296408;

  @UiThread
  public FragmentCallUs_ViewBinding(final FragmentCallUs target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain all six ids with matching view classes,
    // or binding throws.
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // The local view variable is reused for each clickable view. The copy is stored in its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.iv_google, "method 'goGoogle'");
    view2131296413 = view;
    // Debouncing drops rapid repeat taps, so an icon opens the link once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'goTwitter'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'goFacebook'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_us, "method 'onContactUs'");
    view2131296408 = view;
    // The same debounce keeps a double tap on send from posting the contact form twice.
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
    // target is cleared before the fields, so a repeated call fails at the null check instead of
    // touching the fragment.
    this.target = null;

    target.tv_email = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.et_name = null;
    target.et_email = null;
    target.et_message = null;

    // Each listener is removed and its view reference dropped, so the views no longer call into
    // the fragment.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
