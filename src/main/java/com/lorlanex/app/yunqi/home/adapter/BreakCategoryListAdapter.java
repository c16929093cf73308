/*
 * Lists break-event categories as a single-choice strip. Tapping a category marks it selected and
 * bold, rebinds all rows and tells the listener the tapped position. The selection is held only in
 * mSelectPosition, which starts at 0, so the first category shows as selected before any tap.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemEventCategoryBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakEventListBean;

/**
 * 违规行为类目列表
 */
public class BreakCategoryListAdapter extends BaseAdapter<BreakEventListBean, ModuleRecyclerItemEventCategoryBinding> {

    /**
     * Index of the selected category; it is not adjusted when the data changes.
     */
    private int mSelectPosition;
    private final OnCategoryItemClickListener mOnCategoryItemClickListener;

    public BreakCategoryListAdapter(OnCategoryItemClickListener onCategoryItemClickListener) {
        mOnCategoryItemClickListener = onCategoryItemClickListener;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemEventCategoryBinding> viewHolder, final int position, BreakEventListBean data) {
        viewHolder.mBinding.tvCategoryItem.setText(data.getName());
        viewHolder.mBinding.tvCategoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the position before notifyDataSetChanged lets one rebind pass clear the
                // old selection and bold the new one.
                mSelectPosition = position;
                notifyDataSetChanged();

                mOnCategoryItemClickListener.onCategoryItemClick(position);
            }
        });

        // Both the selected state and the typeface are set on every bind because a recycled view
        // keeps its previous values.
        viewHolder.mBinding.tvCategoryItem.setSelected(mSelectPosition == position);
        if (mSelectPosition == position){
            viewHolder.mBinding.tvCategoryItem.setTypeface(null, Typeface.BOLD);
        }else {
            viewHolder.mBinding.tvCategoryItem.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    protected ModuleRecyclerItemEventCategoryBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemEventCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public interface OnCategoryItemClickListener{
        void onCategoryItemClick(int position);
    }
}
