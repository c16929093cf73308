/*
 * Lists simulation exams with a name and a deadline line. The start button opens the exam detail
 * unless the deadline has passed, in which case a toast is shown. setData replaces the list and
 * refreshes.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemSimulationExamBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.activity.ExamDetailActivity;
import com.lorlanex.app.yunqi.home.bean.SimulationExamBean;

import java.util.List;

public class SimulationExamAdapter extends RecyclerView.Adapter<SimulationExamAdapter.SimulationExamHolder> {

    private Context mContext;
    private List<SimulationExamBean> mList;

    public SimulationExamAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SimulationExamBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SimulationExamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemSimulationExamBinding binding = ModuleRecyclerItemSimulationExamBinding
                .inflate(LayoutInflater.from(mContext), parent, false);
        return new SimulationExamHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimulationExamHolder holder, int position) {
        holder.mBinding.itemSimulationTvTitle.setText(mList.get(position).getName());
        // A deadline of -1 shows the "长期有效" text. Any other value is formatted as yyyy-MM-dd after
        // the "截至时间 " prefix.
        if (mList.get(position).getDeadLine() == -1) {
            holder.mBinding.itemSimulationTvEndTime.setText("长期有效");
        } else {
            holder.mBinding.itemSimulationTvEndTime.setText("截至时间 "
                    + DateUtil.timestampToTimeForService(mList.get(position).getDeadLine(), "yyyy-MM-dd"));
        }
        holder.mBinding.itemSimulationTvStartExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Only positive deadlines are checked, so -1 and 0 never block. The deadline is
                // compared with System.currentTimeMillis(), and a deadline equal to now already
                // counts as overdue.
                if (mList.get(position).getDeadLine() > 0 &&
                        System.currentTimeMillis() >= mList.get(position).getDeadLine()) {
                    ToastUtil.showShortToast("考试已逾期");
                    return;
                }
                // Passes the fixed value 2 together with the exam's id.
                ExamDetailActivity.startActivity(mContext, 2, mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    public class SimulationExamHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemSimulationExamBinding mBinding;

        public SimulationExamHolder(ModuleRecyclerItemSimulationExamBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
