package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectCourseBinding;
import com.lorlanex.app.yunqi.my.bean.CollectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected courses. In edit mode a tap selects or unselects the row; otherwise it goes to the
 * listener.
 */
public class CollectCourseAdapter extends RecyclerView.Adapter<CollectCourseAdapter.CollectCourseHolder> {
    private final Context mContext;
    private List<CollectBean.Collect> mList;
    private boolean mEdit;
    private final List<Integer> mSelected = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public CollectCourseAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the list; edit turns selection on. The selection starts empty.
     */
    public void setData(List<CollectBean.Collect> list, boolean edit) {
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
    public CollectCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectCourseHolder(ModuleRecyclerItemCollectCourseBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CollectCourseHolder holder, final int position) {
        holder.mBinding.tvName.setText(mList.get(position).getContentName());
        holder.mBinding.ivCourseSelect.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        holder.mBinding.ivCourseSelect.setImageResource(mSelected.contains(position)
                ? R.drawable.icon_collect_select : R.drawable.icon_collect_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEdit) {
                    if (!mSelected.remove(Integer.valueOf(position))) {
                        mSelected.add(position);
                    }
                    notifyItemChanged(position);
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class CollectCourseHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectCourseBinding mBinding;

        public CollectCourseHolder(ModuleRecyclerItemCollectCourseBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
