/*
 * Backs a BaseAdapter list of downloaded course packages, one row per FileListEntity, and reuses
 * recycled row views through a holder stored in the view tag. Each row's subtitle is rebuilt on
 * every getView: it queries DbUtils for all stored entries with that row's course id and sums the
 * count and size of those whose description equals "2". mIsShow switches between two behaviours.
 * In selection mode a tap flips a position flag in mSelectMap and reports the map to the listener.
 * In normal mode a tap opens DownloadCompleteActivity for the course. setData,
 * setShowSelect(false) and setAllSelect rebuild the flags by position.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.util.DFUtil;
import com.lorlanex.app.yunqi.my.activity.DownloadCompleteActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadCompletePackageAdapter extends BaseAdapter {
    private Context mContext;
    private List<FileListEntity> mList;

    /**
     * 是否展示选择框
     */
    private boolean mIsShow;

    /**
     * Maps row position to a selected flag. setData rebuilds it with one false entry per row.
     */
    private Map<Integer, Boolean> mSelectMap;

    private OnCompletePackageItemSelectClick mOnItemSelectClickListener;

    public interface OnCompletePackageItemSelectClick {
        void onCompletePackageItemSelectClick(Map<Integer, Boolean> selectMap);
    }

    public void setOnItemSelectClickListener(OnCompletePackageItemSelectClick listener) {
        this.mOnItemSelectClickListener = listener;
    }

    public DownloadCompletePackageAdapter(Context context) {
        this.mContext = context;
        mSelectMap = new HashMap<>();
    }

    /**
     * 设置分组数据
     *
     * @param list
     */
    public void setData(List<FileListEntity> list) {
        // Clearing first stops flags from an earlier, longer list from lingering. The list must be
        // non-null here because its size is read straight away.
        mSelectMap.clear();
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
        // Ignored until setData has supplied a list. Turning selection off resets every row to
        // false, and turning it on keeps the current flags.
        if (mList == null)
            return;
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
        // After this call the map holds exactly one entry per current row, each equal to isAll.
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
    public int getCount() {
        if (mList != null) return mList.size();
        else return 0;
    }

    @Override
    public Object getItem(int i) {
        // Valid only after setData, and only for positions below getCount.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot rather than a particular entity.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DownloadCompletePackageHolder holder;
        View view;
        // Inflates the layout and looks up the child views only for a new row. A recycled
        // convertView already carries its holder in its tag, which is set just below.
        if (convertView == null) {
            holder = new DownloadCompletePackageHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_download_finish, parent, false);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvInfo = (TextView) view.findViewById(R.id.tv_info);
            holder.ivSelectState = (ImageView) view.findViewById(R.id.iv_select_state);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DownloadCompletePackageHolder) view.getTag();
        }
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
        holder.tvTitle.setText(mList.get(position).getTitle());
        // Runs a database query on every bind for all entries sharing this row's course id, so the
        // subtitle reflects the database rather than mList.
        List<FileListEntity> fileListEntities1 = DbUtils.getInstance().queryCourseId(mList.get(position).getCourseId());
        long total = 0;
        int number = 0;
        for (int i = 0; i < fileListEntities1.size(); i++) {
            // A null size is replaced with 0 on the fetched entity, so the addition below never
            // unboxes null.
            if (fileListEntities1.get(i).getSize() == null) {
                fileListEntities1.get(i).setSize(0);
            }
            // Only entries whose description equals "2" are counted. Example: sizes 100, 250 and 0
            // with descriptions "2", "1" and "2" give number 2 and total 100.
            if (fileListEntities1 != null && fileListEntities1.get(i) != null && fileListEntities1.get(i).getDescription().equals("2")) {
                total = total + fileListEntities1.get(i).getSize();
                number++;
            }
        }
        // The count and the size formatted by DFUtil.formatFileSize are separated by four spaces.
        holder.tvName.setText("已下载" + number + "个视频" + "    " + DFUtil.formatFileSize(total));
        // The listener is re-attached on each getView, because a recycled view may now stand for a
        // different position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否展示选择框 不展示 跳转下载完成页面，展示切换状态
                if (mIsShow) {
                    if (mSelectMap.get(position)) {
                        mSelectMap.put(position, false);
                    } else {
                        mSelectMap.put(position, true);
                    }
                    mOnItemSelectClickListener.onCompletePackageItemSelectClick(mSelectMap);
                    notifyDataSetChanged();
                } else {
                    // Normal mode passes only the course id to DownloadCompleteActivity.
                    mContext.startActivity(new Intent(mContext, DownloadCompleteActivity.class)
                            .putExtra("courseId", mList.get(position).getCourseId()));
                }


            }
        });
        return view;
    }

    /**
     * init view
     */
    public class DownloadCompletePackageHolder {
        //标题
        TextView tvTitle;
        //已下载数量与大小
        TextView tvName;
        TextView tvInfo;
        //选择图片
        ImageView ivSelectState;
    }
}
