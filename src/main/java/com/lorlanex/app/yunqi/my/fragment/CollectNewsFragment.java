/*
 * Shows the user's collected news items in a paged, pull-to-refresh list and lets them select and
 * delete entries in an edit mode. Results come back from CollectNewsPresenter through
 * onGetCollectNewsSuccess, which merges each page into mCollectNewsList and hands that list to
 * CollectNewsSelectedAdapter. The adapter's selection map, keyed by list position, is shared with
 * the fragment: onItemSelectClick keeps the select-all toggle in step with it, and the delete
 * click reads it to build the id list. init must run before setEditState or any callback, since it
 * creates the adapter and the list they use.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCollectNewsBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.widget.JzvdStdShowTextureViewAfterAutoComplete;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectNewsSelectedAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectNewsPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own view for the presenter, and as the listener for refresh and load-more, item
 * selection and the two manage-bar buttons.
 */
public class CollectNewsFragment extends BaseFragment<MyContract.ICollectNewsView, MyContract.AbstractCollectNewsPresenter, ModuleFragmentCollectNewsBinding> implements CollectNewsSelectedAdapter.OnItemSelectClickListener, OnRefreshLoadMoreListener, MyContract.ICollectNewsView, View.OnClickListener {

    /**
     * Created in init; every other method assumes it is non-null.
     */
    private CollectNewsSelectedAdapter mCollectNewsSelectedAdapter;
    /**
     * Whether the manage bar and the per-item checkboxes are shown.
     */
    private boolean mIsEdit;
    /**
     * Tracks whether every item is selected and drives the select-all icon; the select-all click
     * flips it.
     */
    private boolean mIsAll;
    /**
     * Holds all loaded pages in display order; its indexes are the keys of the adapter's selection
     * map.
     */
    public List<CollectNewsBean.CollectNews> mCollectNewsList;
    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh and advanced only after a
     * full page arrives.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Set after a successful delete so that the next setData call is told the list changed by
     * deletion; it is cleared right after that call.
     */
    private boolean mIsDelete;

    /**
     * 设置资讯编辑状态
     */
    public void setEditState(boolean isEdit) {
        this.mIsEdit = isEdit;
        if (isEdit) {
            mBinding.rlManage.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlManage.setVisibility(View.GONE);
            // mIsEdit is false in this branch, so leaving edit mode clears the select-all flag,
            // and re-entering edit mode starts with nothing selected.
            mIsAll = mIsEdit;
            //修改全选
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        }
        // Runs in both branches so the checkboxes appear and disappear together with the manage
        // bar.
        mCollectNewsSelectedAdapter.setShowSelect(mIsEdit);
    }

    @Override
    protected ModuleFragmentCollectNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return ModuleFragmentCollectNewsBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public MyContract.AbstractCollectNewsPresenter createPresenter() {
        return new CollectNewsPresenter(mContext);
    }

    @Override
    public MyContract.ICollectNewsView createView() {
        return this;
    }

    @Override
    public void init() {
        TextUtil.setTextMedium(mBinding.tvCollectNewsTitle);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvCollectDel.setOnClickListener(this);
        mBinding.rvCollectNews.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectNews.setNestedScrollingEnabled(false);
        // 创建adapter适配器
        mCollectNewsSelectedAdapter = new CollectNewsSelectedAdapter(mContext);
        //  值点击监听
        mCollectNewsSelectedAdapter.setOnItemSelectClickListener(this);
        mBinding.rvCollectNews.setAdapter(mCollectNewsSelectedAdapter);
        mCollectNewsList = new ArrayList<>();
        // When a row with a video player scrolls off screen and that row holds the currently
        // playing URL, all videos are released unless playback is full screen.
        mBinding.rvCollectNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                JzvdStdShowTextureViewAfterAutoComplete jzvdStdShowTextureViewAfterAutoComplete = view.findViewById(R.id.videoplayer);
                if (jzvdStdShowTextureViewAfterAutoComplete != null) {
                    if (Jzvd.CURRENT_JZVD != null && jzvdStdShowTextureViewAfterAutoComplete.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        // Triggers the first load through onRefresh, with the refresh animation shown.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on return only if something was already loaded; the initial load comes
        // from autoRefresh in init.
        if (mCollectNewsList.size() > 0) {
            onRefresh(mBinding.smartRefresh);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全选
            case R.id.tv_all_select:
                // Select-all does nothing while the list is empty.
                if (mCollectNewsList.size() == 0)
                    return;
                if (mIsAll) {
                    mCollectNewsSelectedAdapter.setAllSelect(false);
                    //修改全选
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                } else {
                    mCollectNewsSelectedAdapter.setAllSelect(true);
                    //修改全选
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
                }
                // Flipped after the adapter update, so mIsAll describes the state just applied.
                mIsAll = !mIsAll;
                break;
            //删除
            case R.id.tv_collect_del:
                JSONObject sendObj = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                Map<Integer, Boolean> mapData = mCollectNewsSelectedAdapter.getMapData();
                boolean temp = false;
                // Reads keys 0 to size-1 as positions in mCollectNewsList; for example, the map
                // {0:true, 1:false, 2:true} sends the favIds of items 0 and 2.
                for (int i = 0; i < mapData.size(); i++) {
                    if (mapData.get(i)) {
                        jsonArray.put(mCollectNewsList.get(i).getFavId());
                        temp = true;
                    }
                }
                // With nothing selected, no request is sent.
                if (!temp) {
                    return;
                }
                try {
                    sendObj.put("idList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body has the form {"idList":[...]}; the list is reloaded in
                // onDeleteCollectSuccess.
                getPresenter().onDeleteCollect(sendObj.toString(), true);
                break;
        }
    }

    private void getData() {
        getPresenter().onGetCollectNews(mPageNo, mPageSize, false);
    }


    @Override
    public void onItemSelectClick(Map<Integer, Boolean> mapData) {
        // temp gains one for each selected item and loses one for each unselected item, so it
        // equals the map size only when all items are selected. With 3 items and 2 selected, temp
        // is 2-1=1, not 3. An empty map also counts as all selected, since 0 equals 0.
        int temp = 0;
        for (int i = 0; i < mapData.size(); i++) {
            if (mapData.get(i)) {
                temp++;
            } else {
                temp--;
            }
        }

        if (mapData.size() == temp) {
            mIsAll = true;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
        } else {
            mIsAll = false;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests mPageNo as left by the last full page, so load-more continues from there.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onGetCollectNewsSuccess clear the list before adding the
        // results.
        mPageNo = 1;
        getData();
    }

    @Override
    public void onGetCollectNewsSuccess(CollectNewsBean data) {
        // Both finish calls run because this callback answers refresh and load-more alike.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // Page 1 replaces the list; later pages are appended to it.
        if (mPageNo == 1) {
            mCollectNewsList.clear();
        }
        if (data != null && data.getRecords() != null) {
            mCollectNewsList.addAll(data.getRecords());
        }

        // A full page (10 records with mPageSize 10) advances mPageNo to the next page. A short
        // page, such as 7 records, or missing records marks the end and disables further
        // load-more.
        if (data != null && data.getRecords() != null && data.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        mCollectNewsSelectedAdapter.setData(mCollectNewsList, mIsDelete);
        mIsDelete = false;
        // An empty result hides the list and its header and shows the empty text.
        if (mCollectNewsList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.rlCollectAllCourse.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.rlCollectAllCourse.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteCollectSuccess() {
        // mContext must be a MyCollectActivity, since it is cast to that type to update the
        // activity's right-hand text.
        showToast("操作成功");
        ((MyCollectActivity) mContext).setRightText();
        // This flag is read by the onGetCollectNewsSuccess that the onRefresh call below triggers.
        mIsDelete = true;
        mCollectNewsSelectedAdapter.setShowSelect(false);
        mBinding.rlManage.setVisibility(View.GONE);
        // Refresh and load-more are switched back on before the page-1 reload.
        mBinding.smartRefresh.setEnableLoadMore(true);
        mBinding.smartRefresh.setEnableRefresh(true);
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    public void onError(String error, int code) {
        super.onError(error, code);
        // Passing false ends the spinners as failed; the list and mPageNo stay unchanged, so a
        // retry asks for the same page.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
