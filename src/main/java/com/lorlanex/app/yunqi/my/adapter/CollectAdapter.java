/*
 * Lists favorites with a title and the date each was saved, and offers a selection mode for
 * picking items. Selection lives in mSelectMap, keyed by list position. setData and leaving
 * selection mode rebuild it as all false, and setAllSelect fills it with one value. Callers read
 * the live map through getMapData or from OnItemSelectClickListener. Outside selection mode a tap
 * opens CourseDetailActivity for the item's content id. Every bound position needs a map entry,
 * because onBindViewHolder unboxes the stored value directly.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.my.bean.CollectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {

    private Context mContext;

    private List<CollectBean.Collect> mList;

    /**
     * Whether selection mode is on. Only setShowSelect changes it.
     */
    private boolean mIsShow;

    /**
     * Maps each position to its selected flag, with one entry per index of mList.
     */
    private Map<Integer, Boolean> mSelectMap;

    private OnItemSelectClickListener mOnItemSelectClickListener;

    public CollectAdapter(Context context) {

        mContext = context;

        mSelectMap = new HashMap<>();

    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener onItemSelectClickListener) {

        mOnItemSelectClickListener = onItemSelectClickListener;

    }

    public void setData(List<CollectBean.Collect> list){

        // A null list is ignored, so the previous data and selections stay.
        if (list == null){

            return;

        }

        // 初始化map
        mSelectMap.clear();
        // For example, three items give {0=false, 1=false, 2=false}.
        for (int i = 0; i < list.size(); i++){

            mSelectMap.put(i, false);

        }

        mList = list;

        notifyDataSetChanged();

    }

    public void setShowSelect(boolean isShow){

        // Ignored before any data is set, so the mode cannot change without a list.
        if (mList == null){

            return;

        }

        // Leaving selection mode clears every choice. Entering it keeps whatever the map already
        // holds.
        if (!isShow){

            // 清空map
            mSelectMap.clear();

            // 重新生成map
            for (int i = 0; i < mList.size(); i++){

                mSelectMap.put(i, false);

            }

        }

        mIsShow = isShow;

        notifyDataSetChanged();

    }

    /**
     * Sets every position to isAll without changing the mode. For example, true on four items
     * marks 0 to 3 as selected.
     */
    public void setAllSelect(boolean isAll){

        if (mList == null){

            return;

        }

        // 清空map
        mSelectMap.clear();

        // 重新生成map
        for (int i = 0; i < mList.size(); i++){

            mSelectMap.put(i, isAll);

        }

        notifyDataSetChanged();

    }

    public Map<Integer, Boolean> getMapData(){

        // Returns the live map, not a copy, so later toggles show up in what callers hold.
        return mSelectMap;

    }

    @Override
    public CollectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CollectHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.module_recycler_item_collect, parent, false));

    }

    @Override
    public void onBindViewHolder(CollectHolder holder, int position) {

        TextUtil.setTextMedium(holder.tvTitle);

        if (mIsShow){

            // 显示选择按钮
            holder.ivSelectState.setVisibility(View.VISIBLE);

            // Unboxes the stored Boolean, so the position must have an entry in the map.
            if (mSelectMap.get(position)){

                // 设置选中状态
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_select);

            } else {

                // 设置未选中状态
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_unselect);

            }

        } else {

            // 隐藏按钮
            holder.ivSelectState.setVisibility(View.GONE);

        }

        holder.tvTitle.setText(mList.get(position).getContentName());

        holder.tvTime.setText("收藏时间 " + DateUtil.timestampToTimeForService(mList.get(position).getCreateTime()
                , "yyyy-MM-dd"));

        // The listener keeps the position from this bind. Each toggle calls notifyDataSetChanged,
        // so every row is rebound with fresh listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIsShow){

                    // 设置选择
                    if (mSelectMap.get(position)){

                        mSelectMap.put(position, false);

                    } else {

                        mSelectMap.put(position, true);

                    }

                    // Sends the whole map after each toggle. A listener must be set before any tap
                    // in selection mode, because it is called without a check.
                    mOnItemSelectClickListener.onItemSelectClick(mSelectMap);

                    notifyDataSetChanged();

                } else {

                    // The double-click guard applies only in normal mode, so quick taps while
                    // selecting still toggle.
                    if (ClickUtil.isFastDoubleClick()) {

                        return;

                    }

                    // Opens course detail with the item's content id under "id".
                    mContext.startActivity(new Intent(mContext, CourseDetailActivity.class)
                            .putExtra("id", mList.get(position).getContentId()));

                }

            }

        });

    }

    @Override
    public int getItemCount() {

        if (mList != null){

            return mList.size();

        }

        return 0;

    }

    public class CollectHolder extends RecyclerView.ViewHolder {

        ImageView ivSelectState;
        TextView tvTitle;
        TextView tvTime;

        public CollectHolder(View itemView) {

            super(itemView);

            ivSelectState = itemView.findViewById(R.id.item_collect_iv_select_state);
            tvTitle = itemView.findViewById(R.id.item_collect_tv_title);
            tvTime = itemView.findViewById(R.id.item_collect_tv_time);

        }

    }

    public interface OnItemSelectClickListener{

        void onItemSelectClick(Map<Integer, Boolean> selectMap);

    }

}
