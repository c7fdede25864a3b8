/*
 * Hosts the client's bottom navigation and swaps the matching screen into the content_main
 * container. init() finds the basket icon and the title in the activity's layout, registers this
 * fragment as the navigation listener, then shows the home screen. Each menu choice copies the
 * item's title into the title view and makes the basket visible.
 */
package com.brareto.cookme.Fragment.client;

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

public class FragmentMain extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener{
    private AppCompatActivity activity;
    @BindView(R.id.btm_navigation_view)
    BottomNavigationView btm_navigation_view;
    /**
     * Both views are looked up from the activity in init(), not bound from this fragment's view,
     * so the hosting activity's layout must contain these ids.
     */
    ImageView iv_basket;
    TextView tv_title;
    @Override
    protected int getViewId() {
        return R.layout.fragment_client_main;
    }

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected void init(View view) {
        activity=(AppCompatActivity)getActivity();
        iv_basket=activity.findViewById(R.id.iv_basket);
        tv_title=activity.findViewById(R.id.tv_title);
        btm_navigation_view.setOnNavigationItemSelectedListener(this);
        btm_navigation_view.setSelectedItemId(R.id.nav_home);
        BottomNavigationViewHelper.disableShiftMode(btm_navigation_view);
        // Puts FragmentHome in place directly, regardless of what selecting nav_home above did.
        setInitialHome();
    }

    private void setInitialHome() {
        FragmentHome fragmentHome = new FragmentHome();
        iv_basket.setVisibility(View.VISIBLE);
        // Uses a fixed string resource here, while a menu selection copies the item's own title.
        tv_title.setText(R.string.nav_home_title);
        startFragment(fragmentHome);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_call_us:
                fragment = new FragmentCallUs();
                iv_basket.setVisibility(View.VISIBLE);
                tv_title.setText(item.getTitle());
                break;
            case R.id.nav_home:
                fragment = new FragmentHome();
                iv_basket.setVisibility(View.VISIBLE);
                tv_title.setText(item.getTitle());
                break;
            case R.id.nav_notification:
                fragment = new FragmentNotification();
                iv_basket.setVisibility(View.VISIBLE);
                tv_title.setText(item.getTitle());
                break;
            case R.id.nav_order:
                fragment = new FragmentOrders();
                iv_basket.setVisibility(View.VISIBLE);
                tv_title.setText(item.getTitle());
                break;
        }
        // An id that matches no case leaves fragment null, and returning false keeps that item
        // from showing as selected.
        return startFragment(fragment);
    }

    private boolean startFragment(Fragment fragment) {
        if (fragment != null) {
            // Uses the activity's fragment manager, not a child manager of this fragment, and each
            // call replaces whatever screen is in content_main.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, fragment)
                    .commit();
            return true;
        }
        return false;
    }
}
