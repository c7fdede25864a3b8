/*
 * Binds ActivityForgetPassword's phone field and its confirm button to the views under a layout
 * root, and clears them in unbind. The button's listener calls onConfirmPassword. The button is
 * kept so unbind can detach it.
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

public class ActivityForgetPassword_ViewBinding implements Unbinder {
  private ActivityForgetPassword target;

  private View view2131296407;

  @UiThread
  public ActivityForgetPassword_ViewBinding(ActivityForgetPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgetPassword_ViewBinding(final ActivityForgetPassword target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing or the view is not an EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password, "method 'onConfirmPassword'");
    view2131296407 = view;
    // Debouncing drops clicks that follow one another too quickly, so a double tap sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgetPassword target = this.target;
    // Only the first unbind succeeds. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
