/*
 * Shows a two-page screen for a question bank, with scores on page 0 and a ranking on page 1, both
 * built from the "id" passed in the Intent. Two title texts act as tabs and stay in step with the
 * ViewPager through setSelect. The ranking title also opens a dropdown list of rank names, which
 * the presenter loads once in init and hands back through onGetRankNameSuccess. Picking a name
 * passes its id to the ranking fragment, puts the name in the title and hides the list. mTabIndex
 * records the current page, so a title tap knows whether to switch pages or toggle the dropdown.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityQuestionBankRankBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.adapter.RankNameListAdapter;
import com.lorlanex.app.yunqi.home.adapter.TaskPagerAdapter;
import com.lorlanex.app.yunqi.home.bean.RankNameBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.fragment.QuestionBankRankFragmnet;
import com.lorlanex.app.yunqi.home.fragment.QuestionBankScoreFragment;
import com.lorlanex.app.yunqi.home.presenter.QuestionBankRankHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 成绩排名
 */
public class QuestionBankRankActivity extends BaseActivity<HomeContract.IBankRankView, HomeContract.AbstractBankRankPresenter, ModuleActivityQuestionBankRankBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener, HomeContract.IBankRankView  {

    private List<Fragment> mFragmentList;
    private List<String> mTabList;
    /**
     * Index of the page shown, set only through setSelect. onClick reads it to decide what a tap
     * on the ranking title does.
     */
    private int mTabIndex;
    /**
     * Fills the rank-name dropdown; it is empty until onGetRankNameSuccess delivers the names.
     */
    private RankNameListAdapter mAdapter;

    @Override
    protected ModuleActivityQuestionBankRankBinding getViewBinding() {
        return ModuleActivityQuestionBankRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractBankRankPresenter createPresenter() {
        return new QuestionBankRankHomePresenter(this);
    }

    @Override
    public HomeContract.IBankRankView createView() {
        return this;
    }

    @Override
    public void init() {
        String questionBankId = getIntent().getStringExtra("id");
        // Swipe back starts on for the score page at position 0, and onPageSelected keeps it on only for that page.
        mSwipeBackHelper.setSwipeBackEnable(true);
        TextUtil.setTextMedium(mBinding.tvTitleScore);//成绩
        TextUtil.setTextMedium(mBinding.tvTitleRank);//排行榜
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.tvTitleScore.setOnClickListener(this);
        mBinding.tvTitleRank.setOnClickListener(this);
        mFragmentList = new ArrayList<>();
        mTabList = new ArrayList<>();
        QuestionBankScoreFragment questionBankScoreFragment = new QuestionBankScoreFragment();
        QuestionBankRankFragmnet questionBankRankFragmnet = new QuestionBankRankFragmnet();
        // Both fragments get the same Bundle, so both start from the same question bank id.
        Bundle bundle = new Bundle();
        bundle.putString("id", questionBankId);
        questionBankScoreFragment.setArguments(bundle);
        questionBankRankFragmnet.setArguments(bundle);
        mFragmentList.add(questionBankScoreFragment);
        mFragmentList.add(questionBankRankFragmnet);
        mTabList.add("成绩");
        mTabList.add("排行榜");
        mTabIndex = 0;
        // Clears any listeners left on the pager so that this activity's listener is the one that
        // is registered.
        mBinding.vpRank.clearOnPageChangeListeners();
        mBinding.vpRank.setAdapter(new TaskPagerAdapter(getSupportFragmentManager(), mTabList, mFragmentList));
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // between them.
        mBinding.vpRank.setOffscreenPageLimit(1);
        mBinding.vpRank.setOnPageChangeListener(this);
        // Marks the score title selected and sets mTabIndex to 0 before the pager is placed on
        // page 0.
        setSelect(mTabIndex);
        mBinding.vpRank.setCurrentItem(mTabIndex);

        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        mAdapter =new RankNameListAdapter(new BaseAdapter.OnItemClickListener<RankNameBean>() {
            @Override
            public void onItemClick(RankNameBean rankNameBean) {
                if (questionBankRankFragmnet != null) {
                    // Switches the ranking fragment to the chosen rank entry's id in place,
                    // without rebuilding the pager.
                    questionBankRankFragmnet.updateQuestionBankId(rankNameBean.getId());
                }
                mBinding.tvTitleRank.setText(rankNameBean.getName());
                ViewUtils.setVisibility(mBinding.rvRank, View.INVISIBLE);
            }
        });
        mBinding.rvRank.setAdapter(mAdapter);
        // Loads the rank names once; the dropdown stays empty until they arrive.
        getPresenter().onGetRankNameList(false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_title_score:
                mBinding.vpRank.setCurrentItem(0);
                break;
            case R.id.tv_title_rank:
                // Already on the ranking page: the tap toggles the dropdown. On the score page, it
                // only switches to the ranking page, so the dropdown never opens over scores.
                if (mTabIndex == 1) {
                    if (mBinding.rvRank.getVisibility() == View.VISIBLE) {
                        ViewUtils.setVisibility(mBinding.rvRank, View.INVISIBLE);
                    }else {
                        ViewUtils.setVisibility(mBinding.rvRank, View.VISIBLE);
                    }
                }else {
                    mBinding.vpRank.setCurrentItem(1);
                }

                break;
            default:
                break;
        }
    }

    private void setSelect(int position) {
        // mTabIndex takes any position given, but only 0 and 1 change which title is selected.
        mTabIndex = position;
        if (position == 0) {
            mBinding.tvTitleScore.setSelected(true);
            mBinding.tvTitleRank.setSelected(false);
        } else if (position == 1) {
            mBinding.tvTitleScore.setSelected(false);
            mBinding.tvTitleRank.setSelected(true);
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
        setSelect(position);
        // Any page change closes the dropdown, so it never stays open after the user leaves the
        // ranking page.
        ViewUtils.setVisibility(mBinding.rvRank, View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetRankNameSuccess(List<RankNameBean> rankNameBeans) {
        // Gives the names to the dropdown adapter; the list is shown only when the ranking title
        // is tapped on page 1.
        mAdapter.setData(rankNameBeans);
    }
}
