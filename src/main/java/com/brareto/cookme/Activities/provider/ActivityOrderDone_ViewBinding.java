/*
 * The constructor looks up nine views by id under the root and writes each one into the matching
 * field of ActivityOrderDone. There are no click handlers, so unbind() only has to null the target
 * and those nine fields. A missing id or a wrong view type makes the constructor throw, and a
 * second unbind() throws too.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds ActivityOrderDone's product list, amounts and delegate views; unbind() clears them once.
 */
public class ActivityOrderDone_ViewBinding implements Unbinder {
  private ActivityOrderDone target;

  @UiThread
  public ActivityOrderDone_ViewBinding(ActivityOrderDone target) {
    // Views are searched from the window's decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderDone_ViewBinding(ActivityOrderDone target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or of
    // another type.
    target.products_recycler_view = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'products_recycler_view'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_total_order = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tv_total_order'", TextView.class);
    target.tv_added_value = Utils.findRequiredViewAsType(source, R.id.tv_added_value, "field 'tv_added_value'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderDone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding the old view hierarchy.
    target.products_recycler_view = null;
    target.tv_total = null;
    target.tv_delivery = null;
    target.tv_total_order = null;
    target.tv_added_value = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.iv_image = null;
  }
}
