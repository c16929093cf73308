/*
 * Lists collected question banks, each row showing its title, question count and a two-digit
 * 1-based sequence number. A tap starts the answer screen with the bank's title and id plus the
 * type fixed when the adapter was built. setData replaces the list and rebinds all rows, and the
 * list must be set before rows are bound.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectQuestionBankPracticeBinding;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.CollectQuestionBankPracticeAnswerActivity;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;

import java.util.List;

public class CollectQuestionBankPracticeAdapter extends RecyclerView.Adapter<CollectQuestionBankPracticeAdapter.CollectQuestionBankPracticeHolder> {

    private final Context mContext;
    /**
     * Fixed at construction and passed unchanged as the "type" extra on every launch.
     */
    private final int mTargetType;
    private List<CollectQuestionBean.CollectQuestion> mList;


    public CollectQuestionBankPracticeAdapter(Context context, int type) {
        this.mContext = context;
        this.mTargetType = type;
    }

    public void setData(List<CollectQuestionBean.CollectQuestion> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public CollectQuestionBankPracticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCollectQuestionBankPracticeBinding binding = ModuleRecyclerItemCollectQuestionBankPracticeBinding.inflate(LayoutInflater.from(mContext), parent,
                false);
        return new CollectQuestionBankPracticeHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CollectQuestionBankPracticeHolder holder, final int position) {
        TextUtil.setTextMedium(holder.mBinding.tvQuestionTitle);
        TextUtil.setTextMedium(holder.mBinding.tvQuestionCount);
        holder.mBinding.tvQuestionTitle.setText(mList.get(position).getTitle());
        holder.mBinding.tvQuestionCount.setText("" + mList.get(position).getQuestionNum());

        String seq;
        // The sequence is position plus one, zero-padded below 10: position 0 gives "01", 8 gives
        // "09", 9 gives "10", and 99 gives "100".
        if (position < 9) {
            seq = "0" + (position + 1);
        } else {
            seq = "" + (position + 1);
        }
        holder.mBinding.tvQuestionSeq.setText(seq);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row by the position captured at bind time and sends its title, bank id
                // and the fixed type as extras.
                Intent intent = new Intent(mContext, CollectQuestionBankPracticeAnswerActivity.class);
                intent.putExtra("questionBankName",mList.get(position).getTitle());
                intent.putExtra("questionBankId",mList.get(position).getBankId());
                intent.putExtra("type", mTargetType);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class CollectQuestionBankPracticeHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectQuestionBankPracticeBinding mBinding;
        public CollectQuestionBankPracticeHolder(ModuleRecyclerItemCollectQuestionBankPracticeBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
