/*
 * Renders a list of option strings and highlights at most one of them, the row whose index equals
 * mPosition. A tap stores the tapped index and redraws the whole list, so the old highlight goes
 * back to the normal style and the new row turns blue.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemSingleChoiceBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;

import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Index of the highlighted option. It comes from the constructor, and a value outside
     * 0..size-1, such as -1, leaves every row in the normal style.
     */
    private int mPosition;

    public SingleChoiceAdapter(Context context, List<String> list, int position) {
        this.mContext = context;
        this.mList = list;
        this.mPosition = position;
    }

    @Override
    public SingleChoiceAdapter.SingleChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceAdapter.SingleChoiceHolder(ModuleRecyclerItemSingleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SingleChoiceAdapter.SingleChoiceHolder holder, int position) {
        holder.mBinding.itemTvOption.setText(mList.get(position));
        // Both branches set the background and the text colour, because a recycled holder may
        // still carry the selected look from another row.
        if (mPosition == position) {
            holder.mBinding.itemTvOption.setBackgroundResource(R.drawable.module_option_select_bg_shape);
            holder.mBinding.itemTvOption.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
        } else {
            holder.mBinding.itemTvOption.setBackgroundResource(R.drawable.module_option_normal_bg_shape);
            holder.mBinding.itemTvOption.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // position is the value captured at bind time. notifyDataSetChanged rebinds every
                // visible row, which refreshes those captured values and moves the highlight.
                // Example: with option 2 selected, tapping option 0 sets mPosition to 0, and the
                // rebind restyles both rows.
                mPosition = position;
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

    public class SingleChoiceHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemSingleChoiceBinding mBinding;

        public SingleChoiceHolder(ModuleRecyclerItemSingleChoiceBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
