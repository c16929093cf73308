package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCollectNewsBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectDocumentAdapter;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectDocumentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-资料: collected documents with an edit mode to delete them.
 */
public class CollectDocumentFragment extends BaseFragment<MyContract.ICollectDocumentView, MyContract.AbstractCollectDocumentPresenter, ModuleFragmentCollectNewsBinding>
        implements MyContract.ICollectDocumentView, OnRefreshLoadMoreListener, View.OnClickListener {
    public List<DocumentBean.DocumentList> mDocumentList = new ArrayList<>();
    private CollectDocumentAdapter mAdapter;
    private boolean mIsEdit;
    private boolean mIsAll;
    private int mPageNo = 1;
    private int mPageSize = 10;

    @Override
    protected ModuleFragmentCollectNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentCollectNewsBinding.inflate(inflater, container, false);
    }

    @Override
    public MyContract.AbstractCollectDocumentPresenter createPresenter() {
        return new CollectDocumentPresenter(mContext);
    }

    @Override
    public MyContract.ICollectDocumentView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.tvCollectNewsTitle.setText("文档");
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvCollectDel.setOnClickListener(this);
        mBinding.rvCollectNews.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollectDocumentAdapter(mContext);
        mBinding.rvCollectNews.setAdapter(mAdapter);
        mBinding.smartRefresh.autoRefresh();
    }

    /**
     * 设置资料编辑状态
     */
    public void setEditState(boolean isEdit) {
        mIsEdit = isEdit;
        mIsAll = false;
        mBinding.rlManage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        mBinding.smartRefresh.setEnableRefresh(!isEdit);
        mBinding.smartRefresh.setEnableLoadMore(!isEdit);
        mAdapter.setData(mDocumentList, isEdit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_select) {
            mIsAll = !mIsAll;
            mAdapter.setAllSelect(mIsAll);
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(mIsAll
                    ? R.drawable.icon_collect_select : R.drawable.icon_collect_unselect, 0, 0, 0);
        } else if (v.getId() == R.id.tv_collect_del) {
            if (mAdapter.getSelected().isEmpty()) {
                return;
            }
            JSONArray ids = new JSONArray();
            for (int position : mAdapter.getSelected()) {
                ids.put(mDocumentList.get(position).getFavId());
            }
            JSONObject json = new JSONObject();
            try {
                json.put("idList", ids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getPresenter().onDeleteCollect(json.toString(), true);
        }
    }

    @Override
    public void onGetCollectDocumentSuccess(DocumentBean data) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (mPageNo == 1) {
            mDocumentList.clear();
        }
        if (data != null && data.getRecords() != null) {
            mDocumentList.addAll(data.getRecords());
        }
        if (data != null && data.getRecords() != null && data.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mDocumentList, mIsEdit);
        mBinding.tvEmpty.setVisibility(mDocumentList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.smartRefresh.setVisibility(mDocumentList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDeleteCollectSuccess() {
        showToast("操作成功");
        ((MyCollectActivity) mContext).setRightText();
        setEditState(false);
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getPresenter().onGetCollectDocument(mPageNo, mPageSize, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getPresenter().onGetCollectDocument(mPageNo, mPageSize, false);
    }

    @Override
    public void onError(String error, int code) {
        super.onError(error, code);
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
