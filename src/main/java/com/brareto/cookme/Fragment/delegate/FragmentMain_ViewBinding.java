/*
 * Connects FragmentMain to its layout by looking up the bottom navigation view and assigning it to
 * the fragment's field before init runs, then clears that field on unbind.
 */
package com.brareto.cookme.Fragment.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentMain_ViewBinding implements Unbinder {
  private FragmentMain target;

  @UiThread
  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    // The required lookup throws if btm_navigation_view is absent or is not a
    // BottomNavigationView, so init can call it without a null check.
    target.btm_navigation_view = Utils.findRequiredViewAsType(source, R.id.btm_navigation_view, "field 'btm_navigation_view'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMain target = this.target;
    // A second unbind throws here because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btm_navigation_view = null;
  }
}
