/*
 * Binds each question-bank practice to a row showing its name and its progress as finished over
 * total questions. A tap does not open anything itself. It posts a PracticeStateEvent with the
 * practice id on the default EventBus, and whichever subscriber is registered decides what happens
 * next. This class only inflates the row binding and fills it for the data item it is handed.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemQuestionBankPracticeBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.event.PracticeStateEvent;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;

import de.greenrobot.event.EventBus;

/**
 * The question-bank practices; a tap asks the host, through PracticeStateEvent, how to open one.
 */
public class QuestionBankPracticeAdapter extends BaseAdapter<QuestionBankPracticeBean.QuestionBankPractice, ModuleRecyclerItemQuestionBankPracticeBinding> {
    private Context mContext;

    public QuestionBankPracticeAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemQuestionBankPracticeBinding> viewHolder, int position, QuestionBankPracticeBean.QuestionBankPractice data) {
        viewHolder.mBinding.tvPracticeName.setText(data.getName());
        // For 3 finished out of 20 questions the row reads "已练 3/20".
        viewHolder.mBinding.tvPracticeProgress.setText("已练 " + data.getFinishNum() + "/" + data.getQuestionNum());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no subscriber is registered for PracticeStateEvent, the tap has no effect.
                EventBus.getDefault().post(new PracticeStateEvent(data.getId()));
            }
        });
    }

    @Override
    protected ModuleRecyclerItemQuestionBankPracticeBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemQuestionBankPracticeBinding.inflate(LayoutInflater.from(mContext), parent, false);
    }
}
