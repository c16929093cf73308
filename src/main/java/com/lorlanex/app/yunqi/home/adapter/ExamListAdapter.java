/*
 * Lists exams with their name, deadline text and a coloured status label, and routes each tap by
 * exam kind and status. Offline exams always open their details screen. For the other exams, only
 * a pending exam that is still within its deadline opens the exam detail screen, and the other
 * statuses just show a toast. A deadline of -1 means no deadline, both in the label and in the
 * overdue check. setData replaces the list and rebinds all rows.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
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
import com.lorlanex.app.yunqi.home.activity.OfflineExamDetailsActivity;
import com.lorlanex.app.yunqi.home.bean.ExamBean;

import java.util.List;

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamHolder> {

    private List<ExamBean> mList;
    private final Context mContext;

    public ExamListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ExamBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_exam, parent, false);
        return new ExamHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        ExamBean bean = mList.get(position);

        holder.tvName.setText(bean.getName());
        // Any value other than -1 is a millisecond timestamp, the same unit it is compared against
        // at tap time, and it is formatted as year-month-day.
        if (bean.getDeadLine()==-1){
            holder.tvEndtime.setText("长期有效");
        }else{
            holder.tvEndtime.setText("截止时间 " + DateUtil.timestampToTimeForService(bean.getDeadLine(),"yyyy-MM-dd"));
        }
        
        // Status 0 (pending) and status 3 (awaiting marking) share the blue colour, 1 (passed) is
        // green and 2 (failed) is red. A status outside 0 to 3 sets neither text nor colour, so
        // the row keeps what the recycled holder last showed.
        if (bean.getStatus() == 0) {
            holder.tvState.setText("待完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
        } else if (bean.getStatus() == 2) {
            holder.tvState.setText("未通过");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_fd3b3b));
        } else if (bean.getStatus() == 1) {
            holder.tvState.setText("已通过");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_02ce75));
        } else if (bean.getStatus() == 3) {
            holder.tvState.setText("待阅卷");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come closer together than ClickUtil allows are dropped, so a double
                // tap starts only one screen.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                //线下考试
                if (bean.getGroupType() == 1) {
                    OfflineExamDetailsActivity.startActivity(mContext, bean.getId());
                    return;
                }


                if (bean.getStatus() == 0) {
                    // For example, a deadline of 1,000 ms and a current time of 2,000 ms give the
                    // overdue toast. A deadline of -1 skips the comparison, so the exam always
                    // opens.
                    if (bean.getDeadLine()!=-1&&System.currentTimeMillis() > bean.getDeadLine()) {
                        ToastUtil.showShortToast("考试已逾期");
                    } else {
                        ExamDetailActivity.startActivity(mContext, 1, bean.getId());
                    }
                } else if (bean.getStatus() == 2) {
                    ToastUtil.showShortToast("考试未通过");
                } else if (bean.getStatus() == 1) {
                    ToastUtil.showShortToast("考试已通过");
                } else if (bean.getStatus() == 3) {
                    ToastUtil.showShortToast("请等待阅卷");
                }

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

    public class ExamHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvState;
        TextView tvEndtime;

        public ExamHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_exam_tv_name);
            tvState = itemView.findViewById(R.id.item_exam_tv_state);
            tvEndtime = itemView.findViewById(R.id.item_exam_tv_endtime);
        }
    }
}
