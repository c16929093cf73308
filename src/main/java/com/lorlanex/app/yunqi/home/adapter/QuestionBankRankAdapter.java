/*
 * Shows an exam ranking in which each row has a rank number taken from its position, an avatar, a
 * score, the time spent and a user name. setData replaces the whole list and refreshes. Until it
 * is called, the list is null and no rows show. The first three rows get larger, colored rank
 * numbers, and rows alternate between two backgrounds.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemQuestionBankRankBinding;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.ExamRankBean;

import java.util.List;

public class QuestionBankRankAdapter extends RecyclerView.Adapter<QuestionBankRankAdapter.QuestionBankRankHolder> {

    private Context mContext;
    private List<ExamRankBean.ExamRank> mList;

    public QuestionBankRankAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ExamRankBean.ExamRank> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public QuestionBankRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemQuestionBankRankBinding binding = ModuleRecyclerItemQuestionBankRankBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new QuestionBankRankHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(QuestionBankRankHolder holder, int position) {
        // The rank is position + 1, so index 0 shows "1". Every bind first applies the default
        // grey 15sp style so that a recycled holder that last showed a top-three row is reset.
        // Positions 0, 1 and 2 then override it with 20sp and their own color.
        holder.mBinding.tvUserRank.setText(position + 1 + "");
        holder.mBinding.tvUserRank.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        holder.mBinding. tvUserRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (position == 0) {
            holder.mBinding.tvUserRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            holder.mBinding. tvUserRank.setTextColor(mContext.getResources().getColor(R.color.module_f85634_color));

        }
        if (position == 1) {
            holder.mBinding. tvUserRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            holder.mBinding. tvUserRank.setTextColor(mContext.getResources().getColor(R.color.module_f58526_color));
        }
        if (position == 2) {
            holder.mBinding. tvUserRank.setTextColor(mContext.getResources().getColor(R.color.module_ffbe46_color));
            holder.mBinding.tvUserRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        // Even positions (ranks 1, 3, 5 …) get white and odd positions get the other color. Both
        // cases are set so recycled rows never keep a stale background.
        if (position % 2 == 0)
            holder.mBinding. itemBg.setBackgroundResource(R.color.comm_white_color);
        else
            holder.mBinding.itemBg.setBackgroundResource(R.color.module_fffcf5_color);

        GlideUtils.setImageCircle(mList.get(position).getAvatar(), holder.mBinding. ivUserPortrait);

        // The score passes through BDUtil.deletesScoreZero before the "分" suffix is added.
        holder.mBinding.tvSource.setText(BDUtil.deletesScoreZero(mList.get(position).getScore()) + "分");
        // Spend time is multiplied by the long literal 1000L, so the product is computed as a
        // long, e.g. 90 becomes 90000, before DateUtil.generateTime formats it.
        holder.mBinding.tvTime.setText(DateUtil.generateTime(mList.get(position).getSpendTime() * 1000L));
        holder.mBinding.tvUserName.setText(mList.get(position).getUserName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    public class QuestionBankRankHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemQuestionBankRankBinding mBinding;

        public QuestionBankRankHolder(ModuleRecyclerItemQuestionBankRankBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }
}
