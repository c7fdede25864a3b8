/*
 * Assigns ActivityNotification's notification_recycler_view from a root view, which defaults to
 * the window's decor view. unbind sets the field back to null, and a second unbind throws. There
 * are no click handlers, so there is no listener to detach.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityNotification_ViewBinding implements Unbinder {
  private ActivityNotification target;

  @UiThread
  public ActivityNotification_ViewBinding(ActivityNotification target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNotification_ViewBinding(ActivityNotification target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not a RecyclerView.
    target.notification_recycler_view = Utils.findRequiredViewAsType(source, R.id.notification_recycler_view, "field 'notification_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNotification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_recycler_view = null;
  }
}
