/*
 * Lists competitions with a name, an end date, a ranking, and buttons to start the competition or
 * view its ranking. The adapter is created with only a context, and setData supplies the list and
 * redraws every row. Each bind sets visibility from three bean fields: the deadline in epoch
 * milliseconds (-1 means no end), the remaining attempts and a ranking string. Taps first pass
 * ClickUtil.isFastDoubleClick. They then open CompeteRankActivity, or, after attempts and deadline
 * are checked again, open ExamDetailActivity with type 1. Both screens are keyed by the
 * competition id.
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
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.activity.CompeteRankActivity;
import com.lorlanex.app.yunqi.home.activity.ExamDetailActivity;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;

import java.util.List;

/**
 * Description : 首页-对抗赛列表
 */
public class CompeteAdapter extends RecyclerView.Adapter<CompeteAdapter.CompetitionHolder> {

    private Context mContext;

    /**
     * Null until setData is first called; getItemCount treats that as zero rows.
     */
    private List<CompeteBean> mList;

    public CompeteAdapter(Context context){
        mContext = context;
    }

    /**
     * Swaps the reference and redraws all rows; nothing is diffed.
     */
    public void setData(List<CompeteBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public CompetitionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_compete, parent, false);
        return new CompetitionHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompetitionHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getName());
        // -1 is the no-end marker and shows the long-term label. Any other value is formatted by
        // DateUtil as yyyy-MM-dd after the end-time prefix.
        if (mList.get(position).getDeadLine() == -1) {
            holder.tvEndTime.setText("长期有效");
        } else {
            holder.tvEndTime.setText("结束时间 "+ DateUtil.timestampToTimeForService(mList.get(position).getDeadLine(), "yyyy-MM-dd"));
        }
        // Start is visible only when attempts remain and the deadline is -1 or still ahead of the
        // clock. For example, 2 attempts with a deadline one hour ahead shows it, and 0 attempts
        // hides it whatever the deadline is.
        if (mList.get(position).getRemainingTimes() > 0) {
            if (System.currentTimeMillis() >= mList.get(position).getDeadLine() && mList.get(position).getDeadLine() != -1) {
                holder.tvStart.setVisibility(View.GONE);
            } else {
                holder.tvStart.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvStart.setVisibility(View.GONE);
        }
        // A null or empty ranking hides both the rank row and the look button, so the ranking
        // screen can only be opened once a rank string exists.
        if (TextUtils.isEmpty(mList.get(position).getRanking())) {
            holder.llRank.setVisibility(View.GONE);
            holder.tvLook.setVisibility(View.GONE);
        } else {
            holder.tvLook.setVisibility(View.VISIBLE);
            holder.llRank.setVisibility(View.VISIBLE);
            holder.tvRank.setText(mList.get(position).getRanking());
        }
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, CompeteRankActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
        holder.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Checked again at tap time because the row may have been bound earlier. Zero
                // attempts comes first, then a positive deadline that has passed, and each case
                // shows a toast instead of navigating. A -1 deadline fails the > 0 test, so it
                // never counts as expired.
                if (mList.get(position).getRemainingTimes() == 0) {
                    ToastUtil.showShortToast("考试次数已用完");
                } else if (mList.get(position).getDeadLine() > 0 && System.currentTimeMillis() >= mList.get(position).getDeadLine()) {
                    ToastUtil.showShortToast("考试已过期");
                } else {
                    mContext.startActivity(new Intent(mContext, ExamDetailActivity.class).putExtra("id", mList.get(position).getId()).putExtra("type", 1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the six views from module_recycler_item_compete so binding skips repeated
     * findViewById calls.
     */
    public class CompetitionHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        TextView tvStart;

        TextView tvEndTime;

        LinearLayout llRank;

        TextView tvRank;

        TextView tvLook;

        public CompetitionHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_tv_name);
            tvStart = itemView.findViewById(R.id.item_tv_start);
            tvEndTime = itemView.findViewById(R.id.item_tv_end_time);
            llRank = itemView.findViewById(R.id.item_ll_rank);
            tvRank = itemView.findViewById(R.id.item_tv_rank);
            tvLook = itemView.findViewById(R.id.item_tv_look);
        }
    }
}
