/*
 * Drives the provider's screens under Robolectric and checks the order's state through api calls,
 * one scenario per test: an order seen in the current tab, marked done, delivered by the delegate
 * and read again in the done tab; the bank-transfer form for the subscription; and the
 * notification list. Each test first calls kitchenOwner, directly or through openMain, because
 * signIn reads the provider field it sets. takenOrder likewise fills the delegate field that later
 * checks and API calls use.
 */
package com.brareto.cookme.provider;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.brareto.cookme.Activities.provider.ActivityBankConfirm;
import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Activities.provider.ActivityNotification;
import com.brareto.cookme.Activities.provider.ActivityOrderConfirm;
import com.brareto.cookme.Activities.provider.ActivityOrderCurrent;
import com.brareto.cookme.Activities.provider.ActivityOrderDone;
import com.brareto.cookme.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Orders, the subscription by bank transfer, notifications. */
public class ProviderOrdersTest extends ProviderTestCase {
    @Test
    public void orders() {
        kitchenOwner("Umm Ali");
        // A client orders two of the dish and a delegate accepts it, so the kitchen holds exactly
        // one order, at status 1, when the provider signs in.
        String orderId = takenOrder(addProduct(provider, "Kabsa", "30"), "Khalid");
        ActivityMain main = signIn();
        click(main, R.id.nav_order);
        assertEquals(1, rows(main, R.id.order_recycler_view));
        row(main, R.id.order_recycler_view, 0).performClick();
        ActivityOrderCurrent current = next();
        assertEquals(delegate.getPhone(), text(current, R.id.tv_phone));
        // The done button is expected to be shown for an order a delegate has taken. Tapping it
        // must leave the order at status 2, which the API call right after checks.
        assertEquals(View.VISIBLE, current.findViewById(R.id.iv_done).getVisibility());
        click(current, R.id.iv_done);
        ActivityOrderConfirm confirm = next();
        assertEquals(2, call(api.status(id(provider), orderId, "en")).getStatus().getStatus());

        // the delegate brings it: the order moves to the done tab
        assertEquals("1", call(api.orderUpdateStatusDelegate(id(delegate), orderId, "en")).getValue());
        // The delegate's two steps go through the API, not through the app, and each must answer
        // "1" before the provider goes back to the main screen.
        assertEquals("1", call(api.orderFinishDelegate(id(delegate), orderId, "en")).getValue());
        click(confirm, R.id.rl_confirm);
        main = next();
        // The orders page is opened again on the main screen, and its second tab is chosen to
        // reach the delivered orders.
        click(main, R.id.nav_order);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // settle() lets the work started by the tab change run before the rows are counted, as the
        // helpers do after drawer and photo actions.
        settle();
        assertEquals(1, rows(main, R.id.order_recycler_view));
        row(main, R.id.order_recycler_view, 0).performClick();
        ActivityOrderDone done = next();
        // With those rates, the two dishes cost 60, 9 of VAT makes 69, and 15 more for delivery
        // gives 84.
        assertEquals("84", text(done, R.id.tv_total)); // 2 x 30 + 15 % VAT + 15 delivery
    }

    @Test
    public void subscriptionByBankTransfer() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_bank_account);
        assertEquals("Al Rajhi Bank", text(main, R.id.bank_account));
        assertEquals("100 SAR", text(main, R.id.tv_amount));
        // All four fields are filled before the confirm tap. The test then checks only that the
        // confirmation screen opens, not what was sent.
        type(main, R.id.et_name, "Umm Ali");
        type(main, R.id.et_email, "umm.ali@example.com");
        type(main, R.id.et_bank_name, "Alinma");
        type(main, R.id.et_account_number, "SA4420000001234567891234");
        click(main, R.id.iv_confirm);
        assertTrue(next() instanceof ActivityBankConfirm);
    }

    @Test
    public void notifications() {
        kitchenOwner("Umm Ali");
        String orderId = takenOrder(addProduct(provider, "Kabsa", "30"), "Khalid");
        ActivityMain main = signIn();
        click(main, R.id.iv_notification);
        ActivityNotification notifications = next();
        // Two notifications are expected for the kitchen owner after takenOrder. Only the top
        // row's text is checked, and it must name the delegate and the order id that takenOrder
        // returned.
        assertEquals(2, rows(notifications, R.id.notification_recycler_view));
        assertEquals("Delegate Khalid will deliver order #" + orderId, ((TextView) row(notifications,
                R.id.notification_recycler_view, 0).findViewById(R.id.tv_notification)).getText().toString());
    }
}
