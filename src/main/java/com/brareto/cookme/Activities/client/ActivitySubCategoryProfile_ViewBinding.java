/*
 * Connects ActivitySubCategoryProfile to its layout: the constructor finds each required view
 * under a root, stores it in the activity's fields, and attaches debounced click handlers for
 * back, basket and send-note. The three clicked views are also kept in private fields of this
 * object, because the basket and send-note views have no field on the activity. unbind() undoes
 * all of this and may be called once per binding; it clears the activity's fields and detaches the
 * three listeners.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySubCategoryProfile_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and that null is what marks the binding
   * as cleared.
   */
  private ActivitySubCategoryProfile target;

  /**
   * This field and the two below hold the clicked views only so that unbind() can remove their
   * listeners later.
   */
  private View view2131296400;

  private View view2131296402;

  private View view2131296423;

  @UiThread
  public ActivitySubCategoryProfile_ViewBinding(ActivitySubCategoryProfile target) {
    // With an activity, the search root is the window's decor view. Every id below must therefore
    // already be in the content view, so this must run after the layout is set; otherwise the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySubCategoryProfile_ViewBinding(final ActivitySubCategoryProfile target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
    // is missing or the view is not of the given class. A layout change therefore fails here
    // instead of surfacing later as a NullPointerException.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civ_image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rb_rate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rb_rate'", RatingBar.class);
    target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.ll_recycler_view = Utils.findRequiredViewAsType(source, R.id.ll_recycler_view, "field 'll_recycler_view'", LinearLayout.class);
    target.sub_category_recycler_view = Utils.findRequiredViewAsType(source, R.id.sub_category_recycler_view, "field 'sub_category_recycler_view'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.fl_map = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'fl_map'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back serves both a field and a method. It is looked up once, untyped, then cast for
    // mBack, and the same instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onBack'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    view2131296400 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread posts its
    // next message. A quick double tap therefore calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Unlike iv_back, this view and iv_send_note are reachable only through the private fields
    // here, not through the activity.
    view = Utils.findRequiredView(source, R.id.iv_basket, "method 'onBasket'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasket();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_note, "method 'sendNote'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendNote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySubCategoryProfile target = this.target;
    // After the first call target is null, so a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity outlive its layout without keeping references to
    // the old views.
    target.tab_layout = null;
    target.civ_image = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_work_time = null;
    target.tv_cost = null;
    target.tv_distance = null;
    target.rb_rate = null;
    target.ll_rate = null;
    target.ll_comment = null;
    target.rating_bar = null;
    target.et_note = null;
    target.ll_recycler_view = null;
    target.sub_category_recycler_view = null;
    target.tv_message = null;
    target.fl_map = null;
    target.tv_title = null;
    target.mBack = null;

    // The listeners are detached through the stored views, since the basket and send-note views
    // cannot be reached from the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
