/*
 * Robolectric test of the driver's sales page and of paying his commission by bank transfer. A
 * delivered order adds to his bills, the pay button opens the bank form, and an invalid email
 * stops the form. A valid form leads to the confirmation screen and clears the total the server
 * holds for him.
 */
package com.brareto.cookme.delegate;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brareto.cookme.Activities.delegate.ActivityBankAccount;
import com.brareto.cookme.Activities.delegate.ActivityBankConfirm;
import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalesTest extends DelegateTestCase {
    @Test
    public void hePaysHisCommissionByBankTransfer() {
        ActivityMain main = signIn();
        delivered(placedOrder());
        click(main, R.id.nav_sales);
        RecyclerView bills = main.findViewById(R.id.sale_recycler_view);
        // Three bill rows are expected, and the row at position 2 shows the total as 3.0 SAR.
        assertEquals(3, bills.getAdapter().getItemCount());
        assertEquals("Total 3.0 SAR", ((TextView) row(bills, 2).findViewById(R.id.tv_total)).getText().toString());

        click(main, R.id.btn_pay);
        ActivityBankAccount bank = next();
        assertEquals("Al Rajhi Bank", text(bank, R.id.bank_account));
        type(bank, R.id.et_name, "Driver");
        type(bank, R.id.et_email, "driver@");
        type(bank, R.id.et_bank_name, "SNB");
        type(bank, R.id.et_account_number, "SA4420000001234567891234");
        click(bank, R.id.iv_confirm);
        assertNotNull(((EditText) bank.findViewById(R.id.et_email)).getError());
        // While the email is invalid, no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        type(bank, R.id.et_email, "driver@example.com");
        click(bank, R.id.iv_confirm);
        assertTrue(next() instanceof ActivityBankConfirm);
        // After the confirm, the server's bill total for this driver is zero.
        assertEquals(0, call(api.billDelegate(String.valueOf(delegate.getId()))).getTotal(), 0);
    }
}
