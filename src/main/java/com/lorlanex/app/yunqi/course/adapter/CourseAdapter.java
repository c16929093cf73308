/*
 * Shows courses in a RecyclerView, with one row per entry showing the cover, title, sub-category
 * and lesson count, and opens the course detail screen when a row is tapped. The list arrives
 * through setData, which swaps the reference and redraws every row. Until then, or if it is null,
 * the adapter reports zero items.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;

import java.util.List;

/**
 * @effect 课程列表 适配器
 */

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {
    /**
     * Held by reference, not copied; changes the caller makes to this list show only after another
     * setData or notify call.
     */
    private List<CourseBean.CourseList> mList;
    /**
     * Used both to inflate rows and to start the detail activity.
     */
    private Context mContext;

    public CourseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null is accepted; getItemCount then returns 0 and the list appears empty.
     */
    public void setData(List<CourseBean.CourseList> mList) {
        this.mList = mList;
        //刷新界面
        notifyDataSetChanged();
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseBinding mBinding = ModuleRecyclerItemCourseBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseHolder(mBinding);
    }

    /**
     * Each field is read from mList at this position; for example, a lessonnum of 12 shows as
     * "共12课时", and the cover goes through GlideUtils with 3 and the icon_zwt drawable.
     */
    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        //课程封面
        GlideUtils.setImageFillet(3, mList.get(position).getPicture(), holder.mBinding.ivCourseCover, R.drawable.icon_zwt);
        //课程名称
        holder.mBinding.tvCourseTitle.setText(mList.get(position).getTitle());
        //课程子分类
        holder.mBinding.tvCourseChildClassify.setText(mList.get(position).getCategoryname());
        //课程课时
        holder.mBinding.tvCourseTime.setText("共" + mList.get(position).getLessonnum() + "课时");
        //跳转课程详情界面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil judges too close to an earlier one are dropped, so a quick
                // double tap opens only one detail screen.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The position captured at bind time picks the course, and its id travels under
                // the extra key "id".
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class CourseHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCourseBinding mBinding;

        public CourseHolder(ModuleRecyclerItemCourseBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
