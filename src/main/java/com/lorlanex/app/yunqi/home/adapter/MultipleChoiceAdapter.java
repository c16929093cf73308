/*
 * Shows the options of a multiple-choice question as a list in which each option switches between
 * selected and unselected styling when tapped. Selection state lives in a SparseBooleanArray
 * handed in by the caller and changed in place, so the caller's array and getSelectedPositions
 * both reflect the user's picks. Each tap flips one position and rebinds every row so backgrounds
 * and text colors match the array.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemMultipleChoiceBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;

import java.util.List;

public class MultipleChoiceAdapter extends RecyclerView.Adapter<MultipleChoiceAdapter.MultipleChoiceHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Keyed by option position. A position absent from the array reads as false, so an empty array
     * means nothing starts selected.
     */
    private SparseBooleanArray mSelectedPositions;

    public MultipleChoiceAdapter(Context context, List<String> list, SparseBooleanArray selectedPositions) {
        mContext = context;
        mList = list;
        this.mSelectedPositions = selectedPositions;
    }
		
	/**
	 * Returns the same array instance given to the constructor, so it always reflects the taps
	 * made in this adapter.
	 */
	public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }

    @NonNull
    @Override
    public MultipleChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemMultipleChoiceBinding binding = ModuleRecyclerItemMultipleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MultipleChoiceHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleChoiceHolder holder, final int position) {
        holder.mBinding.itemTvOption.setText(mList.get(position));

        if (mSelectedPositions.get(position)) {
            holder.mBinding.itemTvOption.setBackgroundResource(R.drawable.module_option_multiple_select_bg_shape);
            holder.mBinding.itemTvOption.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));


        } else {
            holder.mBinding.itemTvOption.setBackgroundResource(R.drawable.module_option_multiple_normal_bg_shape);
            holder.mBinding.itemTvOption.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtil reports a fast repeated click, the tap is ignored and the
                // selection stays as it was.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Toggle the selection state of this option
                if (mSelectedPositions.get(position)) {
                    mSelectedPositions.put(position, false);
                } else {
                    mSelectedPositions.put(position, true);
                }

                // Rebinds all rows rather than only this one. Each rebind reapplies the style from
                // mSelectedPositions.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class MultipleChoiceHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemMultipleChoiceBinding mBinding;

        public MultipleChoiceHolder(ModuleRecyclerItemMultipleChoiceBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
