package com.brareto.cookme.Fragment.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentConditionsTerms_ViewBinding implements Unbinder {
  private FragmentConditionsTerms target;

  @UiThread
  public FragmentConditionsTerms_ViewBinding(FragmentConditionsTerms target,
      View source) {
    this.target = target;

    target.tv_site_copyright = Utils.findRequiredViewAsType(source, R.id.tv_site_copyright, "field 'tv_site_copyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentConditionsTerms target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_copyright = null;
  }
}
