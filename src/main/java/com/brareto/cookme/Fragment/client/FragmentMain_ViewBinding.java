/*
 * Connects FragmentMain to its layout by finding the bottom navigation view in the given root
 * view. unbind() clears that field and the stored fragment, and a second call throws because
 * target is already null.
 */
package com.brareto.cookme.Fragment.client;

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

    // Fails with an exception naming the field if the id is missing or the view is not a
    // BottomNavigationView.
    target.btm_navigation_view = Utils.findRequiredViewAsType(source, R.id.btm_navigation_view, "field 'btm_navigation_view'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btm_navigation_view = null;
  }
}
