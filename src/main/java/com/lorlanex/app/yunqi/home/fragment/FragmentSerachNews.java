/*
 * Searches news for the query held by the hosting search activity and shows the matches as a paged
 * list with pull-to-refresh and load-more, using the same page and append scheme as the document
 * search. Refresh and onSerach reset to page 1, load-more keeps the current page, and getData
 * sends one presenter request whose result comes back in onSearchNewsSuccess or onError. The list
 * can also play videos: the adapter reports each start to onVideoStart, which sends report
 * requests through NewsDetailModel. A detach listener on the RecyclerView stops the playback when
 * the playing item scrolls off.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentSerachNewsBinding;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.NewsCourseSearchActivity;
import com.lorlanex.app.yunqi.home.adapter.NewsAdapter;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.SerachAllBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.NewsDetailModel;
import com.lorlanex.app.yunqi.home.presenter.SerachPresenter;
import com.lorlanex.app.yunqi.home.widget.JzvdStdShowTextureViewAfterAutoComplete;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentSerachNews extends BaseFragment<HomeContract.ISerachView, HomeContract.AbsractSerachPresenter, ModuleFragmentSerachNewsBinding> implements HomeContract.ISerachView, OnRefreshLoadMoreListener, NewsAdapter.OnListVideoPlayListener {


    /**
     * Next page to request. It is reset to 1 on refresh or search and advanced only when a full
     * page comes back.
     */
    private int mPageNo = 1;
    /**
     * Requested page size; a reply of exactly 10 records is taken to mean another page may exist.
     */
    private int mPageSize = 10;
    /**
     * News rows from all loaded pages, cleared when page 1 arrives.
     */
    private List<NewsBean.NewsList> mNewsList;
    private NewsAdapter mNewsAdapter;
    private NewsCourseSearchActivity mActivity;
    private String mSerachContent;
    /**
     * Sends the video-start reports. It is created in init, and onVideoStart returns early while
     * it is still null.
     */
    private NewsDetailModel mModel;

    /**
     * Lets the host rerun the search for a new query. It is skipped while no presenter exists, and
     * starts again from page 1.
     */
    public void onSerach() {
        if (getPresenter() == null) {
            return;
        }
        mPageNo = 1;
        getData();
    }

    @Override
    protected ModuleFragmentSerachNewsBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ModuleFragmentSerachNewsBinding.inflate(layoutInflater, viewGroup, false);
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
        // The host has to be NewsCourseSearchActivity, or this cast throws ClassCastException.
        mActivity = (NewsCourseSearchActivity) mContext;
        TextUtil.setTextMedium(mBinding.tvNewsTitle);

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvNews.setNestedScrollingEnabled(false);
        mNewsAdapter = new NewsAdapter(mContext, 1);
        mBinding.rvNews.setAdapter(mNewsAdapter);

        mNewsList = new ArrayList<>();
        // Fires onRefresh, which requests page 1.
        mBinding.smartRefresh.autoRefresh();
        mModel = new NewsDetailModel();
        // Routes the adapter's video-start events to onVideoStart.
        mNewsAdapter.setOnListVideoPlayListener(this);
        mBinding.rvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Release the playing video when its item scrolls out, unless it is in fullscreen
                JzvdStdShowTextureViewAfterAutoComplete jzvdStd = view.findViewById(R.id.videoplayer);
                // A detached item triggers a release only if its data source contains the URL that
                // the current global player is playing; items that were not playing leave playback
                // alone.
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void getData() {
        // With no host or an empty query no request is made, and both indicators are finished so
        // the layout does not keep spinning.
        if (mActivity == null || TextUtils.isEmpty(mActivity.getSerachContent())) {
            mBinding.smartRefresh.finishLoadMore();
            mBinding.smartRefresh.finishRefresh();
            return;
        }
        getPresenter().onSearchNews(mActivity.getSerachContent(), mPageNo, mPageSize, false);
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
        // Stopping both indicators first means they end on every path, including a null reply.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (bean == null) {
            // A null reply shows the empty view only for a first page or an empty list; rows from
            // earlier pages stay visible.
            if (mPageNo == 1 || mNewsList.size() == 0) {
                mBinding.smartRefresh.setVisibility(View.GONE);
                mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Page 1 replaces the list, and later pages append to it.
        if (mPageNo == 1) {
            mNewsList.clear();
        }

        if (bean.getRecords() != null) {
            mNewsList.addAll(bean.getRecords());
        }
        // For example, 10 records move mPageNo from 1 to 2; 4 records mark no more data so
        // load-more stops.
        if (bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPageNo++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        // The adapter gets the whole accumulated list each time, not just the new page.
        mNewsAdapter.setData(mNewsList);
        if (mNewsList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchDocumentSuccess(DocumentBean bean) {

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
        // false reports the refresh and load-more as failed.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    /**
     * Called by the adapter when a list video starts. When isNewsValid is 0 a validity request is
     * sent first, and the start-play request is sent in every case once the model exists. Both
     * listeners ignore success and error, so nothing on screen depends on these calls.
     */
    @Override
    public void onVideoStart(String id, int isNewsValid) {
        if (mModel == null) {
            return;
        }
        if (isNewsValid == 0) {
            mModel.onNewsValid(mContext, id, false, bindLifecycle(), new ObserverResponseListener() {
                @Override
                public void onSuccess(BaseResponse t) {

                }

                @Override
                public void onError(String errorMsg, int errorCode) {

                }
            });
        }
        mModel.onNewsVideoStartPlay(mContext, id, false, bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {

            }

            @Override
            public void onError(String errorMsg, int errorCode) {

            }
        });
    }
}
