/*
 * Shows one list of teaching-management items filtered by a status chosen when the fragment is
 * created. getFragment stores the status in the arguments, and init reads it back. init then sets
 * up the RecyclerView, observes the view model's LiveData and asks the view model to load. Each
 * emitted list is turned into adapter items through UIDataFactory, and the empty-state text is
 * toggled from the adapter's item count.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleFragmentTeachManageListBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseFragment;
import com.lorlanex.app.yunqi.home.UIDataFactory;
import com.lorlanex.app.yunqi.home.adapter.TeachManageAdapter;
import com.lorlanex.app.yunqi.home.bean.TeachMangerListBean;
import com.lorlanex.app.yunqi.home.viewmodel.TeachMangerViewModel;

import java.util.List;

public class TeachManageListFragment extends NewBaseFragment<ModuleFragmentTeachManageListBinding, TeachMangerViewModel> {

    /**
     * Bundle key that carries the status from getFragment to init.
     */
    private static final String EXTRA_STATUS = "status"; // 状态
    public static final int STATUS_UN_COMPLETE = 0; // 未完成
    public static final int STATUS_HAS_END = 1; // 已结束
    private TeachManageAdapter mTeachManageAdapter;
    private int mStatus; // 状态

    /**
     * Creates the fragment with the status in its arguments. The constants STATUS_UN_COMPLETE (0)
     * and STATUS_HAS_END (1) are the declared values.
     */
    public static TeachManageListFragment getFragment(int status) {
        TeachManageListFragment fragment = new TeachManageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ModuleFragmentTeachManageListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentTeachManageListBinding.inflate(inflater, container, false);
    }

    @Override
    protected Class<TeachMangerViewModel> getViewModelClass() {
        return TeachMangerViewModel.class;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mStatus stays at the int default 0, the same value as
            // STATUS_UN_COMPLETE.
            mStatus = bundle.getInt(EXTRA_STATUS);
        }
        mBinding.rvTeachManage.setLayoutManager(new LinearLayoutManager(mActivity));
        mTeachManageAdapter = new TeachManageAdapter(mActivity);
        mBinding.rvTeachManage.setAdapter(mTeachManageAdapter);
        // Registered before the load request below. Each emission fully replaces the adapter's
        // data rather than appending to it.
        mViewModel.getTeachMangerListLiveData().observe(this, new Observer<List<TeachMangerListBean>>() {
            @Override
            public void onChanged(List<TeachMangerListBean> teachMangerList) {
                mTeachManageAdapter.setData(new UIDataFactory().createFeedItemListFromTeachManage(teachMangerList));
                // The check uses the adapter's count after conversion, not the raw list size, so
                // it reflects what UIDataFactory produced.
                if (mTeachManageAdapter.getItemCount() > 0) {
                    mBinding.tvEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        // Passes the status read above, so a fragment built with STATUS_HAS_END loads that list.
        // The request is bound to this fragment's lifecycle.
        mViewModel.getFaceListData(getContext(), mStatus, true, bindToLifecycle());
    }
}
