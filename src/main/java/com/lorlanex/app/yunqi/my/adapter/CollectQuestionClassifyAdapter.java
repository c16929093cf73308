/*
 * Lists question banks that hold collected questions, numbered from 01, each with its title,
 * question count and a divider. Tapping a row opens CollectQuestionBankPracticeAnswerActivity for
 * that bank, passing its name, its id and the target type given at construction. The list comes in
 * through setData and is empty until then.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectQuestionClassifyBinding;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.CollectQuestionBankPracticeAnswerActivity;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;

import java.util.List;

/**
 * Question banks holding collected questions; a row opens the bank's collected questions.
 */
public class CollectQuestionClassifyAdapter extends RecyclerView.Adapter<CollectQuestionClassifyAdapter.CollectQuestionClassifyHolder> {
    private final Context mContext;
    /**
     * Passed unchanged as the "type" extra of every row's launch intent.
     */
    private final int mTargetType;
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<CollectQuestionBean.CollectQuestion> mList;

    public CollectQuestionClassifyAdapter(Context context, int targetType) {
        mContext = context;
        mTargetType = targetType;
    }

    public void setData(List<CollectQuestionBean.CollectQuestion> list) {
        mList = list;
        // Redraws every row, since the whole list is swapped.
        notifyDataSetChanged();
    }

    @Override
    public CollectQuestionClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectQuestionClassifyHolder(ModuleRecyclerItemCollectQuestionClassifyBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CollectQuestionClassifyHolder holder, int position) {
        final CollectQuestionBean.CollectQuestion question = mList.get(position);
        // Two-digit numbering: position 0 shows "01", position 8 shows "09" and position 9 shows
        // "10"; from position 9 on, the number is written as is.
        holder.mBinding.tvQuestionSeq.setText(position < 9 ? "0" + (position + 1) : "" + (position + 1));
        holder.mBinding.tvQuestionTitle.setText(question.getTitle());
        // questionNum of 12 is shown as "12题".
        holder.mBinding.tvQuestionCount.setText(question.getQuestionNum() + "题");
        holder.mBinding.viewLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The listener is set again on each bind so a recycled row opens the bank it now shows;
        // question is final so the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CollectQuestionBankPracticeAnswerActivity.class)
                        .putExtra("questionBankName", question.getTitle())
                        .putExtra("questionBankId", question.getBankId())
                        .putExtra("type", mTargetType));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    public static class CollectQuestionClassifyHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectQuestionClassifyBinding mBinding;

        public CollectQuestionClassifyHolder(ModuleRecyclerItemCollectQuestionClassifyBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
