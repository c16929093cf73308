/*
 * Bridges live-class coupon pushes to the coupon view. The constructor registers a listener on the
 * suite service and copies launcher data into one UrlParamsModel that is reused for every push.
 * Each push with coupons shows the view and hands it the ids plus that model, while a push with no
 * ids hides it. The view is reached only between attachView and detachView, so pushes that arrive
 * while it is detached are dropped. destroy must be called to unregister the listener from the
 * suite service.
 */
package com.zaltenex.edu.module.coupon.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.coupon.message.ShowCouponDetailEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import java.util.List;

public class CouponPresenter extends EventPresenter implements CouponContract.Presenter {
    private CouponContract.View mView;
    //live service
    private SuiteService mSuiteService;
    private EduLauncher mLauncher;
    private CourseService mCourseService;
    /**
     * Kept so destroy can remove the same listener instance that was added.
     */
    private SuiteListener mSuiteListener;
    /**
     * Built once, so full_screen reflects the orientation at construction and is not refreshed
     * later; teacher_id is rewritten on each shown push.
     */
    private UrlParamsModel paramsModel;

    public CouponPresenter(SuiteService SuiteService, EduLauncher launcher, CourseService courseService) {
        mSuiteService = SuiteService;
        mLauncher = launcher;
        mCourseService = courseService;

        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onCouponPushBroadcast(boolean show_coupon, List<Integer> list) {
                setCouponData(show_coupon, list);
            }
        });

        paramsModel = new UrlParamsModel();
        paramsModel.appId = mLauncher.getAppId();
        paramsModel.appToken = mLauncher.getAppToken();
        paramsModel.appVer = mLauncher.getAppVer();
        paramsModel.orgId = mLauncher.getOrgId();
        paramsModel.room_id = mLauncher.getRoomid();
        paramsModel.lesson_id = mLauncher.getLessonId();
        paramsModel.room_name = mLauncher.getCourseName();
        paramsModel.wechat_appid = mLauncher.getWechatAppId();
        paramsModel.hq_uid = mLauncher.getAppUid();
        paramsModel.lesson_name = mLauncher.getLessonName();
        paramsModel.full_screen = Orientation.isLandscape() ? 1 : 0;
    }

    @Override
    public void attachView(CouponContract.View v) {
        mView = v;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();

        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
    }

    @Override
    public void reportCouponReceived(List<Integer> couponIds) {
        // Lesson id and uid come from the course service at call time, not from the launcher
        // snapshot.
        mSuiteService.reportCouponReceived(couponIds, mCourseService.getLessonId(), mCourseService.getMyUid());
    }

    private void setCouponData(boolean showCoupon, List<Integer> couponIds) {
        if (mView != null) {
            // A push with showCoupon false but ids present neither shows nor hides the view.
            if (showCoupon && couponIds != null && couponIds.size() > 0) {
                mView.showView();

                paramsModel.teacher_id = mCourseService.getTeacherUid();

                mView.setCouponData(couponIds, paramsModel);
            }

            if (couponIds == null || couponIds.size() <= 0) {
                mView.hideView();
            }
        }
    }

    public void onEventMainThread(ShowCouponDetailEvent event) {
        if (mView != null) {
            mView.showView();
        }
    }
}
