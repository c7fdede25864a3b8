/*
 * Hosts the bottom navigation and swaps the matching screen into the activity's content_main
 * container whenever an item is picked. init attaches the listener, turns off shift mode and
 * selects the home item, which loads the first screen through that same listener. Each choice also
 * sets the activity's title, shows or hides its background image, and hides the add-product
 * button. The home screen then shows that button itself.
 */
package com.brareto.cookme.Fragment.provider;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.BottomNavigationViewHelper;

public class FragmentMain extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.btm_navigation_view)BottomNavigationView btm_navigation_view;
    /**
     * Not bound here, because these views belong to the activity layout; both are found in init.
     */
    ImageView iv_background;
    TextView tv_title;
    @BindView(R.id.fab_add_product)FloatingActionButton fab_add_product;
    private AppCompatActivity activity;
    @Override
    protected int getViewId () {
        return R.layout.fragment_provider_main;
    }

    @Override
    protected void init ( View view ) {
        activity = ((AppCompatActivity) getActivity ());
        iv_background = activity.findViewById(R.id.iv_background);
        tv_title = activity.findViewById(R.id.tv_title);
        // The listener must be set before setSelectedItemId below, or the initial home screen
        // would not be loaded.
        btm_navigation_view.setOnNavigationItemSelectedListener(this);
        BottomNavigationViewHelper.disableShiftMode(btm_navigation_view);
        btm_navigation_view.setSelectedItemId(R.id.nav_home);
    }

    @Override
    public void onClick ( View view ) {

    }

    @Override
    public void onActivityCreated ( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onNavigationItemSelected ( @NonNull MenuItem item ) {
        // Stays null for any item id not listed below, which startFragment reports as false.
        Fragment fragment = null;
        switch (item.getItemId()){
            case R.id.nav_home:
                fragment = new FragmentHome();
                // Only the home screen shows the activity's background image.
                iv_background.setVisibility(View.VISIBLE);
                tv_title.setText(item.getTitle());
                fab_add_product.setVisibility(View.GONE);
                break;
            case R.id.nav_order:
                fragment = new FragmentOrders();
                iv_background.setVisibility(View.GONE);
                tv_title.setText(item.getTitle());
                fab_add_product.setVisibility(View.GONE);
                break;
            case R.id.nav_call_us:
                fragment = new FragmentCallUs();
                iv_background.setVisibility(View.GONE);
                tv_title.setText(item.getTitle());
                fab_add_product.setVisibility(View.GONE);
                break;
            case R.id.nav_profile:
                fragment = new FragmentProfile();
                iv_background.setVisibility(View.GONE);
                tv_title.setText(item.getTitle());
                fab_add_product.setVisibility(View.GONE);
                break;
        }
        // The returned boolean tells BottomNavigationView whether to show the item as selected.
        return startFragment(fragment);
    }

    private boolean startFragment ( Fragment fragment) {
        if (fragment != null){
            // replace removes whatever screen was in content_main, so only one screen is shown at
            // a time.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, fragment)
                    .commit();
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected boolean SetSetting () {
        return false;
    }

    @Override
    protected String SetTitle () {
        return null;
    }
}
