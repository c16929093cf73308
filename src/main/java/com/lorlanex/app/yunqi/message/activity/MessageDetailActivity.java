/*
 * Opens the full list of one message kind and scrolls to the message the user tapped. init reads
 * the type and id extras and requests the first page. Each reply goes through showPage, which
 * appends rows, advances mPage on a full page and then searches the loaded rows for the id. It
 * requests further pages by itself until it finds the id or a short page shows there are no more.
 * mLocated records that the scroll has happened, so later pages do not move the list again.
 */
package com.lorlanex.app.yunqi.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleActivityMessageDetailBinding;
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
 * 消息详情：the messages of one kind (extra "type": 0 系统消息, 1 企业消息) in full, newest first, a page at a
 * time, scrolled to the message opened (extra "id"). The kind is marked read once its first page is shown.
 */
public class MessageDetailActivity extends BaseActivity<MessageContract.IMessageView, MessageContract.AbstractMessagePresenter, ModuleActivityMessageDetailBinding>
        implements MessageContract.IMessageView, OnRefreshLoadMoreListener {

    private MessageAdapter mAdapter;
    private int mType;
    private String mId;
    private int mPage = 1;
    private int mLimit = 15;
    /**
     * Set once the target row has been scrolled to, and reset by refresh so the reloaded list is
     * positioned again.
     */
    private boolean mLocated;
    private List<EnterpriseMsgBean.MsgList> mList = new ArrayList<>();

    /**
     * Entry point used by the message list; id may be null, in which case no scrolling is
     * attempted.
     */
    public static void startActivity(Context context, int type, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityMessageDetailBinding getViewBinding() {
        return ModuleActivityMessageDetailBinding.inflate(getLayoutInflater());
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
        // A missing type extra falls back to 0, the system list.
        mType = getIntent().getIntExtra("type", 0);
        mId = getIntent().getStringExtra("id");
        mBinding.rlPageTitle.tvTitle.setText(mType == 0 ? "系统消息" : "企业消息");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(v -> finish());
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvMsgDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter();
        mBinding.rvMsgDetail.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        if (mType == 0) {
            // Requests here pass true for the dialog flag, unlike the list screen, which passes
            // false.
            getPresenter().onGetSyStemMsgList(mPage, mLimit, true);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", mPage);
            map.put("pageSize", mLimit);
            getPresenter().onGetEnterpriseMsgList(JsonUtil.getJsonStr(map), true);
        }
    }

    @Override
    public void onGetSyStemMsgListSuccess(List<EnterpriseMsgBean.MsgList> list) {
        showPage(list);
    }

    @Override
    public void onGetEnterpriseMsgListSuccess(EnterpriseMsgBean bean) {
        showPage(bean == null ? null : bean.getRecords());
    }

    private void showPage(List<EnterpriseMsgBean.MsgList> list) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        boolean firstPage = mPage == 1;
        if (firstPage) {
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
        if (list != null && list.size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mList);
        mBinding.tvEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        // The search covers every row loaded so far, not just the new page, and TextUtils.equals
        // handles null ids without throwing.
        if (!mLocated && mId != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i).getId(), mId)) {
                    mBinding.rvMsgDetail.scrollToPosition(i);
                    mLocated = true;
                    break;
                }
            }
            // Example: the target is the 20th message. Page 1 brings 15 rows with no match and is
            // full, so mPage is already 2 and page 2 is fetched at once. Its rows put the target
            // at index 19, which is then scrolled to. If the id never appears, fetching stops at
            // the first page shorter than 15.
            if (!mLocated && list != null && list.size() == mLimit) {
                getData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        mLocated = false;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // After the base handling, both indicators are stopped. A failed automatic fetch leaves
        // mLocated false, so the search resumes only when the user loads more or refreshes.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }
}
