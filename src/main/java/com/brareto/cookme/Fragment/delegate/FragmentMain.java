/*
 * Hosts the delegate's bottom navigation and swaps the matching screen into the activity's content
 * container. init wires this fragment as the navigation listener and selects the home item. It
 * then sets the home title and starts the orders screen. Each selection replaces the fragment in
 * R.id.content_main and copies the item's title into a title view that lives in the host activity.
 * The swap is done through startFragment.
 */
package com.brareto.cookme.Fragment.delegate;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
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


    @BindView(R.id.btm_navigation_view)
    BottomNavigationView btm_navigation_view;

    private AppCompatActivity activity;
    /**
     * These two views belong to the host activity's layout, not to this fragment's layout, so they
     * are looked up in init rather than bound.
     */
    ImageView iv_basket;
    TextView tv_title;

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_delegate_main;
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();

        // The host activity must contain iv_basket and tv_title; if tv_title is not found it stays
        // null and the setText calls in initialize and on selection would fail.
        iv_basket = activity.findViewById(R.id.iv_basket);
        tv_title = activity.findViewById(R.id.tv_title);
        btm_navigation_view.setOnNavigationItemSelectedListener(this);
        // The helper is applied before the home item is selected, so the bar is already in its
        // final mode when the first item is highlighted.
        BottomNavigationViewHelper.disableShiftMode(btm_navigation_view);
        btm_navigation_view.setSelectedItemId(R.id.nav_home);


        initialize();
    }

    private void initialize() {
        // The title and first screen are set directly here, so the home screen appears even
        // without a selection event from the navigation view.
        tv_title.setText(R.string.nav_home_title);
        startFragment(new FragmentOrders());

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        Fragment fragment;
        switch (item.getItemId()) {

            case R.id.nav_home:
                fragment = new FragmentOrders();
                tv_title.setText(item.getTitle());

                break;
            case R.id.nav_profile:
                fragment = new FragmentProfile();
                tv_title.setText(item.getTitle());
                break;
            case R.id.nav_sales:
                fragment = new FragmentSales();
                tv_title.setText(item.getTitle());
                break;

            case R.id.nav_call_us:
                fragment = new FragmentCallUs();
                tv_title.setText(item.getTitle());
                break;

            default:
                fragment = null;
                break;

        }
        // An unknown item id leaves fragment null, so startFragment returns false and the
        // navigation view does not mark that item as selected.
        return startFragment(fragment);
    }

    private boolean startFragment(Fragment fragment) {
        if (fragment != null) {
            // The replacement goes through the activity's fragment manager into its content_main
            // container, so this fragment's own layout only holds the navigation bar.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
            return true;
        }
        return false;
    }




}
