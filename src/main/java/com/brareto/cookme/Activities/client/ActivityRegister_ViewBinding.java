/*
 * Connects the registration screen's five input fields and two clickable views to an
 * ActivityRegister instance, and removes those links again in unbind(). The constructor looks up
 * each view by id under a source view and stores it in the target's fields. It also keeps both
 * clickable views so that unbind() can detach their listeners. unbind() needs a completed
 * constructor and works once per instance; a second call throws.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityRegister_ViewBinding implements Unbinder {
  private ActivityRegister target;

  private View view2131296420;

  private View view2131296611;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // With no source given, lookups start at the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_mobile_number = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'et_mobile_number'", EditText.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", AppCompatSpinner.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register, "method 'onRegister'");
    // The view is kept so that unbind() can remove its listener later.
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; onRegister takes no arguments.
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLogin'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    // Clearing target first makes a second unbind() fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_mobile_number = null;
    target.sp_city = null;
    target.et_password = null;
    target.et_confirm_password = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the old
    // target.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
