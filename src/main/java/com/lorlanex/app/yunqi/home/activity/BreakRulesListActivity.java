/*
 * Shows a paged list of records that opens only after a server permission check, with
 * pull-to-refresh, load-more and an add button. startActivity checks the permission, and init
 * wires the list and triggers an automatic refresh. onRefresh and onLoadMore both request a page
 * through loadData and the view model. Results come back through firstLoadSuccess, firstLoadError
 * and loadMoreError, which fill the adapter and close the refresh layout's spinners. mPageNo is
 * shared state: it holds the next page to request, is reset to 1 on refresh, and advances only
 * after a page succeeds and more pages remain.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityBreakRuleListBinding;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.progress.HttpObserver;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.adapter.BreakRulesListAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakRulesListBean;
import com.lorlanex.app.yunqi.home.viewmodel.BreakRulesViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BreakRulesListActivity extends NewBaseActivity<ModuleActivityBreakRuleListBinding, BreakRulesViewModel>
        implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Request code for opening the add screen. It is also handed to the adapter, and
     * onActivityResult reloads only when a result comes back with this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD = 11;

    private BreakRulesListAdapter mAdapter;

    /**
     * One-based number of the page the next loadData call requests; firstLoadSuccess reads it to
     * choose between replacing and appending rows.
     */
    private int mPageNo = 1;
    private final int mPageSize = 20;

    public static void startActivity(Context context) {
        // Repeated taps within the debounce window are dropped, so a burst of taps makes one
        // permission request and opens the screen once.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The permission query runs on the IO scheduler and its result is delivered on the main
        // thread, where the toast and startActivity run.
        Api.getApiService().queryUserPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        // A null result is treated the same as false, so the screen opens only on
                        // an explicit true; otherwise a short toast is shown instead.
                        if (data.getResult() == null || !data.getResult()) {
                            ToastUtil.showShortToast("没有权限");
                            return;
                        }
                        Intent intent = new Intent(context, BreakRulesListActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(String message, int code) {
                        // Errors with code 1001 produce no toast; any other code shows the server
                        // message.
                        if (code != 1001) {
                            ToastUtil.showShortToast(message);
                        }
                    }
                });
    }

    @Override
    protected ModuleActivityBreakRuleListBinding getViewBinding() {
        return ModuleActivityBreakRuleListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<BreakRulesViewModel> getViewModelClass() {
        return BreakRulesViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("三违台账");

        mBinding.rvBreakList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BreakRulesListAdapter(REQUEST_CODE_ADD);
        mBinding.rvBreakList.setAdapter(mAdapter);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, which requests the first page, so no separate initial load
        // is needed.
        mBinding.smartRefresh.autoRefresh();
        mBinding.tvAddNewBreak.setOnClickListener(this);
    }


    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // The page number is sent both inside the JSON body and as a separate argument to the view
        // model.
        map.put("pageNo", mPageNo);
        map.put("pageSize", mPageSize);
        String json = JsonUtil.getJsonStr(map);
        mViewModel.queryRecordList(this, mPageNo, json, false, bindToLifecycle());
    }

    @Override
    protected void firstLoadSuccess(Object... args) {
        super.firstLoadSuccess(args);
        mBinding.smartRefresh.finishRefresh();
        // With no payload, only the refresh spinner is closed; the adapter, the page counter and
        // the empty view are left as they were.
        if (args == null) {
            return;
        }
        BreakRulesListBean bean = (BreakRulesListBean) args[0];
        // When records are null, nothing is added and mPageNo does not advance, but the empty view
        // below still follows the adapter's current count.
        if (bean.getRecords() != null) {
            int totalPage = bean.getPages();
            if (mPageNo == 1) {
                mAdapter.setData(bean.getRecords());
            } else {
                mAdapter.addData(bean.getRecords());
            }
            // Example: with pages = 3, loading page 1 sets mPageNo to 2 and keeps load-more
            // enabled. After page 3 loads, 3 is not less than 3, so load-more closes as finished
            // and mPageNo stays 3 until the next refresh.
            if (mPageNo < totalPage) {
                mPageNo++;
                mBinding.smartRefresh.finishLoadMore();
                mBinding.smartRefresh.setNoMoreData(false);
            } else {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        if (mAdapter.getItemCount() > 0) {
            mBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void firstLoadError(String errorMessage, int appErrorCode) {
        super.firstLoadError(errorMessage, appErrorCode);
        // Passing false marks the refresh as failed; the list keeps its previous content.
        mBinding.smartRefresh.finishRefresh(false);
    }

    @Override
    protected void loadMoreError(String errorMessage, int appErrorCode) {
        super.loadMoreError(errorMessage, appErrorCode);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_new_break:
                AddBreakRulesActivity.startActivityForResult(this, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            // Scrolling to the top before refreshing shows page 1, which replaces the whole list
            // when the reload returns.
            mBinding.rvBreakList.scrollToPosition(0);
            mBinding.smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before the request makes firstLoadSuccess call setData instead of addData.
        mPageNo = 1;
        loadData();
    }
}
