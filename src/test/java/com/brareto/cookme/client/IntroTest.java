/*
 * Covers the screens a client meets before logging in: a start with a stored login, the language
 * and user-type choices, the three-page intro pager, and the location page hosted on a bare
 * activity. The choices are verified through a new GlobalPreferences instance read after the tap,
 * so they must have been persisted and not only held in memory.
 */
package com.brareto.cookme.client;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.brareto.cookme.Activities.ActivityIntro;
import com.brareto.cookme.Activities.client.ActivityCategory;
import com.brareto.cookme.Activities.client.ActivityLogin;
import com.brareto.cookme.Activities.intro.ActivitySelectUser;
import com.brareto.cookme.Adapters.Slider;
import com.brareto.cookme.Fragment.LocationFragment;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, the language, the user type and the intro pages, as a client meets them. */
public class IntroTest extends ClientTestCase {
    @Test
    public void aStoredClientStartsOnTheCategories() {
        // Signing in stores the login. The following start() builds a new splash, which reads it
        // and skips the language screen.
        signIn();
        assertTrue(start() instanceof ActivityCategory);
    }

    @Test
    public void choosingArabicShowsTheNextScreenInArabic() {
        click(start(), R.id.btn_arabic);
        ActivitySelectUser userType = next();
        // The Arabic label on btn_client shows that the chosen language already applies on the
        // very next screen.
        assertEquals("ar", new GlobalPreferences(userType).getLanguage());
        assertEquals("عميل", text(userType, R.id.btn_client));
    }

    @Test
    public void choosingClientStoresTheTypeAndOpensTheClientLogin() {
        click(start(), R.id.btn_english);
        ActivitySelectUser userType = next();
        click(userType, R.id.btn_client);
        assertTrue(next() instanceof ActivityLogin);
        assertEquals("0", new GlobalPreferences(userType).getUserType());
    }

    @Test
    public void theIntroPagesThroughThreePagesAndSkipOpensTheClientLogin() {
        // The intro is built directly rather than reached from the splash.
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        settle();
        ViewPager pager = intro.findViewById(R.id.viewr_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last page makes the pager create and lay out that page. isShown confirms
        // it is visible before its skip button is tapped.
        pager.setCurrentItem(2);
        settle();
        android.view.View third = ((Slider) pager.getAdapter()).getItem(2).getView();
        assertTrue(third != null && third.isShown());
        third.findViewById(R.id.skip).performClick();
        assertTrue(next() instanceof ActivityLogin);
    }

    @Test
    public void theLocationPageShowsItsMapWhenHosted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its map view is in the hierarchy before the
        // lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LocationFragment.newInstance()).commitNow();
        settle();
        assertTrue(host.findViewById(R.id.map) instanceof MapView);
    }
}
