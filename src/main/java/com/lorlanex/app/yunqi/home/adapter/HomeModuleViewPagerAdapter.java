/*
 * Pages through a fixed list of views supplied by the caller. Each view is added to the pager's
 * container when its page is created, serves as its own page key, and is removed when the pager
 * drops it. A null list gives zero pages.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A ViewPager adapter over ready-made page views.
 */
public class HomeModuleViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public HomeModuleViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so each list entry must be outside any other container
        // when its page is instantiated.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
