/*
 * Supplies a pager with pages held as TapFragment entries: each entry gives both the fragment
 * shown at its position and that tab's title. The page count is simply the number of entries added
 * so far.
 */
package com.brareto.cookme.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brareto.cookme.Models.TapFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<TapFragment> tapFragments = new ArrayList<>();

    /**
     * Appends in call order, so the first entry added becomes position 0 and its title becomes the
     * first tab.
     */
    public void addTapFragment(TapFragment tapFragment) {
        tapFragments.add(tapFragment);
    }

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return tapFragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tapFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tapFragments.get(position).getTitle();
    }
}
