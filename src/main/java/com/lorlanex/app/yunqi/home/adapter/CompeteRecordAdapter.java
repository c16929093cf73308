/*
 * Lists the user's competition records in a RecyclerView. Each row shows the name and either an
 * end date or a no-deadline label. When a ranking exists, the row also shows the user's rank and a
 * link that opens CompeteRankActivity with that competition's id. setData replaces the whole list
 * and redraws every row. Until setData is called the list is null and the adapter reports no
 * items.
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
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.home.activity.CompeteRankActivity;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;

import java.util.List;

/**
 * 参赛记录：竞赛名称、结束时间、我的排名，可查看排行
 */
public class CompeteRecordAdapter extends RecyclerView.Adapter<CompeteRecordAdapter.CompeteRecordHolder> {

    private Context mContext;
    private List<CompeteBean> mList;

    public CompeteRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it only appear after another
     * notify call.
     */
    public void setData(List<CompeteBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public CompeteRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_compete, parent, false);
        return new CompeteRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(CompeteRecordHolder holder, int position) {
        CompeteBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // A deadline of -1 means no end date; any other value is formatted by DateUtil as
        // yyyy-MM-dd.
        if (bean.getDeadLine() == -1) {
            holder.tvEndTime.setText("长期有效");
        } else {
            holder.tvEndTime.setText("结束时间 " + DateUtil.timestampToTimeForService(bean.getDeadLine(), "yyyy-MM-dd"));
        }
        // The start button in the shared row layout is hidden in every row of this list.
        holder.tvStart.setVisibility(View.GONE);
        // The rank block and the look-up link always appear or disappear together, hidden for a
        // null or empty ranking. Both branches set visibility because a recycled holder still
        // carries the previous row's state.
        if (TextUtils.isEmpty(bean.getRanking())) {
            holder.llRank.setVisibility(View.GONE);
            holder.tvLook.setVisibility(View.GONE);
        } else {
            holder.llRank.setVisibility(View.VISIBLE);
            holder.tvLook.setVisibility(View.VISIBLE);
            holder.tvRank.setText(bean.getRanking());
        }
        // The listener is reset on each bind and captures this row's bean, so a recycled holder
        // opens the right competition's ranking.
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CompeteRankActivity.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class CompeteRecordHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStart;
        TextView tvEndTime;
        LinearLayout llRank;
        TextView tvRank;
        TextView tvLook;

        public CompeteRecordHolder(View itemView) {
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
