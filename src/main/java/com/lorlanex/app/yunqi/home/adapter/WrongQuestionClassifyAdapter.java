/*
 * Shows one row per question bank that has wrong answers: a two-digit sequence number, the bank
 * title and its error count. Tapping a row opens the wrong-question practice screen for that bank.
 * setData supplies the rows and rebinds the whole list. The type fixed in the constructor is
 * passed unchanged into every launch intent. Until setData gives a non-null list, getItemCount
 * reports zero, so no rows are bound.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectQuestionClassifyBinding;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankWrongQuestionPracticeAnswerActivity;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;

import java.util.List;

public class WrongQuestionClassifyAdapter extends RecyclerView.Adapter<WrongQuestionClassifyAdapter.WrongQuestionClassifyHolder> {
    private final Context mContext;
    /**
     * Null until setData is called; getItemCount guards against that, so onBindViewHolder only
     * runs once a list exists.
     */
    private List<WrongQuestionAllBean.WrongQuestionBean.WrongQuestionRecordsBean> mList;
    /**
     * Fixed at construction and forwarded as the last argument of every goToIntent call.
     */
    private final int mType;

    public WrongQuestionClassifyAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }


    /**
     * Stores the caller's list reference as is and rebinds every row, since no per-item change is
     * computed.
     */
    public void setData(List<WrongQuestionAllBean.WrongQuestionBean.WrongQuestionRecordsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public WrongQuestionClassifyAdapter.WrongQuestionClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCollectQuestionClassifyBinding binding = ModuleRecyclerItemCollectQuestionClassifyBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new WrongQuestionClassifyHolder(binding);
    }

    @Override
    public void onBindViewHolder(WrongQuestionClassifyAdapter.WrongQuestionClassifyHolder holder, int position) {
        // Hides the divider under the last row only; both branches are needed because holders are
        // recycled, and a line hidden once would stay hidden when the holder is reused further up.
        if (position == mList.size() - 1) {
            holder.mBinding.viewLine.setVisibility(View.GONE);
        } else {
            holder.mBinding.viewLine.setVisibility(View.VISIBLE);
        }
        TextUtil.setTextMedium(holder.mBinding.tvQuestionTitle);
        TextUtil.setTextMedium(holder.mBinding.tvQuestionCount);
        holder.mBinding.tvQuestionTitle.setText(mList.get(position).getBankTitle());
        // errCount is a String, so setText shows it as text rather than reading it as a resource
        // id.
        holder.mBinding.tvQuestionCount.setText(mList.get(position).getErrCount());
        String seq = "";
        // Pads to two digits: position 0 shows "01", position 8 shows "09", position 9 shows "10",
        // and from position 99 on the number has three digits.
        if (position < 9) {
            seq = "0" + (position + 1);
        } else {
            seq = "" + (position + 1);
        }
        holder.mBinding.tvQuestionSeq.setText(seq);
        // When clicked, reads the bean at the bound position and passes its title, its bankId and
        // mType to the practice screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(QuestionBankWrongQuestionPracticeAnswerActivity.goToIntent(mContext, mList.get(position).getBankTitle(), mList.get(position).getBankId(), mType));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Keeps the generated binding so that onBindViewHolder reaches the divider and the three text
     * views directly.
     */
    public class WrongQuestionClassifyHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectQuestionClassifyBinding mBinding;

        public WrongQuestionClassifyHolder(ModuleRecyclerItemCollectQuestionClassifyBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
