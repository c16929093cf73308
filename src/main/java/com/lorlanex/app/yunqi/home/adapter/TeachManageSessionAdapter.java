/*
 * Binds face-to-face course sessions, one per row, showing the session name, its time span and the
 * full address.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemTeachManageCourseBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.home.bean.TeachMangerDetailBean;

public class TeachManageSessionAdapter extends BaseAdapter<TeachMangerDetailBean.FaceCourseSessionDtos, ModuleRecyclerItemTeachManageCourseBinding> {

    private TeachManageSessionAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(TeachManageSessionAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemTeachManageCourseBinding> viewHolder, int position, TeachMangerDetailBean.FaceCourseSessionDtos data) {
        viewHolder.mBinding.tvOneCourseName.setText(data.getSessionName());
        // The start is formatted with month, day and time ("MM-dd HH:mm") and the end with time
        // only ("HH:mm"), joined by " 至 ", so the row shows no end date.
        viewHolder.mBinding.tvOneCourseTime.setText(DateUtil.timestampToTimeForService( data.getStartTime(), "MM-dd HH:mm" ) + " 至 " + DateUtil.timestampToTimeForService( data.getEndTime(), "HH:mm"));
        viewHolder.mBinding.tvCourseAddress.setText(data.getFullAddress());
    }

    @Override
    protected ModuleRecyclerItemTeachManageCourseBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemTeachManageCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public interface OnItemClickListener{
        void onItemClick(int p);
    }
}
