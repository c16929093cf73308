/*
 * Shows one of two paged message lists, chosen by the tab the user taps, and opens the detail
 * screen for a tapped message. selectType, refresh and load-more all lead into getData, which
 * requests the page held in mPage. Each reply comes back through the view callbacks into showPage,
 * which appends rows, advances mPage and tells the refresh layout whether more pages exist. mType,
 * mPage and mList are shared by these steps, so a tab switch resets all three before fetching.
 */
package com.lorlanex.app.yunqi.message.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityMessageBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.message.adapter.MessageAdapter;
import com.lorlanex.app.yunqi.message.bean.EnterpriseMsgBean;
import com.lorlanex.app.yunqi.message.contract.MessageContract;
import com.lorlanex.app.yunqi.message.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息：系统消息和企业消息两个列表。A list's messages are marked read once its first page is shown.
 */
public class MessageActivity extends BaseActivity<MessageContract.IMessageView, MessageContract.AbstractMessagePresenter, ModuleActivityMessageBinding>
        implements MessageContract.IMessageView, View.OnClickListener, OnRefreshLoadMoreListener {

    private MessageAdapter mAdapter;
    /** 0 系统消息, 1 企业消息 */
    private int mType;
    /**
     * The page to request next; it starts at 1 and moves on only after a full page arrives.
     */
    private int mPage = 1;
    /**
     * Page size; a reply with exactly this many rows is taken to mean that another page may
     * follow.
     */
    private int mLimit = 15;
    /**
     * The rows of every page loaded so far for the current tab; both setData calls hand the
     * adapter this list.
     */
    private List<EnterpriseMsgBean.MsgList> mList = new ArrayList<>();

    @Override
    protected ModuleActivityMessageBinding getViewBinding() {
        return ModuleActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public MessageContract.AbstractMessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public MessageContract.IMessageView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("消息");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvSystemMsg.setOnClickListener(this);
        mBinding.tvEnterpriseMsg.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter();
        mBinding.rvMsg.setAdapter(mAdapter);
        // The detail screen receives the current tab's type as well as the id, because it searches
        // for the id within that one list.
        mAdapter.setOnItemClickListener(msg -> MessageDetailActivity.startActivity(this, mType, msg.getId()));
        selectType(0);
    }

    private void selectType(int type) {
        mType = type;
        mBinding.tvSystemMsg.setSelected(type == 0);
        mBinding.tvEnterpriseMsg.setSelected(type == 1);
        // Clearing the list and re-setting the adapter first keeps the old tab's rows from showing
        // while the new page loads.
        mList.clear();
        mAdapter.setData(mList);
        mPage = 1;
        getData();
    }

    private void getData() {
        if (mType == 0) {
            getPresenter().onGetSyStemMsgList(mPage, mLimit, false);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", mPage);
            map.put("pageSize", mLimit);
            getPresenter().onGetEnterpriseMsgList(JsonUtil.getJsonStr(map), false);
        }
    }

    @Override
    public void onGetSyStemMsgListSuccess(List<EnterpriseMsgBean.MsgList> list) {
        // A reply for a tab the user has since left is dropped, so it cannot be mixed into the
        // other tab's rows.
        if (mType == 0) {
            showPage(list);
        }
    }

    @Override
    public void onGetEnterpriseMsgListSuccess(EnterpriseMsgBean bean) {
        if (mType == 1) {
            showPage(bean == null ? null : bean.getRecords());
        }
    }

    private void showPage(List<EnterpriseMsgBean.MsgList> list) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A first-page reply replaces the list, which is how a pull-to-refresh discards the old
        // rows.
        if (mPage == 1) {
            mList.clear();
            if (list != null && list.size() > 0) {
                if (mType == 0) {
                    getPresenter().onSyStemMsgRead(false);
                } else {
                    getPresenter().onEnterpriseMsgRead(JsonUtil.getJsonStr(new HashMap<String, Object>()), false);
                }
            }
        }
        if (list != null) {
            mList.addAll(list);
        }
        // Example: a reply of 15 rows moves mPage from 1 to 2; a reply of 7 rows, or none, leaves
        // mPage as it is and ends load-more.
        if (list != null && list.size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mList);
        mBinding.tvEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_system_msg:
                selectType(0);
                break;
            case R.id.tv_enterprise_msg:
                selectType(1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // After the base class's error handling, both indicators are stopped so that a failed page
        // does not leave the refresh or load-more spinner running.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }
}
