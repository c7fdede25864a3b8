/*
 * Uses the same three ids as the other order screens, bound here to the delegate package's
 * FragmentOrders. The constructor fills the fields in the order tabs, list, message, and unbind
 * nulls them in that same order after dropping the target.
 */
package com.brareto.cookme.Fragment.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds the tabs, the order list and the empty-list message into FragmentOrders. unbind clears
 * them again.
 */
public class FragmentOrders_ViewBinding implements Unbinder {
  private FragmentOrders target;

  @UiThread
  public FragmentOrders_ViewBinding(FragmentOrders target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or its view has another
    // type, so a layout lacking any of the three fails when the view is bound.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.order_recycler_view = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'order_recycler_view'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind stops at the check above.
    this.target = null;

    target.tab_layout = null;
    target.order_recycler_view = null;
    target.tv_message = null;
  }
}
