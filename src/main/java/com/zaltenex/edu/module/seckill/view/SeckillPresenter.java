/*
 * Turns the interactive service's flash sale push lists into show, hide, load and push calls on
 * the attached view. The constructor registers a service listener and fills a URL parameter model
 * from the launcher once. That model reaches the view only when the panel loads after being
 * hidden. A flag tracks the hidden state, so the first non-empty list loads all ids and later
 * lists push only their first id. destroy removes the listener, while attachView and detachView
 * only swap the view reference.
 */
package com.zaltenex.edu.module.seckill.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;

public class SeckillPresenter extends EventPresenter implements SeckillContract.Presenter {

    private SeckillContract.View mView;
    /**
     * True while the view is hidden or not yet loaded. It is cleared after a full load and set
     * again on hide.
     */
    private boolean isHideView = true;

    private InteractiveService mInteractiveService;
    private InteractiveListener mInteractiveListener;

    private EduLauncher mLauncher;
    private UrlParamsModel paramsModel;

    public SeckillPresenter(InteractiveService mService, EduLauncher mLauncher) {
        mInteractiveService = mService;
        mInteractiveListener = new InteractiveListenerImpl() {

            @Override
            public void onSecKillPushedListChanged(long[] ids, boolean isNew, boolean isClear,boolean isEnd) {
                // Ended lists are ignored entirely, so they neither show nor hide the view. isNew
                // and isClear are not consulted.
                if (!isEnd) {
                    showView(ids);
                }
            }
        };

        mInteractiveService.addListener(mInteractiveListener);
        this.mLauncher=mLauncher;
        paramsModel=new UrlParamsModel();
        paramsModel.appId=this.mLauncher.getAppId();
        paramsModel.appToken=this.mLauncher.getAppToken();
        paramsModel.appVer=this.mLauncher.getAppVer();
        paramsModel.orgId=this.mLauncher.getOrgId();
        paramsModel.room_id=this.mLauncher.getRoomid();
        paramsModel.lesson_id=this.mLauncher.getLessonId();
        paramsModel.room_name=this.mLauncher.getCourseName();
        paramsModel.wechat_appid=this.mLauncher.getWechatAppId();
        paramsModel.hq_uid=this.mLauncher.getAppUid();
        paramsModel.lesson_name=this.mLauncher.getLessonName();
        // Orientation is read once here, so full_screen reflects the orientation at construction
        // rather than at later displays.
        paramsModel.full_screen= Orientation.isLandscape() ? 1 : 0;
    }

    private void showView(long[] ids) {
        // With no view attached the list is dropped and the hidden flag is unchanged.
        if (mView != null) {
            if (ids != null && ids.length > 0) {
                mView.showView();
                if (isHideView) {
                    mView.setSeckillData(ids, paramsModel);
                    isHideView = false;
                } else {
                    // Only the first id is pushed. For example, for ids {7, 3} an already loaded
                    // view receives 7.
                    mView.pushFlashSaleId(ids[0]);
                }
            } else {
                // A null or empty list hides the view and resets the flag, so the next non-empty
                // list reloads the full data.
                mView.hideView();
                isHideView = true;
            }
        }
    }

    @Override
    public void attachView(SeckillContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this the presenter no longer receives push lists.
        mInteractiveService.removeListener(mInteractiveListener);
        mInteractiveListener = null;
    }
}
