/*
 * Lists the user's training tasks with name, deadline and study progress. A tap on a row opens
 * TaskDetailActivity, passing the task's id under "taskId". setData replaces the list and redraws
 * every row. Before setData is called there are no rows.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemUnfinishedTaskBinding;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.home.activity.TaskDetailActivity;
import com.lorlanex.app.yunqi.home.bean.TaskBean;

import java.util.List;

/**
 * 我的任务列表：名称、截止时间、学习进度，点击进入任务详情
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {

    private Context mContext;
    private List<TaskBean.TaskContent> mList;

    public TaskAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TaskBean.TaskContent> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(ModuleRecyclerItemUnfinishedTaskBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        TaskBean.TaskContent task = mList.get(position);
        holder.mBinding.tvUnfinishedName.setText(task.getTrainPlanName());
        // A null, empty or "0" deadline means no deadline. Any other string is parsed as a long
        // timestamp, so a non-numeric value throws NumberFormatException.
        if (TextUtils.isEmpty(task.getDeadlineTime()) || "0".equals(task.getDeadlineTime())) {
            holder.mBinding.tvEndTime.setText("长期有效");
        } else {
            holder.mBinding.tvEndTime.setText("截止时间 " + DateUtil.timestampToTimeForService(Long.parseLong(task.getDeadlineTime()), "yyyy-MM-dd"));
        }
        // studyPercent is a fraction, and floor keeps partial progress from rounding up: 0.999
        // shows 99% and 0.5 shows 50%.
        holder.mBinding.tvProgress.setText("已完成" + (int) Math.floor(task.getStudyPercent() * 100) + "%");
        // Set on every bind, the listener captures that row's task, so a recycled holder opens the
        // right detail page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, TaskDetailActivity.class).putExtra("taskId", task.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class TaskHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemUnfinishedTaskBinding mBinding;

        public TaskHolder(ModuleRecyclerItemUnfinishedTaskBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
