/*
 * Fills the fifteen view fields of the order-follow activity from its layout. The constructor
 * looks up each id under the given root and casts it to the field's type. unbind nulls those same
 * fields so the activity stops holding the views. No listeners are attached, so unbinding only
 * clears references.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityOrderFollow_ViewBinding implements Unbinder {
  private ActivityOrderFollow target;

  @UiThread
  public ActivityOrderFollow_ViewBinding(ActivityOrderFollow target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderFollow_ViewBinding(ActivityOrderFollow target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or the view has another type,
    // rather than leaving a null field behind.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields can still be
    // nulled after target is set to null. A second call throws instead.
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
  }
}
