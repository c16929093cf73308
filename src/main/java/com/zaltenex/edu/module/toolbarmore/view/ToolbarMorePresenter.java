/*
 * Turns EventBus events into calls on the attached overflow-menu view. Show-menu and show-sign-in
 * events are forwarded directly. A room-free event reveals the share entry only when sharing was
 * enabled at construction. The view is held only between attachView and detachView, so every
 * handler checks it for null and drops events that arrive outside that window.
 */
package com.zaltenex.edu.module.toolbarmore.view;

import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.module.toolbarmore.message.ShowSigninBtnEvent;
import com.zaltenex.edu.module.toolbarmore.message.ShowToolbarMoreEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class ToolbarMorePresenter extends EventPresenter implements ToolbarMoreContract.Presenter {

    private ToolbarMoreContract.View mView;
    private boolean mIsShareEnable;
    private boolean mIsFree;

    public ToolbarMorePresenter(boolean isShareEnable) {
        mIsShareEnable = isShareEnable;
    }

    @Override
    public void attachView(ToolbarMoreContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * By EventBus naming convention, onEventMainThread handlers run on the main thread, so they
     * may touch views directly.
     */
    public void onEventMainThread(ShowToolbarMoreEvent event) {
        if (mView != null) {
            mView.showView();
        }
    }

    public void onEventMainThread(ShowSigninBtnEvent event) {
        if (mView != null) {
            mView.showSignInBtnView();
        }
    }

    public void onEventMainThread(RoomFreeEvent event) {
        // Stored before the null check, so the latest room-free value is kept even while no view
        // is attached.
        mIsFree = event.isFree;

        if (mView != null) {
            if (mIsFree && mIsShareEnable) {
                mView.showShareView();
            }
        }
    }


    @Override
    public void destroy() {
        super.destroy();
    }
}
