/*
 * Wraps one Android view as the button that reopens the side panel. Tapping it hides the button at
 * once and posts a SetSlideVisibilityEvent asking for the panel to be shown. Showing and hiding
 * only switch between VISIBLE and GONE; the presenter, once set, decides which to call.
 */
package com.zaltenex.edu.module.slide.view;

import android.view.View;

import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;

import de.greenrobot.event.EventBus;

/**
 * 显示侧边栏页面控制按钮区域
 */
public class SlideControlView implements SlideControlContract.View {

    private static final String TAG = "LC:SlideControlView";

    private SlideControlContract.Presenter mPresenter;

    private View mBtnShow;

    public SlideControlView(View btnShowView) {
        mBtnShow = btnShowView;
        mBtnShow.setClickable(true);
        mBtnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideControlView.this.hideView();
                EventBus.getDefault().post(
                        new SetSlideVisibilityEvent(true, true));
            }
        });
    }

    @Override
    public void setPresenter(SlideControlContract.Presenter presenter) {
        mPresenter = presenter;
        // attachView on the presenter hides this button immediately, so it stays GONE until the
        // presenter shows it.
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Requires setPresenter to have been called first; afterwards the presenter no longer
        // drives this view.
        mPresenter.detachView();
    }

    @Override
    public void showView() {
        mBtnShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        mBtnShow.setVisibility(View.GONE);
    }
}
