/*
 * Shows a list of exam records whose row count follows the list given to setData, and styles each
 * row's status tag from its position. Positions 0 to 3 each get a fixed tag text, colour and
 * background, and only the first two also show the score block and the analysis view. Tapping a
 * row opens ExamResultActivity with the extra "type" set to 2, unless ClickUtil reports a fast
 * repeated click.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.activity.ExamResultActivity;

import java.util.List;

public class SimulationExamRecordAdapter extends RecyclerView.Adapter<SimulationExamRecordAdapter.SimulationExamRecordAHolder> {

    private Context mContext;
    /**
     * Null until setData is called; getItemCount treats null as an empty list, so nothing is bound
     * before data arrives.
     */
    private List<String> mList;

    public SimulationExamRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference and has RecyclerView rebind every row, because no finer change
     * notification is computed.
     */
    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SimulationExamRecordAHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_exam_record, parent, false);
        return new SimulationExamRecordAHolder(view);
    }

    @Override
    public void onBindViewHolder(SimulationExamRecordAHolder holder, int position) {
        // Positions 0 and 1 are graded records with the fail and pass tags, and both show llScore
        // and tvAnalysis. Positions 2 and 3 share the third tag shape and the blue colour and hide
        // those two views, so ungraded records show no score.
        if (position == 0) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape1);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_fd3b3b));
            holder.tvTag.setText("不合格");
            holder.llScore.setVisibility(View.VISIBLE);
            holder.tvAnalysis.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_02ce75));
            holder.tvTag.setText("合格");
            holder.llScore.setVisibility(View.VISIBLE);
            holder.tvAnalysis.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape3);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("待批阅");
            holder.llScore.setVisibility(View.GONE);
            holder.tvAnalysis.setVisibility(View.GONE);
        } else if (position == 3) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape3);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("待交卷");
            holder.llScore.setVisibility(View.GONE);
            holder.tvAnalysis.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one from the view's previous row.
        // The intent does not depend on the row, so every row opens the result screen in the same
        // way.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                mContext.startActivity(new Intent(mContext, ExamResultActivity.class).putExtra("type", 2));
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

    /**
     * Looks up the row's child views once per inflated view, so binding does not repeat
     * findViewById.
     */
    public class SimulationExamRecordAHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvNorm, tvScore, tvAnalysis, tvTag;
        LinearLayout llScore;

        public SimulationExamRecordAHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.item_exam_record_tv_title);
            tvNorm = itemView.findViewById(R.id.item_exam_record_tv_norm);
            tvScore = itemView.findViewById(R.id.item_exam_record_tv_score);
            tvAnalysis = itemView.findViewById(R.id.item_exam_record_tv_analysis);
            tvTag = itemView.findViewById(R.id.item_exam_record_tv_tag);
            llScore = itemView.findViewById(R.id.ll_score);
        }
    }
}
