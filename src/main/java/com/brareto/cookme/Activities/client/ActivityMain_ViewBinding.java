/*
 * Connects ActivityMain's layout to its fields and click handlers. The constructor fills the four
 * view fields and hooks two click listeners, and unbind reverses every one of those steps. Binding
 * needs the layout already set, and unbinding may happen only once.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds ActivityMain's drawer, toolbar, title, drawer header and the notification and basket
 * clicks.
 */
public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  /**
   * Kept so unbind can detach the notification icon's listener.
   */
  private View view2131296700;

  private View view2131296701;

  @UiThread
  public ActivityMain_ViewBinding(ActivityMain target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMain_ViewBinding(final ActivityMain target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted name when the id is missing or the
    // view has another type.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onNotification'");
    view2131296700 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_basket, "method 'onBasket'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMain target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from keeping references
    // to each other after unbinding.
    target.drawer_layout = null;
    target.toolbar = null;
    target.tv_title = null;
    target.nav_view = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
