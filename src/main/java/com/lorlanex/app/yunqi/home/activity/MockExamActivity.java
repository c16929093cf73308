/*
 * Lists mock exams in a RecyclerView, filled through MockExamViewModel. Started with a majorId
 * extra, the screen observes and requests the exam list for that major; without it, the default -1
 * selects the list grouped by major. Both branches push each emitted list into the same
 * MockExamAdapter, which is also given the majorId.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySimulationLearningBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.home.adapter.MockExamAdapter;
import com.lorlanex.app.yunqi.home.bean.MockExamBean;
import com.lorlanex.app.yunqi.home.viewmodel.MockExamViewModel;

import java.util.List;

public class MockExamActivity extends NewBaseActivity<ModuleActivitySimulationLearningBinding, MockExamViewModel> {

    private MockExamAdapter mMockExamAdapter;

    /**
     * Without a majorId extra, init reads -1 and loads the list by major.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MockExamActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any id of 0 or more selects the list for that major; a negative id behaves like no extra.
     */
    public static void startActivity(Context context, int majorId) {
        Intent intent = new Intent(context, MockExamActivity.class);
        intent.putExtra("majorId", majorId);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivitySimulationLearningBinding getViewBinding() {
        return ModuleActivitySimulationLearningBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<MockExamViewModel> getViewModelClass() {
        return MockExamViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView titleTv = getBackView();
        if (titleTv != null) {
            titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_comm_black_back, 0, 0, 0);
        }
        // -1 when the extra is absent; 0 counts as a real id because the test below is greater
        // than -1.
        int majorId = getIntent().getIntExtra("majorId", -1);
        mBinding.rvMockList.setLayoutManager(new LinearLayoutManager(this));
        mMockExamAdapter = new MockExamAdapter(majorId);
        mBinding.rvMockList.setAdapter(mMockExamAdapter);
        if (majorId > -1) {
            // The observer is tied to this activity's lifecycle, and each emitted list replaces
            // the adapter's data.
            mViewModel.getScopeMockExamList().observe(this, new Observer<List<MockExamBean>>() {
                @Override
                public void onChanged(List<MockExamBean> mockExamBeans) {
                    mMockExamAdapter.setData(mockExamBeans);
                }
            });
            //获取模拟考试列表
            mViewModel.getScopeMockExam(this, majorId, true, bindToLifecycle());
        } else {
            mViewModel.getMajorMockExamList().observe(this, new Observer<List<MockExamBean>>() {
                @Override
                public void onChanged(List<MockExamBean> mockExamBeans) {
                    mMockExamAdapter.setData(mockExamBeans);
                }
            });
            // The result reaches the screen only through the observer registered just above, as in
            // the other branch.
            mViewModel.getMajorMockExam(this, true, bindToLifecycle());
        }
    }
}
