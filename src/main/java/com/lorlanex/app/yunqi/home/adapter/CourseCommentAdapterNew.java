/*
 * Binds course comments into rows that show a read-only star rating, a circular avatar, the
 * author's name, optional comment text and the creation time string as given.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseCommentNewBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.ClassCommentBean;

public class CourseCommentAdapterNew extends BaseAdapter<ClassCommentBean.CommentItem, ModuleRecyclerItemCourseCommentNewBinding> {


    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemCourseCommentNewBinding> viewHolder, int position, ClassCommentBean.CommentItem data) {
        // The star bar only displays the rating, so taps are turned off again on every bind.
        viewHolder.mBinding.rbCommentStar.setClickable(false);
        viewHolder.mBinding.rbCommentStar.setStar(data.getRating());

        GlideUtils.setImageSmallCircle(data.getMediumAvator(), viewHolder.mBinding.tvCommentPhoto);
        viewHolder.mBinding.tvAuthorName.setText(data.getRealName());
        // Null or empty content hides the text view; the else branch makes it visible again
        // because a recycled holder may have been hidden for an earlier row.
        if (TextUtils.isEmpty(data.getContent())) {
            viewHolder.mBinding.tvCommentContent.setVisibility(View.GONE);
        } else {
            viewHolder.mBinding.tvCommentContent.setVisibility(View.VISIBLE);
            viewHolder.mBinding.tvCommentContent.setText(data.getContent());
        }
        viewHolder.mBinding.tvCommentTime.setText(data.getCreateTime());
    }

    @Override
    protected ModuleRecyclerItemCourseCommentNewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemCourseCommentNewBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
    }
}
