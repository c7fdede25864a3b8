/*
 * Binds the rl_confirm view of ActivityOrderSent to onConfirm through a debouncing click listener
 * and removes that listener in unbind; no fields are bound.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderSent_ViewBinding implements Unbinder {
  private ActivityOrderSent target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View view7f0900f0;

  @UiThread
  public ActivityOrderSent_ViewBinding(ActivityOrderSent target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderSent_ViewBinding(final ActivityOrderSent target, View source) {
    this.target = target;

    View view;
    // Throws, with this description in the message, when the layout has no rl_confirm view.
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onConfirm'");
    view7f0900f0 = view;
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
    ActivityOrderSent target = this.target;
    // A second call to unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
