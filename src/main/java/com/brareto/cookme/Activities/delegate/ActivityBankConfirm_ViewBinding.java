/*
 * Routes taps on rl_transfer in ActivityBankConfirm to onTransfer, and removes that listener on
 * unbind. No view fields on the activity are assigned.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityBankConfirm_ViewBinding implements Unbinder {
  private ActivityBankConfirm target;

  /**
   * The only reference to rl_transfer, kept so unbind() can detach its listener.
   */
  private View view2131296501;

  @UiThread
  public ActivityBankConfirm_ViewBinding(ActivityBankConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBankConfirm_ViewBinding(final ActivityBankConfirm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_transfer, "method 'onTransfer'");
    view2131296501 = view;
    // Debounced, so a rapid double tap calls onTransfer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransfer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBankConfirm target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
