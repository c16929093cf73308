/*
 * Lists rank names on top of BaseAdapter, which supplies each row's bean and position. This class
 * only inflates the row binding and fills it in, showing the name and sending a tap on the whole
 * row to the listener given at construction.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemRankNameBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.bean.RankNameBean;

public class RankNameListAdapter extends BaseAdapter<RankNameBean, ModuleRecyclerItemRankNameBinding> {

    private final OnItemClickListener<RankNameBean> mOnItemClickListener;

    public RankNameListAdapter(OnItemClickListener<RankNameBean> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The click callback hands back the bound bean itself rather than a position, so the receiver
     * does not need to look it up in the list.
     */
    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemRankNameBinding> viewHolder, int position, RankNameBean data) {
        viewHolder.mBinding.tvRankItem.setText(data.getName());
        viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(data);
            }
        });
    }

    /**
     * Inflates from the parent's context, which is why this adapter keeps no Context of its own.
     */
    @Override
    protected ModuleRecyclerItemRankNameBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemRankNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
