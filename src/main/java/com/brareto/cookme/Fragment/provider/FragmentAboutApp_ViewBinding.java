/*
 * Binds FragmentAboutApp's tv_site_description field to the matching view in the given layout.
 * unbind nulls it again and may be called only once.
 */
package com.brareto.cookme.Fragment.provider;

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
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_description = null;
  }
}
