/*
 * Shows a competition leaderboard. Each row has the rank, the user's real name, the best score
 * rounded to a whole number and a round avatar. The list is fixed at construction, and rows
 * alternate between two background colours by position.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemIntegralRankBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.CompeteRankBean;

import java.util.List;

/**
 * 竞赛排行：名次、姓名、最高分
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankHolder> {

    private Context mContext;
    private List<CompeteRankBean> mList;

    /**
     * The list is kept by reference, and there is no setter, so any change to it needs the caller
     * to notify this adapter.
     */
    public RankAdapter(Context context, List<CompeteRankBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankHolder(ModuleRecyclerItemIntegralRankBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankHolder holder, int position) {
        CompeteRankBean bean = mList.get(position);
        // Odd positions get the light grey and even positions white, so the first row (0) is white
        // and the second is grey.
        holder.mBinding.itemLlBg.setBackgroundColor(Color.parseColor((position & 1) != 0 ? "#FBFBFB" : "#FFFFFF"));
        holder.mBinding.itemTvRank.setText(bean.getRanking());
        holder.mBinding.itemTvName.setText(bean.getUserRealName());
        // A null or empty best score shows as 0.
        if (TextUtils.isEmpty(bean.getMaxScore())) {
            holder.mBinding.itemTvScore.setText("0");
        } else {
            // The score string is parsed and rounded half up, so "87.5" shows 88 and "87.4" shows
            // 87. A string that is not a number throws NumberFormatException.
            holder.mBinding.itemTvScore.setText(Math.round(Double.parseDouble(bean.getMaxScore())) + "");
        }
        // icon_portrait is the fallback image handed to GlideUtils.
        GlideUtils.setImageCircleError(bean.getLargeAvator(), holder.mBinding.itemIvPic, R.drawable.icon_portrait);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class RankHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemIntegralRankBinding mBinding;

        public RankHolder(ModuleRecyclerItemIntegralRankBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
