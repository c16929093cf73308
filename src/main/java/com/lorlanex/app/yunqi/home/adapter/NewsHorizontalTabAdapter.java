/*
 * Horizontal tab strip for the children of a news column. mPosition holds the selected tab, which
 * is drawn in blue with its indicator shown; the other tabs use the content colour with no
 * indicator. A tap on a different tab moves mPosition, redraws all rows and passes that tab's id
 * to the listener. A tap on the selected tab does nothing. The selection starts at 0 and setData
 * does not reset it, so a new list keeps the old index.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemNewsOneTabBinding;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;

import java.util.List;

/**
 * 资讯栏目下的子栏目, the first one selected at the start.
 */
public class NewsHorizontalTabAdapter extends RecyclerView.Adapter<NewsHorizontalTabAdapter.TabHolder> {
    private Context mContext;
    private List<NewsClassifyBean.ClassifyChildren> mList;
    /**
     * Index into mList of the highlighted tab; it is 0 until another tab is tapped.
     */
    private int mPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    public NewsHorizontalTabAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewsClassifyBean.ClassifyChildren> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(ModuleRecyclerItemNewsOneTabBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.mBinding.tvTabName.setText(mList.get(position).getName());
        if (mPosition == position) {
            holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
            holder.mBinding.tvIndicator.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a tap on the current tab from redrawing or reporting the same column
                // again.
                if (mPosition == position) {
                    return;
                }
                mPosition = position;
                // All rows are redrawn because both the old and the new tab change appearance.
                notifyDataSetChanged();
                // The listener is optional; without one the highlight still moves.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mList.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemNewsOneTabBinding mBinding;

        public TabHolder(ModuleRecyclerItemNewsOneTabBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
