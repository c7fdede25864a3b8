package com.brareto.cookme.Fragment.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentConditionTerm_ViewBinding implements Unbinder {
  private FragmentConditionTerm target;

  @UiThread
  public FragmentConditionTerm_ViewBinding(FragmentConditionTerm target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView, so a layout mismatch fails
    // at bind time.
    target.tv_site_copyright = Utils.findRequiredViewAsType(source, R.id.tv_site_copyright, "field 'tv_site_copyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentConditionTerm target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_copyright = null;
  }
}
