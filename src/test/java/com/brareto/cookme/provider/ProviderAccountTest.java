/*
 * Robolectric tests of the kitchen owner's account flows: register and sign-in, a wrong password,
 * a password reset using the code from resetCode(), and the contact form. They also cover the
 * profile edits, the about, terms and share pages, login kept across a restart, and logout. The
 * tests drive activities by typing and clicking, then check toasts, the user stored in
 * GlobalPreferences, and the server through api calls. open() and change() wrap the profile's edit
 * dialogs: tap an edit view, take the latest dialog, then click its change button and settle().
 */
package com.brareto.cookme.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.Spinner;

import com.brareto.cookme.Activities.intro.ActivitySelectLanguage;
import com.brareto.cookme.Activities.intro.ActivitySelectUser;
import com.brareto.cookme.Activities.provider.ActivityConfirmPassword;
import com.brareto.cookme.Activities.provider.ActivityForgetPassword;
import com.brareto.cookme.Activities.provider.ActivityForm;
import com.brareto.cookme.Activities.provider.ActivityLogin;
import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Activities.provider.ActivityRegister;
import com.brareto.cookme.Fragment.BottomSheetShare;
import com.brareto.cookme.Network.Urls;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The provider's register, login, password reset, contact, profile, pages of the drawer, start and logout. */
public class ProviderAccountTest extends ProviderTestCase {
    @Test
    public void registerThenSignIn() {
        ActivityLogin login = loginScreen();
        click(login, R.id.tv_register);
        ActivityRegister register = next();
        String phone = newPhone();
        type(register, R.id.et_username, "Umm Ali");
        type(register, R.id.et_mobile_number, phone);
        ((Spinner) register.findViewById(R.id.sp_city)).setSelection(2);
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_confirm_password, PASSWORD);
        click(register, R.id.iv_register);
        // Registering finishes the register screen, which leaves the login screen held in login to
        // sign in on.
        assertTrue(register.isFinishing());
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.iv_login);
        // This newly registered owner is sent to the kitchen form, not to the main screen.
        assertTrue(next() instanceof ActivityForm);
        assertEquals("Jeddah", new GlobalPreferences(RuntimeEnvironment.getApplication()).getUser().getArea());
    }

    @Test
    public void wrongPasswordIsRefused() {
        kitchenOwner("Umm Ali");
        ActivityLogin login = loginScreen();
        type(login, R.id.et_phone, provider.getPhone());
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.iv_login);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // The refused login leaves the stored login status false.
        assertFalse(new GlobalPreferences(RuntimeEnvironment.getApplication()).getLoginStatus());
    }

    @Test
    public void passwordReset() {
        kitchenOwner("Umm Ali");
        ActivityLogin login = loginScreen();
        click(login, R.id.tv_forget_password);
        ActivityForgetPassword forget = next();
        type(forget, R.id.et_phone, provider.getPhone());
        click(forget, R.id.iv_confirm_password);
        ActivityConfirmPassword confirm = next();
        assertNotNull("no code was sent", resetCode(provider.getPhone()));
        type(confirm, R.id.et_code, resetCode(provider.getPhone()));
        type(confirm, R.id.et_password, "newpass1");
        type(confirm, R.id.et_password_confirmation, "newpass1");
        click(confirm, R.id.iv_confirm);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // On success both reset screens finish, which leaves the login screen.
        assertTrue(confirm.isFinishing() && forget.isFinishing());

        type(login, R.id.et_phone, provider.getPhone());
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.iv_login);
        assertTrue(next() instanceof ActivityMain);
    }

    @Test
    public void passwordResetOfAnUnknownPhoneIsRefused() {
        click(loginScreen(), R.id.tv_forget_password);
        ActivityForgetPassword forget = next();
        type(forget, R.id.et_phone, newPhone());
        click(forget, R.id.iv_confirm_password);
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callUs() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_contact_us);
        assertEquals("info@cookme.example", text(main, R.id.tv_email));
        type(main, R.id.et_name, "Umm Ali");
        type(main, R.id.et_email, "umm.ali@example.com");
        type(main, R.id.et_message, "How do I change my category?");
        click(main, R.id.iv_contact_us);
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profile() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_account);
        assertEquals("Umm Ali", text(main, R.id.tv_name));
        GlobalPreferences stored = new GlobalPreferences(RuntimeEnvironment.getApplication());

        Dialog dialog = open(main, R.id.iv_name_edit);
        ((EditText) dialog.findViewById(R.id.et_edit)).setText("Umm Salem");
        change(dialog);
        assertEquals("Umm Salem", stored.getUser().getName());
        // The view with id tv_distance holds the name and textView holds the phone.
        assertEquals("Umm Salem", text(main, R.id.tv_distance));

        String phone = newPhone();
        dialog = open(main, R.id.iv_phone_edit);
        ((EditText) dialog.findViewById(R.id.et_edit)).setText(phone);
        change(dialog);
        assertEquals(phone, stored.getUser().getPhone());
        assertEquals(phone, text(main, R.id.textView));

        dialog = open(main, R.id.iv_area_edit);
        ((AppCompatSpinner) dialog.findViewById(R.id.sp_city)).setSelection(2);
        change(dialog);
        assertEquals("Jeddah", stored.getUser().getArea());

        String picture = stored.getUser().getImg();
        pickFromGallery(main, R.id.iv_edit);
        // Picking an image from the gallery must change the stored image path.
        assertNotEquals(picture, stored.getUser().getImg());

        dialog = open(main, R.id.tv_change_password);
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText(PASSWORD);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) dialog.findViewById(R.id.et_password_confirmation)).setText("newpass1");
        change(dialog);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The new password works at the api together with the phone changed above.
        assertEquals("1", call(api.login(phone, "newpass1", "1", null, "android", "en")).getValue());
    }

    @Test
    public void wrongInputsAreRefusedBeforeSending() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_account);
        Dialog dialog = open(main, R.id.iv_phone_edit);
        EditText phone = dialog.findViewById(R.id.et_edit);
        phone.setText("0512");
        change(dialog);
        assertNotNull(phone.getError());
        // The server still has the old phone, so the short number was stopped before it was sent.
        assertEquals(provider.getPhone(), call(api.profile(id(provider), "en")).getUser().getPhone());

        dialog = open(main, R.id.tv_change_password);
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText(PASSWORD);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("newpass1");
        EditText confirmation = dialog.findViewById(R.id.et_password_confirmation);
        confirmation.setText("newpass2");
        change(dialog);
        assertNotNull(confirmation.getError());
        // A mismatched confirmation keeps the dialog open.
        assertTrue(dialog.isShowing());

        click(main, R.id.nav_call_us);
        type(main, R.id.et_name, "Umm Ali");
        type(main, R.id.et_email, "umm.ali-at-example");
        type(main, R.id.et_message, "Hello");
        click(main, R.id.iv_contact_us);
        assertNotNull(((EditText) main.findViewById(R.id.et_email)).getError());
        // A bad email leaves the typed message in place.
        assertEquals("Hello", text(main, R.id.et_message));
    }

    @Test
    public void aboutAndTerms() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_about);
        assertTrue(text(main, R.id.tv_site_description).startsWith("CookMe brings home-cooked food"));
        drawer(main, R.id.provider_drawer_terms);
        assertTrue(text(main, R.id.tv_site_copyright).startsWith("By using CookMe"));
    }

    @Test
    public void share() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_share);
        // The share sheet is found by its fragment tag, share.
        BottomSheetShare sheet = (BottomSheetShare) main.getSupportFragmentManager().findFragmentByTag("share");
        sheet.getView().findViewById(R.id.gmail_img).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Urls.Packages.APP, mail.getStringExtra(Intent.EXTRA_TEXT));
        settle();
        // The drawer opens the sheet a second time, after settle(), to reach the Facebook button.
        drawer(main, R.id.provider_drawer_share);
        sheet = (BottomSheetShare) main.getSupportFragmentManager().findFragmentByTag("share");
        sheet.getView().findViewById(R.id.face_img).performClick();
        settle();
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The Facebook intent carries the app link, URI-encoded, at the end of its data string.
        assertTrue(facebook.getDataString().endsWith(android.net.Uri.encode(Urls.Packages.APP)));
    }

    @Test
    public void loginStoresTheUserAndTheNextStartOpensTheMainScreen() {
        openMain("Umm Ali");
        GlobalPreferences stored = new GlobalPreferences(RuntimeEnvironment.getApplication());
        assertTrue(stored.getLoginStatus());
        assertEquals(provider.getId(), stored.getUserId());
        // The stored getHave() is 1, the same value the kitchen form test sees after a kitchen is
        // saved, and start() then opens the main screen.
        assertEquals("1", stored.getUser().getHave());
        assertTrue(start() instanceof ActivityMain);
    }

    @Test
    public void signInOnALoginScreenWithoutTheIntroScreensBehindIt() {
        kitchenOwner("Umm Ali");
        // as after the system recreated the app on its login screen
        ActivitySelectLanguage.activity = null;
        ActivitySelectUser.activity = null;
        // The user type is stored directly because no intro screen runs in this test.
        new GlobalPreferences(RuntimeEnvironment.getApplication()).storeUserType("1");
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.et_phone, provider.getPhone());
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.iv_login);
        assertTrue(next() instanceof ActivityMain);
    }

    @Test
    public void logout() {
        ActivityMain main = openMain("Umm Ali");
        drawer(main, R.id.provider_drawer_logout);
        // Logout opens the language screen and clears the login status. A fresh start() then also
        // begins at the language screen.
        assertTrue(next() instanceof ActivitySelectLanguage);
        assertFalse(new GlobalPreferences(RuntimeEnvironment.getApplication()).getLoginStatus());
        assertTrue(start() instanceof ActivitySelectLanguage);
    }

    /** Taps the edit view of the profile page: the dialog it opens. */
    private static Dialog open(Activity main, int editView) {
        click(main, editView);
        return ShadowDialog.getLatestDialog();
    }

    private static void change(Dialog dialog) {
        // The click goes to the dialog's own change button. settle() lets the request it sends
        // finish before the caller asserts.
        dialog.findViewById(R.id.iv_change).performClick();
        settle();
    }
}
