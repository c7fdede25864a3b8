/*
 * Binds FragmentBankAccount's eight view fields (three display labels, four input fields and the
 * amount label) and routes clicks on the confirm image to onConfirm. unbind nulls each field,
 * detaches the listener and throws if it is called a second time.
 */
package com.brareto.cookme.Fragment.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class FragmentBankAccount_ViewBinding implements Unbinder {
  private FragmentBankAccount target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View view2131296405;

  @UiThread
  public FragmentBankAccount_ViewBinding(final FragmentBankAccount target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong class. The
    // quoted field name is included in that error message.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    target.acountNumber = Utils.findRequiredViewAsType(source, R.id.acount_number, "field 'acountNumber'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_account_number = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'et_account_number'", EditText.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onConfirm'");
    view2131296405 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on confirm does not send the bank information twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBankAccount target = this.target;
    // Reading target into a local first lets the method clear the shared field and still null out
    // the fragment's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.bankAccount = null;
    target.acountNumber = null;
    target.et_name = null;
    target.et_email = null;
    target.et_bank_name = null;
    target.et_account_number = null;
    target.tv_amount = null;

    // The listener is removed last, after the fields, because it is the only link from the
    // retained view back to the fragment.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
