/*
 * Looks up the skip TextView in the given view tree and stores it on the fragment; unbind clears
 * it.
 */
package com.brareto.cookme.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

/**
 * Fills IntroFragment.skip from the layout and clears it again on unbind.
 */
public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming skip if the id is missing or the view is not a TextView.
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a second unbind hits the exception above.
    this.target = null;

    target.skip = null;
  }
}
