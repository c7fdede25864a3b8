/*
 * Fills ActivityForgetPassword's phone field and wires its confirm icon once the layout is in
 * place, then undoes both in unbind, which may run only once.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds et_phone and routes iv_confirm_password clicks to onConfirmPassword.
 */
public class ActivityForgetPassword_ViewBinding implements Unbinder {
  private ActivityForgetPassword target;

  private View view2131297011;

  @UiThread
  public ActivityForgetPassword_ViewBinding(ActivityForgetPassword target) {
    // Uses the window's decor view as the search root, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgetPassword_ViewBinding(final ActivityForgetPassword target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here with the quoted name instead of later as a null field.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password, "method 'onConfirmPassword'");
    view2131297011 = view;
    // The debouncing listener ignores a repeat tap while the first is still pending, so a quick
    // double tap sends one request.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;

    view2131297011.setOnClickListener(null);
    view2131297011 = null;
  }
}
