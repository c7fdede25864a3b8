/*
 * Connects ActivityOrder's order views to its fields: the product list, total, delivery, invoice,
 * added value, price, name, phone, image, action area and card. It also routes clicks on the
 * cancel and follow buttons to onCancel and onFollow. All lookups happen in the constructor under
 * one root view. unbind reverses them by nulling every field and removing both listeners.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrder_ViewBinding implements Unbinder {
  private ActivityOrder target;

  /**
   * This field and the next hold the cancel and follow buttons so unbind can detach their
   * listeners.
   */
  private View view7f09002e;

  private View view7f090033;

  @UiThread
  public ActivityOrder_ViewBinding(ActivityOrder target) {
    // Searches the activity window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrder_ViewBinding(final ActivityOrder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when its id is missing or has a different
    // view type.
    target.products_recycler_view = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'products_recycler_view'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_total_invoice = Utils.findRequiredViewAsType(source, R.id.tv_total_invoice, "field 'tv_total_invoice'", TextView.class);
    target.tv_added_value = Utils.findRequiredViewAsType(source, R.id.tv_added_value, "field 'tv_added_value'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
    target.cv_delegate = Utils.findRequiredViewAsType(source, R.id.cv_delegate, "field 'cv_delegate'", CardView.class);
    // btn_cancel is bound twice, as the mCancel field and as the onCancel click target, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancel' and method 'onCancel'");
    // castView throws, naming mCancel, when btn_cancel is not a Button.
    target.mCancel = Utils.castView(view, R.id.btn_cancel, "field 'mCancel'", Button.class);
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // btn_follow is only a click target; no field of the activity keeps it.
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onFollow'");
    view7f090033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrder target = this.target;
    // Throws on a second unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.products_recycler_view = null;
    target.tv_total = null;
    target.tv_delivery = null;
    target.tv_total_invoice = null;
    target.tv_added_value = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.iv_image = null;
    target.ll_action = null;
    target.cv_delegate = null;
    target.mCancel = null;

    // Listeners are removed after the fields are cleared, which works because this binding still
    // holds both button views itself.
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
    view7f090033.setOnClickListener(null);
    view7f090033 = null;
  }
}
