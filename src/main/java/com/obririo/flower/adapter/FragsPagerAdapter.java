/*
 * Pages a list of fragments through FragmentStatePagerAdapter and takes each page title from a
 * parallel array. setFragments must be called before the pager asks for getCount or getItem. The
 * titles array needs an entry for every position whose title is requested.
 */
package com.obririo.flower.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private String[] titles;

    public FragsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setPageTitle(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
