/*
 * Shows a paged list of courses for one classification id and sort order, with pull-to-refresh and
 * load-more from SmartRefreshLayout. The parent calls setChildId or setSort, each of which starts
 * an automatic refresh. onRefresh resets the page to 1 and asks the presenter;
 * onGetCourseListSuccess then merges the records into mList and hands mList to the adapter. The
 * page number moves forward only when a full page comes back, and load-more requests whatever page
 * that left.
 */
package com.lorlanex.app.yunqi.course.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.course.adapter.CourseAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseClassifyPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCourseChildBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CourseChildFragment extends BaseFragment<CourseContract.ICourseClassifyView, CourseContract.AbstractCourseClassifyPresenter, ModuleFragmentCourseChildBinding> implements OnRefreshLoadMoreListener, CourseContract.ICourseClassifyView {
    /**
     * Sent as classifyId; it stays null until setChildId is called.
     */
    private String mId;
    /**
     * The next page to request: it is reset to 1 on refresh and incremented only after a full
     * page.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    /**
     * Defaults to 1; setChildId keeps the current value when it is given a sort of 0 or less.
     */
    private int mSort = 1;

    private CourseAdapter mCourseAdapter;
    /**
     * Collects records across pages; the same instance is handed to the adapter after every
     * response.
     */
    private List<CourseBean.CourseList> mList;

    public void setChildId(String id, int sort) {
        // For example, setSort(2) followed by setChildId(id, 0) still requests sort 2.
        if (sort > 0) {
            mSort = sort;
        }
        this.mId = id;
        // autoRefresh leads to onRefresh, which is what resets mPage to 1 for the new id.
        mBinding.smartRefresh.autoRefresh();
    }

    public void setSort(int sort) {
        this.mSort = sort;
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    protected ModuleFragmentCourseChildBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentCourseChildBinding.inflate(inflater, container, false);
    }

    @Override
    public CourseContract.ICourseClassifyView createView() {
        return this;
    }

    @Override
    public CourseContract.AbstractCourseClassifyPresenter createPresenter() {
        return new CourseClassifyPresenter(mContext);
    }

    @Override
    public void init() {
        //清除smartRefresh的内边距
        mBinding.smartRefresh.setPadding(0, 0, 0, 0);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvCourse.setNestedScrollingEnabled(false);
        mBinding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseAdapter = new CourseAdapter(mContext);
        mBinding.rvCourse.setAdapter(mCourseAdapter);
        // Created here because onGetCourseListSuccess clears and fills it without a null check.
        mList = new ArrayList<>();
    }

    private void getData() {
        getPresenter().onGetCourseList(mId, mSort, mPage, mPageSize, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves mPage alone, because the last full-page response has already moved it to the next
        // page.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onGetCourseClassifySuccess(CourseClassifyBean bean) {

    }

    @Override
    public void onGetCourseChildClassifySuccess(List<CourseClassifyBean.CourseClassifyOne> list) {
    }

    @Override
    public void onGetCourseListSuccess(CourseBean bean) {
        // A response may answer either a refresh or a load-more, so both indicators are stopped.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        // A null response ends load-more and leaves the list shown as it was.
        if (bean == null) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        // Page 1 replaces the list instead of appending, so a refresh never shows duplicate rows.
        if (mPage == 1) {
            mList.clear();
        }
        if (bean.getRecords() != null) {
            mList.addAll(bean.getRecords());
        }

        // With mPageSize 15, a page of 15 records moves mPage to 2; a page of 9 ends load-more. If
        // the total is exactly 30, a third request returns no records and ends it then.
        if (bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mCourseAdapter.setData(mList);
    }

    @Override
    public void onError(String msg, int code) {
        // mPage is not changed on error, so the next load-more or refresh asks for the same page
        // again.
        super.onError(msg, code);
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }
}
