/*
 * Serves a caller-supplied list of fragments to a ViewPager and remembers which page the pager
 * last made primary, so callers can reach the visible fragment.
 */
package com.calvonex.app.baokuan.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment mCurFragment;
    public ViewPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        // The caller's list replaces the initial empty one, so later changes to that list show up
        // after a notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list returns null instead of throwing.
        if (fragments.size() > position) {
            return fragments.get(position);
        }else
            return null;
    }

    @Override
    public int getCount() {
        return fragments == null?0:fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the current page's fragment here, and getCurrentFragment returns null
        // until the first call.
        mCurFragment = (Fragment) object;
    }
    public Fragment getCurrentFragment() {
        return mCurFragment;
    }

    /**
     * Reporting every page as removed makes notifyDataSetChanged destroy and rebuild all pages
     * instead of keeping the old fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        //用于数据更新时
        return POSITION_NONE;
    }
}
