/*
 * Full-screen popup window that hosts the countdown. It inflates its layout, inflates the ViewStub
 * for the mic countdown and hands that view to a CountdownAnimation, to which start and stop
 * delegate.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;

import com.zaltenex.edu.R;

public class CountdownPopup extends PopupWindow {
    private CountdownAnimation mCountdownAnimation;
    private View mCountdownView;

    public CountdownPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.lc_popup_countdown, null, false);
        setContentView(contentView);
        mCountdownView = ((ViewStub) contentView.findViewById(R.id.miccountdown)).inflate();
        mCountdownAnimation = new CountdownAnimation(mCountdownView);
        // Hidden until CountdownAnimation.start makes it visible.
        mCountdownView.setVisibility(View.GONE);
    }

    public void start(float dstX, float dstY, CountdownAnimation.Listener listener) {
        mCountdownAnimation.start(dstX, dstY, listener);
    }

    public boolean isRunning() {
        // False whenever the window isn't showing, even if the animation is still running.
        return isShowing() && mCountdownAnimation.isRunning();
    }

    public void stop() {
        mCountdownAnimation.stop();
    }

}
