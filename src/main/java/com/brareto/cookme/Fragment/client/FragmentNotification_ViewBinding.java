/*
 * Attaches FragmentNotification to its layout. The constructor finds the notification RecyclerView
 * in the given root view and stores it in the fragment. unbind() clears both that field and the
 * stored fragment.
 */
package com.brareto.cookme.Fragment.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentNotification_ViewBinding implements Unbinder {
  private FragmentNotification target;

  @UiThread
  public FragmentNotification_ViewBinding(FragmentNotification target,
      View source) {
    this.target = target;

    target.notification_recycler_view = Utils.findRequiredViewAsType(source, R.id.notification_recycler_view, "field 'notification_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNotification target = this.target;
    // Calling unbind() twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_recycler_view = null;
  }
}
