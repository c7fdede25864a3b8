/*
 * ButterKnife binding for FragmentProfile. The constructor looks up four required views and
 * assigns them to the fragment's fields. It then wires five clickable views to the fragment's edit
 * and change-password methods through debouncing listeners, and keeps each clickable view so
 * unbind can detach it. unbind nulls the fragment's fields and clears every listener, and it may
 * run only once.
 */
package com.brareto.cookme.Fragment.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfile_ViewBinding implements Unbinder {
  private FragmentProfile target;

  /**
   * Held only so unbind can remove their listeners; the fragment has no fields for these views.
   */
  private View editAvatarView;
  private View editNameView;
  private View editPhoneView;
  private View editAreaView;
  private View changePasswordView;

  @UiThread
  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so the layout must supply a CircleImageView here.
    target.riv_image_profile = Utils.findRequiredViewAsType(source, R.id.riv_image_profile, "field 'riv_image_profile'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'editAvatar'");
    editAvatarView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // it after the previous click, so a quick double tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_edit, "method 'editName'");
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_edit, "method 'editPhone'");
    editPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_edit, "method 'editArea'");
    editAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails at the check above instead of clearing
    // again.
    this.target = null;

    target.riv_image_profile = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_area = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the fragment.
    editAvatarView.setOnClickListener(null);
    editAvatarView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    editPhoneView.setOnClickListener(null);
    editPhoneView = null;
    editAreaView.setOnClickListener(null);
    editAreaView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
