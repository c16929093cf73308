package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemQuestionBankPracticeBinding;
import com.lorlanex.app.yunqi.framework.event.PracticeStateEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The question banks; a tap on one posts PracticeStateEvent with its id.
 */
public class QuestionBankPracticeAdapter extends RecyclerView.Adapter<QuestionBankPracticeAdapter.QuestionBankPracticeHolder> {
    private Context mContext;
    private List<QuestionBankPracticeBean.QuestionBankPractice> mList;

    public QuestionBankPracticeAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<QuestionBankPracticeBean.QuestionBankPractice> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public QuestionBankPracticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionBankPracticeHolder(ModuleRecyclerItemQuestionBankPracticeBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionBankPracticeHolder holder, int position) {
        QuestionBankPracticeBean.QuestionBankPractice practice = mList.get(position);
        holder.mBinding.tvName.setText(practice.getName());
        holder.mBinding.tvQuestionNum.setText("共" + practice.getQuestionCount() + "题");
        holder.itemView.setOnClickListener(view -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            EventBus.getDefault().post(new PracticeStateEvent(practice.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class QuestionBankPracticeHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemQuestionBankPracticeBinding mBinding;

        public QuestionBankPracticeHolder(ModuleRecyclerItemQuestionBankPracticeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
