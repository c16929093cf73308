/*
 * Lists mock exams by name on top of the project's generic BaseAdapter, which passes each data
 * item to doBindViewHolder and inflates rows through getViewBinding. A tap opens one of two
 * screens with the exam id, chosen by the major id fixed at construction.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemMockExamBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.activity.MockExamActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SimulationExamActivity;
import com.lorlanex.app.yunqi.home.bean.MockExamBean;

public class MockExamAdapter extends BaseAdapter<MockExamBean, ModuleRecyclerItemMockExamBinding> {
    /**
     * Set once in the constructor. Values of zero or above send taps to SimulationExamActivity,
     * and negative values send them to MockExamActivity.
     */
    private final int mMajorId;

    public MockExamAdapter(int majorId) {
        super();
        this.mMajorId = majorId;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemMockExamBinding> viewHolder, int position, MockExamBean data) {
        viewHolder.mBinding.tvSimulationName.setText(data.getName());
        viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a major id of 3 opens the simulation screen tagged FROM_MOCK_EXAM,
                // while -1 opens MockExamActivity.
                if (mMajorId > -1) {
                    SimulationExamActivity.startActivity(viewHolder.mBinding.getRoot().getContext(), data.getId(), SimulationExamActivity.FROM_MOCK_EXAM);
                } else {
                    MockExamActivity.startActivity(viewHolder.mBinding.getRoot().getContext(), data.getId());
                }
            }
        });
    }

    @Override
    protected ModuleRecyclerItemMockExamBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemMockExamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
