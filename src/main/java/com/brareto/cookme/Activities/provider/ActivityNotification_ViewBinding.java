/*
 * Looks up the notification RecyclerView in an ActivityNotification's view tree and assigns it to
 * the activity's field, then clears that field again on unbind; the one-argument constructor
 * searches the whole window decor view.
 */
package com.brareto.cookme.Activities.provider;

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

    target.notification_recycler_view = Utils.findRequiredViewAsType(source, R.id.notification_recycler_view, "field 'notification_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNotification target = this.target;
    // A second unbind fails here, since the first call set target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_recycler_view = null;
  }
}
