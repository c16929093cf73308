/*
 * Shows a flat list of lessons next to a course video, each row with its seq and title. Icon and
 * text color come only from the row's position, not from the lesson's fields: row 0 gets the plain
 * video icon and the color the expandable directory uses for completed lessons, row 1 gets the
 * alternate video icon in comm_blue_color, and every later row gets the lock icon in
 * comm_content_color. setData replaces the list and redraws; a null list yields no rows.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseVideoDirectorBinding;

import java.util.List;

public class CourseVideoDirectoryAdapter extends RecyclerView.Adapter<CourseVideoDirectoryAdapter.CourseVideoDirectoryHolder> {

    private List<CourseDirectoryBean.DirectoryBean> mList;

    private Context mContext;

    public CourseVideoDirectoryAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CourseDirectoryBean.DirectoryBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseVideoDirectoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseVideoDirectorBinding inflate = ModuleRecyclerItemCourseVideoDirectorBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseVideoDirectoryHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseVideoDirectoryHolder holder, int position) {

        // Each branch sets the icon and both colors, so a recycled holder keeps nothing from its
        // last position; for example, position 4 takes the else branch whatever its lesson holds.
        if (position == 0) {
            holder.mBinding.ivCourseVideoType.setImageResource(R.drawable.icon_video);
            holder.mBinding.tvCourseVideoTitle.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
            holder.mBinding.tvCourseVideoNum.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
        } else if (position == 1) {
            holder.mBinding.ivCourseVideoType.setImageResource(R.drawable.icon_video_view);
            holder.mBinding.tvCourseVideoTitle.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvCourseVideoNum.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
        } else {
            holder.mBinding.ivCourseVideoType.setImageResource(R.drawable.icon_suo);
            holder.mBinding.tvCourseVideoTitle.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
            holder.mBinding.tvCourseVideoNum.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
        }
        CourseDirectoryBean.DirectoryBean directoryBean = mList.get(position);
        holder.mBinding.tvCourseVideoTitle.setText(directoryBean.getTitle());
        // seq is shown as stored, without the zero padding the expandable directory applies.
        holder.mBinding.tvCourseVideoNum.setText(directoryBean.getSeq());
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class CourseVideoDirectoryHolder extends RecyclerView.ViewHolder {
        /**
         * Data binding of the row, holding the views that onBindViewHolder fills.
         */
        private ModuleRecyclerItemCourseVideoDirectorBinding mBinding;

        public CourseVideoDirectoryHolder(@NonNull ModuleRecyclerItemCourseVideoDirectorBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
