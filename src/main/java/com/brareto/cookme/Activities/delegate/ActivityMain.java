/*
 * Hosts the delegate's pages and reports the driver's position. init wires the drawer toggle and
 * menu, shows the user, adds FragmentMain and starts a GPSTracker whose readings feed
 * updateLocation; a known position is also sent straight away. Drawer items either select a bottom
 * tab or, for about and terms, replace content_main directly and set tv_title. onDestroy detaches
 * the tracker from the LocationManager, so each instance listens only while it exists.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.DrawerActivity;
import com.brareto.cookme.Fragment.delegate.FragmentAboutApp;
import com.brareto.cookme.Fragment.delegate.FragmentConditionsTerms;
import com.brareto.cookme.Fragment.delegate.FragmentMain;
import com.brareto.cookme.Location.GPSTracker;
import com.brareto.cookme.Location.GPSTrakerListner;
import com.brareto.cookme.Models.UpdateLocationResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delegate's main screen: the toolbar with the page title and the notification icon, the pages
 * of the bottom navigation (FragmentMain) and the drawer with the user's header and the app's
 * actions. It also sends the driver's position to the server on each GPS fix.
 */
public class ActivityMain extends DrawerActivity {

    /**
     * The screens opened from here finish it through this handle before they start it again.
     */
    public static AppCompatActivity activity;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept as a field because the drawer menu's listener closes it after every item.
     */
    private DrawerLayout drawer_layout;
    /**
     * Created in init and passed to removeUpdates in onDestroy, where it acts as a
     * LocationListener.
     */
    private GPSTracker gpsTracker;

    /**
     * NEW_TASK permits a non-activity context; CLEAR_TOP clears the screens above an existing
     * instance instead of adding another.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_main;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected void init() {
        activity = this;
        setSupportActionBar(toolbar);
        // The page title is shown in tv_title, not in the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawer_layout = findViewById(R.id.drawer_layout);
        // syncState makes the toolbar icon match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar,
                R.string.delegate_drawer_open, R.string.delegate_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView nav_view = findViewById(R.id.nav_view);
        nav_view.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Unknown ids do nothing, but the drawer still closes and returning true marks the
                // item as selected.
                switch (item.getItemId()) {
                    case R.id.nav_drawer_home:
                        home();
                        break;
                    case R.id.nav_drawer_account:
                        myAccount();
                        break;
                    case R.id.nav_drawer_about:
                        aboutApp();
                        break;
                    case R.id.nav_drawer_terms:
                        terms();
                        break;
                    case R.id.nav_drawer_contact:
                        contactUs();
                        break;
                    case R.id.nav_drawer_share:
                        shareApp();
                        break;
                    case R.id.nav_drawer_logout:
                        onLogout();
                        break;
                }
                // The drawer closes for every item, logout included, after that item's action has
                // run.
                drawer_layout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
        showUser();

        // FragmentMain holds the bottom navigation and puts its pages into content_main, so it
        // lives in a container of its own.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_navigation, new FragmentMain()).commit();

        // Each reading the tracker reports goes straight to the server; nothing here throttles or
        // filters it.
        gpsTracker = new GPSTracker(this, new GPSTrakerListner() {
            @Override
            public void onTrakerSuccess(Double lat, Double lng) {
                updateLocation(lat, lng);
            }

            @Override
            public void onStartTraker() {

            }
        });
        // getLocation answers null without the location permission or a known fix.
        Location location = gpsTracker.getLocation();
        if (location != null) {
            // The last known position is sent at once, so the server has one before the tracker
            // reports its first update.
            updateLocation(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Sends the driver's position. It shows no dialog and no toast: a failure is only logged.
     */
    private void updateLocation(double lat, double lng) {
        if (Util.isNetworkAvailable(this)) {
            // All values go as strings: for example, lat 24.5 and lng 46.7 become "24.5" and
            // "46.7", sent with the user id from preferences.
            RetroWeb.getClient().create(ServiceApi.class)
                    .updateLocation(String.valueOf(globalPreferences.getUserId()),
                            String.valueOf(lat), String.valueOf(lng))
                    .enqueue(new Callback<UpdateLocationResponse>() {
                        @Override
                        public void onResponse(Call<UpdateLocationResponse> call, Response<UpdateLocationResponse> response) {
                            UpdateLocationResponse result = response.body();
                            // Writing "1".equals keeps a null value from throwing; any answer
                            // other than "1" counts as not accepted.
                            if (!response.isSuccessful() || result == null || !"1".equals(result.getValue())) {
                                Log.e("Location", "update_lat_lng was not accepted");
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateLocationResponse> call, Throwable t) {
                            Log.e("Location", "update_lat_lng failed", t);
                        }
                    });
        } else {
            // Offline readings are dropped with a log line, and the next reading is the retry.
            Log.e("Network", "No Internet Available");
        }
    }

    /**
     * Selecting the tab fires the bottom bar's own listener, which handles the page change, so the
     * drawer and the tabs reach a page the same way.
     */
    private void selectTab(int itemId) {
        BottomNavigationView btm_navigation_view = findViewById(R.id.btm_navigation_view);
        btm_navigation_view.setSelectedItemId(itemId);
    }

    private void showPage(Fragment fragment, int titleId) {
        // replace removes whatever fragment is in content_main, a tab's page included, and adds
        // this one in a single transaction; no tab is re-selected.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
        tv_title.setText(titleId);
    }

    @Override
    public void home() {
        // home, myAccount and contactUs map to tabs, so the bar's highlight follows the drawer
        // choice.
        selectTab(R.id.nav_home);
    }

    @Override
    public void myAccount() {
        selectTab(R.id.nav_profile);
    }

    @Override
    public void aboutApp() {
        showPage(new FragmentAboutApp(), R.string.delegate_drawer_about);
    }

    private void terms() {
        showPage(new FragmentConditionsTerms(), R.string.delegate_drawer_terms);
    }

    @Override
    public void contactUs() {
        selectTab(R.id.nav_call_us);
    }

    @OnClick(R.id.iv_notification)
    void onNotify() {
        // Opens the notifications over this screen, which keeps running and keeps sending
        // positions.
        ActivityNotification.starActivity(activity);
    }

    @Override
    protected void onDestroy() {
        // Each start of this screen makes a new tracker, so the old one stops listening here.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getSystemService may return null, hence the check before detaching.
        if (locationManager != null) {
            locationManager.removeUpdates(gpsTracker);
        }
        super.onDestroy();
    }
}
