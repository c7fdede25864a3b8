/*
 * Runs the client's main screen. init ties the toolbar to a drawer toggle, sends drawer taps to
 * onNavigationItemSelected and places the bottom bar once. Each drawer item then does one of two
 * things: it selects a bottom-bar item, so the bar's own listener changes the page, or it calls
 * showPage, which sets tv_title and swaps the fragment in content_main. The static activity handle
 * is set in init, and the basket click uses it to finish this screen before opening the basket.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.DrawerActivity;
import com.brareto.cookme.Fragment.client.FragmentAboutApp;
import com.brareto.cookme.Fragment.client.FragmentConditionsTerms;
import com.brareto.cookme.Fragment.client.FragmentMain;
import com.brareto.cookme.Fragment.client.FragmentProfile;
import com.brareto.cookme.R;

/**
 * The client's main screen: a toolbar with the page title, the notifications and basket icons,
 * the pages in content_main, the bottom bar (FragmentMain) in fl_navigation and a drawer whose
 * header shows the stored user.
 */
public class ActivityMain extends DrawerActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to this screen in init; onBasket finishes and launches through it.
     */
    public static AppCompatActivity activity;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nav_view)
    NavigationView nav_view;

    /**
     * Starts the screen from any Context. NEW_TASK lets a non-activity context launch it, and
     * CLEAR_TOP clears the screens above an instance already in the task instead of stacking a
     * second one.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_main;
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
        // tv_title holds the page title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toggle links the toolbar's drawer icon to the drawer; syncState makes the icon match
        // whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer_layout, toolbar,
                R.string.client_drawer_open, R.string.client_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);

        showUser();

        // The bottom bar lives outside content_main, so the pages it puts there never replace it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_navigation) == null) {
            // The null check skips this after the activity is recreated, because the fragment
            // manager has then restored FragmentMain itself and a second add would stack two bars.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_navigation, new FragmentMain())
                    .commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Ids not listed fall through and do nothing; returning true still marks the tapped item
        // as selected in the drawer.
        switch (item.getItemId()) {
            case R.id.client_drawer_home:
                home();
                break;
            case R.id.client_drawer_account:
                myAccount();
                break;
            case R.id.client_drawer_about:
                aboutApp();
                break;
            case R.id.client_drawer_terms:
                terms();
                break;
            case R.id.client_drawer_contact_us:
                contactUs();
                break;
            case R.id.client_drawer_share:
                shareApp();
                break;
            case R.id.client_drawer_logout:
                onLogout();
                break;
        }
        return true;
    }

    /**
     * Looks the bar up by id on each call. Setting the selected id fires the bar's item listener,
     * so the page change happens there, the same as a tap.
     */
    private void selectBottomItem(int itemId) {
        ((BottomNavigationView) findViewById(R.id.btm_navigation_view)).setSelectedItemId(itemId);
    }

    private void showPage(Fragment page, int title) {
        tv_title.setText(title);
        // The old page goes in its own transaction first, so its views (e.g. a kitchen row's
        // tv_distance) are gone when the new page looks up the drawer header's views by id.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When content_main is empty the remove is skipped and only the add runs.
        Fragment current = fragmentManager.findFragmentById(R.id.content_main);
        if (current != null) {
            fragmentManager.beginTransaction().remove(current).commit();
        }
        fragmentManager.beginTransaction()
                .add(R.id.content_main, page)
                .commit();
    }

    @Override
    public void home() {
        // Each drawer action closes the drawer before switching, so the new page is in view once
        // the drawer has slid away.
        drawer_layout.closeDrawer(GravityCompat.START);
        selectBottomItem(R.id.nav_home);
    }

    @Override
    public void myAccount() {
        drawer_layout.closeDrawer(GravityCompat.START);
        showPage(new FragmentProfile(), R.string.client_drawer_account);
    }

    @Override
    public void aboutApp() {
        drawer_layout.closeDrawer(GravityCompat.START);
        showPage(new FragmentAboutApp(), R.string.client_drawer_about);
    }

    public void terms() {
        drawer_layout.closeDrawer(GravityCompat.START);
        showPage(new FragmentConditionsTerms(), R.string.client_drawer_terms);
    }

    @Override
    public void contactUs() {
        drawer_layout.closeDrawer(GravityCompat.START);
        selectBottomItem(R.id.nav_call_us);
    }

    /**
     * The notifications icon goes through the bottom bar rather than a page of its own, so the tab
     * highlight and the page stay in step.
     */
    @OnClick(R.id.iv_notification)
    void onNotification() {
        selectBottomItem(R.id.nav_notification);
    }

    @OnClick(R.id.iv_basket)
    void onBasket() {
        // Finishes this screen first, so it is not left beneath the basket; the handle still works
        // as a launch context after finish.
        activity.finish();
        ActivityBasket.starActivity(activity);
    }

}
