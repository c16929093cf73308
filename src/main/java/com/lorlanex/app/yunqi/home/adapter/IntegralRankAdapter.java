/*
 * Shows a ranked list of point holders in a RecyclerView, one row per RankBean.PointRanking with
 * rank, real name, points and an avatar. The owner hands over the list through setData, which
 * redraws every row. Until then getItemCount reports zero, so no row is bound. Rows are inflated
 * through view binding, and the holder keeps that binding so that binding a row only sets values.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemIntegralRankBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.RankBean;

import java.util.List;

public class IntegralRankAdapter extends RecyclerView.Adapter<IntegralRankAdapter.IntegralRankHolder> {

    private Context mContext;
    private List<RankBean.PointRanking> mList;

    public IntegralRankAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * The list is kept by reference. Later changes to it reach the screen only after another
     * setData or notify call.
     */
    public void setData(List<RankBean.PointRanking> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntegralRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemIntegralRankBinding binding = ModuleRecyclerItemIntegralRankBinding.inflate(LayoutInflater.from(mContext),parent,false);
        return new IntegralRankHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralRankHolder holder, int position) {
        TextUtil.setTextMedium(holder.mBinding.itemTvName);
        // Tests the low bit of the position, so odd rows (1, 3, 5…) get the first color and even
        // rows get the second, which stripes the list. Both branches set a color, so a recycled
        // holder never keeps the wrong stripe.
        if ((position & 1) != 0){
            holder.mBinding.itemLlBg.setBackgroundColor(Color.parseColor("#FBFBFB"));
        }else {
            holder.mBinding.itemLlBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.mBinding.itemTvRank.setText(mList.get(position).getRank());
        holder.mBinding.itemTvName.setText(mList.get(position).getRealName());
        holder.mBinding.itemTvScore.setText(mList.get(position).getPoints());
        GlideUtils.setImageCircleError(mList.get(position).getLargeAvator(),holder.mBinding.itemIvPic,R.drawable.icon_portrait);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData, counts as empty.
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach every view without a lookup.
     */
    public class IntegralRankHolder extends RecyclerView.ViewHolder {
        private ModuleRecyclerItemIntegralRankBinding mBinding;

        public IntegralRankHolder(ModuleRecyclerItemIntegralRankBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
