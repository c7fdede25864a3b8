/*
 * Robolectric tests of the kitchen owner's kitchen form, kitchen page and dishes. They cover the
 * form with its photo, working hours and map point; refusals when the photo or point is missing;
 * and the page's tabs. They also cover adding, viewing, editing and deleting dishes, including two
 * deletes in flight and an attempt on another owner's dish. kitchenIds() checks where a kitchen
 * landed by asking for the nearest kitchens of a category from LAT and LNG with a newly registered
 * client. fillForm(), workTime() and pickPlace() fill the form's spinners, time pickers and map
 * result.
 */
package com.brareto.cookme.provider;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.brareto.cookme.Activities.provider.ActivityForm;
import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Activities.provider.ActivityMaps;
import com.brareto.cookme.Activities.provider.ActivityProduct;
import com.brareto.cookme.Activities.provider.ActivityProductAdd;
import com.brareto.cookme.Activities.provider.ActivityProductEdit;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.SubCategoriesResponse;
import com.brareto.cookme.Models.SubCategory;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kitchen form, the kitchen page and the menu's dishes. */
public class ProviderKitchenTest extends ProviderTestCase {
    @Test
    public void kitchenForm() {
        User user = register("1", "Umm Ali", newPhone());
        ActivityForm form = login(R.id.btn_provider, user.getPhone(), PASSWORD);
        fillForm(form);
        takePhoto(form, R.id.iv_image);
        workTime(form, R.id.et_start_work, 9, 30);
        workTime(form, R.id.et_end_work, 22, 0);
        // Tapping 100 pixels right of the map centre moves the point east, which the longitude
        // check below relies on.
        pickPlace(form, 100);

        click(form, R.id.iv_start);
        ActivityMain main = next();
        assertEquals("Your kitchen has been saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Umm Ali's kitchen", text(main, R.id.tv_name));
        // getHave() turns to 1 once the kitchen is saved.
        assertEquals("1", new GlobalPreferences(RuntimeEnvironment.getApplication()).getUser().getHave());
        SubCategory kitchen = call(api.getSubCategory(id(user), "en")).getSubCategory();
        // Nine thirty comes back from the server as 9:30, with no leading zero on the hour.
        assertEquals("9:30", kitchen.getStartWork());
        assertTrue("the tapped point is east of the fix", kitchen.getLng() > LNG);
        assertTrue("in the category picked: Pastries, id 6", kitchenIds("6").containsKey("Umm Ali's kitchen"));
    }

    @Test
    public void kitchenFormRefusesNoImageOrNoMapPoint() {
        User user = register("1", "Umm Ali", newPhone());
        ActivityForm form = login(R.id.btn_provider, user.getPhone(), PASSWORD);
        fillForm(form);
        click(form, R.id.iv_start);
        // The missing image is reported first, then the missing map point. The server still
        // answers 0 for this owner's kitchen, so neither click saved anything.
        assertEquals("Choose an image", ShadowToast.getTextOfLatestToast());
        takePhoto(form, R.id.iv_image);
        click(form, R.id.iv_start);
        assertEquals("Pick the kitchen's place on the map", ShadowToast.getTextOfLatestToast());
        assertEquals("0", call(api.getSubCategory(id(user), "en")).getValue());
    }

    @Test
    public void kitchenPage() {
        kitchenOwner("Dar Nura");
        addProduct(provider, "Kabsa", "30");
        addProduct(provider, "Jareesh", "20");
        User client = register("0", "Sara", newPhone());
        String kitchenId = String.valueOf(kitchenIds("1").get("Dar Nura"));
        // A client's comment on the kitchen is added straight through the api and answers 1.
        assertEquals("1", call(api.comment(id(client), kitchenId, "Tasty", "en")).getValue());

        ActivityMain main = signIn();
        assertEquals("Dar Nura", text(main, R.id.tv_name));
        // The first tab lists the two dishes and tab 1 lists one row. Tab 2 shows the map frame
        // after settle().
        assertEquals(2, rows(main, R.id.sub_category_recycler_view));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        assertEquals(1, rows(main, R.id.sub_category_recycler_view));
        tabs.getTabAt(2).select();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_map).getVisibility());
    }

    @Test
    public void addProduct() {
        ActivityMain main = openMain("Umm Ali");
        click(main, R.id.fab_add_product);
        ActivityProductAdd add = next();
        pickFromGallery(add, R.id.iv_image);
        type(add, R.id.et_name, "Kabsa");
        type(add, R.id.et_price, "30");
        type(add, R.id.et_description, "Rice and lamb");
        click(add, R.id.btn_save);
        main = next();
        assertEquals("Product added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(main, R.id.sub_category_recycler_view));
        assertEquals("Kabsa", call(api.getSubCategory(id(provider), "en")).getSubCategory().getProducts().get(0).getName());
    }

    @Test
    public void viewProduct() {
        kitchenOwner("Umm Ali");
        addProduct(provider, "Kabsa", "30");
        // Tapping a dish's image opens its product screen, where the price carries the SAR suffix.
        row(signIn(), R.id.sub_category_recycler_view, 0).findViewById(R.id.iv_image).performClick();
        ActivityProduct product = next();
        assertEquals("Kabsa", text(product, R.id.tv_name));
        assertEquals("30 SAR", text(product, R.id.tv_price));
    }

    @Test
    public void editProduct() {
        kitchenOwner("Umm Ali");
        Product dish = addProduct(provider, "Kabsa", "30");
        View row = row(signIn(), R.id.sub_category_recycler_view, 0);
        // The row's arrow is tapped before its edit or remove button is used, here and in the
        // delete tests.
        row.findViewById(R.id.iv_arrow).performClick();
        row.findViewById(R.id.iv_edit_product).performClick();
        ActivityProductEdit edit = next();
        assertEquals("Kabsa", text(edit, R.id.et_name));
        type(edit, R.id.et_price, "35");
        click(edit, R.id.btn_save);
        assertTrue(next() instanceof ActivityMain);
        assertEquals("35", call(api.getProduct(id(provider), String.valueOf(dish.getId()), "en")).getProduct().getPrice());
    }

    @Test
    public void deleteProduct() {
        kitchenOwner("Umm Ali");
        Product dish = addProduct(provider, "Kabsa", "30");
        ActivityMain main = signIn();
        View row = row(main, R.id.sub_category_recycler_view, 0);
        row.findViewById(R.id.iv_arrow).performClick();
        row.findViewById(R.id.iv_remove).performClick();
        settle();
        assertEquals("Product deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(main, R.id.sub_category_recycler_view));
        // Asked for the deleted dish, the server answers 0.
        assertEquals("0", call(api.getProduct(id(provider), String.valueOf(dish.getId()), "en")).getValue());
    }

    @Test
    public void deleteTwoProductsBeforeTheFirstAnswer() {
        kitchenOwner("Umm Ali");
        addProduct(provider, "Kabsa", "30");
        addProduct(provider, "Jareesh", "20");
        addProduct(provider, "Harees", "25");
        ActivityMain main = signIn();
        // Rows 0 and 1 are removed with awaitAnswers() between them, so the second tap comes while
        // the first answer is still queued on the main thread. The single settle() after the loop
        // then delivers both answers.
        for (int position = 0; position < 2; position++) {
            View row = row(main, R.id.sub_category_recycler_view, position);
            row.findViewById(R.id.iv_arrow).performClick();
            row.findViewById(R.id.iv_remove).performClick();
            // the answer waits on the main thread while the provider taps the next row
            awaitAnswers();
        }
        settle();
        assertEquals(1, rows(main, R.id.sub_category_recycler_view));
        // The one row left must be the dish the server still has, so the list still matches the
        // server after both answers.
        assertEquals(call(api.getSubCategory(id(provider), "en")).getSubCategory().getProducts().get(0).getName(),
                ((TextView) row(main, R.id.sub_category_recycler_view, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anotherProvidersDishCannotBeChanged() {
        kitchenOwner("Umm Ali");
        Product dish = addProduct(provider, "Kabsa", "30");
        ActivityMain main = openMain("Bait Salma");
        // A second owner opens the first owner's dish by id, straight through the edit screen's
        // starter.
        ActivityProductEdit.starActivity(main, String.valueOf(dish.getId()));
        ActivityProductEdit edit = next();
        type(edit, R.id.et_price, "1");
        click(edit, R.id.btn_save);
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast());
        // The price on the server stays unchanged.
        assertEquals("30", call(api.getProduct(id(provider), String.valueOf(dish.getId()), "en")).getProduct().getPrice());
    }

    /** The kitchens of a category by name, as a client sees them. */
    private Map<String, Integer> kitchenIds(String category) {
        // A new client is registered on every call. If two kitchens share a name, the id put last
        // wins in the map.
        Map<String, Integer> ids = new HashMap<>();
        for (SubCategoriesResponse.SubCategory k : call(api.nearest(id(register("0", "Sara", newPhone())), category,
                String.valueOf(LAT), String.valueOf(LNG))).getSubCategories()) {
            ids.put(k.getName(), k.getId());
        }
        return ids;
    }

    private static void fillForm(ActivityForm form) {
        Spinner category = form.findViewById(R.id.sp_category);
        // Position 3 must read Pastries before it is chosen, so a reordered category list fails
        // here rather than later in kitchenIds().
        assertEquals("Pastries", category.getItemAtPosition(3));
        category.setSelection(3);
        ((Spinner) form.findViewById(R.id.sp_area)).setSelection(2);
        type(form, R.id.et_name, "Umm Ali's kitchen");
        type(form, R.id.et_address_region, "Olaya");
    }

    private static void workTime(ActivityForm form, int field, int hour, int minute) {
        click(form, field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the picker and its positive button is clicked, the path of a user's
        // OK. settle() then lets the field update.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the maps screen, taps the map dx pixels right of its centre and confirms. */
    private static void pickPlace(ActivityForm form, float dx) {
        click(form, R.id.et_address_map);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // skip() is applied to the intent the form started for a result, and the maps screen is
        // then built by hand from that intent.
        skip(asked.intent);
        ActivityMaps maps = Robolectric.buildActivity(ActivityMaps.class, asked.intent).setup().get();
        settle();
        View map = maps.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        // One ACTION_UP is dispatched at mid-height, dx pixels right of centre: on a map 400 wide
        // with dx 100, x is 300.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                map.getWidth() / 2f + dx, map.getHeight() / 2f, 0));
        click(maps, R.id.btn_confirm);
        assertTrue(maps.isFinishing());
        // The maps screen's result code and intent are fed back to the form as the answer to its
        // request, which is how the form gets its point.
        shadowOf(form).receiveResult(asked.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
    }
}
