package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemChatBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.util.DateUtil;

/**
 * 聊天列表适配器
 */
public class ChatListAdapter extends BaseAdapter<Message, ModuleRecyclerItemChatBinding> {

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemChatBinding> viewHolder, int position, Message data) {
        // A message may have no sender. In that case the name view is cleared on this bind.
        if (data.getSender() != null) {
            viewHolder.mBinding.tvStudentName.setText(data.getSender().getName() + "：");
        } else {
            viewHolder.mBinding.tvStudentName.setText("");
        }

        // Only text content is displayed. Other content types, or no content, leave the text view
        // empty.
        if (data.getContent() != null && data.getContent().getType() == ContentType.TEXT) {
            TextContent textContent = (TextContent) data.getContent();
            viewHolder.mBinding.tvChatContent.setText(textContent.getText());
        } else {
            viewHolder.mBinding.tvChatContent.setText("");
        }

        // The send time is shown as hours, minutes and seconds, for example 14:05:09.
        viewHolder.mBinding.tvChatTime.setText(DateUtil.timestampToTimeForService(data.getSendTime(), "HH:mm:ss"));
    }

    @Override
    protected ModuleRecyclerItemChatBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
