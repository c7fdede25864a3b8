/*
 * Checks the delegate's main screen after he signs in: notifications, position updates, the
 * contact form, and the drawer's about, terms, share and logout entries. Orders are placed through
 * the API with placedOrder and moved along with accepted before the screen is read. Position
 * handling is tested by simulating a location fix and then asking the API which of two orders it
 * lists first for this delegate.
 */
package com.brareto.cookme.delegate;

import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.Activities.delegate.ActivityNotification;
import com.brareto.cookme.Activities.intro.ActivitySelectLanguage;
import com.brareto.cookme.Models.OrderDelegateResponse.Order;
import com.brareto.cookme.Network.Urls;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends DelegateTestCase {
    @Test
    public void theNotificationIconOpensHisNotifications() {
        // The order is placed before he signs in, and the kitchen accepts it through the API
        // afterwards.
        String orderId = placedOrder();
        ActivityMain main = signIn();
        accepted(orderId);

        click(main, R.id.iv_notification);
        ActivityNotification notifications = next();
        RecyclerView list = notifications.findViewById(R.id.notification_recycler_view);
        // Exactly one notification is expected, with the order id embedded in the acceptance text.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("The kitchen accepted order #" + orderId + ", you can pick it up",
                ((TextView) row(list, 0).findViewById(R.id.tv_notification)).getText().toString());
    }

    @Test
    public void theMainScreenSendsHisPositionOnEachFix() {
        // One order is placed 0.01 north of the default fix and one at 21.54, 39.17; straight
        // after signIn the near one must be listed first.
        String riyadh = placedOrder(LAT + 0.01, LNG);
        String jeddah = placedOrder(21.54, 39.17);
        signIn();
        assertEquals(riyadh, nearestFirst(riyadh, jeddah));

        // A fix at 21.5, 39.2 lies close to the second order, so once the screen sends the new
        // position, that order must lead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .simulateLocation(location(21.5, 39.2));
        settle();
        assertEquals(jeddah, nearestFirst(riyadh, jeddah));
    }

    @Test
    public void callUsShowsTheContactsAndSendsHisMessage() {
        ActivityMain main = signIn();
        click(main, R.id.nav_call_us);
        // The contact details must show before the form is filled, and sending must bring the
        // success toast.
        assertEquals("info@cookme.example", text(main, R.id.tv_email));
        type(main, R.id.et_name, "Driver");
        type(main, R.id.et_email, "driver@example.com");
        type(main, R.id.et_message, "Where is the kitchen?");
        click(main, R.id.iv_contact_us);
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDrawerShowsAboutAndTerms() {
        ActivityMain main = signIn();
        drawer(main, R.id.nav_drawer_about);
        // The about and terms texts are checked only by their opening words, and the terms page
        // also sets the title.
        assertTrue(text(main, R.id.tv_site_description).startsWith("CookMe brings home-cooked food"));
        drawer(main, R.id.nav_drawer_terms);
        assertTrue(text(main, R.id.tv_site_copyright).startsWith("By using CookMe"));
        assertEquals("Terms and conditions", text(main, R.id.tv_title));
    }

    @Test
    public void shareSendsTheAppsLink() {
        ActivityMain main = signIn();
        drawer(main, R.id.nav_drawer_share);
        // The dialog's first image must start a VIEW intent whose data ends with the URL-encoded
        // app link.
        click(ShadowDialog.getLatestDialog(), R.id.face_img);
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertTrue(facebook.getDataString().endsWith(Uri.encode(Urls.Packages.APP)));

        // The share entry is picked again so that the latest dialog is a fresh one, whose second
        // image must put the plain link in EXTRA_TEXT.
        drawer(main, R.id.nav_drawer_share);
        click(ShadowDialog.getLatestDialog(), R.id.gmail_img);
        assertEquals(Urls.Packages.APP, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutGoesBackToTheLanguageScreen() {
        ActivityMain main = signIn();
        // Logout must clear the login flag, so both the activity it opens and a new start land on
        // the language screen.
        drawer(main, R.id.nav_drawer_logout);
        assertTrue(next() instanceof ActivitySelectLanguage);
        assertFalse(new GlobalPreferences(main).getLoginStatus());
        assertTrue(start() instanceof ActivitySelectLanguage);
    }

    /** Which of the two orders the stand-in lists first for him from his stored position. */
    private String nearestFirst(String a, String b) {
        List<String> ids = new ArrayList<>();
        // Null is passed for both coordinates, and the ids are kept in the order the API returns
        // them.
        for (Order order : call(api.currentOrdersDelegate(String.valueOf(delegate.getId()), null, null, "en")).getOrders()) {
            ids.add(String.valueOf(order.getId()));
        }
        // indexOf gives -1 for an absent id, so a missing id counts as first; for example, with
        // ids [7, 3], a = 3 and b = 7, 1 < 0 is false and b is answered.
        return ids.indexOf(a) < ids.indexOf(b) ? a : b;
    }
}
