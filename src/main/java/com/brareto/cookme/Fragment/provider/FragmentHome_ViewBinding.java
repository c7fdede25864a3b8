/*
 * Connects the twelve views of the home layout to the fragment's fields and releases them on
 * unbind. The constructor looks up each view by id in the inflated source view and assigns it to
 * the matching field. unbind clears the target reference first, then nulls each field. The
 * add-product button is not among these views; the fragment looks it up itself.
 */
package com.brareto.cookme.Fragment.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. Once the constructor returns, every field listed here is therefore non-null.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civ_image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rb_rate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rb_rate'", RatingBar.class);
    target.ll_recycler_view = Utils.findRequiredViewAsType(source, R.id.ll_recycler_view, "field 'll_recycler_view'", LinearLayout.class);
    target.sub_category_recycler_view = Utils.findRequiredViewAsType(source, R.id.sub_category_recycler_view, "field 'sub_category_recycler_view'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.fl_map = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'fl_map'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw above instead of touching the
    // fragment again.
    this.target = null;

    // From here on, any fragment code that runs sees these view fields as null.
    target.tab_layout = null;
    target.civ_image = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_work_time = null;
    target.tv_cost = null;
    target.tv_distance = null;
    target.rb_rate = null;
    target.ll_recycler_view = null;
    target.sub_category_recycler_view = null;
    target.tv_message = null;
    target.fl_map = null;
  }
}
