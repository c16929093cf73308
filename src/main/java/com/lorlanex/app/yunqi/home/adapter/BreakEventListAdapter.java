/*
 * Shows the events of one category as rows of text and passes the tapped row's event object to a
 * listener. It reuses the listener interface declared in BreakEventSearchAdapter, so one handler
 * can serve both this list and the search results.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemEventBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakEventListBean;

/**
 * 事件列表
 */
public class BreakEventListAdapter extends BaseAdapter<BreakEventListBean.EventList, ModuleRecyclerItemEventBinding> {

    private final BreakEventSearchAdapter.OnEventItemClickListener mOnEventItemClickListener;

    public BreakEventListAdapter(BreakEventSearchAdapter.OnEventItemClickListener onEventItemClickListener) {
        mOnEventItemClickListener = onEventItemClickListener;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemEventBinding> viewHolder, int position, BreakEventListBean.EventList data) {
        viewHolder.mBinding.tvEventItem.setText(data.getContent());
        // The whole row is the touch target, and the callback receives the bound event rather than
        // its position.
        viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnEventItemClickListener.onEventItemClick(data);
            }
        });
    }

    @Override
    protected ModuleRecyclerItemEventBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
