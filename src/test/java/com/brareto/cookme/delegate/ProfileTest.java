/*
 * Robolectric test that edits each field of a driver's profile page. It checks every change in the
 * user stored in GlobalPreferences and in the header views, and checks the password change by
 * logging in through the api. Native graphics mode gives the Bitmap handed back as the camera
 * result real pixels. edit() opens a profile edit dialog, types a value and confirms it, and
 * stored() reads the user back from preferences.
 */
package com.brareto.cookme.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends DelegateTestCase {
    @Test
    public void hisChangesReachTheStoredUserAndTheDrawer() {
        ActivityMain main = signIn();
        click(main, R.id.nav_profile);
        assertEquals("Riyadh", text(main, R.id.tv_area));

        edit(main, R.id.iv_name_edit, "Ali");
        assertEquals("Ali", stored(main).getName());
        // The view with id tv_distance shows the name.
        assertEquals("Ali", text(main, R.id.tv_distance));

        Dialog phone = edit(main, R.id.iv_phone_edit, "0512");
        // A four-digit phone is refused with an error on the dialog's field. Returning the dialog
        // lets the test read that error.
        assertNotNull(((EditText) phone.findViewById(R.id.et_edit)).getError());
        String newPhone = newPhone();
        edit(main, R.id.iv_phone_edit, newPhone);
        assertEquals(newPhone, stored(main).getPhone());
        assertEquals(newPhone, text(main, R.id.textView));

        click(main, R.id.iv_area_edit);
        Dialog area = ShadowDialog.getLatestDialog();
        ((Spinner) area.findViewById(R.id.sp_city)).setSelection(2);
        settle();
        click(area, R.id.iv_change);
        assertEquals("Jeddah", stored(main).getArea());
        assertEquals("Jeddah", text(main, R.id.tv_area));

        click(main, R.id.iv_edit);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the picture chooser starts an activity for a result. The test answers it with
        // an 8x8 bitmap in the data extra, the way a camera returns a thumbnail.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        // Once the result is handled, the stored image path ends in .jpg.
        assertTrue(stored(main).getImg().endsWith(".jpg"));

        click(main, R.id.tv_change_password);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_old_password)).setText(PASSWORD);
        ((EditText) password.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) password.findViewById(R.id.et_password_confirmation)).setText("newpass2");
        click(password, R.id.iv_change);
        // A mismatched confirmation sets an error on that field. The second try with matching
        // passwords succeeds, and the api login then accepts the new password.
        assertNotNull(((EditText) password.findViewById(R.id.et_password_confirmation)).getError());
        ((EditText) password.findViewById(R.id.et_password_confirmation)).setText("newpass1");
        click(password, R.id.iv_change);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1", call(api.login(newPhone, "newpass1", "2", null, "android", "en")).getValue());
    }

    /** Opens an edit dialog of the profile, types the value and confirms it; answers the dialog. */
    private static Dialog edit(Activity main, int editIcon, String value) {
        click(main, editIcon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit)).setText(value);
        click(dialog, R.id.iv_change);
        return dialog;
    }

    private static User stored(Activity main) {
        // A new GlobalPreferences is made on each call, so assertions see what the app stored
        // last.
        return new GlobalPreferences(main).getUser();
    }
}
