/*
 * Connects the rl_added view of ActivityProductAdded to its onAdd method with a debouncing click
 * listener. unbind removes the listener and drops both references, and it may run only once.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityProductAdded_ViewBinding implements Unbinder {
  private ActivityProductAdded target;

  private View rlAddedView;

  @UiThread
  public ActivityProductAdded_ViewBinding(ActivityProductAdded target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProductAdded_ViewBinding(final ActivityProductAdded target, View source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails if the layout lacks rl_added.
    view = Utils.findRequiredView(source, R.id.rl_added, "method 'onAdd'");
    rlAddedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlAddedView.setOnClickListener(null);
    rlAddedView = null;
  }
}
