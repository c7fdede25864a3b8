/*
 * Wires three share icons in a layout to BottomSheetShare's onFace, onTwitter and onGmail
 * handlers, and detaches them again. The constructor looks up each icon in the source view, keeps
 * it in a field and installs a debouncing click listener that forwards the tap to the target.
 * unbind clears the target, removes each listener and drops each stored view; a second call throws
 * IllegalStateException because target is already null.
 */
package com.brareto.cookme.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class BottomSheetShare_ViewBinding implements Unbinder {
  private BottomSheetShare target;

  /**
   * Facebook icon, held only so unbind can remove its listener; the next two fields do the same
   * for the Twitter and Gmail icons.
   */
  private View view2131296372;

  private View view2131296634;

  private View view2131296381;

  @UiThread
  public BottomSheetShare_ViewBinding(final BottomSheetShare target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.face_img, "method 'onFace'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_img, "method 'onTwitter'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.gmail_img, "method 'onGmail'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
