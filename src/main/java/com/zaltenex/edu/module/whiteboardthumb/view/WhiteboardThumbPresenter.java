/*
 * Links the whiteboard and class services to the thumbnail view. Service listener callbacks
 * refresh the frame list, frame states and selection on the view. View actions such as going to,
 * retrying or deleting a frame go straight to the whiteboard service. The frame list is cached so
 * a view attached later gets it at once, and show or hide requests arrive as EventBus events.
 * destroy() must run to take both listeners off the services.
 */
package com.zaltenex.edu.module.whiteboardthumb.view;

import com.zaltenex.edu.module.whiteboardthumb.message.OnWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WhiteboardThumbPresenter extends EventPresenter implements WhiteboardThumbContract.Presenter {

    private static final String TAG = "LC:WBTP";

    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;
    private WhiteboardService mWhiteboardService;
    private WhiteboardListener mWhiteboardListener;
    private WhiteboardThumbContract.View mView;
    /**
     * Last frame list fetched from the service; empty until edit permission is first granted.
     */
    private List<FrameInfo> mFrameInfoList = new ArrayList<>();
    /**
     * Whether frame count changes should refetch the list; set by the edit-permission callback.
     */
    private boolean isAuth = false;

    public WhiteboardThumbPresenter(SuiteService suiteService, WhiteboardService mssService) {
        mSuiteService = suiteService;
        mWhiteboardService = mssService;

        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            // When the class ends, a hide request without animation is posted, and this
            // presenter's own event handler passes it to the view.
            @Override
            public void onClassEnd(int fatalErrorCode) {
                // 课程结束关闭预览列表
                EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(false, false));
            }
        });
        mWhiteboardService.addListener(mWhiteboardListener = new WhiteboardListenerImpl() {

            @Override
            public void onGoFrame(String frameid, int currentPage) {
                if (mView != null) {
                    mView.setFrameSelected(frameid);
                }
            }

            @Override
            public void onWhiteboardEnableEditDidChange(int enable, int auth) {
                // Only these two combinations change state: enable 0 with auth above 0 fetches
                // frames and grants, and enable non-zero with auth 0 revokes; for example, enable
                // 1 with auth 2 leaves isAuth as it was.
                if (enable == 0 && auth > 0) {
                    mFrameInfoList = mWhiteboardService.getFrameInfos();
                    if (mView != null) {
                        mView.updateFrames(mFrameInfoList);
                    }
                    isAuth = true;
                } else if (enable != 0 && auth == 0) {
                    isAuth = false;
                }
            }

            @Override
            public void onFrameCountDidChange(int count) {
                // Without permission, frame count changes are ignored, so the cached list stays as
                // it was last fetched.
                if (isAuth) {
                    mFrameInfoList = mWhiteboardService.getFrameInfos();
                    if (mView != null) {
                        mView.updateFrames(mFrameInfoList);
                    }
                }
            }

            @Override
            public void onFrameStateUpdate(String frameId, String thumbImagePath, int frameState) {
                if (mView != null) {
                    mView.updateFrameState(frameId, thumbImagePath, frameState);
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each SetWhiteboardThumbVisibleEvent once the
     * presenter is registered; with no view attached the request is dropped.
     */
    public void onEventMainThread(SetWhiteboardThumbVisibleEvent event) {
        if (mView != null) {
            mView.setThumbListVisible(event.isVisible(), event.isSmooth());
        }
    }

    @Override
    public void attachView(WhiteboardThumbContract.View view) {
        mView = view;
        // Pushes the cached list, possibly empty, so the view matches the current state without
        // waiting for a callback.
        mView.updateFrames(mFrameInfoList);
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

        mWhiteboardService.removeListener(mWhiteboardListener);
        mWhiteboardListener = null;
    }

    @Override
    public void setThumbListVisible(boolean visible, boolean animation) {
        if (mView != null) {
            mView.setThumbListVisible(visible, animation);
        }
    }

    @Override
    public void goFrame(String frameId) {
        mWhiteboardService.goFrame(frameId);
    }

    @Override
    public void retryPrepare(String frameId) {
        mWhiteboardService.retryPrepare(frameId);
    }

    @Override
    public void delFrame(String frameId) {
        mWhiteboardService.delFrame(frameId);
    }

    @Override
    public WhiteboardService getWhiteboardService() {
        return mWhiteboardService;
    }

    @Override
    public void notifyThumbVisible(boolean visible) {
        EventBus.getDefault().post(new OnWhiteboardThumbVisibleEvent(visible));
    }
}
