/*
 * Lists finished downloads in a RecyclerView, each row showing a title and a watch-progress line,
 * and switches between two modes through mIsShow. In normal mode a tap opens CourseVideoActivity
 * with the entry's course and class data. In selection mode a tap flips that row's flag in
 * mSelectMap, passes the whole map to the listener and redraws. Flags are keyed by list position,
 * and setShowSelect and setAllSelect do nothing until setData has supplied a list. getMapData
 * returns the live map, so the host and the adapter share one set of flags.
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
import com.lorlanex.app.yunqi.course.activity.CourseVideoActivity;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadCompleteAdapter extends RecyclerView.Adapter<DownloadCompleteAdapter.DownloadCompleteHolder> {
    private Context mContext;
    private List<FileListEntity> mList;

    /**
     * 是否展示选择框
     */
    private boolean mIsShow;

    /**
     * Maps adapter position to a selected flag, so a flag follows a row index rather than a
     * particular entity.
     */
    private Map<Integer, Boolean> mSelectMap;

    /**
     * Called directly by the click handler in selection mode, so it must be set before the user
     * can toggle rows.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(Map<Integer, Boolean> map);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public DownloadCompleteAdapter(Context context) {
        this.mContext = context;
        mSelectMap = new HashMap<>();
    }

    /**
     * 设置分组数据
     *
     * @param list
     */
    public void setData(List<FileListEntity> list) {
        // A null list is ignored, and the previous list and flags stay in place.
        if (list == null)
            return;
        // Marks each new position as unselected; for example, a list of 3 yields {0:false,
        // 1:false, 2:false}.
        for (int i = 0; i < list.size(); i++) {
            mSelectMap.put(i, false);
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 设置是否展示选择框
     *
     * @param isShow
     */
    public void setShowSelect(boolean isShow) {
        if (mList == null)
            return;
        // Leaving selection mode resets every current row to false, so the next time it opens
        // nothing is selected. Entering it keeps the existing flags.
        if (!isShow) {
            mSelectMap.clear();
            for (int i = 0; i < mList.size(); i++) {
                mSelectMap.put(i, false);
            }
        }
        this.mIsShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * 设置是否全选
     *
     * @param isAll
     */
    public void setAllSelect(boolean isAll) {
        if (mList == null)
            return;
        // Rebuilds the map from scratch, so afterwards it holds exactly one entry per current row,
        // each set to isAll.
        mSelectMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            mSelectMap.put(i, isAll);
        }
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getMapData() {
        return mSelectMap;
    }

    @Override
    public DownloadCompleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_download_finish, parent, false);
        return new DownloadCompleteHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadCompleteHolder holder, int position) {
        holder.tvTitle.setText(mList.get(position).getNames());
        // Only a positive value is shown as a percentage: 45 renders as the prefix followed by
        // "45%". Zero or a negative value falls back to the not-watched label.
        if (mList.get(position).getWatchProgress() > 0) {
            holder.tvName.setText("观看至" + mList.get(position).getWatchProgress() + "%");
        } else {
            holder.tvName.setText("未观看");
        }
        // The checkbox icon appears only in selection mode. Otherwise it is GONE, so it takes no
        // layout space.
        if (mIsShow) {
            holder.ivSelectState.setVisibility(View.VISIBLE);
            if (mSelectMap.get(position)) {
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_select);
            } else {
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_unselect);
            }
        } else {
            holder.ivSelectState.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind and captures the position of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否展示选择框 不展示 跳转播放页面，展示切换状态
                if (mIsShow) {
                    // Flips this row's flag, then hands over the whole map so the listener sees
                    // every row's state, not just this one.
                    if (mSelectMap.get(position)) {
                        mSelectMap.put(position, false);
                    } else {
                        mSelectMap.put(position, true);
                    }
                    mListener.onItemClick(mSelectMap);
                    notifyDataSetChanged();
                } else {
                    //按钮防抖动
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    //跳转播放页面
                    Intent intent = new Intent(mContext, CourseVideoActivity.class);
                    intent.putExtra("courseId", mList.get(position).getCourseId());
                    intent.putExtra("classId", mList.get(position).getId());
                    intent.putExtra("className", mList.get(position).getName());
                    // "type" is fixed at 1, and "progress" carries the stored watch percentage
                    // into the player screen.
                    intent.putExtra("type", 1);
                    intent.putExtra("progress", mList.get(position).getWatchProgress());
                    mContext.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list set, the adapter reports zero rows, so onBindViewHolder cannot run before
        // setData.
        if (mList != null) return mList.size();
        else return 0;
    }

    /**
     * init view
     */
    public class DownloadCompleteHolder extends RecyclerView.ViewHolder {
        //标题
        TextView tvTitle;
        //观看进度
        TextView tvName;
        TextView tvInfo;
        //选择图片
        ImageView ivSelectState;

        public DownloadCompleteHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            ivSelectState = (ImageView) itemView.findViewById(R.id.iv_select_state);
        }
    }
}
