/*
 * Lists weekly lessons with a date, a title and a study-status tag. Tapping any row opens
 * CourseDetailActivity for that lesson's id. setData replaces the list by reference and redraws.
 * It reuses the exam lists' record bean but reads its status as a study state: 0 not studied, 1
 * studying, 2 completed.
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
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;

import java.util.List;

/**
 * 每周一课
 */
public class OneLessonPerweekAdapter extends RecyclerView.Adapter<OneLessonPerweekAdapter.OneLessonPerweekHolder> {

    private Context mContext;
    private List<EveryDayOneTestBean.RecordsBean> mList;

    public OneLessonPerweekAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<EveryDayOneTestBean.RecordsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public OneLessonPerweekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_one_lesson_perweek, parent, false);

        return new OneLessonPerweekHolder(inflate);
    }

    @Override
    public void onBindViewHolder(OneLessonPerweekHolder holder, int position) {
        EveryDayOneTestBean.RecordsBean recordsBean = mList.get(position);
        // Each status gets its own background shape and color resource, unlike the monthly exam
        // list, which shares one shape. A status outside 0 to 2 changes nothing on the tag, so a
        // recycled holder keeps its previous tag.
        if (recordsBean.getUserEleStatus() == 0) {
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape2);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_hint_color));
            holder.tvTag.setText("未学习");
        } else if (recordsBean.getUserEleStatus() == 1) {
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape3);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.module_metting_tag_text_color3));
            holder.tvTag.setText("学习中");
        } else if (recordsBean.getUserEleStatus() == 2) {
            holder.tvTag.setBackgroundResource(R.drawable.module_metting_tag_bg_shape1);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvTag.setText("已完成");
        }

        holder.tvTime.setText(recordsBean.getEleDate());
        holder.tvContent.setText(recordsBean.getEleTitle());

        // Unlike the monthly exam list, the click is not gated by status, so every lesson opens
        // whatever its progress. Only rapid repeat taps are dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The lesson id goes to CourseDetailActivity under the "id" extra.
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("id", recordsBean.getEleId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, yields no rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Finds its three text views once at creation so binding only sets their contents.
     */
    public class OneLessonPerweekHolder extends RecyclerView.ViewHolder {
        TextView tvTime;//日期
        TextView tvTag;//标签
        TextView tvContent;//内容

        public OneLessonPerweekHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.item_lesson_tv_time);
            tvTag = itemView.findViewById(R.id.item_lesson_tv_tag);
            tvContent = itemView.findViewById(R.id.item_test_tv_content);
        }
    }
}
