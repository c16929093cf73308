package com.lorlanex.app.yunqi.home.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of NoPreloadViewPager: builds the page of a position when it is shown and drops it when
 * another page is shown.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(View container, int position, Object object);
}
