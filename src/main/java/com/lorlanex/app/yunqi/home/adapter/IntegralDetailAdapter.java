/*
 * Lists points-earned records, each showing a subject name, a time and the points gained. The
 * adapter is created with only a context. setData swaps the list and redraws. Each bind converts
 * the record's ctime string to a long, formats it through DateUtil as yyyy-MM-dd HH:mm, and shows
 * the points with a plus sign in front.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemIntegralDetailBinding;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.home.bean.IntegralDetailBean;

import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.IntegralDetailHolder> {
    private Context mContext;

    /**
     * Null until setData runs; getItemCount returns 0 until then.
     */
    private List<IntegralDetailBean.DetailList> mList;

    public IntegralDetailAdapter(Context context){
        mContext = context;
    }

    public void setData(List<IntegralDetailBean.DetailList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public IntegralDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemIntegralDetailBinding mBinding = ModuleRecyclerItemIntegralDetailBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new IntegralDetailHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(IntegralDetailHolder holder, int position) {
        IntegralDetailBean.DetailList detailList = mList.get(position);
        holder.mBinding.itemIntegralDetailTvTitle.setText(detailList.getSubjectName());
        // ctime must be a numeric string. If it is null, empty or not a number, Long.parseLong
        // throws NumberFormatException during the bind.
        holder.mBinding.itemIntegralDetailTvTime.setText(DateUtil.timestampToTimeForService(Long.parseLong(detailList.getCtime()), "yyyy-MM-dd HH:mm"));
        // The points value follows a literal plus, so 5 displays as +5.
        holder.mBinding.itemIntegralDetailTvNum.setText("+" + detailList.getPoints());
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
     * Keeps the generated binding so onBindViewHolder can reach the title, time and points views
     * directly.
     */
    public class IntegralDetailHolder extends RecyclerView.ViewHolder {

        ModuleRecyclerItemIntegralDetailBinding mBinding;

        public IntegralDetailHolder(ModuleRecyclerItemIntegralDetailBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
