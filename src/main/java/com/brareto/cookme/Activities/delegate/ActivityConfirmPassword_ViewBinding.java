/*
 * Connects ActivityConfirmPassword's code, password and confirmation inputs to the layout and
 * sends iv_confirm taps to onConfirm. unbind() reverses both, and only once.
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

public class ActivityConfirmPassword_ViewBinding implements Unbinder {
  private ActivityConfirmPassword target;

  private View view2131296405;

  @UiThread
  public ActivityConfirmPassword_ViewBinding(ActivityConfirmPassword target) {
    // The decor view is the search root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityConfirmPassword_ViewBinding(final ActivityConfirmPassword target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // an EditText.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirmation = Utils.findRequiredViewAsType(source, R.id.et_password_confirmation, "field 'et_password_confirmation'", EditText.class);
    // The confirm button has no field. The private reference exists so unbind() can detach
    // onConfirm.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onConfirm'");
    view2131296405 = view;
    // Debounced: repeat taps before the main thread's next message are ignored, so only one
    // request is started.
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
    // target is null after the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the old input views.
    target.et_code = null;
    target.et_password = null;
    target.et_password_confirmation = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
