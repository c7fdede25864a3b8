/*
 * Created per activity instance; unbind clears the fields and the listener, and a second unbind
 * throws.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds the three input fields and routes iv_confirm clicks to onConfirm.
 */
public class ActivityConfirmPassword_ViewBinding implements Unbinder {
  private ActivityConfirmPassword target;

  private View ivConfirm;

  @UiThread
  public ActivityConfirmPassword_ViewBinding(ActivityConfirmPassword target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityConfirmPassword_ViewBinding(final ActivityConfirmPassword target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText; the quoted text
    // names the field in that error.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirmation = Utils.findRequiredViewAsType(source, R.id.et_password_confirmation, "field 'et_password_confirmation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onConfirm'");
    ivConfirm = view;
    // Taps that come in quick succession are dropped, so a double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityConfirmPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer point at the views once the binding is
    // cleared.
    target.et_code = null;
    target.et_password = null;
    target.et_password_confirmation = null;

    ivConfirm.setOnClickListener(null);
    ivConfirm = null;
  }
}
