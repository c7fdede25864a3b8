/*
 * Binds the order-detail activity's views and click handlers. The constructor assigns the text,
 * image, list and layout fields. For the six clickable views it finds each one once, stores it
 * here, and attaches a debounced listener that calls the matching handler on the activity. Three
 * of those buttons are also cast into activity fields. unbind first nulls the activity's fields,
 * then removes every listener held here and drops those references.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * These six references exist so unbind can remove listeners from views that have no field on the
   * activity, such as the two location rows and the accept button.
   */
  private View btnCancelView;
  private View btnUpdateView;
  private View btnFinishView;
  private View llLocationClientView;
  private View llLocationRestaurantView;
  private View btnAcceptView;

  @UiThread
  public ActivityOrder_ViewBinding(ActivityOrder target) {
    // Looks views up under the decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrder_ViewBinding(final ActivityOrder target, View source) {
    this.target = target;

    View view;
    target.products_recycler_view = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'products_recycler_view'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_total_invoice = Utils.findRequiredViewAsType(source, R.id.tv_total_invoice, "field 'tv_total_invoice'", TextView.class);
    target.tv_added_value = Utils.findRequiredViewAsType(source, R.id.tv_added_value, "field 'tv_added_value'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The same lookup feeds both the mCancel field, through a checked cast to Button, and the
    // click listener. Any view with this id that is not a Button fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancel' and method 'onCancel'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel, "field 'mCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener calls onCancel only once for rapid repeated taps, instead of once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mUpdate_btn' and method 'onUpdate'");
    target.mUpdate_btn = Utils.castView(view, R.id.btn_update, "field 'mUpdate_btn'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    target.ll_accept_cancel = Utils.findRequiredViewAsType(source, R.id.ll_accept_cancel, "field 'll_accept_cancel'", LinearLayout.class);
    target.ll_update_status = Utils.findRequiredViewAsType(source, R.id.ll_update_status, "field 'll_update_status'", LinearLayout.class);
    // Same pattern as cancel and update: one lookup gives both the Button field and the listener
    // that calls onFinishOrder.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mFininsh_btn' and method 'onFinishOrder'");
    target.mFininsh_btn = Utils.castView(view, R.id.btn_finish, "field 'mFininsh_btn'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishOrder();
      }
    });
    // The two location rows and the accept button are wired only for clicks; the activity gets no
    // field for them, so they are reachable only through the references kept here.
    view = Utils.findRequiredView(source, R.id.ll_location_client, "method 'toClient'");
    llLocationClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_restaurant, "method 'toRestaurant'");
    llLocationRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRestaurant();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAccept'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrder target = this.target;
    // Guards against a second unbind; the local copy lets the fields be nulled after target itself
    // is cleared.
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
    target.mCancel = null;
    target.mUpdate_btn = null;
    target.ll_accept_cancel = null;
    target.ll_update_status = null;
    target.mFininsh_btn = null;

    // Listeners are removed from the stored views rather than through activity fields, because
    // three of these views have no field and the button fields were just nulled above.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    llLocationClientView.setOnClickListener(null);
    llLocationClientView = null;
    llLocationRestaurantView.setOnClickListener(null);
    llLocationRestaurantView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
