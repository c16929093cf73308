/*
 * Searches documents for the query held by the hosting search activity and shows the matches as a
 * paged list with pull-to-refresh and load-more. init wires the refresh layout and adapter, then
 * autoRefresh fires onRefresh, which, like onSerach, resets to page 1 before getData; onLoadMore
 * calls getData with the current page. getData asks the presenter for one page, and the reply
 * comes back through onSearchDocumentSuccess or onError. mPageNo and mDocumentList are the shared
 * state: results are appended, and the page advances only after a full page arrives.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentSerachDocumentBinding;
import com.lorlanex.app.yunqi.document.adapter.DocumentSerachAdapter;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.NewsCourseSearchActivity;
import com.lorlanex.app.yunqi.home.bean.SerachAllBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.SerachPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentSerachDocument extends BaseFragment<HomeContract.ISerachView, HomeContract.AbsractSerachPresenter, ModuleFragmentSerachDocumentBinding> implements OnRefreshLoadMoreListener, HomeContract.ISerachView {

    /**
     * Next page to request. It starts at 1, refresh and onSerach set it back to 1, and only a full
     * page in onSearchDocumentSuccess moves it forward.
     */
    private int mPageNo = 1;
    /**
     * Sent as the page size and also used as the "more may follow" test: only a reply of exactly
     * this many records keeps load-more enabled.
     */
    private int mPageSize = 10;
    /**
     * Results from every page loaded so far. It is created in init and cleared when page 1
     * arrives.
     */
    private List<DocumentBean.DocumentList> mDocumentList;
    private DocumentSerachAdapter mDocumentAdapter;
    private NewsCourseSearchActivity mActivity;
    private String mSerachContent;

    /**
     * Lets the host rerun the search for a new query. It does nothing while no presenter exists,
     * and resets to page 1 so the new results replace the old ones.
     */
    public void onSerach() {
        if (getPresenter() == null) {
            return;
        }
        mPageNo = 1;
        getData();
    }

    @Override
    protected ModuleFragmentSerachDocumentBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ModuleFragmentSerachDocumentBinding.inflate(layoutInflater, viewGroup, false);
    }


    @Override
    public HomeContract.AbsractSerachPresenter createPresenter() {
        return new SerachPresenter(mContext);
    }

    @Override
    public HomeContract.ISerachView createView() {
        return this;
    }

    @Override
    public void init() {
        // The cast needs the fragment to be hosted by NewsCourseSearchActivity; any other host
        // throws ClassCastException here.
        mActivity = (NewsCourseSearchActivity) mContext;
        TextUtil.setTextMedium(mBinding.tvDocumentTitle);

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvSearchDocument.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvSearchDocument.setNestedScrollingEnabled(false);
        mDocumentAdapter = new DocumentSerachAdapter(mContext);
        mBinding.rvSearchDocument.setAdapter(mDocumentAdapter);

        // Created before autoRefresh so that the result callback always has a list to fill.
        mDocumentList = new ArrayList<>();
        // Triggers onRefresh, which loads page 1.
        mBinding.smartRefresh.autoRefresh();
    }

    private void getData() {
        // With no host or an empty query no request is sent, and both finish calls stop whichever
        // indicator is running so the layout does not stay in a loading state.
        if (mActivity == null || TextUtils.isEmpty(mActivity.getSerachContent())) {
            mBinding.smartRefresh.finishLoadMore();
            mBinding.smartRefresh.finishRefresh();
            return;
        }
        getPresenter().onSearchDocument(mActivity.getSerachContent(), mPageNo, mPageSize, false);
        mSerachContent = mActivity.getSerachContent();
    }

    @Override
    public void onSerachAllSuccess(SerachAllBean bean) {

    }

    @Override
    public void onSearchCourseSuccess(CourseBean bean) {

    }

    @Override
    public void onSearchNewsSuccess(SerachAllBean.SerachNewsBean bean) {

    }

    @Override
    public void onSearchDocumentSuccess(DocumentBean bean) {
        // Both indicators are stopped first so that every path below, including the null case,
        // ends the loading state.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (bean == null) {
            // A null reply shows the empty view only on a first page or when nothing is listed
            // yet; otherwise the rows already shown stay.
            if (mPageNo == 1 || mDocumentList.isEmpty()) {
                mBinding.smartRefresh.setVisibility(View.GONE);
                mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (mPageNo == 1) {
            mDocumentList.clear();
        }

        if (bean.getRecords() != null) {
            mDocumentList.addAll(bean.getRecords());
        }
        // For example, 10 records on page 1 move mPageNo to 2, while 7 records mark no more data
        // and leave the page number unchanged.
        if (bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPageNo++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        mDocumentAdapter.setData(mDocumentList);
        // Switches between the list and the empty text according to the total after merging.
        if (mDocumentList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOpenCourseSuccess() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // Passing false marks the refresh and load-more as failed rather than completed.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
