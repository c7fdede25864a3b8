/*
 * Exercises the client's shopping path under Robolectric: kitchens seeded through the API appear
 * on the main screen per category, a kitchen profile shows its dishes, ratings and map, and dishes
 * go through the basket to a placed order. Location is controlled per test by denying or granting
 * permissions, clearing the allowed providers or nulling the last GPS fix, then replaying the
 * callback the app waits on. Results are checked both on screen and through the same API the app
 * calls, using basketLines and kitchenNamed. settle runs pending main-looper work after each
 * asynchronous step.
 */
package com.brareto.cookme.client;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.brareto.cookme.Activities.client.ActivityBasket;
import com.brareto.cookme.Activities.client.ActivityBasketOrder;
import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.Activities.client.ActivityMaps;
import com.brareto.cookme.Activities.client.ActivityOrderSent;
import com.brareto.cookme.Activities.client.ActivityProduct;
import com.brareto.cookme.Activities.client.ActivityProductAdded;
import com.brareto.cookme.Activities.client.ActivitySubCategoryProfile;
import com.brareto.cookme.Models.OrderUserResponse.Order;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.SubCategoriesResponse;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the categories to a placed order. */
public class ShopTest extends ClientTestCase {
    /**
     * Both location permissions, passed together to deny, to grant and to the replayed permission
     * callback.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void aCategoryOpensTheMainScreenWithItsKitchens() {
        addProduct(kitchen("Umm Ali"), "Kabsa", "30");
        ActivityMain main = openMain();
        // Opening the main screen must leave category id 1 stored in the preferences, and the
        // seeded kitchen must be found among the list's rows.
        assertEquals(1, new GlobalPreferences(main).getCategoryId());
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), "Umm Ali");
    }

    @Test
    public void kitchensNearMeByRateDistanceAndPrice() {
        // The second kitchen argument ranks Nearest (0.001) before Best Rated (0.2) before
        // Cheapest (0.3), and the prices are 30, 1 and 40, so each tab has its own leader.
        addProduct(kitchen("Nearest", 0.001), "Soup", "30");
        addProduct(kitchen("Cheapest", 0.3), "Soup", "1");
        User best = kitchen("Best Rated", 0.2);
        addProduct(best, "Soup", "40");
        // Only Best Rated gets a rating, 5.0 from this client, so it must lead the first tab ahead
        // of Nearest.
        call(api.rate(String.valueOf(client.getId()), String.valueOf(kitchenNamed("Best Rated").getId()), "5.0", "en"));
        ActivityMain main = openMain();
        RecyclerView list = main.findViewById(R.id.sub_category_recycler_view);
        assertTrue(position(list, "Best Rated") < position(list, "Nearest"));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // On tab 1, Nearest must come before both of the others.
        tabs.getTabAt(1).select();
        settle();
        assertTrue(position(list, "Nearest") < position(list, "Best Rated"));
        assertTrue(position(list, "Nearest") < position(list, "Cheapest"));
        // On tab 2, Cheapest at price 1 must come before Nearest at 30.
        tabs.getTabAt(2).select();
        settle();
        assertTrue(position(list, "Cheapest") < position(list, "Nearest"));
    }

    @Test
    public void kitchensNearMeLoadOnceLocationIsGrantedInThePrompt() {
        addProduct(kitchen("Granted Kitchen"), "Kabsa", "30");
        // With the permissions denied when the screen opens, the list cannot load yet; granting
        // them afterwards and replaying the callback must trigger the load.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        ActivityMain main = openMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The callback is delivered straight to the fragment in content_main because Robolectric
        // never shows the system permission prompt.
        main.getSupportFragmentManager().findFragmentById(R.id.content_main)
                .onRequestPermissionsResult(1, LOCATION, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        settle();
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), "Granted Kitchen");
    }

    @Test
    public void kitchensNearMeLoadOnceLocationIsSwitchedOnInTheSettings() {
        addProduct(kitchen("Settings Kitchen"), "Kabsa", "30");
        // An empty providers string makes location look switched off, so the main screen raises a
        // dialog whose positive button leads to the location settings.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "");
        ActivityMain main = openMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Providers are switched on before the settings result arrives; the result code is
        // RESULT_CANCELED, yet the screen must stay open and load the list, so the app must go by
        // the provider setting rather than by the result code.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps,network");
        shadowOf(main).receiveResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(main.isFinishing());
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), "Settings Kitchen");
    }

    @Test
    public void aCategoryWithoutKitchensShowsTheMessage() {
        // The category is opened with no kitchen seeded in it, so the message must show and the
        // list must be gone.
        ActivityMain main = openMain("Healthy food");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sub_category_recycler_view).getVisibility());
    }

    @Test
    public void aKitchenShowsItsMenuRatingsAndLocation() {
        addProduct(kitchen("Beit Jeddah"), "Mutabbaq", "12");
        ActivitySubCategoryProfile profile = openKitchen("Beit Jeddah");
        assertEquals("Beit Jeddah", text(profile, R.id.tv_name));
        rowWithText(profile.findViewById(R.id.sub_category_recycler_view), "Mutabbaq");
        TabLayout tabs = profile.findViewById(R.id.tab_layout);
        // The rating row is checked right after the tab change without settle, while the map frame
        // on tab 2 is checked only after settle.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_rate).getVisibility());
        tabs.getTabAt(2).select();
        settle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fl_map).getVisibility());
    }

    @Test
    public void aKitchenLoadsOnceLocationIsGrantedInThePrompt() {
        addProduct(kitchen("Granted Profile"), "Kabsa", "30");
        ActivityMain main = openMain();
        // The permissions are denied only after the main screen is up, so the denial hits the
        // profile opened from the row, and its own callback with request code 1 must then load the
        // kitchen's name.
        shadowOf(main.getApplication()).denyPermissions(LOCATION);
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), "Granted Profile").performClick();
        ActivitySubCategoryProfile profile = next();
        shadowOf(main.getApplication()).grantPermissions(LOCATION);
        profile.onRequestPermissionsResult(1, LOCATION, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        settle();
        assertEquals("Granted Profile", text(profile, R.id.tv_name));
    }

    @Test
    public void aKitchenOpensWhileTheTrackerHasNoFix() {
        addProduct(kitchen("No Fix Yet"), "Kabsa", "30");
        ActivityMain main = openMain();
        // Clearing the GPS fix leaves no location; the profile must still open, with its name left
        // empty.
        shadowOf(main.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), "No Fix Yet").performClick();
        ActivitySubCategoryProfile profile = next();
        assertEquals("", text(profile, R.id.tv_name));
    }

    @Test
    public void commentOnAKitchen() {
        addProduct(kitchen("Comment Kitchen"), "Kabsa", "30");
        ActivitySubCategoryProfile profile = openKitchen("Comment Kitchen");
        ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The note is typed on tab 1; after sending, the list must hold one comment row and the
        // note field must be cleared.
        type(profile, R.id.et_note, "Very tasty");
        click(profile, R.id.iv_send_note);
        assertEquals(1, rows(profile, R.id.sub_category_recycler_view));
        assertEquals("", text(profile, R.id.et_note));
    }

    @Test
    public void rateAKitchen() {
        addProduct(kitchen("Rate Kitchen"), "Kabsa", "30");
        ActivitySubCategoryProfile profile = openKitchen("Rate Kitchen");
        ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((RatingBar) profile.findViewById(R.id.rating_bar)).setRating(4);
        settle();
        assertEquals(View.GONE, profile.findViewById(R.id.ll_rate).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(4, kitchenNamed("Rate Kitchen").getRate(), 0.01);
    }

    @Test
    public void addADishToTheBasket() {
        addProduct(kitchen("Basket Kitchen"), "Jareesh", "20");
        ActivityProduct product = openDish("Basket Kitchen", "Jareesh");
        assertEquals("Jareesh", text(product, R.id.tv_name));
        // stepUp raises the count by one step, and the server's basket line must then hold
        // quantity 2.
        stepUp(product.findViewById(R.id.tv_count));
        click(product, R.id.iv_add_basket);
        assertTrue(next() instanceof ActivityProductAdded);
        assertEquals(2, basketLines().get(0).getQuantity());
    }

    @Test
    public void theBasketRemovesAnItemAndChangesAQuantity() {
        User kitchen = kitchen("Two Dishes");
        inBasket(addProduct(kitchen, "Kabsa", "30"), 1);
        inBasket(addProduct(kitchen, "Salad", "10"), 1);
        ActivityBasketOrder order = openBasketOrder();
        assertEquals(2, rows(order, R.id.products_recycler_view));
        // The total text is kept so the test can check that removing a line changes it.
        String total = text(order, R.id.tv_total);
        row(order.findViewById(R.id.products_recycler_view), 0).findViewById(R.id.iv_remove).performClick();
        settle();
        assertEquals(1, rows(order, R.id.products_recycler_view));
        assertNotEquals(total, text(order, R.id.tv_total));
        // The remaining line is reopened, stepped up and added again, which must leave its
        // quantity at 2.
        row(order.findViewById(R.id.products_recycler_view), 0).performClick();
        ActivityProduct product = next();
        stepUp(product.findViewById(R.id.tv_count));
        click(product, R.id.iv_add_basket);
        assertTrue(next() instanceof ActivityProductAdded);
        assertEquals(2, basketLines().get(0).getQuantity());
    }

    @Test
    public void removingTwoItemsBeforeTheFirstAnswerIsHandledRemovesThoseTwo() {
        User kitchen = kitchen("Three Dishes");
        inBasket(addProduct(kitchen, "Kabsa", "30"), 1);
        inBasket(addProduct(kitchen, "Salad", "10"), 1);
        inBasket(addProduct(kitchen, "Soup", "15"), 1);
        RecyclerView list = openBasketOrder().findViewById(R.id.products_recycler_view);
        // The third dish's name is kept because it must be the only line left after rows 0 and 1
        // are removed.
        String third = text(row(list, 2), R.id.tv_name);
        row(list, 0).findViewById(R.id.iv_remove).performClick();
        // The first answer arrives but waits on the main thread while the second row is tapped.
        awaitAnswers();
        // Row 1 still shows the second dish because the first removal has not yet been applied to
        // the list, so the two tapped dishes, not the first and the shifted third, must be the
        // ones removed.
        row(list, 1).findViewById(R.id.iv_remove).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(third, text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void placeTheOrderAtAPointPickedOnTheMap() {
        inBasket(addProduct(kitchen("Map Kitchen"), "Kabsa", "30"), 1);
        ActivityBasketOrder order = openBasketOrder();
        // Confirming starts the map picker for a result; Robolectric does not run it, so the test
        // builds ActivityMaps from the same intent and later feeds the picker's result code and
        // intent back to the basket order.
        click(order, R.id.iv_confirm);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        ActivityMaps maps = Robolectric.buildActivity(ActivityMaps.class, pick).setup().get();
        settle();
        View map = maps.findViewById(R.id.map);
        // A touch-up at half the map's width and at the top picks a point; MotionEvent.obtain
        // takes down time, event time, action, x, y and meta state.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, 0, 0));
        click(maps, R.id.btn_confirm);
        shadowOf(order).receiveResult(pick, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        settle();
        assertTrue(next() instanceof ActivityOrderSent);
        // The placed order must be the client's first current order, with status 0.
        Order placed = call(api.currentOrdersUser(String.valueOf(client.getId()), "en")).getOrders().get(0);
        assertEquals(0, placed.getStatus());
    }

    @Test
    public void removingTheBasketsLastItemClosesTheOrder() {
        inBasket(addProduct(kitchen("Last Item"), "Kabsa", "30"), 1);
        ActivityBasketOrder order = openBasketOrder();
        // Removing the only line must finish the order screen with a toast and open a basket that
        // lists no rows.
        row(order.findViewById(R.id.products_recycler_view), 0).findViewById(R.id.iv_remove).performClick();
        settle();
        assertTrue(order.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        ActivityBasket basket = next();
        assertEquals(0, rows(basket, R.id.basket_recycler_view));
    }

    /**
     * Main screen, basket icon, then the first basket row, with each step's activity taken from
     * next().
     */
    private ActivityBasketOrder openBasketOrder() {
        click(openMain(), R.id.iv_basket);
        ActivityBasket basket = next();
        row(basket.findViewById(R.id.basket_recycler_view), 0).performClick();
        return next();
    }

    /**
     * Reads the basket back from the API: the cart's first order gives the id whose details hold
     * the product lines.
     */
    private List<Product> basketLines() {
        String clientId = String.valueOf(client.getId());
        String orderId = String.valueOf(call(api.getCart(clientId)).getOrders().get(0).getId());
        return call(api.getOrderDetailsClient(clientId, orderId, "en")).getOrderDetails().getProducts();
    }

    /**
     * Walks the kitchens that the rate-ranked nearest query returns for category "1" around LAT
     * and LNG; the first with a matching name wins, and none throws an AssertionError that fails
     * the test.
     */
    private SubCategoriesResponse.SubCategory kitchenNamed(String name) {
        for (SubCategoriesResponse.SubCategory kitchen : call(api.nearestByRate(String.valueOf(client.getId()), "1",
                String.valueOf(LAT), String.valueOf(LNG))).getSubCategories()) {
            if (kitchen.getName().equals(name)) {
                return kitchen;
            }
        }
        throw new AssertionError("no kitchen " + name);
    }

    private ActivitySubCategoryProfile openKitchen(String name) {
        ActivityMain main = openMain();
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), name).performClick();
        return next();
    }

    /**
     * Opens the kitchen's profile, then the dish whose row shows the given text.
     */
    private ActivityProduct openDish(String kitchen, String dish) {
        rowWithText(openKitchen(kitchen).findViewById(R.id.sub_category_recycler_view), dish).performClick();
        return next();
    }
}
