/*
 * Shows the wrong-questions screen: a horizontal tab strip above a ViewPager with four fragments,
 * matched by index through mTabList and mList. Swipes, tab clicks and changeTab all end in
 * vpWrongQuestion.setCurrentItem. onPageSelected then updates mPosition, the tab highlight and
 * swipe-back. The title bar has only a back button.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityMyWrongQuestionBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.my.adapter.CollectPagerAdapter;
import com.lorlanex.app.yunqi.my.adapter.CollectTabAdapter;
import com.lorlanex.app.yunqi.my.fragment.WrongQuestionAllFragment;
import com.lorlanex.app.yunqi.my.fragment.WrongQuestionFragment;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyWrongQuestionActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityMyWrongQuestionBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener, CollectTabAdapter.OnItemClickListener {
    /**
     * Titles and fragments must keep the same order, since CollectTabAdapter and
     * CollectPagerAdapter both read them by position.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mList = new ArrayList<>();//用来存放Tab所对应的Fragment
    private CollectTabAdapter mCollectTabAdapter;
    private LinearLayoutManager mManager;
    private CollectPagerAdapter mPagerAdapter;
    private int mPosition;//当前选中Tab位置
    /**
     * Swipe-back is enabled only while page 0 is shown; onPageSelected switches it on and off.
     */
    private BGASwipeBackHelper mSwipeBackHelper = new BGASwipeBackHelper(this, null);

    @Override
    protected ModuleActivityMyWrongQuestionBinding getViewBinding() {
        return ModuleActivityMyWrongQuestionBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        mSwipeBackHelper.setSwipeBackEnable(true);

        mBinding.rlPageTitle.tvTitle.setText("我的错题");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);

        mManager = new LinearLayoutManager(MyWrongQuestionActivity.this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvWrongQuestionTab.setLayoutManager(mManager);

        mTabList.add("全部");
        mTabList.add("每日一题");
        mTabList.add("题库练习");
        mTabList.add("逢查必考");

        mList.add(new WrongQuestionAllFragment());
        // Tabs 1, 2 and 3 reuse WrongQuestionFragment with targetType 2, 1 and 5 respectively. The
        // values do not follow tab order.
        mList.add(getFragment(2));
        mList.add(getFragment(1));
        mList.add(getFragment(5));

        mCollectTabAdapter = new CollectTabAdapter(this, mTabList, this);
        mBinding.rvWrongQuestionTab.setAdapter(mCollectTabAdapter);

        mPagerAdapter = new CollectPagerAdapter(getSupportFragmentManager(), mTabList, mList);
        mBinding.vpWrongQuestion.clearOnPageChangeListeners();
        mBinding.vpWrongQuestion.setAdapter(mPagerAdapter);
        // Only the pages next to the current one are kept alive, so a fragment two or more tabs
        // away may have its view rebuilt when revisited.
        mBinding.vpWrongQuestion.setOffscreenPageLimit(1);
        mBinding.vpWrongQuestion.setOnPageChangeListener(this);
        mBinding.vpWrongQuestion.setCurrentItem(0);
        // mPosition is still its default 0 here, so the strip scrolls to the first tab.
        mManager.smoothScrollToPosition(mBinding.rvWrongQuestionTab, new RecyclerView.State(), mPosition);
    }

    private WrongQuestionFragment getFragment(int targetType){
        WrongQuestionFragment wrongQuestionFragment = new WrongQuestionFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("targetType", targetType);
        wrongQuestionFragment.setArguments(bundle);

        return wrongQuestionFragment;
    }

    /**
     * Goes through the ViewPager, so an actual page change runs the same onPageSelected updates as
     * a swipe.
     */
    public void changeTab(int tab) {
        mBinding.vpWrongQuestion.setCurrentItem(tab);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            mSwipeBackHelper.setSwipeBackEnable(true);
        } else {
            mSwipeBackHelper.setSwipeBackEnable(false);
        }

        // The tab strip scrolls to keep the selected tab in view, and its highlight follows the
        // page.
        mManager.smoothScrollToPosition(mBinding.rvWrongQuestionTab, new RecyclerView.State(), position);
        mPosition = position;
        mCollectTabAdapter.setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position) {
        // There is no early return for the current tab, so the highlight is set here directly. If
        // the page actually changes, onPageSelected repeats the highlight and also scrolls the
        // strip.
        mPosition = position;
        mCollectTabAdapter.setTab(position);
        mBinding.vpWrongQuestion.setCurrentItem(mPosition);
    }
}
