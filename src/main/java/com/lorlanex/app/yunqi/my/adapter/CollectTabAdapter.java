/*
 * Shows a row of string tabs where mPosition marks the selected one, bound larger, blue, medium
 * weight and with its indicator visible; the others are smaller and gray with no indicator. A tap
 * restyles the tapped tab at once, stores its index, tells the listener, then rebinds all rows so
 * the old tab returns to the unselected style. setTab changes the selection from code without
 * calling the listener.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectTabBinding;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;

import java.util.List;

public class CollectTabAdapter extends RecyclerView.Adapter<CollectTabAdapter.CollectTabHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Index of the selected tab, the first tab by default. It is not range-checked, so an index
     * outside the list marks no tab as selected.
     */
    private int mPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is kept by reference and the listener may be null.
     */
    public CollectTabAdapter(Context context, List<String> list, OnItemClickListener onItemClickListener) {
        mContext = context;
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    public void setTab(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public CollectTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCollectTabBinding binding = ModuleRecyclerItemCollectTabBinding.inflate(LayoutInflater.from(mContext), parent,
                false);
        return new CollectTabHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CollectTabHolder holder, final int position) {
        holder.mBinding.tvTabName.setText(mList.get(position));
        // Selected tabs use 16sp with 13dp top padding; unselected tabs use 13sp with 16dp, so top
        // padding drops 3dp as the text grows.
        if (mPosition == position) {
            holder.mBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvTabName.setPadding(0, DisplayUtil.dpToPx(13), 0, 0);
            holder.mBinding.tvIndicator.setVisibility(View.VISIBLE);
            TextUtil.setTextMedium(holder.mBinding.tvTabName);
        } else {
            holder.mBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            holder.mBinding.tvTabName.setPadding(0, DisplayUtil.dpToPx(16), 0, 0);
            holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_color_666));
            holder.mBinding.tvIndicator.setVisibility(View.GONE);
            TextUtil.setTextFill(holder.mBinding.tvTabName);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styles the tapped view before the rebind so it changes without waiting for it.
                // The final notifyDataSetChanged is what resets the previously selected tab.
                TextUtil.setTextMedium(holder.mBinding.tvTabName);
                mPosition = position;
                holder.mBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                holder.mBinding.tvTabName.setPadding(0, DisplayUtil.dpToPx(13), 0, 0);
                holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
                holder.mBinding.tvIndicator.setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class CollectTabHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectTabBinding mBinding;
        public CollectTabHolder(ModuleRecyclerItemCollectTabBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
