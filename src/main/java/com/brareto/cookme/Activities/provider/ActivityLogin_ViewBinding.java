/*
 * Wires an ActivityLogin to its layout. The constructor writes the two edit fields straight into
 * the activity's fields and gives three clickable views listeners that call the matching activity
 * methods. Those three views are kept so that unbind() can detach their listeners. The target
 * reference also marks whether the binding is still live.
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
 * Binds ActivityLogin's phone and password fields and its login, register and forgot-password
 * clicks; unbind() releases them once.
 */
public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  private View view2131297100;

  private View view2131297101;

  private View view2131297102;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // With only the activity given, views are searched from the window's decor view, the root of
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login, "method 'onLogin'");
    view2131297100 = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a fast double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPassword'");
    view2131297102 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above fails on any later call.
    this.target = null;

    target.et_phone = null;
    target.et_password = null;

    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
  }
}
