/*
 * Covers the delegate's account flow: signing in, the splash route for a stored login,
 * registering, resetting a password with a code from the server, and refused inputs. Accounts are
 * made through the API with register and newPhone, while screens are reached from the app's start
 * through loginScreen. Results are checked in GlobalPreferences, in toasts, and by a fresh API
 * login that must answer "1".
 */
package com.brareto.cookme.delegate;

import android.widget.EditText;
import android.widget.Spinner;

import com.brareto.cookme.Activities.delegate.ActivityConfirmPassword;
import com.brareto.cookme.Activities.delegate.ActivityForgetPassword;
import com.brareto.cookme.Activities.delegate.ActivityLogin;
import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.Activities.delegate.ActivityRegister;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test makes its own phones with newPhone rather than sharing one between tests.
 */
public class AccountTest extends DelegateTestCase {
    @Test
    public void loginStoresHimAndOpensTheMainScreen() {
        // signIn registers a "Driver" through the API and logs in through the screens; the
        // preferences must then hold the login flag, his id and his phone.
        ActivityMain main = signIn();
        GlobalPreferences preferences = new GlobalPreferences(main);
        assertTrue(preferences.getLoginStatus());
        assertEquals(delegate.getId(), preferences.getUserId());
        assertEquals(phone, preferences.getUser().getPhone());
        // The main screen must show the name in tv_distance and the phone in textView.
        assertEquals("Driver", text(main, R.id.tv_distance));
        assertEquals(phone, text(main, R.id.textView));
    }

    @Test
    public void theSplashSendsAStoredDelegateToHisMainScreen() {
        // The login stored by signIn must send the next start straight to the delegate's main
        // screen.
        signIn();
        assertTrue(start() instanceof ActivityMain);
    }

    @Test
    public void registerMakesAnAccountHeCanSignInWith() {
        click(loginScreen(), R.id.tv_register);
        ActivityRegister register = next();
        String phone = newPhone();
        // The confirmation passed to fill equals PASSWORD, so the form is valid.
        fill(register, phone, PASSWORD);
        click(register, R.id.iv_register);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // Logging in with type "2", the same type the delegates are registered with, must answer
        // "1" for the new account.
        assertEquals("1", call(api.login(phone, PASSWORD, "2", null, "android", "en")).getValue());
    }

    @Test
    public void aResetCodeFromTheServerSetsANewPassword() {
        String phone = newPhone();
        register("2", "Driver", phone);
        click(loginScreen(), R.id.tv_forget_password);
        ActivityForgetPassword forget = next();
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.iv_confirm_password);
        ActivityConfirmPassword confirm = next();
        // resetCode fetches the code the server issued for this phone.
        type(confirm, R.id.et_code, resetCode(phone));
        type(confirm, R.id.et_password, "newpass1");
        type(confirm, R.id.et_password_confirmation, "newpass1");
        click(confirm, R.id.iv_confirm);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1", call(api.login(phone, "newpass1", "2", null, "android", "en")).getValue());
    }

    @Test
    public void wrongInputsAreRefused() {
        String phone = newPhone();
        register("2", "Driver", phone);
        ActivityLogin login = loginScreen();
        // A four-digit phone must be refused by an error on the phone field.
        type(login, R.id.et_phone, "0512");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.iv_login);
        assertNotNull(((EditText) login.findViewById(R.id.et_phone)).getError());

        type(login, R.id.et_phone, phone);
        // A registered phone with a wrong password must bring the "Wrong password" toast.
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.iv_login);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_register);
        ActivityRegister register = next();
        // A confirmation that differs from PASSWORD must set an error on the confirm field and
        // start no activity; the toast count of 1 is the earlier "Wrong password" toast, so
        // registering must show none.
        fill(register, newPhone(), "other1");
        click(register, R.id.iv_register);
        assertNotNull(((EditText) register.findViewById(R.id.et_confirm_password)).getError());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Fills every registration field and picks city index 2, then settle lets the spinner's
     * selection callback run.
     */
    private static void fill(ActivityRegister register, String phone, String confirmation) {
        type(register, R.id.et_username, "New driver");
        type(register, R.id.et_mobile_number, phone);
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_confirm_password, confirmation);
        ((Spinner) register.findViewById(R.id.sp_city)).setSelection(2);
        settle();
    }
}
