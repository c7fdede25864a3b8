/*
 * Connects ActivityConfirmPassword's three text fields and its confirm button to the views under a
 * layout root, and undoes that in unbind. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. It keeps the button so unbind can detach its listener.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityConfirmPassword_ViewBinding implements Unbinder {
  private ActivityConfirmPassword target;

  /**
   * Holds the confirm button so unbind can clear its click listener.
   */
  private View view2131296405;

  @UiThread
  public ActivityConfirmPassword_ViewBinding(ActivityConfirmPassword target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityConfirmPassword_ViewBinding(final ActivityConfirmPassword target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirmation = Utils.findRequiredViewAsType(source, R.id.et_password_confirmation, "field 'et_password_confirmation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onConfirm'");
    view2131296405 = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap sends one
    // request.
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
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.et_password = null;
    target.et_password_confirmation = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
