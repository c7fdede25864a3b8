/*
 * The drawer is looked up on every use rather than kept, the header reads the user saved in
 * GlobalPreferences, and the role screens share two drawer actions. Logout is asynchronous: a
 * blocking dialog shows while Retrofit sends the call, and only a successful reply whose value is
 * "1" clears the login and returns to language selection. A rejected reply, a failed call or no
 * network leaves the user signed in and shows a toast. Back closes an open drawer before it leaves
 * the screen.
 */
package com.brareto.cookme.Base;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.intro.ActivitySelectLanguage;
import com.brareto.cookme.Fragment.BottomSheetShare;
import com.brareto.cookme.Listner.NavigationActionListner;
import com.brareto.cookme.Models.LogoutResponse;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of each role's main screen: the drawer (drawer_layout) whose header shows the stored user,
 * and the drawer actions that are the same for every role, share and logout.
 */
public abstract class DrawerActivity extends ParentActivity implements NavigationActionListner {

    /**
     * Needs the subclass layout to contain drawer_layout; without it this returns null and the
     * callers throw.
     */
    private DrawerLayout drawer() {
        return findViewById(R.id.drawer_layout);
    }

    protected void closeDrawer() {
        drawer().closeDrawer(GravityCompat.START);
    }

    /**
     * Shows the stored user's picture, name and phone in the drawer header.
     */
    protected void showUser() {
        User user = globalPreferences.getUser();
        // With no saved user the header keeps its layout defaults.
        if (user == null) {
            return;
        }
        ImageView riv_image = findViewById(R.id.riv_image);
        // The placeholder shows while Picasso loads; pic_seven appears on a load error and when
        // the image value is not valid.
        if (Util.isValid(user.getImg())) {
            Picasso.with(this)
                    .load(user.getImg())
                    .placeholder(R.drawable.ic_load)
                    .error(R.mipmap.pic_seven)
                    .into(riv_image);
        } else {
            riv_image.setImageResource(R.mipmap.pic_seven);
        }
        ((TextView) findViewById(R.id.tv_distance)).setText(user.getName());
        ((TextView) findViewById(R.id.textView)).setText(user.getPhone());
    }

    @Override
    public void shareApp() {
        closeDrawer();
        // The tag names the sheet in the fragment manager.
        new BottomSheetShare().show(getSupportFragmentManager(), "share");
    }

    /**
     * Tells the server, then forgets the login and goes back to the language choice.
     */
    @Override
    public void onLogout() {
        closeDrawer();
        if (Util.isNetworkAvailable(this)) {
            showProgressDialog(getString(R.string.please_wait));
            // The user id goes to the server as a string, and the reply arrives on onResponse or
            // onFailure.
            RetroWeb.getClient().create(ServiceApi.class).logout(String.valueOf(globalPreferences.getUserId()))
                    .enqueue(new Callback<LogoutResponse>() {
                        @Override
                        public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                            // Hidden first so the dialog closes on both accepted and rejected
                            // replies.
                            hideProgressDialog();
                            // body() is null for an unsuccessful HTTP reply, which is why both
                            // conditions are checked before value is read.
                            LogoutResponse logoutResponse = response.body();
                            // LogoutResponse carries no message of its own.
                            if (response.isSuccessful() && logoutResponse != null
                                    && logoutResponse.getValue().equals("1")) {
                                // Cleared before navigating, so the stored flag already says
                                // logged out when language selection opens.
                                globalPreferences.storeLoginStatus(false);
                                ActivitySelectLanguage.starActivity(DrawerActivity.this);
                                // Finishing keeps back from returning to this screen.
                                finish();
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<LogoutResponse> call, Throwable t) {
                            hideProgressDialog();
                            // Reached on a network or parse error, with the same toast as a
                            // rejected logout.
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            // Offline, no request is made and the login stays stored.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; only with it closed does the normal back run.
        if (drawer().isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
