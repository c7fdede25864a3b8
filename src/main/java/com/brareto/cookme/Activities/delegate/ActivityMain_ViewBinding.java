/*
 * Binds ActivityMain's title text view and toolbar from a root view, and routes clicks on the
 * notification icon to onNotify. unbind reverses this: it nulls those fields, detaches the click
 * listener and clears the stored view, and it throws on a second call because target is already
 * null.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  private View view2131296418;

  @UiThread
  public ActivityMain_ViewBinding(ActivityMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMain_ViewBinding(final ActivityMain target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent. The view is kept in view2131296418 so that
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onNotify'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.toolbar = null;

    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
