package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectDocumentBinding;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected documents. In edit mode a tap selects or unselects the row.
 */
public class CollectDocumentAdapter extends RecyclerView.Adapter<CollectDocumentAdapter.CollectDocumentHolder> {
    private final Context mContext;
    private List<DocumentBean.DocumentList> mList;
    private boolean mEdit;
    private final List<Integer> mSelected = new ArrayList<>();

    public CollectDocumentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the list; edit turns selection on. The selection starts empty.
     */
    public void setData(List<DocumentBean.DocumentList> list, boolean edit) {
        mList = list;
        mEdit = edit;
        mSelected.clear();
        notifyDataSetChanged();
    }

    public void setAllSelect(boolean all) {
        mSelected.clear();
        for (int i = 0; all && i < getItemCount(); i++) {
            mSelected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions of the selected rows.
     */
    public List<Integer> getSelected() {
        return mSelected;
    }

    @Override
    public CollectDocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectDocumentHolder(ModuleRecyclerItemCollectDocumentBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CollectDocumentHolder holder, final int position) {
        DocumentBean.DocumentList document = mList.get(position);
        holder.mBinding.tvDocumentTitle.setText(document.getTitle());
        holder.mBinding.tvDocumentDate.setText(DateUtil.timestampToTimeForService(document.getPublishedTime(), "yyyy-MM-dd"));
        holder.mBinding.tvDocumentBrowseNum.setText(document.getHits() + "次浏览");
        holder.mBinding.viewLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.mBinding.ivDocumentSelect.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        holder.mBinding.ivDocumentSelect.setImageResource(mSelected.contains(position)
                ? R.drawable.icon_collect_select : R.drawable.icon_collect_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEdit) {
                    if (!mSelected.remove(Integer.valueOf(position))) {
                        mSelected.add(position);
                    }
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class CollectDocumentHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectDocumentBinding mBinding;

        public CollectDocumentHolder(ModuleRecyclerItemCollectDocumentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
