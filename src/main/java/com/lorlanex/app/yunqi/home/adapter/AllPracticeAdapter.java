/*
 * Binds a list of practice items (daily question, weekly lesson, monthly exam) to rows that show a
 * title, a completion tag and a line with the date and finish count. Taps are reported to a
 * listener by position. setData replaces the list and redraws every row. getItemCount treats a
 * null list as empty, so the adapter can be attached before any data arrives. Each row's look is
 * chosen from the item's status and type codes.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemAllPracticeBinding;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.AllPracticeBean;

import java.util.List;

/**
 * @describe: 每日一题 每周一课 全部练习
 */

public class AllPracticeAdapter extends RecyclerView.Adapter<AllPracticeAdapter.AllPracticeHolder> {

    /**
     * Held by reference rather than copied; replaced through setData.
     */
    private List<AllPracticeBean.PracticeBean> mList;
    private Context mContext;
    /**
     * Must be set before any row is tapped, because the row click handler calls it directly.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickLListener(OnItemClickListener lListener) {
        this.mListener = lListener;
    }

    public AllPracticeAdapter(Context context) {
        mContext = context;
    }


    /**
     * Calls notifyDataSetChanged, so every visible row rebinds; passing null empties the list.
     */
    public void setData(List<AllPracticeBean.PracticeBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public AllPracticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemAllPracticeBinding binding = ModuleRecyclerItemAllPracticeBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new AllPracticeHolder(binding);
    }

    @Override
    public void onBindViewHolder(AllPracticeHolder holder, int position) {
        TextUtil.setTextMedium(holder.mBinding.tvPracticeName);
        //练习状态：0已完成，1未完成
        holder.mBinding.tvPracticeState.setVisibility(View.VISIBLE);
        // Status 1 gives a blue "未完成" tag with a dark title; status 0 gives a grey "已完成" tag with
        // a grey title.
        if (mList.get(position).getStatus() == 1) {
            holder.mBinding.tvPracticeState.setText("未完成");
            holder.mBinding.tvPracticeState.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvPracticeState.setBackgroundResource(R.drawable.module_all_practice_item_unfinished_shape);
            holder.mBinding.tvPracticeName.setTextColor(mContext.getResources().getColor(R.color.module_0f0f0f_color));

        } else if (mList.get(position).getStatus() == 0) {
            holder.mBinding.tvPracticeState.setText("已完成");
            holder.mBinding.tvPracticeState.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
            holder.mBinding.tvPracticeState.setBackgroundResource(R.drawable.module_all_practice_item_finished_shape);
            holder.mBinding.tvPracticeName.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        }
        // Html.fromHtml strips markup from the title and trim removes surrounding whitespace, so
        // "<p>Q</p>" is shown as "Q".
        holder.mBinding.tvPracticeName.setText(Html.fromHtml(mList.get(position).getEleTitle(), null, null).toString().trim());
        //类别:1每日一题，2每周一课，3每月一考

        if (mList.get(position).getEleType() == 1) {
            // With dateStr D and finishCount 12 this shows "D：每日一题  |  12人已完成"; types 2 and 3
            // differ only in the label.
            holder.mBinding.tvPracticeContent.setText(mList.get(position).getDateStr() + "：每日一题  |  " + mList.get(position).getFinishCount() + "人已完成");
        } else if (mList.get(position).getEleType() == 2) {
            holder.mBinding.tvPracticeContent.setText(mList.get(position).getDateStr() + "：每周一课  |  " + mList.get(position).getFinishCount() + "人已完成");
        } else if (mList.get(position).getEleType() == 3) {
            holder.mBinding.tvPracticeContent.setText(mList.get(position).getDateStr() + "：每月一考  |  " + mList.get(position).getFinishCount() + "人已完成");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound.
                mListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int positon);
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the row's views directly.
     */
    public class AllPracticeHolder extends RecyclerView.ViewHolder {

        private ModuleRecyclerItemAllPracticeBinding mBinding;

        public AllPracticeHolder(ModuleRecyclerItemAllPracticeBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }
}
