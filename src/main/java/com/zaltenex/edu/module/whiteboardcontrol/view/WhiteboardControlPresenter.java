/*
 * Listens for whiteboard permission changes and shows the landscape-switch prompt on the attached
 * view only when permission goes from none (0) to a positive value, hiding it in every other case.
 * Events that arrive between detachView and the next attachView are dropped.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.edu.module.whiteboardcontrol.message.WhiteboardPermissionChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

/**
 * @description 白板权限控制View的代理
 */
public class WhiteboardControlPresenter extends EventPresenter
        implements WhiteboardControlContract.Presenter {

    private WhiteboardControlContract.View mView;

    public void onEventMainThread(WhiteboardPermissionChangedEvent event) {
        if (mView == null) {
            return;
        }

        // Example: old 0 and new 2 shows the prompt, while old 2 and new 0, or old 1 and new 3,
        // hide it.
        if (event.getOldAuth() == 0L && event.getCurAuth() > 0L) {
            mView.showConfirmOpenWhiteboardControl();
        } else {
            mView.hideConfirmOpenWhiteboardControl();
        }
    }

    @Override
    public void attachView(WhiteboardControlContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

}
