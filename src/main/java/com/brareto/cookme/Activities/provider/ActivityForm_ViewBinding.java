/*
 * Links ActivityForm's annotated fields and click methods to the views of a layout. The
 * constructor finds each id, casts the view to the field's type and assigns it, then wraps each
 * clickable view in a DebouncingOnClickListener that calls the matching ActivityForm method. The
 * clickable views are kept in fields so that unbind can detach their listeners and drop every
 * reference again.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityForm_ViewBinding implements Unbinder {
  private ActivityForm target;

  private View view2131296414;

  private View view2131296366;

  private View view2131296356;

  private View view2131296348;

  private View view2131296424;

  @UiThread
  public ActivityForm_ViewBinding(ActivityForm target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForm_ViewBinding(final ActivityForm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'selectImage'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view2131296414 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on the image opens the
    // picker dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address_region = Utils.findRequiredViewAsType(source, R.id.et_address_region, "field 'et_address_region'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_start_work, "field 'et_start_work' and method 'onStartWork'");
    target.et_start_work = Utils.castView(view, R.id.et_start_work, "field 'et_start_work'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_work, "field 'et_end_work' and method 'onEndWork'");
    target.et_end_work = Utils.castView(view, R.id.et_end_work, "field 'et_end_work'", TextView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndWork();
      }
    });
    target.sp_category = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'sp_category'", Spinner.class);
    target.sp_area = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'sp_area'", Spinner.class);
    // et_address_map and iv_start have no field in ActivityForm, so only their view is kept here,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.et_address_map, "method 'selectMap'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onDone'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForm target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.et_name = null;
    target.et_address_region = null;
    target.et_start_work = null;
    target.et_end_work = null;
    target.sp_category = null;
    target.sp_area = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
