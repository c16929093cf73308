/*
 * Feeds a view pager from two parallel lists: the fragments give the pages and their count, and
 * the titles give the tab labels at the same positions.
 */
package com.lorlanex.app.yunqi.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 学习积分：积分规则、积分明细
 */
public class IntegralPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTabList;
    private List<? extends Fragment> mList;

    public IntegralPagerAdapter(FragmentManager fm, List<String> tabList, List<? extends Fragment> list) {
        super(fm);
        mTabList = tabList;
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Looks up the title list with the fragment position, so there must be at least as many
        // titles as fragments.
        return mTabList.get(position);
    }
}
