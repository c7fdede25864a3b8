package com.brareto.cookme.Models;

import android.support.v4.app.Fragment;

/**
 * One page of a ViewPagerAdapter: the fragment and its tab title. Not read from JSON.
 */
public class TapFragment {
    private Fragment fragment;
    private String title;

    public TapFragment(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
