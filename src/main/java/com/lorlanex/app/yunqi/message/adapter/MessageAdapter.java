/*
 * Binds message rows for both message screens: each row shows the title, content, creation time
 * and unread dot. A tap on a row goes to the optional item listener, together with that row's
 * message.
 */
package com.lorlanex.app.yunqi.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemMessageBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.message.bean.EnterpriseMsgBean;

/**
 * One message a row; the dot marks a message that was unread when the page was loaded.
 */
public class MessageAdapter extends BaseAdapter<EnterpriseMsgBean.MsgList, ModuleRecyclerItemMessageBinding> {

    /**
     * Optional; when it is unset, taps on rows do nothing.
     */
    private OnItemClickListener<EnterpriseMsgBean.MsgList> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<EnterpriseMsgBean.MsgList> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemMessageBinding> viewHolder, int position, EnterpriseMsgBean.MsgList data) {
        viewHolder.mBinding.tvMsgTitle.setText(data.getTitle());
        viewHolder.mBinding.tvMsgContent.setText(data.getContent());
        viewHolder.mBinding.tvMsgTime.setText(data.getCreateTime());
        // Only isRead 0 shows the dot; any other value hides it.
        viewHolder.mBinding.vMsgUnread.setVisibility(data.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        // The click listener is set on each bind, so a recycled row reports the message now bound
        // to it, not the one it showed before.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data);
            }
        });
    }

    @Override
    protected ModuleRecyclerItemMessageBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
