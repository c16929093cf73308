/*
 * Serves a ViewPager fixed lists of fragments and tab titles, where entry i of the title list
 * labels entry i of the fragment list.
 */
package com.lorlanex.app.yunqi.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment分页
 */
public class TaskPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTabList;
    private List<? extends Fragment> mList;

    public TaskPagerAdapter(FragmentManager fm, List<String> tabList, List<? extends Fragment> list) {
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
        // The page count comes from the fragment list alone, so the title list needs at least as
        // many entries or getPageTitle throws for the extra pages.
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }
}
