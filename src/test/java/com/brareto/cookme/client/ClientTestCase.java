package com.brareto.cookme.client;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brareto.cookme.Activities.client.ActivityCategory;
import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.AppTestCase;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;

import org.junit.Before;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Helpers of the client's tests: a signed-in client, a kitchen near him, rows of a list. */
public abstract class ClientTestCase extends AppTestCase {
    protected User client;

    @Before
    public void registerClient() {
        client = register("0", "Sara", newPhone());
    }

    /** Signs the client in from the app's start: the categories. */
    protected ActivityCategory signIn() {
        return login(R.id.btn_client, client.getPhone(), PASSWORD);
    }

    /** Signs a client in and picks "Home dishes" (category 1): the main screen with its home page. */
    protected ActivityMain openMain() {
        return openMain("Home dishes");
    }

    protected ActivityMain openMain(String category) {
        rowWithText(signIn().findViewById(R.id.category_recycler_view), category).performClick();
        return next();
    }

    /** A provider with a kitchen in category 1 next to the client. */
    protected User kitchen(String name) {
        return kitchen(name, 0.01);
    }

    /** A provider with a kitchen in category 1, the given degrees north of the client. */
    protected User kitchen(String name, double north) {
        User provider = register("1", name, newPhone());
        addKitchen(provider, name, LAT + north, LNG);
        return provider;
    }

    /** The client puts the dish in his basket through the API, as if from another phone. */
    protected void inBasket(Product dish, int quantity) {
        assertEquals("1", call(api.requestProduct(String.valueOf(client.getId()), String.valueOf(dish.getId()),
                String.valueOf(quantity), "en")).getValue());
    }

    /** The client's order of one dish, placed through the API and moved on to the status (0 held .. 4 delivered). */
    protected String order(int status) {
        User kitchen = kitchen("Order Kitchen");
        String orderId = placeOrder(client, addProduct(kitchen, "Kabsa", "30"), 1, LAT, LNG);
        String delegate = String.valueOf(register("2", "Driver", newPhone()).getId());
        if (status >= 1) assertEquals("1", call(api.orderAcceptDelegate(delegate, orderId, "en")).getValue());
        if (status >= 2) assertEquals("1", call(api.acceptOrder(String.valueOf(kitchen.getId()), orderId, "en")).getValue());
        if (status >= 3) assertEquals("1", call(api.orderUpdateStatusDelegate(delegate, orderId, "en")).getValue());
        if (status >= 4) assertEquals("1", call(api.orderFinishDelegate(delegate, orderId, "en")).getValue());
        return orderId;
    }

    /** The row at the position, laid out as the list shows it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row of the list whose tv_name shows the text. */
    protected static View rowWithText(RecyclerView list, String name) {
        return row(list, position(list, name));
    }

    /** The position of the row whose tv_name shows the text. */
    protected static int position(RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (name.contentEquals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the right band of a stepper (tv_count), which raises the count in a left-to-right layout. */
    protected static void stepUp(TextView stepper) {
        int[] at = new int[2];
        stepper.getLocationOnScreen(at);
        float x = at[0] + stepper.getWidth() - 1, y = at[1] + stepper.getHeight() / 2f;
        stepper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stepper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
