/*
 * Binds ActivityLogin's phone and password fields, plus three clickable views, to a layout root.
 * The clickable views are the login button, the register link and the forgot-password link, and
 * each one calls its matching handler. Each clickable view is kept in its own field so unbind can
 * detach its listener. unbind clears target first, then nulls the fields and listeners, and it
 * throws if called twice.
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

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  /**
   * Holds the login button. The next two fields hold the register and forgot-password views.
   */
  private View view2131296416;

  private View view2131296620;

  private View view2131296606;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, and each result is copied to its own field
    // before the next lookup.
    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login, "method 'onLogin'");
    view2131296416 = view;
    // Debouncing drops clicks that follow too quickly, so a double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPassword'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // Throws when bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;

    // Removing each listener releases that listener's reference to the activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
