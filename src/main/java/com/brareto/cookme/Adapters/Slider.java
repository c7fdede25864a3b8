/*
 * Keeps the added fragments in a list and hands them to FragmentPagerAdapter by position, so the
 * pager's page count is just the list size.
 */
package com.brareto.cookme.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the intro pager, in the order they were added.
 */
public class Slider extends FragmentPagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public Slider(FragmentManager fm) {
        super(fm);
    }

    public void addPages(Fragment page) {
        pages.add(page);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past getCount() throws IndexOutOfBoundsException from the list.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
