/*
 * Shows a course's chapters and lessons in an expandable list and opens the item the user taps.
 * setData installs a fresh adapter and expands groups that have no lessons. The child-click
 * handler picks either the lesson or, for a lesson-less group, the group itself. It then rejects
 * locked items, stores the chosen id and starts the activity matching the item's type. The host
 * must be a CourseVideoActivity, and setData needs the binding that is created before init. No
 * presenter or view is used.
 */
package com.lorlanex.app.yunqi.course.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lorlanex.app.yunqi.course.activity.CourseGraphicActivity;
import com.lorlanex.app.yunqi.course.activity.CourseLiveActivity;
import com.lorlanex.app.yunqi.course.activity.CourseVideoActivity;
import com.lorlanex.app.yunqi.course.activity.CourseVoiceActivity;
import com.lorlanex.app.yunqi.course.adapter.CourseDirectoryAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCourseVideoDirectoryBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;

import java.util.List;

public class CourseVideoDirectoryFragment extends BaseFragment<BaseView, BasePresenter<BaseView>, ModuleFragmentCourseVideoDirectoryBinding> {

    /**
     * Must be the same list the adapter was built from, because the click handler indexes it with
     * the adapter's group and child positions.
     */
    private List<CourseDirectoryBean> mDirectoryList;

    public void setData(List<CourseDirectoryBean> directoryList) {
        mDirectoryList = directoryList;

        mBinding.elDirectory.setAdapter(new CourseDirectoryAdapter(mContext, directoryList));

        // A group with no lessons is expanded so that its row can be tapped. The click handler
        // then reads that group's own fields instead of a lesson's.
        for (int i = 0; i < mDirectoryList.size(); i++) {
            if (mDirectoryList.get(i).getLessons() == null || mDirectoryList.get(i).getLessons().size() == 0) {
                mBinding.elDirectory.expandGroup(i);
            }
        }
    }

    @Override
    protected ModuleFragmentCourseVideoDirectoryBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return ModuleFragmentCourseVideoDirectoryBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void init() {
        mBinding.elDirectory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // A tap that follows too quickly is ignored by returning false before anything is
                // read or stored.
                if (ClickUtil.isFastDoubleClick()) {
                    return false;
                }

                String itemType;
                String classId;
                int liveStatus;
                String title;
                String liveRoomId;
                int isLock;
                String recordState;
                // A group with a non-empty lesson list yields the lesson at childPosition. A null
                // or empty list falls back to the group itself, in both the else branches below.
                if (mDirectoryList.get(groupPosition).getLessons() != null

                ) {
                    if (mDirectoryList.get(groupPosition).getLessons().size() != 0) {
                        itemType = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getType();
                        classId = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getId();
                        liveStatus = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getLiveState();
                        title = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getTitle();
                        liveRoomId = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getWebinarId();
                        isLock = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getIsLock();
                        recordState = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getRecordState();
                    } else {
                        itemType = mDirectoryList.get(groupPosition).getType();
                        classId = mDirectoryList.get(groupPosition).getId();
                        liveStatus = mDirectoryList.get(groupPosition).getLiveState();
                        title = mDirectoryList.get(groupPosition).getTitle();
                        liveRoomId = mDirectoryList.get(groupPosition).getWebinarId();
                        isLock = mDirectoryList.get(groupPosition).getIsLock();
                        recordState = mDirectoryList.get(groupPosition).getRecordState();
                    }
                } else {
                    itemType = mDirectoryList.get(groupPosition).getType();
                    classId = mDirectoryList.get(groupPosition).getId();
                    liveStatus = mDirectoryList.get(groupPosition).getLiveState();
                    title = mDirectoryList.get(groupPosition).getTitle();
                    liveRoomId = mDirectoryList.get(groupPosition).getWebinarId();
                    isLock = mDirectoryList.get(groupPosition).getIsLock();
                    recordState = mDirectoryList.get(groupPosition).getRecordState();
                }

                // Taken from the hosting CourseVideoActivity so that every target screen receives
                // the same course id.
                String courseId = ((CourseVideoActivity) getActivity()).mCourseId;

                // A locked item (isLock 1) only shows a prompt. It returns before the id is saved
                // or any screen opens.
                if (isLock == 1) {
                    showToast("请先完成上一个课时学习");
                    return false;
                }

                // The id is saved under this key for every unlocked tap. This happens even when
                // the live branch below ends up only showing a toast.
                SpUtils.putString("vodeo_id", classId);
                switch (itemType) {
                    case "live": {
                        Intent intent = new Intent(mContext, CourseLiveActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("title", title);
                        intent.putExtra("liveRoomId", liveRoomId);

                        // liveStatus 0 only shows a toast, and 1 opens the live screen. Status 2
                        // opens the screen only when recordState is "generated" and otherwise
                        // shows a toast. Any other status does nothing.
                        if ((liveStatus == 0)) {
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
                    }
                    break;
                    // A video lesson reopens CourseVideoActivity for the new class. It carries
                    // over the current course name as the title, then finishes this activity so
                    // the old player is replaced, not stacked.
                    case "video":
                        Intent intent = new Intent(mContext, CourseVideoActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("title", ((CourseVideoActivity) mContext).mCourseName);
                        startActivity(intent);
                        mContext.finish();
                        break;
                    // Text and audio lessons open their own screens with only the class and course
                    // ids, and the video screen stays open underneath.
                    case "text": {
                        Intent intent1 = new Intent(mContext, CourseGraphicActivity.class);
                        intent1.putExtra("classId", classId);
                        intent1.putExtra("courseId", courseId);
                        startActivity(intent1);
                    }
                    break;
                    case "audio": {
                        Intent intent1 = new Intent(mContext, CourseVoiceActivity.class);
                        intent1.putExtra("classId", classId);
                        intent1.putExtra("courseId", courseId);
                        startActivity(intent1);
                    }
                    break;
                }
                // Returns true for every unlocked tap, even when no screen was started.
                return true;
            }
        });
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This fragment has no presenter, so both factory methods return null.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
