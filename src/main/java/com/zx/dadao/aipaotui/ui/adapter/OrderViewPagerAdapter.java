package com.zx.dadao.aipaotui.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

/**
 * Pages of an order tab screen. The fragments are keyed by page index, 0 to size-1.
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments;

    public OrderViewPagerAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
