/*
 * Lists a user's exam result records, one row each with the submit time, the score and the time
 * spent, formatted through DateUtil and BDUtil. setData swaps in the whole list and redraws.
 * Before setData is called the adapter shows no rows.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemQuestionBankScoreBinding;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.home.bean.ExamResultRecordBean;

import java.util.List;

/**
 * The user's submissions of a bank's simulation exam: date, score and time spent.
 */
public class QuestionBankScoreAdapter extends RecyclerView.Adapter<QuestionBankScoreAdapter.QuestionBankScoreHolder> {
    private Context mContext;
    private List<ExamResultRecordBean.ExamResultRecord> mList;

    public QuestionBankScoreAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ExamResultRecordBean.ExamResultRecord> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public QuestionBankScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionBankScoreHolder(ModuleRecyclerItemQuestionBankScoreBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionBankScoreHolder holder, int position) {
        ExamResultRecordBean.ExamResultRecord record = mList.get(position);
        // createTime is formatted by DateUtil as a date with hours and minutes.
        holder.mBinding.tvDate.setText(DateUtil.timestampToTimeForService(record.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // BDUtil.deletesScoreZero formats the score before the 分 suffix is appended.
        holder.mBinding.tvScore.setText(BDUtil.deletesScoreZero(record.getScore()) + "分");
        // spendTime is treated as seconds and handed to generateTime in milliseconds, so 90
        // becomes 90000. The 1000L literal makes the product a long.
        holder.mBinding.tvTime.setText(DateUtil.generateTime(record.getSpendTime() * 1000L));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class QuestionBankScoreHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemQuestionBankScoreBinding mBinding;

        public QuestionBankScoreHolder(ModuleRecyclerItemQuestionBankScoreBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
