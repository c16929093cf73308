/*
 * Shows first-level course categories as a selectable list in which the row at mPosition is
 * highlighted, and reports the selection to its listener. A tap stores the new index and redraws
 * all rows. The listener is called while the highlighted row is being bound, not from the click
 * itself. As a result it can fire again whenever that row is rebound, and it does not fire until
 * the row is bound.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseClassifyLeftBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;

import java.util.List;

/**
 * @effect 课程目录 分类左侧 适配器
 */

public class CourseClassifyLeftAdapter extends RecyclerView.Adapter<CourseClassifyLeftAdapter.CourseClassifyLeftHolder> {
    private Context mContext;
    /**
     * Supplied once through the constructor; there is no setter, so the shown rows follow this
     * same list reference.
     */
    private List<CourseClassifyBean.CourseClassifyOne> mList;
    private OnLeftItemClickListener mOnLeftItemClickListener;
    /**
     * Index of the highlighted row; it starts at the first row and only taps change it.
     */
    private int mPosition = 0;

    public CourseClassifyLeftAdapter(Context mContext, List<CourseClassifyBean.CourseClassifyOne> mList, OnLeftItemClickListener onLeftItemClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mOnLeftItemClickListener = onLeftItemClickListener;
    }

    /**
     * Receives the index of the highlighted first-level category each time that row is bound.
     */
    public interface OnLeftItemClickListener {
        void leftItemClick(int position);
    }

    @Override
    public CourseClassifyLeftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseClassifyLeftBinding mBinding = ModuleRecyclerItemCourseClassifyLeftBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseClassifyLeftHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CourseClassifyLeftHolder holder, int position) {
        //一级分类
        holder.mBinding.tvClassifyLeftName.setText(mList.get(position).getName());
        // Highlighted row: selected background, blue text and the indicator line shown, then the
        // listener call. Other rows get a transparent background, content colour and a hidden
        // line.
        if (mPosition == position) {
            holder.mBinding.tvClassifyLeftName.setBackgroundResource(R.color.module_course_classify_left_select_color);
            holder.mBinding.tvClassifyLeftName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvClassifyLeftLine.setVisibility(View.VISIBLE);
            //将点击的值 传递给右侧
            mOnLeftItemClickListener.leftItemClick(mPosition);
        } else {
            holder.mBinding.tvClassifyLeftName.setBackgroundResource(R.color.comm_transparent_color);
            holder.mBinding.tvClassifyLeftName.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
            holder.mBinding.tvClassifyLeftLine.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Uses the position captured when this row was bound.
                mPosition = position;
                // A full refresh redraws the old row plain and the new one highlighted. Binding
                // the new row is what calls the listener; for example, tapping row 3 gives
                // leftItemClick(3) during that rebind.
                notifyDataSetChanged();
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

    public class CourseClassifyLeftHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCourseClassifyLeftBinding mBinding;

        public CourseClassifyLeftHolder(ModuleRecyclerItemCourseClassifyLeftBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
