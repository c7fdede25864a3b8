package com.brareto.cookme.provider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.brareto.cookme.Activities.provider.ActivityLogin;
import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.AppTestCase;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the provider's tests: a kitchen owner, his screens, the drawer, photos, rows. */
public abstract class ProviderTestCase extends AppTestCase {
    protected User provider;
    protected User delegate;

    /** Registers a provider through the API and gives him a kitchen in Riyadh. */
    protected User kitchenOwner(String name) {
        provider = register("1", name, newPhone());
        addKitchen(provider, name, LAT, LNG);
        return provider;
    }

    /** Signs the provider in from the app's start: his main screen. */
    protected ActivityMain signIn() {
        return login(R.id.btn_provider, provider.getPhone(), PASSWORD);
    }

    protected ActivityMain openMain(String kitchen) {
        kitchenOwner(kitchen);
        return signIn();
    }

    /** The provider's login screen, reached from the app's start. */
    protected static ActivityLogin loginScreen() {
        click(start(), R.id.btn_english);
        click(next(), R.id.btn_provider);
        return next();
    }

    /** A client's order of the dish that a delegate has taken (status 1); answers its id. */
    protected String takenOrder(Product dish, String delegateName) {
        User client = register("0", "Sara", newPhone());
        String orderId = placeOrder(client, dish, 2, LAT + 0.01, LNG);
        delegate = register("2", delegateName, newPhone());
        assertEquals("1", call(api.orderAcceptDelegate(id(delegate), orderId, "en")).getValue());
        return orderId;
    }

    protected static String id(User user) {
        return String.valueOf(user.getId());
    }

    /** Picks an entry of the main screen's drawer. */
    protected static void drawer(ActivityMain main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** Taps the picture view, chooses "Camera" and hands a photo back to the screen. */
    protected static void takePhoto(Activity activity, int pictureView) {
        click(activity, pictureView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the camera was not opened", camera);
        skip(camera.intent);
        shadowOf(activity).receiveResult(camera.intent, RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** Taps the picture view, chooses "Gallery" and hands back a picture of the phone's gallery. */
    protected static void pickFromGallery(Activity activity, int pictureView) {
        click(activity, pictureView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the gallery was not opened", gallery);
        skip(gallery.intent);
        Uri picture = Uri.parse("content://media/external/images/media/" + newPhone());
        shadowOf(activity.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(Base64.decode(IMAGE, Base64.DEFAULT)));
        shadowOf(activity).receiveResult(gallery.intent, RESULT_OK, new Intent().setData(picture));
        settle();
    }

    /** Takes a screen started for a result off the app's queue of started screens. */
    protected static void skip(Intent intent) {
        assertSame(intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The row at the position, laid out as the list shows it. */
    protected static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view.getAdapter() == null || view.getVisibility() != View.VISIBLE ? 0 : view.getAdapter().getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
