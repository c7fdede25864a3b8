/*
 * Assigns ActivityOrderDone's orders_recycler_view field from the layout and clears it on unbind.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderDone_ViewBinding implements Unbinder {
  private ActivityOrderDone target;

  @UiThread
  public ActivityOrderDone_ViewBinding(ActivityOrderDone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderDone_ViewBinding(ActivityOrderDone target, View source) {
    this.target = target;

    // Throws if the layout lacks orders_recycler_view or if that view is not a RecyclerView.
    target.orders_recycler_view = Utils.findRequiredViewAsType(source, R.id.orders_recycler_view, "field 'orders_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing the field, so the activity's view field can still be nulled
    // after the binding has dropped it.
    ActivityOrderDone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orders_recycler_view = null;
  }
}
