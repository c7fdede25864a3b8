/*
 * Connects a profile fragment to its inflated layout and later disconnects it. The constructor
 * looks up four display views and writes them into the target's fields. It then attaches debounced
 * click listeners to five views, which call the target's editAvatar, editName, editPhone, editArea
 * and changePassword. Each clickable view is kept in a field so that unbind can remove its
 * listener. Unbind may run only once per binding.
 */
package com.brareto.cookme.Fragment.provider;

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
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FragmentProfile target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  private View ivEditView;
  private View ivNameEditView;
  private View ivPhoneEditView;
  private View ivAreaEditView;
  private View tvChangePasswordView;

  @UiThread
  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a CircleImageView; the quoted
    // text names the field in that error.
    target.riv_image_profile = Utils.findRequiredViewAsType(source, R.id.riv_image_profile, "field 'riv_image_profile'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'editAvatar'");
    ivEditView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls editAvatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_edit, "method 'editName'");
    ivNameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_edit, "method 'editPhone'");
    ivPhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_edit, "method 'editArea'");
    ivAreaEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'changePassword'");
    tvChangePasswordView = view;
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
    // A second call throws here; the target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image_profile = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_area = null;

    // Removing each listener drops the view's reference to the fragment, whose methods the
    // listener calls.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivNameEditView.setOnClickListener(null);
    ivNameEditView = null;
    ivPhoneEditView.setOnClickListener(null);
    ivPhoneEditView = null;
    ivAreaEditView.setOnClickListener(null);
    ivAreaEditView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
  }
}
