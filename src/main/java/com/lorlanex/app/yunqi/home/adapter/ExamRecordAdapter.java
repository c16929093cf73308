/*
 * Shows exam result records. Each row has the exam name, the total and pass scores, the achieved
 * score, and a tag coloured by the result's status name. Passed or failed results show the score
 * block and an analysis link, while results awaiting marking or submission hide both. The type
 * passed to setData decides whether the analysis link is offered: type 0 hides it, and only with
 * type 1 does a tap open the answer analysis for that result.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.activity.ExamAnswerAnalysisActivity;
import com.lorlanex.app.yunqi.home.bean.ExamRecordBean;

import java.util.List;

public class ExamRecordAdapter extends RecyclerView.Adapter<ExamRecordAdapter.ExamRecordHolder> {

    private Context mContext;
    private List<ExamRecordBean> mList;
    /**
     * All rows share this value, and it is read at both bind and tap time, so a new type from
     * setData affects every row once it is rebound.
     */
    private int mType;

    public ExamRecordAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ExamRecordBean> list, int type) {
        mList = list;
        notifyDataSetChanged();
        mType = type;
    }

    @Override
    public ExamRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_exam_record, parent, false);
        return new ExamRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamRecordHolder holder, int position) {
        ExamRecordBean bean = mList.get(position);

        holder.tvTitle.setText(bean.getExaminationName());
        // Both scores pass through BDUtil.deletesScoreZero before they are joined into one line
        // with a vertical bar between them.
        holder.tvNorm.setText("总分 " + BDUtil.deletesScoreZero(bean.getTotalScore()) + "  |  合格分 " + BDUtil.deletesScoreZero(bean.getPassScore()));
        // A null or empty score shows 0 and skips the helper.
        if (!TextUtils.isEmpty(bean.getScore())) {
            holder.tvScore.setText(BDUtil.deletesScoreZero(bean.getScore()));
        } else {
            holder.tvScore.setText("0");
        }

        // Status is matched by its display text. A name other than the four handled here leaves
        // the tag, the score block and the link as the recycled holder last set them.
        if ("不合格".equals(mList.get(position).getStatusName())) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape1);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_fd3b3b));
            holder.tvTag.setText("不合格");
            holder.llScore.setVisibility(View.VISIBLE);
            holder.tvAnalysis.setVisibility(View.VISIBLE);
        } else if ("合格".equals(mList.get(position).getStatusName())) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_02ce75));
            holder.tvTag.setText("合格");
            holder.llScore.setVisibility(View.VISIBLE);
            holder.tvAnalysis.setVisibility(View.VISIBLE);
        } else if ("待阅卷".equals(mList.get(position).getStatusName())) {
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape3);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("待阅卷");
            holder.llScore.setVisibility(View.GONE);
            holder.tvAnalysis.setVisibility(View.GONE);
        } else if("待交卷".equals(mList.get(position).getStatusName())){
            holder.tvTag.setBackgroundResource(R.drawable.module_exam_record_tag_bg_shape3);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("待交卷");
            holder.llScore.setVisibility(View.GONE);
            holder.tvAnalysis.setVisibility(View.GONE);
        }

        //类型为0时隐藏解析
        if (mType == 0) {
            holder.tvAnalysis.setVisibility(View.GONE);
        }
        holder.tvAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // The type is checked again at tap time. Only type 1 starts
                // ExamAnswerAnalysisActivity, passing the result id under the extra key id.
                if (mType == 1) {
                    mContext.startActivity(new Intent(mContext, ExamAnswerAnalysisActivity.class)
                            .putExtra("id", mList.get(position).getExamResultId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ExamRecordHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvNorm;
        TextView tvScore;
        TextView tvAnalysis;
        TextView tvTag;
        LinearLayout llScore;

        public ExamRecordHolder(View itemView) {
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
