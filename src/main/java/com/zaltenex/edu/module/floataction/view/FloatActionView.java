/*
 * Binds the floating buttons and the marquee notice widgets to the contract. The constructor wires
 * four buttons to post a fixed event on the default EventBus when tapped, so the modules handling
 * those events act without this view knowing them. The visibility setters map true to VISIBLE and
 * false to GONE. showNotice drives the marquee and reports its start and end back as
 * IgnoreNoticeEvent, with the notice's isScroll set true at start and false at end.
 */
package com.zaltenex.edu.module.floataction.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.edu.module.coupon.message.ShowCouponDetailEvent;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.notice.message.IgnoreNoticeEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.liveclass.Notice;

import de.greenrobot.event.EventBus;

public class FloatActionView implements FloatActionContract.View {
    private ScreenOrientation mOrientation;
    private View mCourseWareView;
    private View mCouponBtn;
    private View mShareBtn;
    private View mNoticeLayout;
    private DiscussMarqueeNotice mMarqueeNotice;
    private TextView mGoodsBtn;

    private FloatActionContract.Presenter mPresenter;

    public FloatActionView(ScreenOrientation orientation, View courseWareView, View couponBtn, View shareBtn,
                           View noticeLayout, DiscussMarqueeNotice marqueeNotice, TextView goodsBtn) {
        mOrientation = orientation;
        mCourseWareView = courseWareView;
        mCouponBtn = couponBtn;
        mShareBtn = shareBtn;
        mNoticeLayout = noticeLayout;
        mMarqueeNotice = marqueeNotice;
        mGoodsBtn = goodsBtn;
        // Each listener reuses the same event object for every tap, so these events must not carry
        // per-tap state.
        postOnClick(courseWareView, new DownloadCoursewareEvent());
        postOnClick(couponBtn, new ShowCouponDetailEvent());
        postOnClick(shareBtn, new ShowShareEvent());
        postOnClick(goodsBtn, new ShowGoodsDetailEvent());
    }

    /**
     * Replaces any listener already set on the button; the button must not be null.
     */
    private static void postOnClick(View button, final Object event) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void setPresenter(FloatActionContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // setPresenter must have run first, since mPresenter is used without a null check.
        mPresenter.detachView();
    }

    @Override
    public void setGoodsVisible(boolean visible, int num) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        mGoodsBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A count of 0, as when only a goods course is pushed, shows a label instead.
        mGoodsBtn.setText(num == 0 ? "课程" : num + "");
    }

    @Override
    public void setCouponVisible(boolean visible) {
        mCouponBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCoursewareVisible(boolean visible) {
        mCourseWareView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A notice already scrolling is not restarted. The notice component keeps a scrolling notice
     * and drops it, for good, once it has scrolled out; a tap opens its link.
     */
    @Override
    public void showNotice(final Notice notice) {
        // While a marquee is showing, its callback stays bound to the earlier notice, and the new
        // one waits for the presenter's next check.
        if (mMarqueeNotice.isShowing()) {
            return;
        }
        // A fresh callback per call captures this notice, so start, tap and end always refer to
        // the notice that is scrolling.
        mMarqueeNotice.setCallback(new DiscussMarqueeNotice.Callback() {
            @Override
            public void onStart() {
                // Set before posting, so the presenter's head check skips this notice while it
                // scrolls.
                notice.isScroll = true;
                EventBus.getDefault().post(new IgnoreNoticeEvent(notice));
            }

            @Override
            public void onClick() {
                // A notice without a link ignores taps; one with a link goes through the confirm
                // dialog rather than opening at once.
                if (!TextUtils.isEmpty(notice.link)) {
                    EventBus.getDefault().post(new ConfirmOpenUrlEvent(notice.link));
                }
            }

            @Override
            public void onEnd() {
                // Same event type as in onStart; receivers tell start from end only by isScroll,
                // true there and false here.
                hideNotice();
                notice.isScroll = false;
                EventBus.getDefault().post(new IgnoreNoticeEvent(notice));
            }
        });
        // The container is made visible before the text starts scrolling in it.
        mNoticeLayout.setVisibility(View.VISIBLE);
        mMarqueeNotice.show(notice.text);
    }

    @Override
    public void hideNotice() {
        // Hides both the container and the marquee; called from onEnd and by the presenter on
        // OnCloseMarqueeNoticeEvent.
        mNoticeLayout.setVisibility(View.GONE);
        mMarqueeNotice.hide();
    }
}
