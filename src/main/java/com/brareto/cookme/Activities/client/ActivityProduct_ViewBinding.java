/*
 * Binds the views of ActivityProduct into its package-private fields and routes clicks on
 * iv_add_basket to onClickAction. Construction must happen after the layout is set, because every
 * lookup is required. unbind nulls the same fields and removes the listener, and it may run only
 * once.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityProduct_ViewBinding implements Unbinder {
  private ActivityProduct target;

  private View ivAddBasketView;

  @UiThread
  public ActivityProduct_ViewBinding(ActivityProduct target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProduct_ViewBinding(final ActivityProduct target, View source) {
    this.target = target;

    View view;
    // Assigns the activity's fields directly, which is why those fields cannot be private.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_basket, "method 'onClickAction'");
    ivAddBasketView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be nulled after this.target is cleared.
    ActivityProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_description = null;
    target.tv_count = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    ivAddBasketView.setOnClickListener(null);
    ivAddBasketView = null;
  }
}
