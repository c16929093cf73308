/*
 * Shows the user's saved courses as a paged list with pull-to-refresh and load-more, plus a manage
 * mode for deleting several items at once. init wires the listeners and asks the presenter for the
 * first page. The presenter answers through onGetCollectListSuccess or onError, and these grow
 * mList and mPage. The title's right button toggles manage mode; its text is what records the
 * current mode. A delete posts the selected ids, and onDeleteCollectSuccess leaves manage mode and
 * reloads from page 1.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCollectBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.my.adapter.CollectAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectActivity extends BaseActivity<MyContract.ICollectView, MyContract.AbstractCollectPresenter, ModuleActivityCollectBinding> implements View.OnClickListener, MyContract.ICollectView, CollectAdapter.OnItemSelectClickListener, OnRefreshLoadMoreListener {

    /**
     * The next page to request. It starts at 1, is reset to 1 by onRefresh, and only moves forward
     * after a full page arrives.
     */
    private int mPage = 1;
    /**
     * The page size sent to the presenter, and also the count that decides whether more pages
     * exist.
     */
    private int mLimit = 15;

    /**
     * Tracks whether the all-select icon shows the selected state; it is cleared whenever manage
     * mode ends.
     */
    private boolean mIsAll;
    private CollectAdapter mCollectAdapter;
    /**
     * Records gathered across all loaded pages; the delete handler uses positions in the adapter's
     * selection map as indexes into this list.
     */
    private List<CollectBean.Collect> mList;

    @Override
    protected ModuleActivityCollectBinding getViewBinding() {
        return ModuleActivityCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.ICollectView createView() {
        return this;
    }

    @Override
    public MyContract.AbstractCollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("我的收藏");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setText("管理");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvCollectDel.setOnClickListener(this);

        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(this));
        mCollectAdapter = new CollectAdapter(this);
        mBinding.rvCollect.setAdapter(mCollectAdapter);
        mCollectAdapter.setOnItemSelectClickListener(this);
        // Created before the first request, because the success callback clears and appends to it
        // and onClick checks its size.
        mList = new ArrayList<>();
        getData();
    }

    public void getData() {
        // Always fetches page mPage, so callers set mPage first: onRefresh resets it, and
        // load-more relies on the last full page having advanced it.
        getPresenter().onGetCollectList(mPage, mLimit, false);
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps so a toggle or delete does not fire twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Manage mode cannot be entered while nothing is loaded.
                if (mList.size() == 0) {
                    showToast("没有收藏任何课程!");
                    return;
                }
                // Entering manage mode turns off refresh and load-more, so the list cannot be
                // reloaded while selections are held.
                if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                    mBinding.rlPageTitle.tvRight.setText("取消");
                    mBinding.rlManage.setVisibility(View.VISIBLE);
                    mCollectAdapter.setShowSelect(true);
                    mBinding.smartRefresh.setEnableLoadMore(false);
                    mBinding.smartRefresh.setEnableRefresh(false);
                } else {
                    mBinding.rlPageTitle.tvRight.setText("管理");
                    mBinding.rlManage.setVisibility(View.GONE);
                    mCollectAdapter.setShowSelect(false);
                    // Leaving manage mode resets the all-select flag and icon, so the next entry
                    // starts with them cleared.
                    mIsAll = false;
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                    mBinding.smartRefresh.setEnableLoadMore(true);
                    mBinding.smartRefresh.setEnableRefresh(true);
                }
                break;
            case R.id.tv_all_select:
                if (mList.size() == 0) {
                    return;
                }
                if (mIsAll) {
                    mCollectAdapter.setAllSelect(false);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                } else {
                    mCollectAdapter.setAllSelect(true);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
                }
                // Flipped after the adapter is updated, so the flag now holds the new state.
                mIsAll = !mIsAll;
                break;
            case R.id.tv_collect_del:
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // The map is read by position from 0 to size-1. Each true position indexes mList
                // for the id: {0:true,1:false,2:true} sends {"idList":[id of mList[0], id of
                // mList[2]]}.
                Map<Integer, Boolean> mapData = mCollectAdapter.getMapData();
                boolean isSelect = false;
                for (int i = 0; i < mapData.size(); i++) {
                    if (mapData.get(i)) {
                        jsonArray.put(mList.get(i).getId());
                        isSelect = true;
                    }
                }
                // Nothing is sent when no item is selected.
                if (!isSelect) {
                    return;
                }
                try {
                    jsonObject.put("idList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list is refreshed later, in onDeleteCollectSuccess.
                getPresenter().onDeleteCollect(jsonObject.toString(), true);
                break;
        }
    }

    @Override
    public void onItemSelectClick(Map<Integer, Boolean> map) {
        // Counts up for selected items and down for unselected ones; equals size only when all are selected
        int i = 0;
        for (int index = 0; index < map.size(); index++) {
            if (map.get(index)) {
                i++;
            } else {
                i--;
            }
        }
        // With three items and two selected, i is 2-1=1, which is not 3, so the icon is cleared.
        // An empty map gives 0 == 0 and sets mIsAll.
        if (map.size() == i) {
            mIsAll = true;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
        } else {
            mIsAll = false;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        }
    }

    @Override
    public void onGetCollectListSuccess(CollectBean data) {
        // Both indicators are stopped because this response can answer either a refresh or a
        // load-more.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A null response is treated as empty: load-more ends and the empty view shows, while
        // mList is left as it was.
        if (data == null) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.smartRefresh.setVisibility(View.GONE);
            return;
        }
        // Page 1 replaces the gathered list; later pages add to it.
        if (mPage == 1) {
            mList.clear();
        }
        if (data.getRecords() != null) {
            mList.addAll(data.getRecords());
        }
        // A full page means more may follow, so mPage advances. Fifteen records on page 1 set
        // mPage to 2, while seven records end load-more.
        if (data.getRecords() != null && data.getRecords().size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mCollectAdapter.setData(mList);
        // The empty view or the list is chosen by the total count, not by this page alone.
        if (mList.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.smartRefresh.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteCollectSuccess() {
        // Leaves manage mode the same way the cancel branch of onClick does.
        mBinding.rlPageTitle.tvRight.setText("管理");
        mBinding.rlManage.setVisibility(View.GONE);
        mCollectAdapter.setShowSelect(false);
        mIsAll = false;
        mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        mBinding.smartRefresh.setEnableLoadMore(true);
        mBinding.smartRefresh.setEnableRefresh(true);
        // Reloads from page 1 so the deleted items disappear.
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // Stops the spinners. mPage is unchanged, so a retry requests the same page again.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback replace the list instead of appending to it.
        mPage = 1;
        getData();
    }
}
