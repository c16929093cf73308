package com.zaltenex.edu.module.floataction.view;

import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.ghost.model.ScreenOrientation;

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
    }

    @Override
    public void setPresenter(FloatActionContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }
}
