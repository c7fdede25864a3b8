/*
 * Connects ActivityOrderFinished's rl_finished view to its onFinish method and detaches it again.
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

public class ActivityOrderFinished_ViewBinding implements Unbinder {
  private ActivityOrderFinished target;

  /**
   * Keeps the view so that unbind can remove the listener it set.
   */
  private View view2131296498;

  @UiThread
  public ActivityOrderFinished_ViewBinding(ActivityOrderFinished target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderFinished_ViewBinding(final ActivityOrderFinished target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rl_finished; the description names onFinish in that error.
    view = Utils.findRequiredView(source, R.id.rl_finished, "method 'onFinish'");
    view2131296498 = view;
    // Repeat taps in quick succession are dropped, so onFinish runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
