/*
 * Wires ActivityOrderCurrent's bound fields to views in its layout and routes clicks on the done
 * image to onDone. The constructor assigns the recycler view, the price and delegate text views,
 * the image and the done view in that order, failing if any required id is missing or has the
 * wrong type; unbind nulls them all and detaches the click listener.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderCurrent_ViewBinding implements Unbinder {
  private ActivityOrderCurrent target;

  private View ivDoneView;

  /**
   * Uses the window decor view as the root, so every id in the activity layout can be found.
   */
  @UiThread
  public ActivityOrderCurrent_ViewBinding(ActivityOrderCurrent target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderCurrent_ViewBinding(final ActivityOrderCurrent target, View source) {
    this.target = target;

    View view;
    target.products_recycler_view = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'products_recycler_view'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_total_order = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tv_total_order'", TextView.class);
    target.tv_added_value = Utils.findRequiredViewAsType(source, R.id.tv_added_value, "field 'tv_added_value'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The done view serves both as the mDone field and as the click source, so it is found once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'mDone' and method 'onDone'");
    target.mDone = Utils.castView(view, R.id.iv_done, "field 'mDone'", ImageView.class);
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderCurrent target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.products_recycler_view = null;
    target.tv_total = null;
    target.tv_delivery = null;
    target.tv_total_order = null;
    target.tv_added_value = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.iv_image = null;
    target.mDone = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // class.
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
