/*
 * Shows a grid of numbered circles, one per question, and colours each one by how the user
 * answered it. The caller passes the list to the constructor and registers a listener with
 * setOnItemClickListener. RecyclerView then drives onCreateViewHolder, onBindViewHolder and
 * getItemCount. Binding reads each bean's sequence number and answer status, then picks a
 * background drawable and a text colour. A tap returns the row's adapter position to the listener,
 * and the caller decides what happens next.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.bean.AnswerAnalysisBean;

import java.util.List;

/**
 * Description : 答案解析列表适配器
 */
public class AnswerAnalysisSheetAdapter extends RecyclerView.Adapter<AnswerAnalysisSheetAdapter.AnswerAnalysisSheetHolder> {

    /**
     * Stored as the caller passed it, so later changes to that list appear on the next bind.
     */
    private List<AnswerAnalysisBean> mList;

    private Context mContext;

    /**
     * The click handler calls this directly on every tap, so it must be assigned through
     * setOnItemClickListener before the user can tap a number.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public AnswerAnalysisSheetAdapter(Context context, List<AnswerAnalysisBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public AnswerAnalysisSheetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_grid_item_sheet, parent, false);
        return new AnswerAnalysisSheetHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerAnalysisSheetHolder holder, int position) {
        // Adding an empty string turns the sequence number into text, so setText displays it
        // literally.
        holder.tvNum.setText(mList.get(position).getSeq()+"");
        // Status mapping: empty, "none" and "noAnswer" get the neutral circle and pop text colour,
        // "right" gets the true style, and "partRight" and "wrong" both get the false style. Any
        // other status sets nothing, so a recycled holder keeps the style from its previous
        // binding.
        if (TextUtils.isEmpty(mList.get(position).getUserAnswerStatus())) {
            holder.tvNum.setBackgroundResource(R.drawable.module_pop_circle2_shape);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.module_pop_text_color));
        } else if (mList.get(position).getUserAnswerStatus().equals("none")) {
            holder.tvNum.setBackgroundResource(R.drawable.module_pop_circle2_shape);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.module_pop_text_color));
        } else if (mList.get(position).getUserAnswerStatus().equals("right")) {
            holder.tvNum.setBackgroundResource(R.drawable.module_pop_sheet_true_bg_shape);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.module_exam_analysis_answer_true_color));
        } else if (mList.get(position).getUserAnswerStatus().equals("partRight")){
            holder.tvNum.setBackgroundResource(R.drawable.module_pop_sheet_false_bg_shape);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.module_exam_analysis_answer_false_color));
        } else if (mList.get(position).getUserAnswerStatus().equals("wrong")) {
            holder.tvNum.setBackgroundResource(R.drawable.module_pop_sheet_false_bg_shape);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.module_exam_analysis_answer_false_color));
        } else if (mList.get(position).getUserAnswerStatus().equals("noAnswer")){
            holder.tvNum.setBackgroundResource(R.drawable.module_pop_circle2_shape);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.module_pop_text_color));
        }
        // The handler captures the position at bind time, so it reports the index this row had
        // when it was last bound.
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no cells.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the single number label found in module_grid_item_sheet.
     */
    public class AnswerAnalysisSheetHolder extends RecyclerView.ViewHolder {

        TextView tvNum;

        public AnswerAnalysisSheetHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.item_tv_num);
        }
    }

    /**
     * Receives the adapter position of the tapped number.
     */
    public interface OnItemClickListener{
        public void onItemClickListener(int position);
    }
}
