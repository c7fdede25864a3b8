/*
 * Wires the two language buttons of ActivitySelectLanguage to onArabic() and onEnglish() through
 * DebouncingOnClickListener. It keeps each view so unbind() can detach its listener, and it sets
 * no fields on the activity. unbind() works once and throws IllegalStateException if the target
 * was already cleared.
 */
package com.brareto.cookme.Activities.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivitySelectLanguage_ViewBinding implements Unbinder {
  private ActivitySelectLanguage target;

  private View view2131296301;

  private View view2131296305;

  @UiThread
  public ActivitySelectLanguage_ViewBinding(ActivitySelectLanguage target) {
    // Looks up the views from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectLanguage_ViewBinding(final ActivitySelectLanguage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_arabic, "method 'onArabic'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArabic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_english, "method 'onEnglish'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnglish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners cuts the link from the buttons back to the activity they captured.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
