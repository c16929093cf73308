/*
 * Shows a paged news list for one category, with an optional horizontal row of sub-category tabs
 * above it. init reads the category from the arguments, wires up both lists and picks the starting
 * id. onResume, pull-to-refresh and tab taps all go through onRefresh, which resets to page 1 and
 * asks the presenter for that id's news. The presenter answers through onGetNewsListSuccess or
 * onError, which stop the refresh indicators. On success the page is merged into mNewsLists, the
 * list shown by the adapter.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleFragmentNewsBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.home.adapter.NewsAdapter;
import com.lorlanex.app.yunqi.home.adapter.NewsHorizontalTabAdapter;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.NewsPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment<HomeContract.INewsView, HomeContract.AbstractNewsPresenter, ModuleFragmentNewsBinding>
        implements OnRefreshLoadMoreListener, HomeContract.INewsView, NewsHorizontalTabAdapter.OnItemClickListener {

    private NewsAdapter mNewsAdapter;
    private NewsHorizontalTabAdapter mNewsHorizontalTabAdapter;
    private NewsClassifyBean.ClassifyChildren mChildren;
    private String mId;
    /**
     * Next page to request; onRefresh resets it to 1, and it advances only after a full page
     * arrives.
     */
    private int mPage = 1;
    /**
     * Page size sent to the presenter; it is also the count that decides whether more pages may
     * exist.
     */
    private int mLimit = 15;
    private List<NewsBean.NewsList> mNewsLists;

    @Override
    protected ModuleFragmentNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentNewsBinding.inflate(inflater, container, false);
    }

    @Override
    public HomeContract.AbstractNewsPresenter createPresenter() {
        return new NewsPresenter(getActivity());
    }

    @Override
    public void init() {
        // The host must pass the category under the "tab" argument.
        mChildren = (NewsClassifyBean.ClassifyChildren) getArguments().get("tab");
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTab.setLayoutManager(layoutManager);
        mNewsHorizontalTabAdapter = new NewsHorizontalTabAdapter(mContext);
        mBinding.rvTab.setAdapter(mNewsHorizontalTabAdapter);
        mNewsHorizontalTabAdapter.setData(mChildren.getChildren());
        mNewsHorizontalTabAdapter.setOnItemClickListener(this);
        // The tab row is hidden when the category has no sub-categories.
        if (mChildren.getChildren()==null || mChildren.getChildren().size()==0) {
            mBinding.rlTab.setVisibility(View.GONE);
        } else {
            mBinding.rlTab.setVisibility(View.VISIBLE);
        }
        mBinding.rlNews.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rlNews.setNestedScrollingEnabled(false);
        mNewsAdapter = new NewsAdapter(mContext);
        mBinding.rlNews.setAdapter(mNewsAdapter);
        mNewsLists = new ArrayList<>();
        // With sub-categories, the first one is loaded at the start, matching the first tab;
        // otherwise the category's own id is used.
        if (mChildren.getChildren()==null || mChildren.getChildren().size()==0) {
            mId = mChildren.getId();
        } else {
            mId = mChildren.getChildren().get(0).getId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so returning to it drops pages
        // loaded earlier.
        if (mChildren != null)
            onRefresh(mBinding.smartRefresh);
    }

    private void getData() {
        getPresenter().onGetNewsList(mId, mPage, mLimit, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onGetNewsListSuccess(NewsBean bean) {
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        // Page 1 replaces the list instead of adding to it, so a refresh or tab switch never mixes
        // old and new items.
        if (mPage == 1) {
            mNewsLists.clear();
        }
        if (bean.getList() != null) {
            mNewsLists.addAll(bean.getList());
        }
        // Only a page of exactly mLimit items means more may follow. With a limit of 15, getting
        // 15 items moves mPage to 2, while getting 7 items or a null list ends paging with no more
        // data.
        if (bean.getList() != null && bean.getList().size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mNewsAdapter.setData(mNewsLists);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // The page number is left unchanged, so the next load-more asks for the same page again.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }

    @Override
    public HomeContract.INewsView createView() {
        return this;
    }

    @Override
    public void onGetNewsClassifySuccess(NewsClassifyBean bean) {

    }

    @Override
    public void onItemClick(String id) {
        mId = id;
        onRefresh(mBinding.smartRefresh);
    }
}
