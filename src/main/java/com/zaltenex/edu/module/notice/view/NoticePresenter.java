/*
 * Keeps the notice list view in step with the portrait page selection and the notice data. On
 * attach it pushes the current page and all current notices straight away. After that it reacts to
 * page-change and notice-change events. Either update is skipped while no view is attached.
 */
package com.zaltenex.edu.module.notice.view;

import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.notice.message.OnAllNoticesChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class NoticePresenter extends EventPresenter implements NoticeContract.Presenter {
    private static final String TAG = "NoticePresenter";

    private NoticeComponent mNoticeComponent;
    private ViewStateComponent mViewStateComponent;

    private NoticeContract.View mView;

    /**
     * The notice component supplies the initial notice list and the view-state component the
     * initial page; later changes arrive only as events.
     */
    public NoticePresenter(NoticeComponent noticeComponent, ViewStateComponent viewStateComponent) {
        mNoticeComponent = noticeComponent;
        mViewStateComponent = viewStateComponent;
    }

    @Override
    public void attachView(NoticeContract.View view) {
        mView = view;
        // Syncing at attach time means the view is correct even if the matching events fired
        // before it existed.
        updateSelectedPage(mViewStateComponent.getCurrentPage());
        mView.showNotices(mNoticeComponent.getAllNotices());
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        updateSelectedPage(event.getPage());
    }

    /**
     * Only the Notices page shows the view; every other page, and null, hides it.
     */
    private void updateSelectedPage(PortraitPage page) {
        if (mView != null) {
            if (page == PortraitPage.Notices) {
                mView.showView();
            } else {
                mView.hideView();
            }
        }
    }

    /**
     * Replaces the whole list with the event's notices.
     */
    public void onEventMainThread(OnAllNoticesChangedEvent event) {
        if (mView != null) {
            mView.showNotices(event.getNotices());
        }
    }
}
