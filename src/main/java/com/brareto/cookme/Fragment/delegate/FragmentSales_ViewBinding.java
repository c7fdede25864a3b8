/*
 * Wires a FragmentSales instance to its inflated layout by filling its recycler view and message
 * text fields and routing clicks on the pay button to onPay. The constructor does the binding and
 * unbind undoes it, and each instance can be unbound only once.
 */
package com.brareto.cookme.Fragment.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentSales_ViewBinding implements Unbinder {
  private FragmentSales target;

  /**
   * Keeps the pay button so unbind can remove its click listener after the fragment's own fields
   * have been cleared.
   */
  private View view2131296309;

  @UiThread
  public FragmentSales_ViewBinding(final FragmentSales target, View source) {
    this.target = target;

    View view;
    target.sale_recycler_view = Utils.findRequiredViewAsType(source, R.id.sale_recycler_view, "field 'sale_recycler_view'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPay'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSales target = this.target;
    // A second unbind call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sale_recycler_view = null;
    target.tv_message = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so a retained
    // button no longer calls onPay.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
