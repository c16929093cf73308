/*
 * Lists daily-question answer records. Each row shows the user's avatar and name, a line that
 * joins the formatted answer time with the run of consecutive days, the cumulative accuracy as a
 * percent, and the date of the completed question. The caller supplies rows with setData, which
 * triggers a full rebind. Until then the adapter reports zero rows.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionAnswerRecordBean;

import java.util.List;

public class DailyOneQuestionAnswerRecordAdapter extends RecyclerView.Adapter<DailyOneQuestionAnswerRecordAdapter.DailyOneQuestionAnswerRecordHolder> {

    private Context mContext;
    private List<DailyOneQuestionAnswerRecordBean.AnswerRecordBean> mList;

    public DailyOneQuestionAnswerRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps a reference to the given list and redraws every row; passing null empties the view
     * because getItemCount then returns 0.
     */
    public void setData(List<DailyOneQuestionAnswerRecordBean.AnswerRecordBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public DailyOneQuestionAnswerRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding inflate = ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
        );

        return new DailyOneQuestionAnswerRecordHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DailyOneQuestionAnswerRecordHolder holder, int position) {

        TextUtil.setTextMedium(holder.mBinding.tvUserName);
        TextUtil.setTextMedium(holder.mBinding.tvAccuracy);

        GlideUtils.setImageCircle(mList.get(position).getUserPic(), holder.mBinding.ivPortrait);
        holder.mBinding.tvUserName.setText(mList.get(position).getUserName());
        // For example, seriesDays 5 produces the standard date text, then the fixed separator,
        // then 连续答题5天.
        holder.mBinding.tvAnswerTime.setText(DateUtil.getStandardDate(mList.get(position).getCreateTime()) + "  ·  连续答题" + mList.get(position).getSeriesDays() + "天");
        // The rate string is shown as given with a percent sign appended, so a value of 87.5 reads
        // 累计答题正确率：87.5%.
        holder.mBinding.tvAccuracy.setText("累计答题正确率：" + mList.get(position).getCorrectRateStr() + "%");
        holder.mBinding.tvFinishTime.setText("完成【" + mList.get(position).getPartyInfoDateStr() + "：每日一题】");
    }

    @Override
    public int getItemCount() {
        // A null list, either before setData or after setData(null), counts as zero rows, so
        // onBindViewHolder is never asked to read it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class DailyOneQuestionAnswerRecordHolder extends RecyclerView.ViewHolder {

        ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding mBinding;

        public DailyOneQuestionAnswerRecordHolder(ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
