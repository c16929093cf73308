/*
 * Backs a RecyclerView of a task's courses, one row per TaskDetailBean.CourseList, each showing
 * the cover, title, lesson count and study percentage. The caller passes in the list when
 * constructing the adapter and may set a click listener at any time afterwards. Each bound row
 * reports its course id to that listener when tapped. The adapter keeps the caller's list
 * reference rather than a copy, so changes to that list reach the screen only after the caller
 * notifies the adapter.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemLearnCentreCourseBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;

import java.util.List;

/**
 * 任务详情-课程表：课程封面、名称、课时数和学习进度
 */
public class TaskCourseAdapter extends RecyclerView.Adapter<TaskCourseAdapter.TaskCourseHolder> {

    private Context mContext;
    /**
     * Stored as passed in; a null list makes getItemCount report zero, so no rows are ever bound
     * against it.
     */
    private List<TaskDetailBean.CourseList> mList;
    private OnItemClickListener mOnItemClickListener;

    public TaskCourseAdapter(Context context, List<TaskDetailBean.CourseList> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TaskCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve against it.
        return new TaskCourseHolder(ModuleRecyclerItemLearnCentreCourseBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCourseHolder holder, int position) {
        TaskDetailBean.CourseList course = mList.get(position);
        GlideUtils.setImages(course.getLargePicture(), holder.mBinding.ivCourseCover);
        holder.mBinding.tvCourseName.setText(course.getTitle());
        holder.mBinding.tvCourseTotalNum.setText("共" + course.getLessonNum() + "课时");
        // The study percent is a fraction; it is scaled by 100 and floored before the int cast, so
        // 0.456 shows as "已学45%" rather than 46%.
        holder.mBinding.tvCourseProgress.setText("已学" + (int) Math.floor(course.getStudyPercent() * 100) + "%");
        // A fresh listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row reports the course it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // takes effect; with none set, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(course.getCourseId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class TaskCourseHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemLearnCentreCourseBinding mBinding;

        public TaskCourseHolder(ModuleRecyclerItemLearnCentreCourseBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String courseId);
    }
}
