/*
 * Runs a paged favourites list with an edit mode. init sets up the list and starts a refresh;
 * onRefresh and onLoadMore ask the subclass for a page, and onGetPageSuccess merges it into the
 * subclass's list and hands that list to the adapter. In edit mode the user selects rows, and the
 * selected positions are mapped to favourite ids and sent as JSON through onDeleteCollect;
 * onDeleteCollectSuccess then leaves edit mode and reloads from page 1. setEditState must run
 * after init, since it uses the adapter that init creates.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCollectNewsBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A paged favourites list of MyCollectActivity with an edit mode to delete the selected ones.
 */
public abstract class CollectEditFragment<T, V extends BaseView, P extends BasePresenter<V>> extends BaseFragment<V, P, ModuleFragmentCollectNewsBinding>
        implements OnRefreshLoadMoreListener, View.OnClickListener {
    private CollectSelectAdapter<T, ?> mAdapter;
    private boolean mIsEdit;
    private boolean mIsAll;
    /**
     * The next page to request, starting at 1; it advances only when a full page arrives.
     */
    private int mPageNo = 1;
    /**
     * A page of exactly this size means more pages may follow.
     */
    private int mPageSize = 10;

    protected abstract List<T> getList();

    protected abstract String getTitle();

    protected abstract CollectSelectAdapter<T, ?> createAdapter();

    /**
     * The id of the favourite to delete.
     */
    protected abstract String getFavoriteId(T item);

    protected abstract void getData(int pageNo, int pageSize);

    protected abstract void onDeleteCollect(String json);

    @Override
    protected ModuleFragmentCollectNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentCollectNewsBinding.inflate(inflater, container, false);
    }

    @Override
    public void init() {
        mBinding.tvCollectNewsTitle.setText(getTitle());
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvCollectDel.setOnClickListener(this);
        mBinding.rvCollectNews.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = createAdapter();
        mBinding.rvCollectNews.setAdapter(mAdapter);
        // autoRefresh runs the refresh listener, so the first page loads through onRefresh.
        mBinding.smartRefresh.autoRefresh();
    }

    /**
     * 设置编辑状态
     */
    public void setEditState(boolean isEdit) {
        mIsEdit = isEdit;
        mIsAll = false;
        mBinding.rlManage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        // Paging is off while editing, because each arriving page calls setData, which would clear
        // the selection.
        mBinding.smartRefresh.setEnableRefresh(!isEdit);
        mBinding.smartRefresh.setEnableLoadMore(!isEdit);
        // setData also clears the selection, which matches the all-select state reset above.
        mAdapter.setData(getList(), isEdit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_select) {
            mIsAll = !mIsAll;
            // true selects every position from 0 to the item count minus one; false clears them
            // all.
            mAdapter.setAllSelect(mIsAll);
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(mIsAll
                    ? R.drawable.icon_collect_select : R.drawable.icon_collect_unselect, 0, 0, 0);
        } else if (v.getId() == R.id.tv_collect_del) {
            // Delete with nothing selected does nothing.
            if (mAdapter.getSelected().isEmpty()) {
                return;
            }
            JSONArray ids = new JSONArray();
            for (int position : mAdapter.getSelected()) {
                // Positions index getList(), the same list the adapter shows, so position 2 maps
                // to the third item's favourite id.
                ids.put(getFavoriteId(getList().get(position)));
            }
            JSONObject json = new JSONObject();
            try {
                json.put("idList", ids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sends {"idList":[...]} with one favourite id per selected row.
            onDeleteCollect(json.toString());
        }
    }

    /**
     * Shows a page the server returned (records may be null).
     */
    protected void onGetPageSuccess(List<T> records) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // Page 1 replaces the list; later pages append to it.
        if (mPageNo == 1) {
            getList().clear();
        }
        if (records != null) {
            getList().addAll(records);
        }
        // With a page size of 10, a refresh that returns 10 records sets mPageNo to 2 and allows
        // load more. A load more that then returns 4 leaves 14 rows, keeps mPageNo at 2 and marks
        // that there is no more data.
        if (records != null && records.size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(getList(), mIsEdit);
        // An empty list shows the empty text in place of the refresh layout.
        mBinding.tvEmpty.setVisibility(getList().isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.smartRefresh.setVisibility(getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onDeleteCollectSuccess() {
        showToast("操作成功");
        ((MyCollectActivity) mContext).setRightText();
        // Leaving edit mode first re-enables refresh before the reload.
        setEditState(false);
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(mPageNo, mPageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getData(mPageNo, mPageSize);
    }

    @Override
    public void onError(String error, int code) {
        super.onError(error, code);
        // false marks the refresh and the load more as failed; mPageNo is unchanged, so the same
        // page is requested again next time.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
