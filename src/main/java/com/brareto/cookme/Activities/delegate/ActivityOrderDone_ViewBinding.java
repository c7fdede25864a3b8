/*
 * A ButterKnife binding that assigns the orders list view to its field and clears it again on
 * unbind.
 */
package com.brareto.cookme.Activities.delegate;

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

    // Throws if the view is missing or is not a RecyclerView.
    target.orders_recycler_view = Utils.findRequiredViewAsType(source, R.id.orders_recycler_view, "field 'orders_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target usable after the field is cleared, so its view field can still
    // be set to null.
    ActivityOrderDone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orders_recycler_view = null;
  }
}
