/*
 * Hooks the client, provider and delegate buttons of ActivitySelectUser to onClient(),
 * onProvider() and onDelegate() through DebouncingOnClickListener. Each view found is held in its
 * own field so unbind() can remove its listener; the activity's own fields are left alone.
 * unbind() may run only once: the first call clears target and the next call checks it and throws.
 */
package com.brareto.cookme.Activities.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivitySelectUser_ViewBinding implements Unbinder {
  private ActivitySelectUser target;

  private View view2131296303;

  private View view2131296310;

  private View view2131296304;

  @UiThread
  public ActivitySelectUser_ViewBinding(ActivitySelectUser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectUser_ViewBinding(final ActivitySelectUser target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, not later at click time.
    view = Utils.findRequiredView(source, R.id.btn_client, "method 'onClient'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_provider, "method 'onProvider'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProvider();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delegate, "method 'onDelegate'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelegate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captured the target activity, so clearing all three means the buttons no
    // longer reach it.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
