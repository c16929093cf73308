/*
 * Binds collected documents into rows showing the title, publish date, view count and a divider.
 * Edit-mode selection and taps are handled by bindSelect of CollectSelectAdapter.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectDocumentBinding;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.util.DateUtil;

/**
 * Collected documents.
 */
public class CollectDocumentAdapter extends CollectSelectAdapter<DocumentBean.DocumentList, CollectDocumentAdapter.CollectDocumentHolder> {

    public CollectDocumentAdapter(Context context) {
        super(context);
    }

    @Override
    public CollectDocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectDocumentHolder(ModuleRecyclerItemCollectDocumentBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CollectDocumentHolder holder, int position) {
        // mList is the list the fragment last passed to setData, so positions here match the
        // fragment's own list.
        DocumentBean.DocumentList document = mList.get(position);
        holder.mBinding.tvDocumentTitle.setText(document.getTitle());
        holder.mBinding.tvDocumentDate.setText(DateUtil.timestampToTimeForService(document.getPublishedTime(), "yyyy-MM-dd"));
        // hits of 25 gives "25次浏览".
        holder.mBinding.tvDocumentBrowseNum.setText(document.getHits() + "次浏览");
        // The divider is hidden only on the last row: with 3 documents, positions 0 and 1 show it
        // and position 2 does not.
        holder.mBinding.viewLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        bindSelect(holder, position, holder.mBinding.ivDocumentSelect);
    }

    public static class CollectDocumentHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectDocumentBinding mBinding;

        public CollectDocumentHolder(ModuleRecyclerItemCollectDocumentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
