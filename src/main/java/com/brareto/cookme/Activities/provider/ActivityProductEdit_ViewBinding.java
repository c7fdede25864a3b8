/*
 * Connects the edit-product screen's views to the fields it inherits, then wires the picture click
 * to selectImage and the save click to onSave, which ActivityProductEdit overrides. Every view is
 * required and looked up under the given root. unbind nulls the fields and detaches both
 * listeners, and it allows only one call.
 */
package com.brareto.cookme.Activities.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Binds ActivityProductEdit's image and its picker click, the name, price and description fields
 * and the save click; unbind() releases them once.
 */
public class ActivityProductEdit_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null here makes any later unbind throw.
   */
  private ActivityProductEdit target;

  /**
   * Holds the image view so its listener can be removed in unbind.
   */
  private View view2131297107;

  /**
   * Holds the save button for the same purpose; the activity has no field for it.
   */
  private View view2131297108;

  @UiThread
  public ActivityProductEdit_ViewBinding(ActivityProductEdit target) {
    // Binding from the decor view means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProductEdit_ViewBinding(final ActivityProductEdit target, View source) {
    this.target = target;

    View view;
    // These fields are declared on ActivityProductAdd but assigned here through the subclass
    // reference.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'selectImage'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view2131297107 = view;
    // Debounced, so a burst of taps triggers selectImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view2131297108 = view;
    // Calls the edit screen's onSave, so a debounced tap sends an update rather than a new
    // product.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProductEdit target = this.target;
    // Throws on a repeated unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_price = null;
    target.et_description = null;
    target.iv_image = null;

    // Detaching the listeners lets the views drop their references to the finished activity.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
  }
}
