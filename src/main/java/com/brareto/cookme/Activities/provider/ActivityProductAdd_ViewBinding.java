/*
 * Connects the add-product screen's views to the activity's fields and clicks. The constructor
 * looks up each required view under the source root and stores it on the activity. It then
 * attaches debounced click listeners that call selectImage and onSave. unbind undoes this: it
 * clears the activity's fields and detaches both listeners.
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
 * Binds ActivityProductAdd's image and its picker click, the name, price and description fields
 * and the save click; unbind() releases them once.
 */
public class ActivityProductAdd_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It becomes null after the first unbind, and
   * that is how a repeated call is detected.
   */
  private ActivityProductAdd target;

  /**
   * The image view, kept only so unbind can remove its click listener later.
   */
  private View view2131297105;

  /**
   * The save button, kept for the same reason; the activity has no field for it.
   */
  private View view2131297106;

  @UiThread
  public ActivityProductAdd_ViewBinding(ActivityProductAdd target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProductAdd_ViewBinding(final ActivityProductAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
    // layout mismatch fails here at binding rather than on first use.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'selectImage'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view2131297105 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it just handled,
    // so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view2131297106 = view;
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
    ActivityProductAdd target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_price = null;
    target.et_description = null;
    target.iv_image = null;

    // Removing the listeners drops their captured references to the activity.
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
