/*
 * Connects the bottom navigation view and the add-product button from the fragment's layout to its
 * fields, and nulls them again on unbind.
 */
package com.brareto.cookme.Fragment.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentMain_ViewBinding implements Unbinder {
  private FragmentMain target;

  @UiThread
  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    target.btm_navigation_view = Utils.findRequiredViewAsType(source, R.id.btm_navigation_view, "field 'btm_navigation_view'", BottomNavigationView.class);
    // Throws if either view is missing from the layout or has another type.
    target.fab_add_product = Utils.findRequiredViewAsType(source, R.id.fab_add_product, "field 'fab_add_product'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws instead of repeating the work.
    this.target = null;

    target.btm_navigation_view = null;
    target.fab_add_product = null;
  }
}
