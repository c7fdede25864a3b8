/*
 * Wires the finish view of the order-finished activity to its handler. The constructor finds the
 * required view, keeps it, and gives it a debounced click listener that calls onFinish. unbind
 * detaches that listener and drops both references.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderFinished_ViewBinding implements Unbinder {
  private ActivityOrderFinished target;

  private View rlFinishedView;

  @UiThread
  public ActivityOrderFinished_ViewBinding(ActivityOrderFinished target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderFinished_ViewBinding(final ActivityOrderFinished target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_finished, "method 'onFinish'");
    rlFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlFinishedView.setOnClickListener(null);
    rlFinishedView = null;
  }
}
