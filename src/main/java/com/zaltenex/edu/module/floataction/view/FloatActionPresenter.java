/*
 * Feeds the floating action view from a GoodsComponent, a NoticeComponent and event-bus events.
 * attachView pushes the current goods, coupon and courseware state and tries to start a notice, so
 * a view attached later still starts in step. Later changes arrive through the onEventMainThread
 * handlers, each of which checks for an attached view first.
 */
package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.module.coupon.message.OnCouponVisibleChangedEvent;
import com.zaltenex.edu.module.goods.message.OnGoodsVisibleChangedEvent;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.liveclass.SuiteService;

import java.util.List;

public class FloatActionPresenter extends EventPresenter implements FloatActionContract.Presenter {
    private SuiteService mSuiteService;
    private NoticeComponent mNoticeComponent;
    private GoodsComponent mGoodsComponent;

    private FloatActionContract.View mView;
    /**
     * Cached from OnCoursewareDownloadVisibleChangedEvent; false until the first such event
     * arrives.
     */
    private boolean mCoursewareVisible;

    public FloatActionPresenter(SuiteService suiteService, NoticeComponent noticeComponent,
                                GoodsComponent goodsComponent) {
        mSuiteService = suiteService;
        mNoticeComponent = noticeComponent;
        mGoodsComponent = goodsComponent;
    }

    @Override
    public void attachView(FloatActionContract.View view) {
        mView = view;
        // Goods and coupon state are read fresh from the component here, so no field caches them.
        mView.setGoodsVisible(mGoodsComponent.isGoodsVisible(), mGoodsComponent.getGoodsNum());
        mView.setCouponVisible(mGoodsComponent.isCouponVisible());
        mView.setCoursewareVisible(mCoursewareVisible);
        // mView is already set at this point, so scrollNotice can show a waiting notice at once.
        scrollNotice();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * The first notice not yet scrolled goes to the marquee; the view tells the notice component
     * when it starts and ends, and an ended notice leaves the list, so the next one follows.
     */
    private void scrollNotice() {
        List<Notice> notices = mNoticeComponent.getNotifyNotices();
        // Only index 0 is checked: a head with isScroll true holds back every later notice until
        // it leaves the list or is reset, and an empty list shows nothing.
        if (mView != null && !notices.isEmpty() && !notices.get(0).isScroll) {
            mView.showNotice(notices.get(0));
        }
    }

    /**
     * Any change to the notice list re-checks the head; the view ignores it while its marquee is
     * still showing.
     */
    public void onEventMainThread(OnNotifyNoticesChangedEvent event) {
        scrollNotice();
    }

    public void onEventMainThread(OnCloseMarqueeNoticeEvent event) {
        if (mView != null) {
            // hideNotice leaves the notice's isScroll flag as it is.
            mView.hideNotice();
        }
    }

    public void onEventMainThread(OnGoodsVisibleChangedEvent event) {
        if (mView != null) {
            // The count travels with the event here, unlike attachView, which reads it from
            // GoodsComponent.
            mView.setGoodsVisible(event.isVisible(), event.getGoodsNum());
        }
    }

    public void onEventMainThread(OnCouponVisibleChangedEvent event) {
        if (mView != null) {
            // Not cached, so a change made while no view is attached is picked up only through the
            // component on the next attachView.
            mView.setCouponVisible(event.isVisible());
        }
    }

    /**
     * Kept while no view is attached, so attachView can apply it later.
     */
    public void onEventMainThread(OnCoursewareDownloadVisibleChangedEvent event) {
        mCoursewareVisible = event.isDownloadEnable();
        if (mView != null) {
            mView.setCoursewareVisible(mCoursewareVisible);
        }
    }
}
