/*
 * Renders course reviews. Each row shows a star rating, a circular avatar, a nickname, the text
 * and the creation time from one CourseCommentBean. Data arrives through setData, which replaces
 * the list and redraws every row. A null or unset list shows nothing.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.course.bean.CourseCommentBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseCommentBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;

import java.util.List;

/**
 * @effect 课程评价 适配器
 */

public class CourseCommentAdapter extends RecyclerView.Adapter<CourseCommentAdapter.CourseCommentHolder> {
    /**
     * Held by reference; later changes the caller makes to this list show only after another
     * setData call.
     */
    private List<CourseCommentBean> mList;
    private Context mContext;

    public CourseCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null is accepted and shows an empty list.
     */
    public void setData(List<CourseCommentBean> mList) {
        this.mList = mList;
        //刷新界面
        notifyDataSetChanged();
    }

    @Override
    public CourseCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseCommentBinding mBinding = ModuleRecyclerItemCourseCommentBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseCommentHolder(mBinding);
    }

    /**
     * Clickable is turned off on the rating view each time, so the star widget doesn't handle taps
     * as clicks and only shows the bean's rating.
     */
    @Override
    public void onBindViewHolder(CourseCommentHolder holder, int position) {
        //评价星级
        holder.mBinding.rbCommentStar.setClickable(false);
        holder.mBinding.rbCommentStar.setStar(mList.get(position).getRating());
        // The avatar URL goes through GlideUtils.setImageCircle with no placeholder drawable,
        // unlike the course cover.
        GlideUtils.setImageCircle(mList.get(position).getSmallAvatar(), holder.mBinding.tvCommentPhoto);
        holder.mBinding.tvCommentName.setText(mList.get(position).getNickName());
        holder.mBinding.tvCommentContent.setText(mList.get(position).getContent());
        // The creation time is shown exactly as the bean holds it; no formatting happens here.
        holder.mBinding.tvCommentTime.setText(mList.get(position).getCreatedTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class CourseCommentHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCourseCommentBinding mBinding;

        public CourseCommentHolder(ModuleRecyclerItemCourseCommentBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
