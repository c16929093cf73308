/*
 * Shows a course's directory as an expandable list and opens the matching lesson screen when a
 * lesson is tapped. setData stores the list, switches between the empty text and the list, builds
 * the adapter and expands the groups that have no lessons. The click listener set up in init reads
 * lessons from that same stored list by group and child index, so setData must have run with a
 * non-empty list before a child click can be handled. The host activity must be
 * CourseDetailActivity, because init and the click handler cast to it to read mViewPager,
 * mCourseId and mTitle.
 */
package com.lorlanex.app.yunqi.course.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.course.activity.CourseGraphicActivity;
import com.lorlanex.app.yunqi.course.activity.CourseLiveActivity;
import com.lorlanex.app.yunqi.course.activity.CourseVideoActivity;
import com.lorlanex.app.yunqi.course.activity.CourseVoiceActivity;
import com.lorlanex.app.yunqi.course.adapter.CourseDirectoryAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCourseDirectoryBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;

import java.util.List;

/*
课程目录页
 */
public class CourseDirectoryFragment extends BaseFragment<BaseView, BasePresenter<BaseView>, ModuleFragmentCourseDirectoryBinding> {

    /**
     * Set only by setData; the click handler indexes it with the adapter's positions, so it must
     * be the same list the adapter was built from.
     */
    private List<CourseDirectoryBean> mDirectoryList;

    @Override
    protected ModuleFragmentCourseDirectoryBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ModuleFragmentCourseDirectoryBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseView createView() {
        // This page has no view contract or presenter, so both factories return null.
        return null;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    /**
     * Registers this page's root view at position 0 of the detail activity's pager before the list
     * is wired up.
     */
    @Override
    public void init() {
        ((CourseDetailActivity) getActivity()).mViewPager.setObjectForPosition(mBinding.getRoot(), 0);
        // Stops the list from taking part in nested scrolling with its parent.
        mBinding.elDirectory.setNestedScrollingEnabled(false);

        mBinding.elDirectory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A rapid repeat tap returns false, so the click counts as unhandled and nothing
                // is opened or stored.
                if (ClickUtil.isFastDoubleClick()) return false;

                String type;
                String classId;
                int liveStatus;
                String courseId = ((CourseDetailActivity) getActivity()).mCourseId;
                String liveRoomId;
                int isLock;
                String recordState;

                // A group with null or empty lessons stands for one lesson itself, so its own
                // fields are read and childPosition is ignored; otherwise the lesson at
                // childPosition inside the group is read. These are the same groups that setData
                // expands.
                if (mDirectoryList.get(groupPosition).getLessons() == null || mDirectoryList.get(groupPosition).getLessons().size() == 0) {
                    type = mDirectoryList.get(groupPosition).getType();
                    classId = mDirectoryList.get(groupPosition).getId();
                    liveStatus = mDirectoryList.get(groupPosition).getLiveState();
                    liveRoomId = mDirectoryList.get(groupPosition).getWebinarId();
                    isLock = mDirectoryList.get(groupPosition).getIsLock();
                    recordState = mDirectoryList.get(groupPosition).getRecordState();
                } else {
                    type = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getType();
                    classId = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getId();
                    liveStatus = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getLiveState();
                    liveRoomId = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getWebinarId();
                    isLock = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getIsLock();
                    recordState = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getRecordState();
                }

                // A locked lesson (isLock 1) shows a toast and returns before the id is stored or
                // any screen opens.
                if (isLock == 1) {
                    showToast("请先完成上一个课时学习");
                    return false;
                }
                // The id is stored before the type check, so it is written even when a live lesson
                // then only shows a toast.
                SpUtils.putString("vodeo_id", classId);

                // A null type throws NullPointerException in a string switch; an unknown type
                // opens nothing, but the click still returns true.
                switch (type) {
                    case "live": //直播
                        Intent intent;
                        intent = new Intent(mContext, CourseLiveActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("liveRoomId", liveRoomId);
                        // For example, liveStatus 2 with recordState "generated" opens the live
                        // screen, while 2 with any other recordState shows the ended toast; any
                        // status other than 0, 1 or 2 does nothing.
                        if (liveStatus == 0) {
                            showToast("直播未开始");
                        } else if (liveStatus == 1) {
                            startActivity(intent);
                        } else if (liveStatus == 2) {
                            if ("generated".equals(recordState)) {
                                startActivity(intent);
                            } else {
                                showToast("直播已结束");
                            }
                        }
                        break;
                    case "text": //图文
                        intent = new Intent(mContext, CourseGraphicActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("courseId", courseId);
                        // The title is read by casting mContext, whereas courseId was read through
                        // getActivity().
                        intent.putExtra("title", ((CourseDetailActivity) mContext).mTitle);
                        startActivity(intent);
                        break;
                    case "audio": //音频
                        intent = new Intent(mContext, CourseVoiceActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("title", ((CourseDetailActivity) mContext).mTitle);
                        startActivity(intent);
                        break;
                    case "video": //录播
                        intent = new Intent(mContext, CourseVideoActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("title", ((CourseDetailActivity) mContext).mTitle);
                        startActivity(intent);
                        break;
                }

                return true;
            }
        });
    }

    /** 设置课程目录 */
    public void setData(List<CourseDirectoryBean> list, String mTitle) {
        // The list is stored even when it is null or empty, and in that case no new adapter is
        // set.
        this.mDirectoryList = list;
        if (list == null || list.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.elDirectory.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.elDirectory.setVisibility(View.VISIBLE);

            CourseDirectoryAdapter adapter = new CourseDirectoryAdapter(mContext, list);
            mBinding.elDirectory.setAdapter(adapter);
            // For example, with three groups where only group 1 has lessons, groups 0 and 2 are
            // expanded and group 1 stays collapsed.
            for (int i = 0; i < mDirectoryList.size(); i++) {
                if (mDirectoryList.get(i).getLessons() == null || mDirectoryList.get(i).getLessons().size() == 0) {
                    mBinding.elDirectory.expandGroup(i);
                }
            }
        }
    }
}
