/*
 * Shows the pintuan goods panel when a ShowGoodsDetailEvent with mIsPintuan set arrives on the
 * main thread. The constructor copies launcher values and the orientation into one UrlParamsModel.
 * Each show adds the teacher id, hands the model to the attached view and opens it. The first show
 * after creation or destroy also schedules the view's data load. Open-app requests are reported to
 * the interactive service and reposted as an OpenActionEvent.
 */
package com.zaltenex.edu.module.goods.view;

import android.os.Handler;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveService;

import de.greenrobot.event.EventBus;

public class PintuanPresenter extends EventPresenter implements GoodsContract.Presenter {
    private static final String TAG = "LC:PintuanPresenter";

    private boolean isInit = false;
    private Handler mHandler;
    private GoodsContract.View mView;
    private InteractiveService mInteractiveService;
    private CourseService mCourseService;
    private EduLauncher mLauncher;

    private UrlParamsModel paramsModel;


    public PintuanPresenter(InteractiveService service, CourseService courseService, EduLauncher launcher){
        mInteractiveService = service;
        mCourseService = courseService;
        mLauncher = launcher;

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
        // Orientation is read only once, so full_screen keeps its value from construction time: 1
        // for landscape, 0 for portrait.
        paramsModel.full_screen = Orientation.isLandscape() ? 1 : 0;
    }

    @Override
    public void attachView(GoodsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing isInit makes a later show schedule initData again.
        isInit = false;
        mHandler = null;
    }

    @Override
    public void updateNumber() {
    }

    @Override
    public void processOpenApp(String url) {
        // The report is skipped when no interactive service was given, but the OpenActionEvent is
        // still posted.
        if (mInteractiveService != null) {
            mInteractiveService.reportGoShopping();
        }

        EventBus.getDefault().post(new OpenActionEvent(url, 1));
    }


    /**
     * EventBus calls this on the main thread, and events without mIsPintuan are ignored.
     */
    public void onEventMainThread(ShowGoodsDetailEvent event){
        if (event.mIsPintuan){
            showView();
        }
    }

    private void showView() {
        // With no view attached nothing happens and isInit stays false, so the delayed load still
        // runs on the next show.
        if (mView != null) {
            paramsModel.teacher_id = mCourseService.getTeacherUid();

            mView.setUrlParamsModel(paramsModel);
            mView.showView(false);

            if (!isInit) {
                if (mHandler == null) {
                    // The Handler is created lazily on the calling thread, which is the main
                    // thread when the call comes from onEventMainThread.
                    mHandler = new Handler();
                }
                // The load runs 500 ms after the dialog opens and checks mView again, because the
                // view may detach in between.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.initData(true);
                        }
                    }
                }, 500);

                isInit = true;
            }
        }
    }

}
