/*
 * Builds a tabbed news screen. init asks NewsPresenter for the category tree, and
 * onGetNewsClassifySuccess turns the returned parent and its children into one NewsFragment per
 * tab. Each fragment gets its category as a Serializable "tab" argument. Tab titles and fragments
 * are kept in two parallel lists that NewsPagerAdapter pairs by index, and the TabLayout is bound
 * to the ViewPager so that swiping and tapping stay in step. The tab listener shows the selected
 * title in bold blue and the others in normal weight with the content colour.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityNewsBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.NewsPagerAdapter;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.fragment.NewsFragment;
import com.lorlanex.app.yunqi.home.presenter.NewsPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class NewsActivity extends BaseActivity<HomeContract.INewsView, HomeContract.AbstractNewsPresenter, ModuleActivityNewsBinding> implements TabLayout.OnTabSelectedListener, HomeContract.INewsView, View.OnClickListener {
    public static final int START_RESULT_CODE = 1001;
    /**
     * Fragments in tab order. Index i here matches index i in mTabList.
     */
    private List<NewsFragment> mList = new ArrayList<>();
    private NewsPagerAdapter mAdapter;
    private List<String> mTabList = new ArrayList<>();

    @Override
    protected ModuleActivityNewsBinding getViewBinding() {
        return ModuleActivityNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractNewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("资讯");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        // The arguments "null", 3 and true are passed to the presenter as given. The result comes
        // back through onGetNewsClassifySuccess.
        getPresenter().onGetNewsClassify("null", 3, true);
    }

    @Override
    public HomeContract.INewsView createView() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's view is cast to LinearLayout and scanned for its first TextView child, the
        // title. Only that child is restyled, and then the loop stops.
        LinearLayout ll = (LinearLayout) tab.view;
        int childCount = ll.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = ll.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) ll.getChildAt(i)).setTextSize(15);
                ((TextView) ll.getChildAt(i)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) ll.getChildAt(i)).setTextColor(getResources().getColor(R.color.comm_blue_color));
                break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors onTabSelected with the same size but normal weight and the content colour, so
        // only the selected tab stands out.
        LinearLayout ll = (LinearLayout) tab.view;
        int childCount = ll.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = ll.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) ll.getChildAt(i)).setTextSize(15);
                ((TextView) ll.getChildAt(i)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) ll.getChildAt(i)).setTextColor(getResources().getColor(R.color.comm_content_color));
                break;
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onGetNewsListSuccess(NewsBean bean) {

    }

    @Override
    public void onGetNewsClassifySuccess(NewsClassifyBean bean) {
        // With no bean or no children, no tabs or fragments are built and the pager gets no
        // adapter.
        if (bean != null && bean.getChildren() != null) {
            for (int i = 0; i < bean.getChildren().size(); i++) {
                NewsFragment fragment = new NewsFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    mTabList.add(bean.getName());
                    NewsClassifyBean.ClassifyChildren tab = new NewsClassifyBean.ClassifyChildren();
                    tab.setCode(bean.getCode());
                    tab.setId(bean.getId());
                    tab.setName(bean.getName());
                    bundle.putSerializable("tab", tab);
                    // Inserting the parent at index 0 shifts the original children up by one and
                    // grows the list, so the loop runs once more and indices 1 onward reach every
                    // original child. For example, children [A, B] become [P, A, B]: i=0 adds tab
                    // P, i=1 adds A and i=2 adds B, giving three tabs.
                    bean.getChildren().add(0, tab);
                } else {
                    mTabList.add(bean.getChildren().get(i).getName());
                    // The cast succeeds only if the child object is Serializable at runtime.
                    // Otherwise it throws ClassCastException.
                    bundle.putSerializable("tab", (Serializable) bean.getChildren().get(i));
                }
                fragment.setArguments(bundle);
                mList.add(fragment);
            }
            mAdapter = new NewsPagerAdapter(getSupportFragmentManager(), mTabList, mList);
            mBinding.tabNews.addOnTabSelectedListener(this);
            // Clears any page-change listeners already on the ViewPager before the adapter is set
            // and the TabLayout is bound.
            mBinding.vpNews.clearOnPageChangeListeners();
            mBinding.vpNews.setAdapter(mAdapter);//给ViewPager设置适配器
            mBinding.tabNews.setupWithViewPager(mBinding.vpNews);//将TabLayout和ViewPager关联起来。
            // Keeps one page on each side of the current page alive.
            mBinding.vpNews.setOffscreenPageLimit(1);
            mBinding.vpNews.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any click here closes the
        // screen.
        finish();
    }
}
