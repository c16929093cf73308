package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCollectNewsBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectCourseAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-课程: collected courses with an edit mode to delete them.
 */
public class CollectCourseFragment extends BaseFragment<MyContract.ICollectView, MyContract.AbstractCollectPresenter, ModuleFragmentCollectNewsBinding>
        implements MyContract.ICollectView, OnRefreshLoadMoreListener, View.OnClickListener, CollectCourseAdapter.OnItemClickListener {
    public List<CollectBean.Collect> mList = new ArrayList<>();
    private CollectCourseAdapter mAdapter;
    private boolean mIsEdit;
    private boolean mIsAll;
    private int mPageNo = 1;
    private int mPageSize = 10;

    @Override
    protected ModuleFragmentCollectNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentCollectNewsBinding.inflate(inflater, container, false);
    }

    @Override
    public MyContract.AbstractCollectPresenter createPresenter() {
        return new CollectPresenter(mContext);
    }

    @Override
    public MyContract.ICollectView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.tvCollectNewsTitle.setText("课程");
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvCollectDel.setOnClickListener(this);
        mBinding.rvCollectNews.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollectCourseAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mBinding.rvCollectNews.setAdapter(mAdapter);
        mBinding.smartRefresh.autoRefresh();
    }

    /**
     * 设置课程编辑状态
     */
    public void setEditState(boolean isEdit) {
        mIsEdit = isEdit;
        mIsAll = false;
        mBinding.rlManage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        mBinding.smartRefresh.setEnableRefresh(!isEdit);
        mBinding.smartRefresh.setEnableLoadMore(!isEdit);
        mAdapter.setData(mList, isEdit);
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
                ids.put(mList.get(position).getId());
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
    public void onItemClick(int position) {
        CourseDetailActivity.startActivity(mContext, mList.get(position).getContentId());
    }

    @Override
    public void onGetCollectListSuccess(CollectBean data) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (mPageNo == 1) {
            mList.clear();
        }
        if (data != null && data.getRecords() != null) {
            mList.addAll(data.getRecords());
        }
        if (data != null && data.getRecords() != null && data.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mList, mIsEdit);
        mBinding.tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.smartRefresh.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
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
        getPresenter().onGetCollectList(mPageNo, mPageSize, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getPresenter().onGetCollectList(mPageNo, mPageSize, false);
    }

    @Override
    public void onError(String error, int code) {
        super.onError(error, code);
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
