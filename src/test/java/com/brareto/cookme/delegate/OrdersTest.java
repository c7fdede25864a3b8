/*
 * Robolectric tests that take a delivery driver through the order screens: the list tabs, the
 * location prompt, accepting, updating and finishing an order, refusing one, the map, and losing a
 * race to another driver. Each test sets up server state with DelegateTestCase helpers and api
 * calls, then drives the activities by clicks. It checks the results through toasts, view
 * visibility, drawn circles and the server's own answers. RiyadhGeocoder answers every address
 * lookup with one fixed address and records the thread that asked, so the map test can check that
 * the lookup ran off the main thread.
 */
package com.brareto.cookme.delegate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.Activities.delegate.ActivityMap;
import com.brareto.cookme.Activities.delegate.ActivityOrder;
import com.brareto.cookme.Activities.delegate.ActivityOrderCancel;
import com.brareto.cookme.Activities.delegate.ActivityOrderFollow;
import com.brareto.cookme.Models.OrderDelegateResponse.Order;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends DelegateTestCase {
    @Test
    public void theTabsListTheOrdersNearHimAndThoseHeDelivered() {
        placedOrder();
        String waiting = kitchen;
        ActivityMain main = signIn();
        RecyclerView list = main.findViewById(R.id.order_recycler_view);
        // The first order shows on the default tab with the Waiting status before anything is
        // delivered.
        assertEquals("Waiting", status(row(list, waiting)));

        // A second order is placed and marked delivered. Tab 1 then counts exactly one row, so the
        // still-waiting first order does not appear there.
        delivered(placedOrder());
        tab(main, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Delivered", status(row(list, kitchen)));
    }

    @Test
    public void hisOrdersLoadOnceHeGrantsTheLocationPrompt() {
        placedOrder();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Location is denied before sign-in so the list has to ask for it. Granting the
        // permissions and calling onRequestPermissionsResult by hand plays the user's answer to
        // the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        ActivityMain main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        main.getSupportFragmentManager().findFragmentById(R.id.content_main).onRequestPermissionsResult(1, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The orders load only after the grant, so settle() runs before the row is read.
        settle();
        assertEquals("Waiting", status(row(main.findViewById(R.id.order_recycler_view), kitchen)));
    }

    @Test
    public void heTakesAnOrderThroughItsStepsToDelivery() {
        String orderId = placedOrder();
        ActivityOrder order = open(signIn(), kitchen);
        assertEquals("Client", text(order, R.id.tv_name));
        // The invoice total is shown with the SAR suffix.
        assertEquals("107 SAR", text(order, R.id.tv_total_invoice));
        click(order, R.id.btn_accept);
        assertEquals("Order accepted", ShadowToast.getTextOfLatestToast());
        assertShown(order, R.id.ll_update_status);

        // The kitchen side accepts the order through the api with the provider's id and gets 1
        // back. Only after that does the driver's order screen offer the on-its-way update.
        assertEquals("1", call(api.acceptOrder(String.valueOf(provider.getId()), orderId, "en")).getValue());
        order.onBackPressed();
        order = open(next(), kitchen);
        click(order, R.id.btn_update);
        assertEquals("The order is on its way", ShadowToast.getTextOfLatestToast());
        ActivityOrderFollow follow = next();
        // After the update the follow screen shows the third status step but not the fourth; only
        // the finish button below reveals the fourth.
        assertShown(follow, R.id.ll_status_3);
        assertEquals(View.GONE, follow.findViewById(R.id.ll_status_4).getVisibility());

        follow.onBackPressed();
        order = open(next(), kitchen);
        click(order, R.id.btn_finish);
        assertEquals("The order has been delivered", ShadowToast.getTextOfLatestToast());
        assertShown(next(), R.id.ll_status_4);
    }

    @Test
    public void backFromTheFollowScreenWithoutNetworkLeadsToTheOrder() {
        String orderId = placedOrder();
        ActivityMain main = signIn();
        accepted(orderId);
        click(open(main, kitchen), R.id.btn_update);
        // The network is cut after the update click but before the follow screen is taken. That
        // screen's own load therefore meets no connection and shows the toast.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityOrderFollow follow = next();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        follow.onBackPressed();
        // Going back from the follow screen must land on the order screen, not on the main list.
        assertTrue(next() instanceof ActivityOrder);
    }

    @Test
    public void aRefusedOrderLeavesHisList() {
        String orderId = placedOrder();
        // Tapping cancel alone drops the order from the driver's current list. The api query runs
        // before the cancel screen is confirmed and must not return the order's id.
        click(open(signIn(), kitchen), R.id.btn_cancel);
        ActivityOrderCancel cancel = next();
        for (Order order : call(api.currentOrdersDelegate(String.valueOf(delegate.getId()),
                String.valueOf(LAT), String.valueOf(LNG), "en")).getOrders()) {
            assertNotEquals(orderId, String.valueOf(order.getId()));
        }

        // Confirming on the cancel screen returns to the main activity.
        click(cancel, R.id.rl_confirm);
        assertTrue(next() instanceof ActivityMain);
    }

    @Test
    @Config(shadows = RiyadhGeocoder.class)
    public void heSeesWhereTheClientAndTheKitchenAre() throws InterruptedException {
        placedOrder();
        ActivityOrder order = open(signIn(), kitchen);
        click(order, R.id.ll_location_client);
        ActivityMap map = next();
        // The test expects the client pin 0.01 degrees south of LAT and the kitchen pin 0.01 north
        // of it. The 1e-9 delta absorbs double rounding.
        assertEquals(LAT - 0.01, map.getIntent().getDoubleExtra("latitude_key", 0), 1e-9);
        // The app joins the geocoder's country and admin area with a hyphen.
        assertEquals("Saudi Arabia-Riyadh Province", address(map));
        // The shadow records the thread it was called on, so this fails if the lookup ran on the
        // main thread.
        assertNotSame(Looper.getMainLooper().getThread(), RiyadhGeocoder.thread);
        View mapView = map.findViewById(R.id.map);
        // The map view is drawn into a bitmap-backed canvas so the shadow canvas can count its
        // circles. Exactly one marker is expected, centred horizontally to within half a pixel.
        Canvas canvas = new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888));
        mapView.draw(canvas);
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
        assertEquals(mapView.getWidth() / 2f, shadowOf(canvas).getDrawnCircle(0).centerX, 0.5);

        click(order, R.id.ll_location_restaurant);
        assertEquals(LAT + 0.01, next().getIntent().getDoubleExtra("latitude_key", 0), 1e-9);
    }

    @Test
    @Config(shadows = RiyadhGeocoder.class)
    public void theMapShowsAKitchenSouthAndWestOfTheEquator() {
        // A kitchen with negative latitude and longitude checks that the map still draws its
        // single marker when both coordinates are below zero.
        placedOrder(-23.5505, -46.6333);
        click(open(signIn(), kitchen), R.id.ll_location_restaurant);
        ActivityMap map = next();
        View mapView = map.findViewById(R.id.map);
        Canvas canvas = new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888));
        mapView.draw(canvas);
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
    }

    @Test
    public void anOrderAnotherDelegateTookStaysOutOfHisHands() {
        String orderId = placedOrder();
        ActivityOrder order = open(signIn(), kitchen);
        // A second driver takes the order through the api while this driver's order screen is
        // already open with the old state.
        User other = register("2", "Other driver", newPhone());
        assertEquals("1", call(api.orderAcceptDelegate(String.valueOf(other.getId()), orderId, "en")).getValue());

        // The toast record is reset so that the null check below proves the accept click raised no
        // toast at all.
        ShadowToast.reset();
        click(order, R.id.btn_accept);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The screen stays on its accept and cancel buttons, and the details api answers 0 to this
        // driver.
        assertShown(order, R.id.ll_accept_cancel);
        assertEquals(View.GONE, order.findViewById(R.id.ll_update_status).getVisibility());
        assertEquals("0", call(api.orderDetailsDelegate(String.valueOf(delegate.getId()), orderId, "en")).getValue());
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    /** The map's address, once its lookup on a thread of its own has been shown. */
    private static String address(ActivityMap map) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, about five seconds in all. Each round
        // idles the main looper so the result posted by the background lookup can reach the view.
        // If the address is still empty after that, the empty text is returned and the caller's
        // assertion fails.
        for (int i = 0; i < 500 && text(map, R.id.tv_address).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(map, R.id.tv_address);
    }

    /**
     * Robolectric's Geocoder answers nothing; this one knows where Riyadh is. Every test that opens
     * the map takes it: a sandbox keeps the shadow that its first Geocoder call met.
     */
    @Implements(Geocoder.class)
    public static class RiyadhGeocoder {
        /**
         * volatile because the geocoder thread writes it and the test thread reads it.
         */
        static volatile Thread thread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            thread = Thread.currentThread();
            // Whatever the coordinates or maxResults, the answer is one English address with only
            // the country and admin area set.
            Address address = new Address(Locale.ENGLISH);
            address.setCountryName("Saudi Arabia");
            address.setAdminArea("Riyadh Province");
            return Collections.singletonList(address);
        }
    }
}
