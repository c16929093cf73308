/*
 * Lists in-progress downloads in a RecyclerView and keeps the rows in step with the Aria download
 * engine. setData records each entry's key-to-position pair in mPositions and a per-position
 * delete flag in mDelMap. setProgress finds a key through indexItem, copies the entity's current
 * progress, file size and speed into the matching FileListEntity, and redraws. onBindViewHolder
 * builds the percentage bar and size text from those stored values, then scans Aria's full task
 * list to choose a status label for the matching key. A tap either toggles the row's delete flag
 * in selection mode or resumes or stops the matching Aria task group.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.util.DFUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadOngoingAdapter extends RecyclerView.Adapter<DownloadOngoingAdapter.DownloadOngoingHolder> {
    private Context mContext;
    private List<FileListEntity> mList;

    /**
     * 是否展示选择框
     */
    private boolean mIsShow;

    /**
     * Maps position to a flag marking the row for deletion. This is the map that getMapData
     * returns and the listener receives.
     */
    private Map<Integer, Boolean> mDelMap;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(Map<Integer, Boolean> map);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 记录按钮状态
     */
    Map<String, Boolean> mSelectMap = new ConcurrentHashMap<>();
    /**
     * 记录每个视频在列表中的位置
     */
    private Map<String, Integer> mPositions = new ConcurrentHashMap<>();
    private Map<Integer, Long> mTaskIds = new HashMap<>();


    public DownloadOngoingAdapter(Context context) {
        this.mContext = context;
        // Replaces the ConcurrentHashMap from the field declaration with a HashMap, so after
        // construction mSelectMap is a plain HashMap while mPositions stays concurrent.
        mSelectMap = new HashMap<>();
        mDelMap = new HashMap<>();
    }

    /**
     * 设置分组数据
     *
     * @param list
     */
    public void setData(List<FileListEntity> list) {
        if (list == null)
            return;
        mPositions.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each key starts with a button state of true. Example: a list [a, b] gives mSelectMap
            // {a:true, b:true}, mPositions {a:0, b:1} and mDelMap {0:false, 1:false}.
            mSelectMap.put(list.get(i).getKey(), true);
            // mPositions is cleared first, so it only holds keys from the current list.
            mPositions.put(list.get(i).getKey(), i);
            mDelMap.put(i, false);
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
        // Leaving selection mode clears every delete flag to false, and entering it keeps the
        // existing flags.
        if (!isShow) {
            mDelMap.clear();
            for (int i = 0; i < mList.size(); i++) {
                mDelMap.put(i, false);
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
        // Rebuilds the delete flags so there is exactly one entry per current row, each equal to
        // isAll.
        mDelMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            mDelMap.put(i, isAll);
        }
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getMapData() {
        return mDelMap;
    }

    @Override
    public DownloadOngoingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadOngoingHolder holder = new DownloadOngoingHolder(LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_download_ongoing, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(DownloadOngoingHolder holder, final int position) {
        // The click listener below captures this entity, so a tap acts on the entry bound here.
        FileListEntity fileListEntity = mList.get(position);
        if (mIsShow) {
            holder.ivSelectState.setVisibility(View.VISIBLE);
            if (mDelMap.get(position)) {
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_select);
            } else {
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_unselect);
            }
        } else {
            holder.ivSelectState.setVisibility(View.GONE);
        }
        // The value from getTv is used as the total and getProgress as the amount done, and the
        // percentage uses integer division: 3,000 of 12,000 gives 25. A zero total leaves the bar
        // at 0 and avoids dividing by zero.
        long fileSize = fileListEntity.getTv();
        long progress = fileListEntity.getProgress();
        int p = 0;
        if (fileSize != 0) {
            p = (int) (progress * 100 / fileSize);
        }
        // Negative values print as "0" through covertCurrentSize.
        holder.tvSize.setText(covertCurrentSize(progress) + "/" + covertCurrentSize(fileSize));
        // Sets the stored speed as the default text. The status scan below may replace it when
        // Aria has a task with the same key.
        holder.tvSpeed.setText(fileListEntity.getMb());
        holder.firstProgressBar.setProgress(p);
        holder.tvTitle.setText(fileListEntity.getName());
        // Scans every Aria task on each bind. If no key matches, the speed text set above stays.
        List<AbsEntity> entityList = Aria.download(this).getTotalTaskList();
        for (int i = 0; i < entityList.size(); i++) {
            if (entityList.get(i).getKey().equals(fileListEntity.getKey())) {
                int status = entityList.get(i).getState();
                switch (status) {
                    // 开始
                    case AbsEntity.STATE_OTHER:
                    case AbsEntity.STATE_FAIL:
                        holder.tvSpeed.setText("开始");
                        break;
                    // 恢复
                    case AbsEntity.STATE_STOP:
                        holder.tvSpeed.setText("恢复");
                        break;
                    // 等待中
                    case AbsEntity.STATE_WAIT:
                        holder.tvSpeed.setText("等待中");
                        break;
                    // 下载速度
                    case AbsEntity.STATE_RUNNING:
                    case AbsEntity.STATE_PRE:
                    case AbsEntity.STATE_POST_PRE:
                        holder.tvSpeed.setText(fileListEntity.getMb());
                        break;
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否展示选择框 不展示 暂停或恢复下载，展示切换状态
                if (mIsShow) {
                    if (mDelMap.get(position)) {
                        mDelMap.put(position, false);
                    } else {
                        mDelMap.put(position, true);
                    }
                    mListener.onItemClick(mDelMap);
                    notifyDataSetChanged();
                } else {
                    // Rereads the task list at tap time, because the task state may have changed
                    // since this row was bound.
                    List<AbsEntity> entityList = Aria.download(this).getTotalTaskList();
                    for (int i = 0; i < entityList.size(); i++) {
                        if (entityList.get(i).getKey().equals(fileListEntity.getKey())) {
                            int status = entityList.get(i).getState();
                            // For the idle, failed, stopped, waiting and preparing states, the
                            // group with this task id is resumed. A running task is stopped and
                            // its label switches to the resume text at once, before the next bind.
                            // Other states do nothing.
                            switch (status) {
                                case AbsEntity.STATE_OTHER:
                                case AbsEntity.STATE_FAIL:
                                case AbsEntity.STATE_STOP:
                                case AbsEntity.STATE_WAIT:
                                case AbsEntity.STATE_PRE:
                                case AbsEntity.STATE_POST_PRE:
                                    System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqq" + entityList.get(i).getState() + entityList.get(i).getId());
                                    Aria.download(mContext).loadGroup(entityList.get(i).getId()).resume(true);

                                    break;
                                case AbsEntity.STATE_RUNNING:
                                    holder.tvSpeed.setText("恢复");
                                    Aria.download(mContext)
                                            .loadGroup(entityList.get(i).getId())
                                            .stop();
                                    break;
                            }
                        }
                    }


                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has supplied a list.
        if (mList != null) return mList.size();
        else return 0;
    }

    /**
     * Maps negative sizes to "0". Zero and positive values go through DFUtil.formatFileSize.
     */
    private String covertCurrentSize(long currentSize) {
        if (currentSize < 0) return "0";
        return DFUtil.formatFileSize(currentSize);
    }

    /**
     * 设置按钮状态
     *
     * @param url
     * @param isChecked
     */
    public void updateBtState(String url, boolean isChecked) {
        // Updates a url only if it is already a key in mSelectMap, so an unknown url is never
        // added. Only that row is redrawn, at the position indexItem finds.
        Set<String> keys = mSelectMap.keySet();
        for (String key : keys) {
            if (key.equals(url)) {
                mSelectMap.put(url, isChecked);
                notifyItemChanged(indexItem(url));
                break;
            }
        }
    }

    /**
     * Shares the adapter's lock with indexItem, so the two never run at the same time. The nested
     * call from here re-enters the same lock.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int p = indexItem(entity.getKey());
        // -1 means the key is unknown. The size check keeps the index within mList.
        if (p == -1 || p >= mList.size()) return;
        // Copies progress, file size and converted speed onto the entity, so the next bind
        // computes the bar from them. The whole list is redrawn, not just row p.
        mList.get(p).setProgress(entity.getCurrentProgress());
        mList.get(p).setTv(entity.getFileSize());
        mList.get(p).setMb(entity.getConvertSpeed());
        notifyDataSetChanged();
    }

    private synchronized int indexItem(String url) {
        // Scans the keys in linear order and returns the stored position of an exact match. It
        // returns -1 when the url was not in the list given to the last setData.
        Set<String> keys = mPositions.keySet();
        for (String key : keys) {
            if (key.equals(url)) {
                return mPositions.get(key);
            }
        }
        return -1;
    }

    /**
     * init view
     */
    public class DownloadOngoingHolder extends RecyclerView.ViewHolder {
        //下载进度条
        ProgressBar firstProgressBar;
        //标题
        TextView tvTitle;
        //下载速度或状态
        TextView tvSpeed;
        //已下载大小/总大小
        TextView tvSize;
        //选择图片
        ImageView ivSelectState;

        public DownloadOngoingHolder(View itemView) {
            super(itemView);
            firstProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_ongoing);
            tvSpeed = (TextView) itemView.findViewById(R.id.tv_ongoing_speed);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_ongoing_title);
            tvSize = (TextView) itemView.findViewById(R.id.tv_ongoing_size);
            ivSelectState = (ImageView) itemView.findViewById(R.id.iv_select_state);
        }
    }
}
