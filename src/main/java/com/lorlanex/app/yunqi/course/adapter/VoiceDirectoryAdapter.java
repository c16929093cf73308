/*
 * Shows a list of voice entries, one string each, and highlights one row as the current one. Rows
 * at the selected index get the blue text color and the icon_voice_view image; every other row
 * gets the content color and icon_suo. The selection changes in two ways: the host calls
 * onChangeVoice, or the user taps a row, which notifies the listener and then moves the highlight.
 * Each change calls notifyDataSetChanged, so every visible row is bound again with the new colors.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemVoiceDirectoryBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;

import java.util.List;

public class VoiceDirectoryAdapter extends RecyclerView.Adapter<VoiceDirectoryAdapter.VoiceDirectoryHolder> {
    /**
     * Used both to inflate rows and to look up color resources while binding.
     */
    private Context mContext;
    /**
     * Holds the reference passed to setData as is; it stays null until setData is first called.
     */
    private List<String> mList;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any tap
     * or onChangeVoice call.
     */
    private int mPosition =0;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public VoiceDirectoryAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replacing the list does not reset mPosition, so the old index is still highlighted in the
     * new data.
     */
    public void setData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Lets the host move the highlight without the listener being called, for example when
     * playback moves on to the next voice.
     */
    public void onChangeVoice(int positon){
        this.mPosition = positon;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoiceDirectoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemVoiceDirectoryBinding binding = ModuleRecyclerItemVoiceDirectoryBinding.inflate(
                LayoutInflater.from(mContext), parent, false);
        return new VoiceDirectoryHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceDirectoryHolder holder, int i) {
        // Only one row can match mPosition, so at most one row is highlighted; if mPosition is at
        // or past the list size, no row is.
        if (mPosition==i){
            holder.mBinding.tvVoiceNum.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvVoiceTitle.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.ivVoice.setImageResource(R.drawable.icon_voice_view);
        }else {
            holder.mBinding.tvVoiceNum.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
            holder.mBinding.tvVoiceTitle.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
            holder.mBinding.ivVoice.setImageResource(R.drawable.icon_suo);
        }
        // The click handler keeps the position i it was bound with, and each bind installs a new
        // handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtil reports as a fast double click is dropped entirely, so
                // neither the listener nor the highlight changes.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    // The listener is told before mPosition changes, so it runs while the old row
                    // is still highlighted.
                    mOnItemClickListener.onItemClick(i);
                }
                mPosition = i;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData, or after setData(null), the list shows no rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class VoiceDirectoryHolder extends RecyclerView.ViewHolder {
        /**
         * Row views are reached through this binding instead of findViewById.
         */
        ModuleRecyclerItemVoiceDirectoryBinding mBinding;

        public VoiceDirectoryHolder(ModuleRecyclerItemVoiceDirectoryBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;

        }
    }
}
