/*
 * Binds collected courses into rows, each showing the course's content name. The
 * CollectSelectAdapter base supplies the list, the edit-mode selection mark and tap handling
 * through bindSelect.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectCourseBinding;
import com.lorlanex.app.yunqi.my.bean.CollectBean;

/**
 * Collected courses.
 */
public class CollectCourseAdapter extends CollectSelectAdapter<CollectBean.Collect, CollectCourseAdapter.CollectCourseHolder> {

    public CollectCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public CollectCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached; RecyclerView attaches the row itself.
        return new CollectCourseHolder(ModuleRecyclerItemCollectCourseBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CollectCourseHolder holder, int position) {
        holder.mBinding.tvName.setText(mList.get(position).getContentName());
        // Sets the mark's visibility and state and replaces the row's click listener, so a
        // recycled row acts on its new position.
        bindSelect(holder, position, holder.mBinding.ivCourseSelect);
    }

    public static class CollectCourseHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectCourseBinding mBinding;

        public CollectCourseHolder(ModuleRecyclerItemCollectCourseBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
