/*
 * Hooks ActivityMaps' confirm button to onConfirm through a debouncing listener and detaches it
 * again in unbind, which may run only once.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds ActivityMaps' confirm click.
 */
public class ActivityMaps_ViewBinding implements Unbinder {
  private ActivityMaps target;

  private View view2131296702;

  @UiThread
  public ActivityMaps_ViewBinding(ActivityMaps target) {
    // Binds against the window's decor view, so btn_confirm is found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMaps_ViewBinding(final ActivityMaps target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming onConfirm, if the layout has no btn_confirm.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMaps target = this.target;
    // Unbinding twice throws rather than touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
