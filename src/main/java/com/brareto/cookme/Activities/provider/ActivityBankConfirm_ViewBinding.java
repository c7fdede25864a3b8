/*
 * Connects ActivityBankConfirm's rl_transfer view to its onTransfer method and removes that link
 * on unbind.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityBankConfirm_ViewBinding implements Unbinder {
  private ActivityBankConfirm target;

  private View rlTransfer;

  @UiThread
  public ActivityBankConfirm_ViewBinding(ActivityBankConfirm target) {
    // Searches the whole window from the decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBankConfirm_ViewBinding(final ActivityBankConfirm target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rl_transfer view; the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_transfer, "method 'onTransfer'");
    rlTransfer = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap runs
    // onTransfer once.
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
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlTransfer.setOnClickListener(null);
    rlTransfer = null;
  }
}
