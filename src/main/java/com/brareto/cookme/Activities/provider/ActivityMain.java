/*
 * ActivityMain is the provider's main screen. init() stores the instance in the static field, sets
 * up the toolbar and the drawer toggle, and puts FragmentMain into fl_navigation.
 * onNavigationItemSelected closes the drawer and then takes one of two routes. Home, account and
 * contact select a bottom tab, so FragmentMain's own listener shows the page. About, terms and
 * bank account replace content_main directly and set the title here. The remaining overrides tell
 * the base DrawerActivity which layout to inflate and which window options to apply.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.DrawerActivity;
import com.brareto.cookme.Fragment.provider.FragmentAboutApp;
import com.brareto.cookme.Fragment.provider.FragmentBankAccount;
import com.brareto.cookme.Fragment.provider.FragmentConditionTerm;
import com.brareto.cookme.Fragment.provider.FragmentMain;
import com.brareto.cookme.R;

/**
 * Provider main screen: a toolbar with the page title and the notifications button, the pages of
 * FragmentMain's bottom navigation in content_main, and a drawer whose header shows the stored
 * user.
 */
public class ActivityMain extends DrawerActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * The live main screen. Fragments look up its views through it, and screens opened from it
     * finish it.
     */
    public static AppCompatActivity activity;

    /**
     * These fields are filled by ActivityMain_ViewBinding and set back to null by its unbind().
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.nav_view)
    NavigationView nav_view;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityMain.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP closes any activities
        // above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Assigned first, so that code reaching ActivityMain.activity sees this instance; every
        // new main screen overwrites it.
        activity = this;
        setSupportActionBar(toolbar);
        // The page title is shown in tv_title, so the action bar's own title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar,
                R.string.provider_drawer_open, R.string.provider_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        // syncState draws the toggle icon to match the drawer's current open or closed state.
        toggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);
        showUser();
        // FragmentMain holds the bottom bar; it puts each page into content_main itself.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_navigation, new FragmentMain())
                .commit();
    }

    @OnClick(R.id.iv_notification)
    void onNotify() {
        ActivityNotification.starActivity(activity);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including ids that fall to the default branch.
        drawer_layout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.provider_drawer_home:
                home();
                break;
            case R.id.provider_drawer_account:
                myAccount();
                break;
            case R.id.provider_drawer_bank_account:
                bankAccount();
                break;
            case R.id.provider_drawer_about:
                aboutApp();
                break;
            case R.id.provider_drawer_terms:
                terms();
                break;
            case R.id.provider_drawer_contact_us:
                contactUs();
                break;
            case R.id.provider_drawer_share:
                shareApp();
                break;
            case R.id.provider_drawer_logout:
                onLogout();
                break;
            default:
                // Returning false tells NavigationView the item was not handled, so it is not
                // shown as selected.
                return false;
        }
        return true;
    }

    /**
     * Selects a tab of FragmentMain's bottom bar; its listener shows the page and sets the title.
     */
    private void selectTab(int itemId) {
        // The bar is looked up at call time because it lives in FragmentMain's layout. When that
        // view is not attached the lookup returns null and the selection does nothing.
        BottomNavigationView btm_navigation_view = findViewById(R.id.btm_navigation_view);
        if (btm_navigation_view != null) {
            btm_navigation_view.setSelectedItemId(itemId);
        }
    }

    /**
     * Shows a drawer page in content_main, without the home background and the add button.
     */
    private void showPage(Fragment page, int title) {
        // iv_background has to be in the hierarchy here, while fab_add_product may be absent and
        // is null-checked. Example: picking about hides both views, sets the title and puts
        // FragmentAboutApp into content_main.
        findViewById(R.id.iv_background).setVisibility(View.GONE);
        View fab_add_product = findViewById(R.id.fab_add_product);
        if (fab_add_product != null) {
            fab_add_product.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        // replace removes whatever page content_main holds, including one placed there by a bottom
        // tab. Nothing is added to the back stack, so Back does not return to the previous page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, page)
                .commit();
    }

    @Override
    public void home() {
        // Routing through the bottom bar keeps its highlighted tab in step with the page that is
        // shown.
        selectTab(R.id.nav_home);
    }

    @Override
    public void myAccount() {
        selectTab(R.id.nav_profile);
    }

    @Override
    public void contactUs() {
        selectTab(R.id.nav_call_us);
    }

    @Override
    public void aboutApp() {
        showPage(new FragmentAboutApp(), R.string.provider_nav_about);
    }

    private void terms() {
        showPage(new FragmentConditionTerm(), R.string.provider_nav_terms);
    }

    private void bankAccount() {
        showPage(new FragmentBankAccount(), R.string.nav_bank_accounts_title);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_main;
    }

    /**
     * These options are read by the base activity; all three are false on this screen.
     */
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
}
