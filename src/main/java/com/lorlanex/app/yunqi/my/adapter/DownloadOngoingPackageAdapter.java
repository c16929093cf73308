/*
 * Lists in-progress downloads in a RecyclerView, showing each entry's downloaded and total size
 * with a percentage bar and, in selection mode, a per-row selected icon. setData stores the list,
 * rebuilds the key-to-row index in mPositions and resets each row's flag in mDelMap; setData must
 * run before progress updates or binding, since both read mList. setProgress takes a download
 * engine entity, finds its row through that key index, copies its progress and size into the
 * stored entry and redraws. In selection mode a tap flips the row's flag and passes the live
 * mDelMap to the listener; otherwise a tap opens DownloadOngoingActivity.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.common.AbsEntity;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DFUtil;
import com.lorlanex.app.yunqi.my.activity.DownloadOngoingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadOngoingPackageAdapter extends RecyclerView.Adapter<DownloadOngoingPackageAdapter.DownloadOngoingPackageHolder> {
    /**
     * Entity key to flag; setData puts true for each key and updateBtState overwrites one key's
     * flag; the constructor replaces this instance with a HashMap.
     */
    Map<String, Boolean> mSelectMap = new ConcurrentHashMap<>();
    private List<FileListEntity> mList;
    private Context mContext;
    private boolean mIsShowSelect;
    // record position at url
    private Map<String, Integer> mPositions = new ConcurrentHashMap<>();
    /**
     * Row index to selected flag, read by onBindViewHolder and the click handler; the same map
     * object is handed to the listener and returned by getMapData, so they see later changes.
     */
    private Map<Integer, Boolean> mDelMap;
    private OnOngoingPackageItemClickListener mListener;

    /**
     * Called after each selection toggle with the whole current selection map.
     */
    public interface OnOngoingPackageItemClickListener {
        void onOngoingPackageItemClick(Map<Integer, Boolean> delMap);
    }

    public void setOnOngoingPackageItemClickListener(OnOngoingPackageItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 是否显示选择状态
     *
     * @param isShowSelect
     */
    public void setSelectState(boolean isShowSelect) {
        this.mIsShowSelect = isShowSelect;
        notifyDataSetChanged();
    }

    /**
     * Unlike setSelectState, turning selection off resets every row's flag to false, while turning
     * it on keeps the existing flags; nothing happens before setData has stored a list.
     */
    public void setShowSelect(boolean isShow) {
        if (mList == null)
            return;

        if (!isShow) {
            mDelMap.clear();
            for (int i = 0; i < mList.size(); i++) {
                mDelMap.put(i, false);
            }
        }

        this.mIsShowSelect = isShow;
        notifyDataSetChanged();
    }

    /**
     * Rewrites every row's flag to isAll, e.g. three rows with true give {0=true, 1=true, 2=true};
     * the listener is not called.
     */
    public void setAllSelect(boolean isAll) {

        if (mList == null)
            return;

        mDelMap.clear();

        for (int i = 0; i < mList.size(); i++) {
            mDelMap.put(i, isAll);
        }

        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getMapData() {
        return mDelMap;
    }


    public class DownloadOngoingPackageHolder extends RecyclerView.ViewHolder {

        ProgressBar firstProgressBar;
        TextView tvProgress;
        TextView tvTitle;
        ImageView ivImage;
        ImageView ivSelectState;

        public DownloadOngoingPackageHolder(View itemView) {
            super(itemView);
            firstProgressBar = (ProgressBar) itemView.findViewById(R.id.firstProgressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivSelectState = (ImageView) itemView.findViewById(R.id.iv_select_state);
        }
    }

    public DownloadOngoingPackageAdapter(Context context) {
        mContext = context;
        mSelectMap = new HashMap<>();
        mDelMap = new HashMap<>();
    }

    /**
     * A null list is ignored and the previous list stays shown; the maps are filled before mList
     * is assigned, so the refresh sees consistent positions.
     */
    public void setData(List<FileListEntity> list) {
        if (list == null)
            return;

        mPositions.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            mSelectMap.put(list.get(i).getKey(), true);
            mPositions.put(list.get(i).getKey(), i);
            mDelMap.put(i, false);
        }

        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public DownloadOngoingPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadOngoingPackageHolder(LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadOngoingPackageHolder holder, final int position) {
        FileListEntity bean = mList.get(position);

        final long fileSize = bean.getTv();
        final long currentSize = bean.getProgress();
        // Multiplies before dividing so integer math keeps precision, e.g. 512 of 2048 bytes gives
        // 51200 / 2048 = 25; a zero total shows 0 instead of dividing by zero.
        int progress = fileSize == 0 ? 0 : (int) (currentSize * 100 / fileSize);
        holder.tvProgress.setText(covertCurrentSize(currentSize) + "/" + covertCurrentSize(fileSize));
        holder.firstProgressBar.setProgress(progress);
        holder.tvTitle.setText(bean.getNames());

        // The icon must be set in both branches because recycled holders keep the previous row's
        // image.
        if (mIsShowSelect) {
            holder.ivSelectState.setVisibility(View.VISIBLE);
            if (mDelMap.get(position)) {
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_select);
            } else {
                holder.ivSelectState.setImageResource(R.drawable.icon_collect_unselect);
            }
        } else {
            holder.ivSelectState.setVisibility(View.GONE);
        }

        // The handler captures this bind's position; notifyDataSetChanged rebinds all rows so the
        // toggled icon is redrawn.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (mIsShowSelect) {
                    if (mDelMap.get(position)) {
                        mDelMap.put(position, false);
                    } else {
                        mDelMap.put(position, true);
                    }
                    mListener.onOngoingPackageItemClick(mDelMap);

                    notifyDataSetChanged();
                } else {
                    mContext.startActivity(new Intent(mContext, DownloadOngoingActivity.class));
                }

            }
        });
    }

    /**
     * Negative sizes are shown as "0" instead of being passed to the formatter.
     */
    private String covertCurrentSize(long currentSize) {
        if (currentSize < 0) {
            return "0";
        } else {
            return DFUtil.formatFileSize(currentSize);
        }
    }

    /**
     * Only an exact key match changes anything: its flag is stored and its row, found through
     * indexItem, is refreshed; an unknown url does nothing.
     */
    public void updateBtState(String downloadUrl, boolean flag) {
        Set<String> keys = mSelectMap.keySet();

        for (String key : keys) {
            if (key.equals(downloadUrl)) {
                mSelectMap.put(downloadUrl, flag);
                notifyItemChanged(indexItem(downloadUrl));
                break;
            }
        }
    }

    /**
     * Entities whose key is not in the current list give -1 and are skipped, as is an index past
     * the list's end.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int index = indexItem(entity.getKey());
        if (index != -1 && index < mList.size()) {
            mList.get(index).setProgress(entity.getCurrentProgress());
            mList.get(index).setTv(entity.getFileSize());
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan over the stored keys; returns the row recorded by setData, or -1 when the key is
     * absent.
     */
    private synchronized int indexItem(String downloadUrl) {
        Set<String> keys = mPositions.keySet();
        for (String key : keys) {
            if (key.equals(downloadUrl)) {
                return mPositions.get(key);
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


}
