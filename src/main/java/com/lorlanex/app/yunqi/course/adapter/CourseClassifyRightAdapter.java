/*
 * Shows categories on the right as a list with one highlighted row. Unlike the left list, it tells
 * its listener about a tap straight from the click. setData replaces the list and the highlighted
 * index together, so the owner decides which row starts selected whenever it supplies new data.
 * Until setData is called, the adapter has zero items.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseClassifyRightBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;

import java.util.List;

/**
 * @effect 课程目录 分类右侧 适配器
 */

public class CourseClassifyRightAdapter extends RecyclerView.Adapter<CourseClassifyRightAdapter.CourseClassifyRightHolder> {
    private Context mContext;
    private List<CourseClassifyBean.CourseClassifyOne> mList;
    /**
     * Changed by setData and by taps.
     */
    private int mPosition = 0;//默认第一个
    private OnRightItemClickListener mOnRightItemClickListener;

    public CourseClassifyRightAdapter(Context mContext, OnRightItemClickListener onRightItemClickListener) {
        this.mContext = mContext;
        this.mOnRightItemClickListener = onRightItemClickListener;
    }

    /**
     * mPosition is not range-checked; an index at or past the list size matches no row, so nothing
     * is highlighted. A null list gives zero rows.
     */
    public void setData(List<CourseClassifyBean.CourseClassifyOne> mList, int mPosition) {
        this.mList = mList;
        this.mPosition = mPosition;
        //刷新界面
        notifyDataSetChanged();
    }

    /**
     * Receives the index of the tapped row.
     */
    public interface OnRightItemClickListener {
        void rightItemClick(int position);
    }

    @Override
    public CourseClassifyRightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseClassifyRightBinding mBinding = ModuleRecyclerItemCourseClassifyRightBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseClassifyRightHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CourseClassifyRightHolder holder, int position) {
        //分类名称
        holder.mBinding.tvClassifyRightName.setText(mList.get(position).getName());
        // Same highlight colours as the left list, but with no indicator line and no listener call
        // during binding.
        if (mPosition == position) {
            holder.mBinding.tvClassifyRightName.setBackgroundResource(R.color.module_course_classify_left_select_color);
            holder.mBinding.tvClassifyRightName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
        } else {
            holder.mBinding.tvClassifyRightName.setBackgroundResource(R.color.comm_transparent_color);
            holder.mBinding.tvClassifyRightName.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil judges too fast after an earlier one are ignored.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Order matters: the index is stored, then the listener is told, then all rows
                // redraw. For example, tapping row 2 while row 0 is highlighted calls
                // rightItemClick(2), then row 0 redraws plain and row 2 blue.
                mPosition = position;
                mOnRightItemClickListener.rightItemClick(mPosition);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class CourseClassifyRightHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCourseClassifyRightBinding mBinding;

        public CourseClassifyRightHolder(ModuleRecyclerItemCourseClassifyRightBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
