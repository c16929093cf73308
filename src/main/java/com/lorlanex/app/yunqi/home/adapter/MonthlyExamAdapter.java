/*
 * Lists monthly exams; each row has a status tag, title, date and end time. setData replaces the
 * list by reference and redraws. Binding maps the user's numeric status to the tag's text and
 * color. The row's click handler opens the exam only when the status is pending and the deadline
 * has not passed. For any other status it shows a toast naming that status. Binding and clicking
 * both read the same four codes, 0 to 3.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.activity.ExamDetailActivity;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;

import java.util.List;

/**
 * 每月一考
 */
public class MonthlyExamAdapter extends RecyclerView.Adapter<MonthlyExamAdapter.MonthlyExamHolder> {

    private Context mContext;
    private List<EveryDayOneTestBean.RecordsBean> mList;
    public MonthlyExamAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setData(List<EveryDayOneTestBean.RecordsBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public MonthlyExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_monthly_exam, parent, false);

        return new MonthlyExamHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MonthlyExamHolder holder, int position) {
        EveryDayOneTestBean.RecordsBean recordsBean = mList.get(position);
        //考试状态（0：待完成；1：待阅卷；2：已通过；3：未通过）
        if (recordsBean.getUserEleStatus() == 0){
            // All four statuses share one background shape and differ only in text and color
            // resource. A status outside 0 to 3 changes none of the tag's properties, so the tag
            // keeps whatever a recycled holder last showed.
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("待完成");
        }else if (recordsBean.getUserEleStatus() == 1){
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("待阅卷");
        }else if (recordsBean.getUserEleStatus() == 2){
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.module_metting_tag_text_color4));
            holder.tvTag.setText("已通过");
        }else if (recordsBean.getUserEleStatus() == 3){
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.module_task_detail_red_color));
            holder.tvTag.setText("未通过");
        }
        holder.tvContent.setText(recordsBean.getEleTitle());
        holder.tvTime.setText(recordsBean.getEleDate());
        // "长期有效" (long-term valid) marks an exam with no deadline and is shown as is. Any other
        // value is treated as a deadline and prefixed with "截止时间 " (deadline).
        if ("长期有效".equals(recordsBean.getEleExamEndTime())){
            holder.tvEndTime.setText(recordsBean.getEleExamEndTime());
        }else {
            holder.tvEndTime.setText("截止时间 "+recordsBean.getEleExamEndTime());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Only pending exams can be opened. The other known statuses just explain
                // themselves in a toast: awaiting marking, passed or failed.
                if (recordsBean.getUserEleStatus() == 0){
                    // The end time string must follow the yyyy-MM-dd HH:mm pattern, so the
                    // deadline has minute precision. The parsed value is compared only for exams
                    // that are not long-term.
                    long stringToDate = DateUtil.getStringToDate(recordsBean.getEleExamEndTime(), "yyyy-MM-dd HH:mm");
                    long nowTime = System.currentTimeMillis();
                    if (!"长期有效".equals(recordsBean.getEleExamEndTime())){
                        // The exam counts as overdue only when the current time is strictly later
                        // than the parsed deadline; an equal value still opens. An overdue exam
                        // shows "考试已逾期" (exam overdue) and stops before any navigation.
                        if (nowTime > stringToDate){
                            ToastUtil.showShortToast("考试已逾期");
                            return;
                        }
                    }
                    // ExamDetailActivity receives the exam id under "id" and the value 1 under
                    // "type".
                    Intent intent = new Intent(mContext,ExamDetailActivity.class);
                    intent.putExtra("id",recordsBean.getEleId());
                    intent.putExtra("type",1);
                    mContext.startActivity(intent);
                }else if (recordsBean.getUserEleStatus() == 1){
                    ToastUtil.showShortToast("请等待阅卷");
                }else if (recordsBean.getUserEleStatus() == 2){
                    ToastUtil.showShortToast("考试已通过");
                }else if (recordsBean.getUserEleStatus() == 3){
                    ToastUtil.showShortToast("考试未通过");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, yields no rows.
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    /**
     * Finds its four text views once at creation so binding only sets their contents.
     */
    public class MonthlyExamHolder extends RecyclerView.ViewHolder {
        TextView tvTime;//日期
        TextView tvTag;//标签
        TextView tvContent;//内容
        TextView tvEndTime;//结束时间
        public MonthlyExamHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.item_monthly_exam_tv_time);
            tvTag = itemView.findViewById(R.id.item_monthly_exam_tv_tag);
            tvContent = itemView.findViewById(R.id.item_test_tv_content);
            tvEndTime = itemView.findViewById(R.id.item_test_tv_end_time);
        }
    }
}
