/*
 * A ButterKnife binding for the cancel screen that wires the confirm view's click to onConfirm and
 * removes that listener again in unbind.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderCancel_ViewBinding implements Unbinder {
  private ActivityOrderCancel target;

  private View view7f0900f0;

  @UiThread
  public ActivityOrderCancel_ViewBinding(ActivityOrderCancel target) {
    // With no view given, ids are looked up in the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderCancel_ViewBinding(final ActivityOrderCancel target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rl_confirm is missing from the layout. The message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onConfirm'");
    view7f0900f0 = view;
    // The debouncing listener drops a second click that arrives right after the first.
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
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
