/*
 * Fills a ListView with the user's courses, each row showing title, remaining validity, learned
 * versus total lessons and either a continue label or a completed label. Holders are cached on the
 * row view's tag so lookups run only when a row is first inflated. Tapping a row whose study
 * status is "1" opens CourseDetailActivity with the course id; other rows ignore taps.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.my.bean.SelfCourseBean;

import java.util.List;

public class SelfCourseAdapter extends BaseAdapter {
    private List<SelfCourseBean.RecordsBean> mList;
    private Context mContext;

    /**
     * Cached child views of one row, stored as the row view's tag and reused when the ListView
     * recycles it.
     */
    public class CertificateHolder {
        TextView tvTitle;
        TextView tvDeadlineNum;
        TextView tvLessonNum;
        TextView tvContinue;
        TextView tvComplete;
    }

    public SelfCourseAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is accepted; getCount then reports zero rows.
     */
    public void setData(List<SelfCourseBean.RecordsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CertificateHolder holder;
        final  SelfCourseBean.RecordsBean recordsBean;
        if (convertView == null) {
            holder = new CertificateHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_listview_item_self_course, parent, false);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_self_course_tv_title);
            holder.tvDeadlineNum = (TextView) convertView.findViewById(R.id.item_self_course_tv_deadline_num);
            holder.tvLessonNum = (TextView) convertView.findViewById(R.id.item_self_course_tv_lesson_num);
            holder.tvContinue = (TextView) convertView.findViewById(R.id.item_self_course_tv_continue_learning);
            holder.tvComplete = (TextView) convertView.findViewById(R.id.tv_complete);

            convertView.setTag(holder);
        } else {
            holder = (CertificateHolder) convertView.getTag();
        }

         recordsBean = mList.get(i);
        holder.tvTitle.setText(recordsBean.getTitle());

        // A deadline of -1 shows the long-term-valid text; any other value is shown as days
        // remaining, e.g. 30 gives "距离到期还剩30天".
        if (recordsBean.getDeadlineNum() == -1) {
            holder.tvDeadlineNum.setText("长期有效");
        } else {
            holder.tvDeadlineNum.setText("距离到期还剩" + recordsBean.getDeadlineNum() + "天");
        }

        // E.g. 3 learned of 10 lessons gives "已学3课时 | 共10课时".
        holder.tvLessonNum.setText("已学" + recordsBean.getLearnedLessonNum() + "课时" + " | " + "共" + recordsBean.getLessonnum() + "课时");

        // Both labels are hidden first because a recycled row keeps its old visibility; exactly
        // one is then shown.
        holder.tvContinue.setVisibility(View.GONE);
        holder.tvComplete.setVisibility(View.GONE);
        // Status "1" shows the continue label; any other status shows the completed label.
        if (recordsBean.getCourseStudyStatus().equals("1")) {
            holder.tvContinue.setVisibility(View.VISIBLE);
        } else {
            holder.tvComplete.setVisibility(View.VISIBLE);
        }
        // A new handler is set on each bind so a recycled row opens the course it now shows; fast
        // repeat taps are dropped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                } else {
                    if (recordsBean.getCourseStudyStatus().equals("1")) {
                        //学习中
                        mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("id", recordsBean.getId()));
                    }
                }
            }
        });
        return convertView;
    }
}
