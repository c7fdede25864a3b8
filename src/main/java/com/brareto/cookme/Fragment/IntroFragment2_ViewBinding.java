/*
 * Fills IntroFragment2's skip field from the source view on construction and nulls it on unbind.
 * The lookup fails if the view is missing or is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.brareto.cookme.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class IntroFragment2_ViewBinding implements Unbinder {
  private IntroFragment2 target;

  @UiThread
  public IntroFragment2_ViewBinding(IntroFragment2 target, View source) {
    this.target = target;

    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
  }
}
