/*
 * Assigns FragmentAboutApp's description view from the source view when constructed and clears it
 * on unbind. The lookup fails if that view is missing or is not a TextView, and a second unbind
 * throws IllegalStateException.
 */
package com.brareto.cookme.Fragment.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentAboutApp_ViewBinding implements Unbinder {
  private FragmentAboutApp target;

  @UiThread
  public FragmentAboutApp_ViewBinding(FragmentAboutApp target, View source) {
    this.target = target;

    target.tv_site_description = Utils.findRequiredViewAsType(source, R.id.tv_site_description, "field 'tv_site_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAboutApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_description = null;
  }
}
