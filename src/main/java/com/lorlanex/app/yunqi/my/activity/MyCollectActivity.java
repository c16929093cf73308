/*
 * Shows the favourites screen: a horizontal RecyclerView tab strip above a ViewPager holding seven
 * fragments. Swipes and tab clicks both end in vpCollect.setCurrentItem. onPageSelected then keeps
 * mPosition, the tab highlight, swipe-back and the right title button in step. The right button
 * toggles an edit mode only on tabs 1 to 3 (course, document, news), whose fragments expose their
 * data lists and setEditState. The button's own text serves as the edit-state flag. Video playback
 * through Jzvd is released when the page changes and when the activity pauses.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityMyCollectBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.home.widget.Jzvd;
import com.lorlanex.app.yunqi.my.adapter.CollectPagerAdapter;
import com.lorlanex.app.yunqi.my.adapter.CollectTabAdapter;
import com.lorlanex.app.yunqi.my.fragment.CollectAllFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectCourseFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectDocumentFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectNewsFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectQuestionFragment;

import de.greenrobot.event.EventBus;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityMyCollectBinding>
        implements ViewPager.OnPageChangeListener, CollectTabAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Titles and fragments are matched by index, so both lists must keep the same length and
     * order. The casts in onClick and onPageSelected rely on tabs 1, 2 and 3 holding
     * CollectCourseFragment, CollectDocumentFragment and CollectNewsFragment.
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
    protected ModuleActivityMyCollectBinding getViewBinding() {
        return ModuleActivityMyCollectBinding.inflate(getLayoutInflater());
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

        mBinding.rlPageTitle.tvTitle.setText("我的收藏");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setVisibility(View.VISIBLE);

        mManager = new LinearLayoutManager(MyCollectActivity.this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCollectTab.setLayoutManager(mManager);

        mTabList.add("全部");
        mTabList.add("课程");
        mTabList.add("文档");
        mTabList.add("资讯");
        mTabList.add("每日一题");
        mTabList.add("题库练习");
        mTabList.add("逢查必考");

        mList.add(new CollectAllFragment());
        mList.add(new CollectCourseFragment());
        mList.add(new CollectDocumentFragment());
        mList.add(new CollectNewsFragment());
        // The last three tabs all use CollectQuestionFragment and differ only in the targetType
        // argument passed to getFragment (3, 4 and 6).
        mList.add(getFragment(3));
        mList.add(getFragment(4));
        mList.add(getFragment(6));

        mCollectTabAdapter = new CollectTabAdapter(this, mTabList, this);
        mBinding.rvCollectTab.setAdapter(mCollectTabAdapter);

        mPagerAdapter = new CollectPagerAdapter(getSupportFragmentManager(), mTabList, mList);
        // Listeners are cleared before this activity registers itself, so it is the only
        // page-change listener on the pager.
        mBinding.vpCollect.clearOnPageChangeListeners();
        mBinding.vpCollect.setAdapter(mPagerAdapter);
        // The ViewPager keeps up to three pages on each side of the current one alive. This lets
        // most of the seven fragments keep their views while the user moves between tabs.
        mBinding.vpCollect.setOffscreenPageLimit(3);
        mBinding.vpCollect.setOnPageChangeListener(this);
        mBinding.vpCollect.setCurrentItem(0);
        // mPosition is still its default 0 here, so the strip scrolls to the first tab.
        mManager.smoothScrollToPosition(mBinding.rvCollectTab, new RecyclerView.State(), mPosition);
    }

    /**
     * targetType is put in the arguments Bundle before the fragment is attached, so the fragment
     * can read it from getArguments.
     */
    private CollectQuestionFragment getFragment(int targetType){
        CollectQuestionFragment collectQuestionFragment = new CollectQuestionFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("targetType", targetType);
        collectQuestionFragment.setArguments(bundle);

        return collectQuestionFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Only tabs 1 to 3 react to this button; on any other tab the click falls through
                // and does nothing. An empty list shows a "no data" toast and leaves the state
                // unchanged. Text "管理" enters edit mode and switches the text to "取消"; any other
                // text leaves edit mode and restores "管理".
                if (mPosition == 1) {
                    if (((CollectCourseFragment) mList.get(mPosition)).mList.size() == 0) {
                        showToast("暂无数据");
                        return;
                    }
                    if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                        ((CollectCourseFragment) mList.get(mPosition)).setEditState(true);
                        mBinding.rlPageTitle.tvRight.setText("取消");

                    } else {
                        ((CollectCourseFragment) mList.get(mPosition)).setEditState(false);
                        mBinding.rlPageTitle.tvRight.setText("管理");
                    }
                } else if (mPosition == 2) {
                    if (((CollectDocumentFragment) mList.get(mPosition)).mDocumentList.size() == 0) {
                        showToast("暂无数据");
                        return;
                    }
                    if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                        ((CollectDocumentFragment) mList.get(mPosition)).setEditState(true);
                        mBinding.rlPageTitle.tvRight.setText("取消");

                    } else {
                        ((CollectDocumentFragment) mList.get(mPosition)).setEditState(false);
                        mBinding.rlPageTitle.tvRight.setText("管理");
                    }
                } else if (mPosition == 3) {
                    if (((CollectNewsFragment) mList.get(mPosition)).mCollectNewsList.size() == 0) {
                        showToast("暂无数据");
                        return;
                    }
                    if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                        ((CollectNewsFragment) mList.get(mPosition)).setEditState(true);
                        mBinding.rlPageTitle.tvRight.setText("取消");

                    } else {
                        ((CollectNewsFragment) mList.get(mPosition)).setEditState(false);
                        mBinding.rlPageTitle.tvRight.setText("管理");
                    }
                }
                break;
        }
    }

    /**
     * Resets the button to "管理" and makes the first tab's CollectAllFragment reload through
     * getData.
     */
    public void setRightText() {
        mBinding.rlPageTitle.tvRight.setText("管理");
        CollectAllFragment item = (CollectAllFragment) mList.get(0);// 0 for first tab
        if(item!=null){
            item.getData();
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
        // Entering tab 1, 2 or 3 always sets the text to "管理" and forces that fragment out of edit
        // mode, so text and state agree on arrival. The other tabs blank the button.
        if (position > 0 && position < 4) {
            mBinding.rlPageTitle.tvRight.setText("管理");
            if (position == 1) {
                ((CollectCourseFragment) mList.get(position)).setEditState(false);
            } else if (position == 2) {
                ((CollectDocumentFragment) mList.get(position)).setEditState(false);
            } else if (position == 3) {
                ((CollectNewsFragment) mList.get(position)).setEditState(false);
            }
        } else {
            mBinding.rlPageTitle.tvRight.setText("");
        }

        mManager.smoothScrollToPosition(mBinding.rvCollectTab, new RecyclerView.State(), position);
        mPosition = position;
        mCollectTabAdapter.setTab(position);
        // Any playing video is stopped on every page change.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position) {
        // Clicking the tab that is already shown does nothing. Otherwise setCurrentItem causes
        // onPageSelected to run, which repeats the button update and also moves the highlight.
        if (position == mPosition) {
            return;
        }
        if (position > 0 && position < 4) {
            mBinding.rlPageTitle.tvRight.setText("管理");
        } else {
            mBinding.rlPageTitle.tvRight.setText("");
        }
        mPosition = position;
        mBinding.vpCollect.setCurrentItem(mPosition);
    }

    public void changeTab(int tab) {
        mBinding.vpCollect.setCurrentItem(tab);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress reports that it handled the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
