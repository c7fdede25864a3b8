/*
 * Connects ActivityOrderCancel's tv_confirm view to its onConfirm method and detaches it again.
 * The constructor finds the view and sets the listener, and unbind removes both the listener and
 * the references.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderCancel_ViewBinding implements Unbinder {
  private ActivityOrderCancel target;

  /**
   * Keeps the view so that unbind can remove the listener it set.
   */
  private View view2131296594;

  @UiThread
  public ActivityOrderCancel_ViewBinding(ActivityOrderCancel target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderCancel_ViewBinding(final ActivityOrderCancel target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_confirm; the description names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    view2131296594 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onConfirm once.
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
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
