/*
 * Drives the client's login, register and password-reset screens through the UI against the
 * running backend, then checks the outcome in GlobalPreferences or by calling the API directly.
 * Each test starts with a client that ClientTestCase registered, reaches the login screen through
 * the language and user-type screens, and settles pending requests after every click. The
 * validation tests expect field errors and no new screen. The wrong-password test compares the
 * toast with the server's own message.
 */
package com.brareto.cookme.client;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.brareto.cookme.Activities.client.ActivityConfirmPassword;
import com.brareto.cookme.Activities.client.ActivityLogin;
import com.brareto.cookme.Activities.client.ActivityRegister;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client's login, register and password reset, and the wrong inputs they refuse. */
public class AccountTest extends ClientTestCase {
    @Test
    public void loginStoresTheUserAndOpensTheCategories() {
        // login ends in next(), which asserts that some screen was started, so a result here means
        // the sign-in went through.
        assertTrue(signIn() != null);
        GlobalPreferences stored = new GlobalPreferences(RuntimeEnvironment.getApplication());
        assertTrue(stored.getLoginStatus());
        // The stored id must be the one the server returned at registration.
        assertEquals(client.getId(), stored.getUserId());
        assertEquals(client.getPhone(), stored.getUser().getPhone());
    }

    @Test
    public void registerWithACityThenLogIn() {
        ActivityLogin login = loginScreen();
        click(login, R.id.tv_register);
        ActivityRegister register = next();
        String phone = newPhone();
        type(register, R.id.et_username, "Huda");
        type(register, R.id.et_mobile_number, phone);
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_confirm_password, PASSWORD);
        ((Spinner) register.findViewById(R.id.sp_city)).setSelection(2);
        settle();
        click(register, R.id.iv_register);
        // A successful register finishes this screen instead of opening another, so the new
        // account is checked by an API login with type "0".
        assertTrue(register.isFinishing());
        User user = call(api.login(phone, PASSWORD, "0", null, "android", "en")).getUser();
        assertEquals("Huda", user.getName());
        assertEquals("Jeddah", user.getArea());
    }

    @Test
    public void forgotPasswordSendsACodeAndTheCodeSetsANewPassword() {
        ActivityLogin login = loginScreen();
        click(login, R.id.tv_forget_password);
        Activity forget = next();
        type(forget, R.id.et_phone, client.getPhone());
        click(forget, R.id.iv_confirm_password);
        ActivityConfirmPassword confirm = next();
        // resetCode reads the code that the backend logged when the code was sent. It is null if
        // no code was logged for this phone.
        type(confirm, R.id.et_code, resetCode(client.getPhone()));
        type(confirm, R.id.et_password, "renewed1");
        type(confirm, R.id.et_password_confirmation, "renewed1");
        click(confirm, R.id.iv_confirm);
        // After the reset, both the confirm screen and the forgot screen beneath it must close.
        assertTrue(confirm.isFinishing() && forget.isFinishing());
        assertEquals("1", call(api.login(client.getPhone(), "renewed1", "0", null, "android", "en")).getValue());
    }

    @Test
    public void wrongInputsAreRefusedBeforeAnythingIsSent() {
        ActivityLogin login = loginScreen();
        // With both fields empty, the phone field gets error_empty.
        click(login, R.id.iv_login);
        assertEquals(login.getString(R.string.error_empty), error(login, R.id.et_phone));
        // A four-digit phone passes the empty check but fails the size check.
        type(login, R.id.et_phone, "0501");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.iv_login);
        assertEquals(login.getString(R.string.error_phone_size), error(login, R.id.et_phone));
        click(login, R.id.tv_register);
        ActivityRegister register = next();
        type(register, R.id.et_username, "Huda");
        type(register, R.id.et_mobile_number, newPhone());
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_confirm_password, "other12");
        click(register, R.id.iv_register);
        // The register screen uses the same app resources, so the expected string can be read
        // through login.
        assertEquals(login.getString(R.string.error_match), error(register, R.id.et_confirm_password));
        // next() already consumed the register screen's intent, so null means none of the three
        // refused submissions started anything.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() {
        ActivityLogin login = loginScreen();
        type(login, R.id.et_phone, client.getPhone());
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.iv_login);
        // The expected toast is fetched by sending the same wrong login through the API, so the
        // check holds whatever message the server returns.
        assertEquals(call(api.login(client.getPhone(), "wrong-password", "0", null, "android", "en")).getMsg(),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A refused login must leave the login flag unset.
        assertTrue(!new GlobalPreferences(login).getLoginStatus());
    }

    /**
     * English, then client, leads to the client login screen.
     */
    private static ActivityLogin loginScreen() {
        click(start(), R.id.btn_english);
        click(next(), R.id.btn_client);
        return next();
    }

    private static String error(Activity activity, int field) {
        // getError is null when no error is set. Converting the result keeps the assertions on
        // plain strings.
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }
}
