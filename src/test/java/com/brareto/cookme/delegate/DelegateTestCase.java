package com.brareto.cookme.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brareto.cookme.Activities.delegate.ActivityLogin;
import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.Activities.delegate.ActivityOrder;
import com.brareto.cookme.AppTestCase;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The delegate's side: a signed-in driver, and orders placed near him by a kitchen and a client. */
abstract class DelegateTestCase extends AppTestCase {
    protected User delegate, provider;
    protected String phone, kitchen;

    /** Registers a delegate through the API and signs him in from the app's start. */
    protected ActivityMain signIn() {
        phone = newPhone();
        delegate = register("2", "Driver", phone);
        Activity main = login(R.id.btn_delegate, phone, PASSWORD);
        assertTrue(main instanceof ActivityMain);
        return (ActivityMain) main;
    }

    /** The delegate's login screen, reached from the app's start. */
    protected static ActivityLogin loginScreen() {
        click(start(), R.id.btn_english);
        click(next(), R.id.btn_delegate);
        return next();
    }

    /** A kitchen near the GPS fix with one dish, and a client's placed order from it; answers its id. */
    protected String placedOrder() {
        return placedOrder(LAT + 0.01, LNG);
    }

    protected String placedOrder(double lat, double lng) {
        provider = register("1", "Cook", newPhone());
        kitchen = "Kitchen " + provider.getId();
        addKitchen(provider, kitchen, lat, lng);
        Product dish = addProduct(provider, "Kabsa", "40");
        User client = register("0", "Client", newPhone());
        return placeOrder(client, dish, 2, LAT - 0.01, LNG);
    }

    /** The delegate takes the order, the kitchen accepts it (status 2), through the API. */
    protected void accepted(String orderId) {
        assertEquals("1", call(api.orderAcceptDelegate(String.valueOf(delegate.getId()), orderId, "en")).getValue());
        assertEquals("1", call(api.acceptOrder(String.valueOf(provider.getId()), orderId, "en")).getValue());
    }

    /** The order goes all the way to delivered (status 4) through the API. */
    protected void delivered(String orderId) {
        accepted(orderId);
        String id = String.valueOf(delegate.getId());
        assertEquals("1", call(api.orderUpdateStatusDelegate(id, orderId, "en")).getValue());
        assertEquals("1", call(api.orderFinishDelegate(id, orderId, "en")).getValue());
    }

    /** Opens the order of the kitchen from the main screen's list. */
    protected static ActivityOrder open(Activity main, String kitchen) {
        row(main.findViewById(R.id.order_recycler_view), kitchen).performClick();
        return next();
    }

    /** The row of the list whose tv_name reads the given text, laid out on the screen. */
    protected static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The list's row at the position, laid out on the screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of the main screen's drawer. */
    protected static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    /** Clicks a view of a dialog; ButterKnife's clicks are let through again once the looper runs. */
    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    protected static void tab(Activity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void assertShown(Activity activity, int id) {
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }
}
