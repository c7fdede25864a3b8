/*
 * Connects FragmentProfile to its layout. It assigns the image, name, phone and area views to the
 * fragment's fields and attaches debounced click handlers that call the fragment's avatar, name,
 * phone, area and password methods. The clicked views are kept in fields so unbind can remove
 * their listeners and drop every reference.
 */
package com.brareto.cookme.Fragment.delegate;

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
   * These view fields exist only so unbind can detach the click listeners; the fragment never sees
   * them.
   */
  private View ivEdit;

  private View ivNameEdit;

  private View ivPhoneEdit;

  private View ivAreaEdit;

  private View tvChangePassword;

  @UiThread
  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong view type, so the four
    // display fields are non-null after construction.
    target.riv_image_profile = Utils.findRequiredViewAsType(source, R.id.riv_image_profile, "field 'riv_image_profile'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    View view;
    // The string names the target method and is used only in the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'editAvatar'");
    ivEdit = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a quick double tap calls editAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_edit, "method 'editName'");
    ivNameEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_edit, "method 'editPhone'");
    ivPhoneEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_edit, "method 'editArea'");
    ivAreaEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'changePassword'");
    tvChangePassword = view;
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
    // Nulling the target first makes a second unbind throw above instead of touching cleared
    // fields.
    this.target = null;

    target.riv_image_profile = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_area = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the fragment after unbinding.
    ivEdit.setOnClickListener(null);
    ivEdit = null;
    ivNameEdit.setOnClickListener(null);
    ivNameEdit = null;
    ivPhoneEdit.setOnClickListener(null);
    ivPhoneEdit = null;
    ivAreaEdit.setOnClickListener(null);
    ivAreaEdit = null;
    tvChangePassword.setOnClickListener(null);
    tvChangePassword = null;
  }
}
