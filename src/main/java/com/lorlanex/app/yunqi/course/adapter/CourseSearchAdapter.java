/*
 * Shows course search results in a RecyclerView, one data-bound card per course with title, lesson
 * count, category and a cover image loaded through GlideUtils. setData swaps in a new list and
 * redraws every row; until it is called the list is null and the count is zero. Tapping a card
 * opens CourseDetailActivity with the course id under "id", unless ClickUtil reports a fast double
 * click.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;

import java.util.List;

public class CourseSearchAdapter extends RecyclerView.Adapter<CourseSearchAdapter.CourseSearchHolder> {

    private Context mContext;
    private List<CourseBean.CourseList> mList;

    public CourseSearchAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference; later edits to it appear only after another notify
     * call.
     */
    public void setData(List<CourseBean.CourseList> list){
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseBinding inflate = ModuleRecyclerItemCourseBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseSearchHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseSearchHolder holder, final int position) {

        holder.mBinding.tvCourseTitle.setText(mList.get(position).getTitle());
        // The lesson count is wrapped in a Chinese "total … lessons" label.
        holder.mBinding.tvCourseTime.setText("共"+mList.get(position).getLessonnum()+"课时");
        holder.mBinding.tvCourseChildClassify.setText(mList.get(position).getCategoryName());
        GlideUtils.setImageFillet(3,mList.get(position).getLargepicture(),holder.mBinding.ivCourseCover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()){
                    return;
                }
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("id",mList.get(position).getId()));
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

    public class CourseSearchHolder extends RecyclerView.ViewHolder {

        /**
         * Data binding of the card, holding the views that onBindViewHolder fills.
         */
        ModuleRecyclerItemCourseBinding mBinding;

        public CourseSearchHolder(@NonNull ModuleRecyclerItemCourseBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
