/*
 * Shows the daily-question ranking in the integral-rank row layout. Each row carries the rank, the
 * user name, the consecutive days in the score slot and a circular avatar, over alternating
 * background shades. setData swaps in a new list and rebinds everything, and a null list gives no
 * rows.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemIntegralRankBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionRankingBean;

import java.util.List;

public class DailyOneQuestionRankingAdapter extends RecyclerView.Adapter<DailyOneQuestionRankingAdapter.DailyOneQuestionRankingHolder> {

    private Context mContext;
    private List<DailyOneQuestionRankingBean.AnswerRankingBean> mList;


    public DailyOneQuestionRankingAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<DailyOneQuestionRankingBean.AnswerRankingBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public DailyOneQuestionRankingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemIntegralRankBinding inflate = ModuleRecyclerItemIntegralRankBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false);
        return new DailyOneQuestionRankingHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DailyOneQuestionRankingHolder holder, int position) {
        TextUtil.setTextMedium(holder.mBinding.itemTvName);
        // The low bit of the position picks the shade: even rows (0, 2, ...) get #FBFBFB and odd
        // rows (1, 3, ...) get white, which stripes the list.
        if ((position & 1) != 0) {
            holder.mBinding.itemLlBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mBinding.itemLlBg.setBackgroundColor(Color.parseColor("#FBFBFB"));
        }
        
        holder.mBinding.itemTvRank.setText(mList.get(position).getRank());
        holder.mBinding.itemTvName.setText(mList.get(position).getUserName());       
        // In this adapter the score column of the shared layout holds the run of consecutive days.
        holder.mBinding.itemTvScore.setText(mList.get(position).getSeriesDays());       
        GlideUtils.setImageCircle(mList.get(position).getUserPic(),holder.mBinding.itemIvPic);
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as zero rows, which keeps onBindViewHolder from
        // reading it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class DailyOneQuestionRankingHolder extends RecyclerView.ViewHolder {
        
        ModuleRecyclerItemIntegralRankBinding mBinding;

        public DailyOneQuestionRankingHolder(ModuleRecyclerItemIntegralRankBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
