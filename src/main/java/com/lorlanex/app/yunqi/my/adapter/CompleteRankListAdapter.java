/*
 * Fills the points-rank row layout with ranking entries: name, completion rate as a percent, rank
 * number and a small circular avatar. The two overrides give BaseAdapter the row binding to
 * inflate and the per-row binding step.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemPointsRankBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.CompleteRankBean;

public class CompleteRankListAdapter extends BaseAdapter<CompleteRankBean.RankingList, ModuleRecyclerItemPointsRankBinding> {
    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemPointsRankBinding> viewHolder, int position, CompleteRankBean.RankingList data) {
        viewHolder.mBinding.itemTvName.setText(data.getRealName());
        // completeRate is scaled by 100 and cast to int, so the percent is truncated: 0.756 shows
        // as "75%".
        viewHolder.mBinding.itemTvProgress.setText((int)(data.getCompleteRate()*100) + "%");
        viewHolder.mBinding.itemTvRank.setText(String.valueOf(data.getRanking()));
        GlideUtils.setImageSmallCircle(data.getSmallAvator(),viewHolder.mBinding.itemIvPic);
    }

    @Override
    protected ModuleRecyclerItemPointsRankBinding getViewBinding(ViewGroup parent, int viewType) {
        // Inflates from the parent's context without attaching, leaving the RecyclerView to add
        // the row.
        return ModuleRecyclerItemPointsRankBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
    }
}
