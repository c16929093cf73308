/*
 * Lists a course's downloadable items with a number, a name, a formatted size and a check icon,
 * and reports taps to the OnItemClickListener given to the constructor. The check icon follows
 * each CourseDownloadBean's own selected flag. The adapter never changes that flag, so the caller
 * must update the bean and refresh the list for the icon to change. Items already downloaded
 * ignore taps.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseDownloadBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseDownloadBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DFUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDownloadAdapter extends RecyclerView.Adapter<CourseDownloadAdapter.CourseDownloadHolder> {

    private Context mContext;

    private List<CourseDownloadBean> mList;

    /**
     * setData adds a false entry for each index. Row icons come from the beans' isSelected, not
     * from this map.
     */
    private Map<Integer, Boolean> mSelectMap;

    private OnItemClickListener onItemClickListener;

    public CourseDownloadAdapter(Context context, OnItemClickListener onItemClickListener) {

        mContext = context;

        mSelectMap = new HashMap<>();

        this.onItemClickListener=onItemClickListener;
    }

    /**
     * The list must be non-null because it is iterated before being stored. It is kept by
     * reference.
     */
    public void setData(List<CourseDownloadBean> list) {

        // 初始化map
        for (int i = 0; i < list.size(); i++) {

            mSelectMap.put(i, false);

        }

        mList = list;

        notifyDataSetChanged();

    }


    @Override
    public CourseDownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ModuleRecyclerItemCourseDownloadBinding mBinding=ModuleRecyclerItemCourseDownloadBinding.inflate(LayoutInflater.from(mContext),parent,false);

        return new CourseDownloadHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CourseDownloadHolder holder, final int position) {
        TextUtil.setTextMedium(holder.mBinding.tvDownloadTitle);
        // The bean is read once per bind, and the click listener below acts on this same object.
        final CourseDownloadBean courseDownloadBean=mList.get(position);
        if (courseDownloadBean.isSelected()){
            holder.mBinding.tvDownloadState.setImageResource(R.drawable.icon_collect_select);
        }else {
            holder.mBinding.tvDownloadState.setImageResource(R.drawable.icon_collect_unselect);

        }

        holder.mBinding.tvDownloadTitle.setText(courseDownloadBean.getName());
        holder.mBinding.tvDownloadSize.setText(DFUtil.formatFileSize(courseDownloadBean.getSize()));
        // Numbering is one-based: position 0 shows "1.", position 4 shows "5.".
        holder.mBinding.tvDownloadNum.setText((position+1)+".");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that ClickUtil flags as repeated, with 500 passed as its
                // threshold.
                if (ClickUtil.isFastDoubleClick(500)) {
                    return;
                }
                boolean isDownload=courseDownloadBean.isDownload();
                // Reports the opposite of the current flag, so an unselected row sends true.
                // Downloaded rows send nothing.
                if (!isDownload){
                    onItemClickListener.onClick(position,!courseDownloadBean.isSelected());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mList != null) {

            return mList.size();

        }

        return 0;
    }

    public class CourseDownloadHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCourseDownloadBinding mBinding;

        public CourseDownloadHolder(ModuleRecyclerItemCourseDownloadBinding courseDownloadBinding) {
            super(courseDownloadBinding.getRoot());
            this.mBinding=courseDownloadBinding;

        }

    }
    /**
     * Receives the row position and the selection state the row should switch to.
     */
    public interface OnItemClickListener {
        void onClick(int position,boolean isSelect);
    }


}
