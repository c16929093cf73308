/*
 * Keeps the goods panel in step with pushes from the interactive service. A listener registered in
 * the constructor stores the team, product and flash-sale id lists and the product counts, then
 * forwards them to the attached view. It shows the panel when a push asks for it, and hides it
 * when a team or product push says not to show and all three lists are empty. The first show with
 * a view attached sends a UrlParamsModel to the view after 500 ms. Opening a link reports a
 * shopping action and posts an OpenActionEvent. destroy removes the listener and resets the
 * one-time initialisation.
 */
package com.zaltenex.edu.module.goods.view;

import android.os.Handler;
import android.util.Log;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;

import de.greenrobot.event.EventBus;

public class GoodsPresenter extends EventPresenter implements GoodsContract.Presenter {
    private static final String TAG = "LC:GoodsPresenter";

    private static final String UPDATE_COUNT_ACTION = "hqclasssdk://update_buy_count";

    private GoodsContract.View mView;
    private InteractiveService mInteractiveService;
    private CourseService mCourseService;
    private InteractiveListener mInteractiveListener;
    private EduLauncher mLauncher;
    private UrlParamsModel paramsModel;
    /**
     * Makes sure initData is delivered once per presenter life; destroy clears it.
     */
    private boolean isInit = false;

    private Handler mHandler;

    // Goods区域需要展示的数据
    private boolean mShowNumber = false;
    private int mBaseNumber = 0;
    private String mAllProduct;
    /**
     * Empty arrays rather than null, so the "all empty" checks work before the first push.
     */
    private long[] teamIds = new long[0];
    private long[] productIds = new long[0];
    private long[] secKillIds = new long[0];

    public GoodsPresenter(InteractiveService interactiveService,
                          CourseService courseService,
                          EduLauncher launcher) {
        mCourseService = courseService;
        mInteractiveService = interactiveService;
        // The listener is kept in a field so that destroy removes the same instance it registered.
        mInteractiveService.addListener(mInteractiveListener = new InteractiveListenerImpl() {
            @Override
            public void onTeamPushListChange(long[] groupIds, boolean isShowGoods, boolean isShowMyActivity) {
                Log.v(TAG, "=====" + isShowMyActivity);
                setTeams(isShowGoods, groupIds);
                // Only a true state is forwarded; false leaves the button as it was.
                if (isShowMyActivity && mView != null) {
                    mView.setMyActivityBtnState(isShowMyActivity);
                }
            }

            @Override
            public void onProductPushListChange(long[] productIds, boolean isShow, boolean isShowMyActivity) {
                setProducts(isShow, productIds);
            }

            @Override
            public void onSecKillPushedListChanged(long[] secKillIds, boolean isTeamChange, boolean isProductChange,
                                                   boolean isShowFlashSale) {
                // The team-change and product-change flags are not used; only the ids and the
                // flash-sale visibility matter here.
                setSecKills(secKillIds, isShowFlashSale);
            }

            @Override
            public void onProductCountChanged(String allProduct) {
                mAllProduct = allProduct;
                updateNumber();
            }

            @Override
            public void onProductBaseCountChanged(boolean showNumber, int baseNumber) {
                // These values reach the view only once mAllProduct is non-empty; see
                // updateNumber.
                mShowNumber = showNumber;
                mBaseNumber = baseNumber;
                updateNumber();
            }
        });

        // 储存构建URL的变量
        mLauncher = launcher;
        // Built once at construction; full_screen records the orientation at that moment, 1 if
        // landscape, otherwise 0.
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
        mInteractiveService.removeListener(mInteractiveListener);
        mInteractiveListener = null;
        isInit = false;
        mHandler = null;
    }

    @Override
    public void processOpenApp(final String url) {
        if (mInteractiveService != null) {
            // The shopping report is sent before the open event is posted, and is skipped if the
            // service is null.
            mInteractiveService.reportGoShopping();
        }
        EventBus.getDefault().post(new OpenActionEvent(url, 1));
    }

    private void setTeams(boolean isShowGoods, long[] teamIds) {
        this.teamIds = teamIds;
        if (mView != null) {
            if (isShowGoods) {
                showView();
            }
            // For example, a team push with isShowGoods false keeps the panel open while
            // productIds still holds entries; the check uses the list that was just replaced.
            if (!isShowGoods && this.teamIds.length <= 0 && this.productIds.length <= 0 && this.secKillIds.length <= 0) {
                mView.hideView();
            }
            // The view receives the ids whether the panel was shown, hidden or left as it was.
            this.mView.setTeams(teamIds);
        }
    }

    private void setProducts(boolean isShow, long[] productIds) {
        this.productIds = productIds;
        if (mView != null) {
            if (isShow) {
                showView();
            }
            if (!isShow && this.teamIds.length <= 0 && this.productIds.length <= 0 && this.secKillIds.length <= 0) {
                mView.hideView();
            }
            mView.setProducts(productIds);
        }
    }

    private void setSecKills(long[] secKillIds, boolean isShowFlashSale) {
        this.secKillIds = secKillIds;
        if (mView != null) {
            // A flash-sale push can show the panel but never hides it.
            if (isShowFlashSale) {
                showView();
            }
            mView.setFlashSale(secKillIds);
        }
    }

    @Override
    public void updateNumber() {
        // A null or empty total skips the update, even when only the base count changed.
        if (mView != null && !StringUtils.isNullOrEmpty(mAllProduct)) {
            mView.setNumber(mShowNumber, mAllProduct, mBaseNumber);
        }
    }

    /**
     * EventBus calls this by its method name on the main thread for each ShowGoodsDetailEvent
     * posted while this presenter is registered.
     */
    public void onEventMainThread(ShowGoodsDetailEvent event) {
        showView();
    }

    private void showView() {
        if (mView != null) {
            mView.showView();
            // isInit is set only when a view is attached, so a show with no view leaves
            // initialisation for a later call.
            if (!isInit) {
                if (mHandler == null) {
                    // new Handler() binds to the looper of the thread that makes the first call,
                    // and later posts go to that same looper.
                    mHandler = new Handler();
                }
                // 讲师信息通过课程服务获取
                paramsModel.teacher_id = mCourseService.getTeacherUid();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view can detach during the 500 ms delay, so it is checked again
                        // before use.
                        if (mView != null) {
                            mView.initData(paramsModel);
                        }
                    }
                }, 500);

                // Set as soon as the post is made, so a second show within the 500 ms does not
                // post again.
                isInit = true;
            }
        }
    }
}
