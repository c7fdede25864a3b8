/*
 * Drives the client's order screens under Robolectric. Each test seeds orders with the inherited
 * order helper, opens the main screen, and walks from the order list into the order, cancel,
 * follow or notification screens. Tab changes are followed by settle so that pending main-looper
 * work finishes before rows are counted. openCurrentOrder chains the main screen, the orders
 * drawer entry and the list's first row, and returns the activity that next() yields.
 */
package com.brareto.cookme.client;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.Activities.client.ActivityOrder;
import com.brareto.cookme.Activities.client.ActivityOrderCancel;
import com.brareto.cookme.Activities.client.ActivityOrderDone;
import com.brareto.cookme.Activities.client.ActivityOrderFollow;
import com.brareto.cookme.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, cancel, follow, notifications. */
public class OrdersTest extends ClientTestCase {
    @Test
    public void myCurrentAndDoneOrders() {
        // Two orders are seeded with different arguments, and the assertions below expect one row
        // on the first tab and one on the second.
        order(1);
        order(4);
        ActivityMain main = openMain();
        click(main, R.id.nav_order);
        assertEquals(1, rows(main, R.id.order_recycler_view));
        // The status is compared with the accepted_del resource read from the activity, so the
        // expected text follows the activity's locale.
        assertEquals(main.getString(R.string.accepted_del), text(row(main.findViewById(R.id.order_recycler_view), 0), R.id.tv_status));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting a tab reloads the list, and settle lets that finish before the rows are
        // counted again.
        settle();
        assertEquals(1, rows(main, R.id.order_recycler_view));
        row(main.findViewById(R.id.order_recycler_view), 0).performClick();
        ActivityOrder order = next();
        // The order opened from the second tab must show the delegate card and list one product
        // line.
        assertEquals(View.VISIBLE, order.findViewById(R.id.cv_delegate).getVisibility());
        assertEquals(1, rows(order, R.id.products_recycler_view));
    }

    @Test
    public void theDoneOrdersStarterOpensTheClientsScreen() {
        // Robolectric records the started intent instead of launching it, so the next started
        // activity's component must name ActivityOrderDone.
        ActivityOrderDone.starActivity(RuntimeEnvironment.getApplication());
        assertEquals(ActivityOrderDone.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelAHeldOrder() {
        // The returned id is kept so that the order's details can be read back from the server
        // after cancelling.
        String orderId = order(0);
        ActivityOrder order = openCurrentOrder();
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_cancel).getVisibility());
        click(order, R.id.btn_cancel);
        assertTrue(next() instanceof ActivityOrderCancel);
        // After cancelling, the server's details for this client's order must report value "0".
        assertEquals("0", call(api.orderDetailsUser(String.valueOf(client.getId()), orderId, "en")).getValue());
    }

    @Test
    public void followAnOrder() {
        order(2);
        ActivityOrder order = openCurrentOrder();
        click(order, R.id.btn_follow);
        ActivityOrderFollow follow = next();
        // Following the order shows the second status row and hides the third, and the second
        // row's time must hold some text.
        assertEquals(View.VISIBLE, follow.findViewById(R.id.ll_status_2).getVisibility());
        assertEquals(View.GONE, follow.findViewById(R.id.ll_status_3).getVisibility());
        assertTrue(text(follow, R.id.tv_time_2).length() > 0);
    }

    @Test
    public void notifications() {
        order(2);
        ActivityMain main = openMain();
        click(main, R.id.iv_notification);
        // The order seeded with order(2) must leave two notification rows.
        assertEquals(2, rows(main, R.id.notification_recycler_view));
    }

    /**
     * Row 0 is the only order because each caller seeds exactly one before opening it.
     */
    private ActivityOrder openCurrentOrder() {
        ActivityMain main = openMain();
        click(main, R.id.nav_order);
        row(main.findViewById(R.id.order_recycler_view), 0).performClick();
        return next();
    }
}
