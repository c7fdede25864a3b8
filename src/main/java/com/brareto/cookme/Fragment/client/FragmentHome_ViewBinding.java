/*
 * Looks up three views in the given tree and stores them on FragmentHome: the RecyclerView, the
 * TabLayout and the message TextView. unbind nulls all three and the target, so it can be called
 * only once.
 */
package com.brareto.cookme.Fragment.client;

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
 * Binds the kitchens list, the ordering tabs and the empty-list message.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is absent or the view has another type,
    // so the layout must hold all three.
    target.sub_category_recycler_view = Utils.findRequiredViewAsType(source, R.id.sub_category_recycler_view, "field 'sub_category_recycler_view'", RecyclerView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws.
    this.target = null;

    target.sub_category_recycler_view = null;
    target.tab_layout = null;
    target.tv_message = null;
  }
}
