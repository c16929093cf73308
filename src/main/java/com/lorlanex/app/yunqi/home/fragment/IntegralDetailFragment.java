/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. Each request
 * sends uid, startPage set to mPage and limit set to mLimit as JSON. The success callback appends
 * into mDetailList, clearing it first when mPage is 1, and advances mPage only after a full page;
 * a short page turns load-more off. init loads the first page.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentIntegralDetailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.home.adapter.IntegralDetailAdapter;
import com.lorlanex.app.yunqi.home.bean.IntegralDetailBean;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.IntegralPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralDetailFragment extends BaseFragment<HomeContract.IIntegralView, HomeContract.AbstractIntegralPresenter, ModuleFragmentIntegralDetailBinding> implements OnRefreshLoadMoreListener, HomeContract.IIntegralView {

    /**
     * Next page to request; reset to 1 by a refresh and advanced only after a full page arrives.
     */
    private int mPage = 1;
    /**
     * Page size; a response with exactly this many rows is taken to mean more pages may follow.
     */
    private int mLimit = 15;
    private List<IntegralDetailBean.DetailList> mDetailList;
    private IntegralDetailAdapter mAdapter;

    /**
     * 获取积分明细数据，为true时从第一页重新加载
     */
    public void getData(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", YqApplication.getContext().getUid());
        if (showLoading) {
            mPage = 1;
        }
        map.put("startPage", mPage);
        map.put("limit", mLimit);
        String param = JsonUtil.getJsonStr(map);
        getPresenter().onGetIntegralDetail(param, false);
    }

    /**
     * Hands the given list straight to the adapter, bypassing mDetailList; init must have created
     * mAdapter first.
     */
    public void setData(List<IntegralDetailBean.DetailList> mDetailList) {
        mAdapter.setData(mDetailList);
    }

    @Override
    protected ModuleFragmentIntegralDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ModuleFragmentIntegralDetailBinding.inflate(inflater, parent, false);
    }

    @Override
    public HomeContract.AbstractIntegralPresenter createPresenter() {
        return new IntegralPresenter(mContext);
    }

    @Override
    public void init() {
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvIntegralDetail.setLayoutManager(new LinearLayoutManager(mContext));
        mDetailList = new ArrayList<>();
        mAdapter = new IntegralDetailAdapter(mContext);
        mBinding.rvIntegralDetail.setAdapter(mAdapter);
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public HomeContract.IIntegralView createView() {
        return this;
    }

    @Override
    public void onGetIntegralRulesSuccess(IntegralRulesBean bean) {

    }

    @Override
    public void onGetIntegralDetailSuccess(IntegralDetailBean bean) {
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        if (bean == null) {
            return;
        }
        // Because a refresh resets mPage to 1 before requesting, its response replaces the list
        // rather than appending to it.
        if (mPage == 1) {
            mDetailList.clear();
        }
        if (bean.getDetailList() != null && bean.getDetailList().size() > 0) {
            mDetailList.addAll(bean.getDetailList());
        }
        // With mLimit 15, a page of 15 rows moves mPage to the next page, while 9 rows or a
        // missing list disables further load-more.
        if (bean.getDetailList() == null || mLimit != bean.getDetailList().size()) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mPage++;
        }
        mAdapter.setData(mDetailList);
    }

    @Override
    public void onGetSignLogSuccess(SignRuleBean bean) {

    }

    @Override
    public void onSignInSuccess() {

    }

    @Override
    public void onError(String error, int type) {
        super.onError(error, type);
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }
}
