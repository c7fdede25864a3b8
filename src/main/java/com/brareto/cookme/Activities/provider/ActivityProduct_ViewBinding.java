/*
 * Binds the read-only product screen's image and its three text views by id, with no click
 * handlers. Each lookup throws if its id is missing or the view has the wrong type. unbind nulls
 * the four fields and refuses a second call.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds ActivityProduct's image, name, price and description views; unbind() clears them once.
 */
public class ActivityProduct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private ActivityProduct target;

  @UiThread
  public ActivityProduct_ViewBinding(ActivityProduct target) {
    // Searches the window's decor view, so all four ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProduct_ViewBinding(ActivityProduct target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView throws at binding time.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProduct target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_description = null;
  }
}
