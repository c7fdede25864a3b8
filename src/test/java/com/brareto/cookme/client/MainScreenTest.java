/*
 * Exercises the client's main screen after picking the "Home dishes" category: toolbar titles,
 * drawer items, the share sheet, logout, the contact form, profile edits and input checks. Drawer
 * items are fired through the NavigationView menu and then settled. Edit dialogs are taken as the
 * latest dialog shown. Each change is checked on screen, in the drawer header where it appears,
 * and in GlobalPreferences or over the API. One test points the endpoint at an unreachable port
 * and restores it in a finally block.
 */
package com.brareto.cookme.client;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;

import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.Activities.client.ActivitySubCategoryProfile;
import com.brareto.cookme.Activities.intro.ActivitySelectLanguage;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.Urls;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client's main screen, its drawer, contact us and the profile. */
public class MainScreenTest extends ClientTestCase {
    @Test
    public void theMainScreenShowsTheTitleTheIconsAndTheUserInTheDrawer() {
        ActivityMain main = openMain();
        assertEquals(main.getString(R.string.nav_home_title), text(main, R.id.tv_title));
        // In the header, tv_distance holds the user's name and textView holds the phone.
        assertEquals("Sara", header(main, R.id.tv_distance));
        assertEquals(client.getPhone(), header(main, R.id.textView));
        // The notification icon replaces the title. The home drawer item then brings the kitchen
        // list back.
        click(main, R.id.iv_notification);
        assertEquals(main.getString(R.string.toolbar_notification), text(main, R.id.tv_title));
        drawer(main, R.id.client_drawer_home);
        assertTrue(main.findViewById(R.id.sub_category_recycler_view) != null);
    }

    @Test
    public void aboutTheAppAndTheTerms() {
        ActivityMain main = openMain();
        drawer(main, R.id.client_drawer_about);
        // Only the opening words of the texts loaded by the about and terms pages are matched.
        assertTrue(text(main, R.id.tv_site_description).startsWith("CookMe brings home-cooked food"));
        drawer(main, R.id.client_drawer_terms);
        assertTrue(text(main, R.id.tv_site_copyright).startsWith("By using CookMe"));
    }

    @Test
    public void leavingTheAboutPageBeforeItsRequestFailsKeepsTheAppRunning() {
        ActivityMain main = openMain();
        // The about page's request now goes to port 1 on the loopback address, where it fails.
        System.setProperty(RetroWeb.ENDPOINT_PROPERTY, "http://127.0.0.1:1/");
        try {
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.client_drawer_about, 0);
            // Running the drawer's transaction now lets the about fragment be found and removed
            // before its request fails.
            main.getSupportFragmentManager().executePendingTransactions();
            Fragment about = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
            main.getSupportFragmentManager().beginTransaction().remove(about).commitNow();
            settle();
            // The test passes if the failure, arriving after the removal, does not crash the app
            // during settle.
            assertFalse(about.isAdded());
        } finally {
            // backend is static and shared by every later test, so the endpoint must be restored
            // even if an assertion fails.
            System.setProperty(RetroWeb.ENDPOINT_PROPERTY, backend.baseUrl());
        }
    }

    @Test
    public void shareTheAppByFacebookTwitterAndMail() {
        ActivityMain main = openMain();
        // The sheet is reopened from the drawer for each button and found by its "share" tag.
        for (int button : new int[]{R.id.face_img, R.id.twitter_img, R.id.gmail_img}) {
            drawer(main, R.id.client_drawer_share);
            Dialog sheet = ((BottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag("share")).getDialog();
            sheet.findViewById(button).performClick();
            settle();
            Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Some share intents carry the text in EXTRA_TEXT and others in a data URI that must
            // be decoded first. Either way it must contain Urls.Packages.APP.
            String carried = shared.getStringExtra(Intent.EXTRA_TEXT) != null
                    ? shared.getStringExtra(Intent.EXTRA_TEXT) : android.net.Uri.decode(shared.getDataString());
            assertTrue(carried, carried.contains(Urls.Packages.APP));
        }
    }

    @Test
    public void logoutGoesBackToTheLanguageScreen() {
        ActivityMain main = openMain();
        drawer(main, R.id.client_drawer_logout);
        // Logout clears the login flag, so a fresh start also lands on the language screen.
        assertTrue(next() instanceof ActivitySelectLanguage);
        assertFalse(new GlobalPreferences(main).getLoginStatus());
        assertTrue(start() instanceof ActivitySelectLanguage);
    }

    @Test
    public void contactUsShowsTheSocialsAndSendsTheForm() {
        ActivityMain main = openMain();
        drawer(main, R.id.client_drawer_contact_us);
        assertEquals("info@cookme.example", text(main, R.id.tv_email));
        click(main, R.id.iv_facebook);
        assertEquals("http://www.facebook.com/cookme",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        type(main, R.id.et_name, "Sara");
        type(main, R.id.et_email, "sara@example.com");
        type(main, R.id.et_message, "More kitchens please");
        click(main, R.id.iv_contact_us);
        assertEquals(main.getString(R.string.message_sent_success), ShadowToast.getTextOfLatestToast());
        // A successful send clears the message field, and the toast confirms the send.
        assertEquals("", text(main, R.id.et_message));
    }

    @Test
    public void myAccountShowsTheProfile() {
        ActivityMain main = openProfile();
        assertEquals("Sara", text(main, R.id.tv_name));
        assertEquals(client.getPhone(), text(main, R.id.tv_phone));
        // Registration passed city "1", which the profile is expected to show as Riyadh.
        assertEquals("Riyadh", text(main, R.id.tv_area));
    }

    @Test
    public void changeTheName() {
        ActivityMain main = openProfile();
        // The new name must appear in the profile, the drawer header and the stored user alike.
        edit(main, R.id.iv_name_edit, "Nora");
        assertEquals("Nora", text(main, R.id.tv_name));
        assertEquals("Nora", header(main, R.id.tv_distance));
        assertEquals("Nora", new GlobalPreferences(main).getUser().getName());
    }

    @Test
    public void changeThePhone() {
        ActivityMain main = openProfile();
        String phone = newPhone();
        edit(main, R.id.iv_phone_edit, phone);
        assertEquals(phone, text(main, R.id.tv_phone));
        assertEquals(phone, header(main, R.id.textView));
        assertEquals(phone, new GlobalPreferences(main).getUser().getPhone());
    }

    @Test
    public void changeTheArea() {
        ActivityMain main = openProfile();
        click(main, R.id.iv_area_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.sp_city)).setSelection(2);
        settle();
        dialog.findViewById(R.id.iv_change).performClick();
        settle();
        assertEquals("Jeddah", text(main, R.id.tv_area));
        assertEquals("Jeddah", new GlobalPreferences(main).getUser().getArea());
    }

    @Test
    public void changeTheAvatarWithTheCamera() {
        ActivityMain main = openProfile();
        click(main, R.id.iv_edit);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4x4 bitmap under the "data" extra is returned as the camera's result.
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
        String img = new GlobalPreferences(main).getUser().getImg();
        // The stored image must differ from the one given at registration and match what the
        // server now reports.
        assertNotEquals(client.getImg(), img);
        assertEquals(img, call(api.profile(String.valueOf(client.getId()), "en")).getUser().getImg());
    }

    @Test
    public void changeThePassword() {
        ActivityMain main = openProfile();
        click(main, R.id.tv_change_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeIn(dialog, R.id.et_old_password, PASSWORD);
        typeIn(dialog, R.id.et_password, "newpass1");
        typeIn(dialog, R.id.et_password_confirmation, "newpass1");
        dialog.findViewById(R.id.iv_change).performClick();
        settle();
        // A closed dialog means the change was accepted. The API login then proves the new
        // password.
        assertFalse(dialog.isShowing());
        assertEquals("1", call(api.login(client.getPhone(), "newpass1", "0", null, "android", "en")).getValue());
    }

    @Test
    public void wrongInputsInTheAppAreRefusedBeforeAnythingIsSent() {
        // A kitchen with a dish is added first, so the home list has a row to open later in this
        // test.
        addProduct(kitchen("Quiet Kitchen"), "Kabsa", "30");
        ActivityMain main = openMain();
        drawer(main, R.id.client_drawer_contact_us);
        // A text with no at sign fails the e-mail check.
        type(main, R.id.et_email, "sara.example.com");
        type(main, R.id.et_message, "Hello");
        click(main, R.id.iv_contact_us);
        assertEquals(main.getString(R.string.error_email), ((EditText) main.findViewById(R.id.et_email)).getError().toString());
        drawer(main, R.id.client_drawer_account);
        // A four-digit phone is refused in the app, so the server still holds the old number.
        edit(main, R.id.iv_phone_edit, "0501");
        assertEquals(client.getPhone(), call(api.profile(String.valueOf(client.getId()), "en")).getUser().getPhone());
        click(main, R.id.tv_change_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeIn(dialog, R.id.et_old_password, PASSWORD);
        typeIn(dialog, R.id.et_password, "newpass1");
        typeIn(dialog, R.id.et_password_confirmation, "newpass2");
        dialog.findViewById(R.id.iv_change).performClick();
        settle();
        // Mismatched new passwords keep the dialog open, and the old password still logs in.
        assertTrue(dialog.isShowing());
        assertEquals("1", call(api.login(client.getPhone(), PASSWORD, "0", null, "android", "en")).getValue());
        drawer(main, R.id.client_drawer_home);
        rowWithText(main.findViewById(R.id.sub_category_recycler_view), "Quiet Kitchen").performClick();
        ActivitySubCategoryProfile kitchen = next();
        ((TabLayout) kitchen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        click(kitchen, R.id.iv_send_note);
        assertEquals(main.getString(R.string.error_empty), ((EditText) kitchen.findViewById(R.id.et_note)).getError().toString());
        assertEquals(main.getString(R.string.txt_msg_comment), text(kitchen, R.id.tv_message));
        // None of the refused forms in this test produced a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private ActivityMain openProfile() {
        ActivityMain main = openMain();
        drawer(main, R.id.client_drawer_account);
        return main;
    }

    /** Opens a profile field's edit dialog, types the value and sends it. */
    private static void edit(ActivityMain main, int editButton, String value) {
        click(main, editButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name and phone dialogs both use et_edit and iv_change, so one helper serves both.
        typeIn(dialog, R.id.et_edit, value);
        dialog.findViewById(R.id.iv_change).performClick();
        settle();
    }

    private static void typeIn(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** A text of the drawer's header (a kitchen row has a tv_distance too). */
    private static String header(ActivityMain main, int id) {
        return text((android.view.View) main.findViewById(R.id.nav_view).getParent(), id);
    }

    /** Taps an item of the drawer. */
    private static void drawer(ActivityMain main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Settling runs the fragment switch and any request sent by the new page.
        settle();
    }
}
