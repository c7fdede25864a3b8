/*
 * Connects FragmentCallUs to its layout. The constructor fills the three display fields and three
 * form fields from the source view. It then finds the Google, Twitter, Facebook and send icons and
 * gives each a debouncing listener that calls the matching fragment method. Each icon view is kept
 * in a field so unbind can remove its listener. unbind nulls the target reference, every bound
 * field and every icon field, and throws IllegalStateException if called twice.
 */
package com.brareto.cookme.Fragment.client;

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
   * Google icon, held only for unbind; the next three fields hold the Twitter, Facebook and send
   * icons.
   */
  private View view2131296413;

  private View view2131296428;

  private View view2131296412;

  private View view2131296408;

  @UiThread
  public FragmentCallUs_ViewBinding(final FragmentCallUs target, View source) {
    this.target = target;

    // This local is reused for each icon in turn; unbind works from the fields, not from it.
    View view;
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_google, "method 'goGoogle'");
    view2131296413 = view;
    // DebouncingOnClickListener ignores taps that come in before the main thread has run again
    // after a handled tap, so a quick double tap calls the handler once.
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
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    FragmentCallUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_email = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.et_name = null;
    target.et_email = null;
    target.et_message = null;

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
