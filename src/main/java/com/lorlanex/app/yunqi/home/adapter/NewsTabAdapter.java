/*
 * Shows a list of tab labels and marks the tab at mPosition as selected with the blue color, a
 * visible indicator and medium weight, while all other tabs get the content color and no
 * indicator. The selection changes from outside through setTab, or when a tab is tapped. A tap
 * records the new position, restyles the tapped view at once, reports onItemClick and then
 * refreshes every row so the previous tab reverts. A quick repeat tap on the tab that is already
 * selected reports onFastItemClick instead and changes nothing. Binding and click handling share
 * mPosition.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;

import java.util.List;

public class NewsTabAdapter extends RecyclerView.Adapter<NewsTabAdapter.NewsTabHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Starts at 0, so the first tab shows as selected until setTab or a tap changes it. It is not
     * range-checked, and a value outside the list leaves no tab styled as selected.
     */
    private int mPosition = 0;

    private OnItemClickListener mOnItemClickListener;//监听

    public interface OnItemClickListener {
        // 单个item的点击事件
        void onItemClick(int tabPosition);
        // 多次点击同一item的事件
        void onFastItemClick(int tabPosition);
    }

    public NewsTabAdapter(Context context, List<String> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mOnItemClickListener = listener;
    }

    /**
     * Refreshes every row, not just the new one, because the previously selected row must also be
     * rebound to lose its selected style.
     */
    public void setTab(int pos) {
        mPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public NewsTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_news_one_tab, parent, false);
        return new NewsTabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsTabHolder holder, int position) {
        holder.tvTabName.setText(mList.get(position));
        // Both branches set the same 15sp size, so selection differs only in color, indicator and
        // weight. Each branch sets all three because recycled holders keep whatever style they
        // last showed.
        if (mPosition == position) {
            holder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            holder.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvIndicator.setVisibility(View.VISIBLE);
            TextUtil.setTextMedium(holder.tvTabName);
        } else {
            holder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            holder.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
            holder.tvIndicator.setVisibility(View.GONE);
            TextUtil.setTextFill(holder.tvTabName);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured bind position is compared with mPosition. A fast repeat on the
                // selected tab only reports onFastItemClick. A fast tap on a different tab falls
                // through and selects it normally.
                if (ClickUtil.isFastDoubleClick() && mPosition == position) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onFastItemClick(position);
                    return;
                }
                // 选中后改变样式
                TextUtil.setTextMedium(holder.tvTabName);
                // 记录选中item
                mPosition = position;
                // 选中样式
                holder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                holder.tvTabName.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
                holder.tvIndicator.setVisibility(View.VISIBLE);
                // 监听
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                // The listener has already been told about the new position before this refresh.
                // The refresh is what reverts the old tab, since only the tapped view was restyled
                // directly above.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a null list no rows are shown.
        return mList != null ? mList.size() : 0;
    }

    public class NewsTabHolder extends RecyclerView.ViewHolder {

        TextView tvTabName;

        TextView tvIndicator;

        public NewsTabHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per inflated row, so binding reuses them without
            // searching again.
            tvTabName = itemView.findViewById(R.id.tv_tab_name);
            tvIndicator = itemView.findViewById(R.id.tv_indicator);
        }
    }
}
