/*
 * Connects ActivityOrderConfirm's message TextView and confirm layout to the activity: the field
 * is assigned directly and a click on the confirm view calls onConfirm. unbind reverses both, and
 * a second call throws because target is already null.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderConfirm_ViewBinding implements Unbinder {
  private ActivityOrderConfirm target;

  /**
   * Kept so unbind can detach the click listener, which would otherwise keep the activity
   * referenced from the view.
   */
  private View rlConfirmView;

  @UiThread
  public ActivityOrderConfirm_ViewBinding(ActivityOrderConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderConfirm_ViewBinding(final ActivityOrderConfirm target, View source) {
    this.target = target;

    View view;
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onConfirm'");
    rlConfirmView = view;
    // The debouncing listener drops repeat clicks until the first one has been handled, so a
    // double tap does not run onConfirm twice.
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
    ActivityOrderConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;

    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
