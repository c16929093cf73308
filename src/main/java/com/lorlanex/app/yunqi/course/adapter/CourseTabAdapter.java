/*
 * Shows the course categories as a row of tabs, with the selection held as one index, mPosition.
 * Either a tap or an outside call to setTab changes it. Each change rebinds every row, so the
 * selected row alone gets the blue color and a visible indicator. A tap also reports its position
 * and category id to the listener.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseTabBinding;

import java.util.List;

/**
 * The course category tabs; the selected one is blue with its indicator shown.
 */
public class CourseTabAdapter extends RecyclerView.Adapter<CourseTabAdapter.CourseTabHolder> {
    private Context mContext;
    private List<CourseClassifyBean.CourseClassifyOne> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to 0, so the first tab is highlighted before any tap. The value is not checked
     * against the list size.
     */
    private int mPosition = 0;

    public CourseTabAdapter(Context context, List<CourseClassifyBean.CourseClassifyOne> list, OnItemClickListener onItemClickListener) {
        mContext = context;
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }

    /**
     * Lets outside code move the highlight without calling the click listener, for example to
     * follow a swiped pager.
     */
    public void setTab(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public CourseTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseTabHolder(ModuleRecyclerItemCourseTabBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CourseTabHolder holder, int position) {
        holder.mBinding.tvTabName.setText(mList.get(position).getName());
        if (mPosition == position) {
            holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_text_color));
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep their size as
            // the selection moves.
            holder.mBinding.tvIndicator.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is stored and redrawn before the listener runs. The listener is called
                // without a null check, so one must be given.
                mPosition = position;
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(position, mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public class CourseTabHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCourseTabBinding mBinding;

        public CourseTabHolder(ModuleRecyclerItemCourseTabBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
