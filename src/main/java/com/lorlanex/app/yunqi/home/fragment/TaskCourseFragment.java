/*
 * Lists the courses of a task and opens a course's detail screen when one is tapped. Like the
 * certificate page, it takes the hosting scrolling view pager in its constructor and registers its
 * root view there, here at position 0. init only prepares the list layout. The adapter is created
 * in setData from the task detail, so taps work only after data has arrived.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentTaskCourseBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.home.adapter.TaskCourseAdapter;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.home.widget.ViewPagerForScrollView;

public class TaskCourseFragment extends BaseFragment<BaseView, BasePresenter<BaseView>, ModuleFragmentTaskCourseBinding>
        implements TaskCourseAdapter.OnItemClickListener {

    private TaskCourseAdapter mTaskCourseAdapter;
    private ViewPagerForScrollView mViewPager;

    public TaskCourseFragment(ViewPagerForScrollView viewPage) {
        mViewPager = viewPage;
    }

    @Override
    protected ModuleFragmentTaskCourseBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentTaskCourseBinding.inflate(inflater, container, false);
    }

    @Override
    public void init() {
        // Position 0 is the slot this course page takes in the pager.
        mViewPager.setObjectForPosition(mBinding.getRoot(), 0);
        mBinding.rvDetailsCourseFragmentCourse.
                setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list does not handle scroll gestures itself and
        // leaves scrolling to its parent.
        mBinding.rvDetailsCourseFragmentCourse.setNestedScrollingEnabled(false);
    }

    public void setData(TaskDetailBean bean) {
        // Each call replaces any earlier adapter with a new one, and the click listener is
        // attached again to that new adapter.
        mTaskCourseAdapter = new TaskCourseAdapter(mContext, bean.getCourseList());
        mBinding.rvDetailsCourseFragmentCourse.setAdapter(mTaskCourseAdapter);
        mTaskCourseAdapter.setOnItemClickListener(this);
        // A null or empty course list shows the empty message in place of the list.
        if (bean.getCourseList() == null || bean.getCourseList().size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.rvDetailsCourseFragmentCourse.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.rvDetailsCourseFragmentCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No presenter is needed, because course data arrives only through setData.
     */
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void onItemClick(String courseId) {
        mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("id", courseId));
    }
}
