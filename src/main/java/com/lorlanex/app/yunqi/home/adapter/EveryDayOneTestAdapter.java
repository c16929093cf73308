/*
 * Lists daily question records, each with a date, a plain-text title, and either a start button or
 * an analysis entry depending on whether the user has answered. setData swaps the list and
 * redraws. Each bind reads one RecordsBean, toggles the views and attaches two click handlers.
 * Both handlers open EveryDayOneTestAnswerActivity, but with different extra keys. Answering
 * passes the question id as "id" and the record id as "partyId". The analysis passes the record id
 * as "partyInfoId" and the question id as "questionId".
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.activity.EveryDayOneTestAnswerActivity;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;

import java.util.List;

public class EveryDayOneTestAdapter extends RecyclerView.Adapter<EveryDayOneTestAdapter.EveryDayOneTestHolder> {

    private Context mContext;

    /**
     * Null until setData runs; getItemCount reports zero rows until then.
     */
    private List<EveryDayOneTestBean.RecordsBean> mList;

    public EveryDayOneTestAdapter(Context context){
        mContext = context;
    }

    public void setData(List<EveryDayOneTestBean.RecordsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public EveryDayOneTestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_every_day_one_test, parent, false);
        return new EveryDayOneTestHolder(view);
    }

    @Override
    public void onBindViewHolder(EveryDayOneTestHolder holder, int position) {
        // Declared final so both click handlers capture the record bound in this call.
        final EveryDayOneTestBean.RecordsBean recordsBean = mList.get(position);
        // Any nonzero status counts as answered. Both branches set all three views, so a recycled
        // row never keeps the other state's buttons.
        if (recordsBean.getUserEleStatus() == 0){
            //未作答
            holder.tvStartAnswer.setVisibility(View.VISIBLE);
            holder.tvTag.setVisibility(View.GONE);
            holder.llAnalysis.setVisibility(View.GONE);
        } else {
            //已作答
            holder.tvStartAnswer.setVisibility(View.GONE);
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.llAnalysis.setVisibility(View.VISIBLE);
        }
        holder.tvTime.setText(recordsBean.getEleDate());
        // Html.fromHtml strips the markup from the stored title. toString().trim() then drops the
        // surrounding whitespace, including the trailing line breaks that paragraph tags leave
        // behind.
        holder.tvContent.setText(Html.fromHtml(recordsBean.getEleTitle()).toString().trim());
        holder.tvStartAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EveryDayOneTestAnswerActivity.class);
                intent.putExtra("id", recordsBean.getEleId());
                intent.putExtra("partyId", recordsBean.getId());
                mContext.startActivity(intent);
            }
        });
        // The analysis entry passes the double-click filter before it opens the same activity with
        // the analysis keys.
        holder.llAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, EveryDayOneTestAnswerActivity.class);
                intent.putExtra("partyInfoId", recordsBean.getId());
                intent.putExtra("questionId", recordsBean.getEleId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the five views of module_recycler_item_every_day_one_test for reuse across binds.
     */
    public class EveryDayOneTestHolder extends RecyclerView.ViewHolder {

        TextView tvTime;

        TextView tvStartAnswer;

        TextView tvTag;

        TextView tvContent;

        LinearLayout llAnalysis;

        public EveryDayOneTestHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.item_test_tv_time);
            tvStartAnswer = itemView.findViewById(R.id.item_test_tv_start_answer);
            tvTag = itemView.findViewById(R.id.item_test_tv_tag);
            tvContent = itemView.findViewById(R.id.item_test_tv_content);
            llAnalysis = itemView.findViewById(R.id.item_test_ll_analysis);
        }
    }
}
