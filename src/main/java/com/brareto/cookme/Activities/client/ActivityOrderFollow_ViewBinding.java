/*
 * Connects ActivityOrderFollow's view fields to its layout and routes clicks on ll_follow to
 * onBack. The constructor looks up each required view under a root view and stores it in the
 * target's package-private fields. unbind later empties those fields and removes the click
 * listener, after which this object cannot be unbound again.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderFollow_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ActivityOrderFollow target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view7f0900b8;

  @UiThread
  public ActivityOrderFollow_ViewBinding(ActivityOrderFollow target) {
    // Without an explicit root, the activity window's decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderFollow_ViewBinding(final ActivityOrderFollow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or its view has
    // another type. A layout change that drops one of these ids therefore breaks the screen as
    // soon as it opens.
    target.ll_status_1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'll_status_1'", LinearLayout.class);
    target.ll_status_2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'll_status_2'", LinearLayout.class);
    target.ll_status_3 = Utils.findRequiredViewAsType(source, R.id.ll_status_3, "field 'll_status_3'", LinearLayout.class);
    target.ll_status_4 = Utils.findRequiredViewAsType(source, R.id.ll_status_4, "field 'll_status_4'", LinearLayout.class);
    target.iv_status_2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'iv_status_2'", ImageView.class);
    target.iv_status_3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'iv_status_3'", ImageView.class);
    target.iv_status_4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'iv_status_4'", ImageView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.tv_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tv_time_4'", TextView.class);
    target.tv_date_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tv_date_1'", TextView.class);
    target.tv_date_2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'tv_date_2'", TextView.class);
    target.tv_date_3 = Utils.findRequiredViewAsType(source, R.id.tv_date_3, "field 'tv_date_3'", TextView.class);
    target.tv_date_4 = Utils.findRequiredViewAsType(source, R.id.tv_date_4, "field 'tv_date_4'", TextView.class);
    // The description string appears only in the error raised when ll_follow is missing.
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onBack'");
    view7f0900b8 = view;
    // The debouncing listener ignores a second tap in quick succession, so onBack() is not run
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared. The view fields can still be
    // reset, while any later call sees null and throws.
    ActivityOrderFollow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_status_1 = null;
    target.ll_status_2 = null;
    target.ll_status_3 = null;
    target.ll_status_4 = null;
    target.iv_status_2 = null;
    target.iv_status_3 = null;
    target.iv_status_4 = null;
    target.tv_time_1 = null;
    target.tv_time_2 = null;
    target.tv_time_3 = null;
    target.tv_time_4 = null;
    target.tv_date_1 = null;
    target.tv_date_2 = null;
    target.tv_date_3 = null;
    target.tv_date_4 = null;

    // Removing the listener drops the reference the view holds to the target through the listener.
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
