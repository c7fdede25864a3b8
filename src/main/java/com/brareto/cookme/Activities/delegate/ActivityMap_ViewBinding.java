/*
 * Binds ActivityMap's tv_address field and routes clicks on the cancel icon to onCancel. Views are
 * looked up under the given root, or under the window's decor view by default. unbind clears the
 * field and the listener, and it throws if the bindings are already cleared.
 */
package com.brareto.cookme.Activities.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityMap_ViewBinding implements Unbinder {
  private ActivityMap target;

  private View view2131296403;

  @UiThread
  public ActivityMap_ViewBinding(ActivityMap target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMap_ViewBinding(final ActivityMap target, View source) {
    this.target = target;

    View view;
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    // Kept so that unbind can detach the listener. DebouncingOnClickListener ignores a rapid
    // repeat click before passing the click on to doClick.
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
