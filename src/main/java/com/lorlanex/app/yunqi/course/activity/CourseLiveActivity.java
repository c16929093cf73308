package com.lorlanex.app.yunqi.course.activity;

import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseLivePresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseLiveBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;

/**
 * 直播课时: a live lesson or its replay (extras classId, courseId, title, liveRoomId). Only the lesson is
 * loaded here; entering the live classroom is not joined yet.
 */
public class CourseLiveActivity extends BaseActivity<CourseContract.ICourseLiveView, CourseContract.AbstractCourseLivePresenter, ModuleActivityCourseLiveBinding>
        implements CourseContract.ICourseLiveView {

    public String mClassId;
    public String mCourseId;
    public String mTitle;
    public String mLiveRoomId;

    @Override
    protected ModuleActivityCourseLiveBinding getViewBinding() {
        return ModuleActivityCourseLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractCourseLivePresenter createPresenter() {
        return new CourseLivePresenter(this);
    }

    @Override
    public CourseContract.ICourseLiveView createView() {
        return this;
    }

    @Override
    public void init() {
        mClassId = getIntent().getStringExtra("classId");
        mCourseId = getIntent().getStringExtra("courseId");
        mTitle = getIntent().getStringExtra("title");
        mLiveRoomId = getIntent().getStringExtra("liveRoomId");
        getPresenter().onGetClassDetail(mCourseId, mClassId, true);
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetailBean bean) {
    }

    @Override
    public void onGetLiveInfoSuccess(LiveInfoBean bean) {
    }

    @Override
    public void onAddLiveWhiteSuccess() {
    }
}
