/*
 * Shows the paged list of answers for the class that the host CourseVideoActivity is playing, and
 * feeds the same list to that activity's player. Pull-to-refresh and load-more both go through the
 * presenter. A single success callback then merges each page into mAnswerList, pushes it to the
 * adapter and player, and switches between the list and the empty view.
 */
package com.lorlanex.app.yunqi.course.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.course.activity.CourseVideoActivity;
import com.lorlanex.app.yunqi.course.adapter.CourseVideoAnswerAdapter;
import com.lorlanex.app.yunqi.course.bean.VideoCourseAnswerBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseVideoAnswerPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCourseVideoAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.fenlato.ijkplay.bean.CourseAnswer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoAnswerFragment extends BaseFragment<CourseContract.ICourseVideoAnswerView, CourseContract.AbstractCourseVideoAnswerPresenter, ModuleFragmentCourseVideoAnswerBinding> implements CourseContract.ICourseVideoAnswerView, OnRefreshLoadMoreListener {

    /**
     * mPage is the next page to request. It starts at 1 and only advances when a full page of
     * mPageSize records arrives.
     */
    private int mPage = 1, mPageSize = 15;
    private CourseVideoAnswerAdapter mCourseVideoAnswerAdapter;
    /**
     * Holds every page loaded so far. It is cleared only when a page-1 response arrives, so a
     * refresh replaces the data while load-more appends to it.
     */
    private List<CourseAnswer> mAnswerList;

    @Override
    protected ModuleFragmentCourseVideoAnswerBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ModuleFragmentCourseVideoAnswerBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public CourseContract.AbstractCourseVideoAnswerPresenter createPresenter() {
        return new CourseVideoAnswerPresenter(mContext);
    }

    @Override
    public void init() {
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvAnswer.setNestedScrollingEnabled(false);
        mBinding.rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseVideoAnswerAdapter = new CourseVideoAnswerAdapter(mContext);
        mBinding.rvAnswer.setAdapter(mCourseVideoAnswerAdapter);
        mAnswerList = new ArrayList<>();
    }

    public void getData() {
        // Reads the class id from the host, so mContext must be a CourseVideoActivity or this cast
        // throws.
        getPresenter().onGetVideoCourseAnswerList(((CourseVideoActivity) mContext).mClassId, mPage, mPageSize, false);
    }

    public void refresh(int first) {
        mPage = 1;
        getPresenter().onGetVideoCourseAnswerList(((CourseVideoActivity) mContext).mClassId, mPage, mPageSize, false);
    }

    @Override
    public void onGetVideoCourseAnswerListSuccess(VideoCourseAnswerBean bean) {
        // The same callback answers both refresh and load-more, so both indicators are stopped
        // whichever one started the request.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();

        // A null result shows the empty view only if nothing is on screen yet. Load-more is still
        // switched off so the user stops paging.
        if (bean == null) {
            if (mPage == 1 || mAnswerList.size() == 0) {
                mBinding.smartRefresh.setVisibility(View.GONE);
                mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }

        if (mPage == 1) {
            mAnswerList.clear();
        }

        if (bean.getRecords() != null) {
            mAnswerList.addAll(bean.getRecords());
        }

        // For example, 15 records on page 1 move mPage to 2 and keep load-more on. Nine records
        // leave mPage unchanged and mark that there is no more data.
        if (bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        mCourseVideoAnswerAdapter.setData(mAnswerList);

        ((CourseVideoActivity) getActivity()).mPlayer.setVideoBulletQuestionList(mAnswerList);

        // The empty view is decided from the merged list, not the last page, so a short final page
        // never hides earlier answers.
        if (mAnswerList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 first makes the response clear the old list.
        mPage = 1;
        getData();
    }

    @Override
    public CourseContract.ICourseVideoAnswerView createView() {
        return this;
    }
}
