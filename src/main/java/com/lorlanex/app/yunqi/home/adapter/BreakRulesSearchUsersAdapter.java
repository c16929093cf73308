/*
 * Shows people found by a search as rows of name, mobile, position label and department, and
 * passes the tapped row's record to the callback given at construction. BaseAdapter drives the
 * binding through doBindViewHolder and view creation through getViewBinding.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemBreakRulesUserBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakPeoplesListBean;

public class BreakRulesSearchUsersAdapter extends BaseAdapter<BreakPeoplesListBean.Records, ModuleRecyclerItemBreakRulesUserBinding> {

    /**
     * Set once in the constructor and called on each row tap with no null check before the call,
     * so it must be non-null by the time a row is tapped.
     */
    private final OnItemClickListener mOnClickListener;

    public BreakRulesSearchUsersAdapter(OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemBreakRulesUserBinding> viewHolder, int position, BreakPeoplesListBean.Records data) {
        viewHolder.mBinding.tvUserName.setText(data.getRealName());
        viewHolder.mBinding.tvUserMobile.setText(data.getMobile());
        viewHolder.mBinding.tvUserPosition.setText(data.getPositionLabelName());
        viewHolder.mBinding.tvUserDepartment.setText(data.getDeptName());
        // Each bind sets a new listener that replaces the one from the holder's previous row, so a
        // tap reports the record bound last.
        viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemClick(data);
            }
        });
    }

    @Override
    protected ModuleRecyclerItemBreakRulesUserBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemBreakRulesUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public interface OnItemClickListener {
        void onItemClick(BreakPeoplesListBean.Records data);
    }

}
