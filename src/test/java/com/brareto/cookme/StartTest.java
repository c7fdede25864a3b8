/*
 * Checks where the splash routes a start: to the language screen when nothing is stored, and to
 * the kitchen form for a signed-in provider whose getHave() is "0" right after registering.
 */
package com.brareto.cookme;

import com.brareto.cookme.Activities.intro.ActivitySelectLanguage;
import com.brareto.cookme.Activities.provider.ActivityForm;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {
    @Test
    public void withNothingStoredTheSplashOpensTheLanguageScreen() {
        assertTrue(start() instanceof ActivitySelectLanguage);
    }

    @Test
    public void aStoredProviderWithoutKitchenIsSentToTheKitchenForm() {
        String phone = newPhone();
        assertEquals("0", register("1", "Kitchen", phone).getHave());
        assertTrue(login(R.id.btn_provider, phone, PASSWORD) instanceof ActivityForm);

        // This second start reads the login stored by the earlier sign-in, so no form is filled.
        assertTrue(start() instanceof ActivityForm);
    }
}
