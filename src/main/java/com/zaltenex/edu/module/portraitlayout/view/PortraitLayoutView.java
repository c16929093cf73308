/*
 * Shows the bottom background only in portrait and hides it in every other orientation, driven by
 * the presenter. setPresenter must run before destroy, because destroy uses the stored presenter.
 */
package com.zaltenex.edu.module.portraitlayout.view;

import android.view.View;

import com.zaltenex.ghost.model.ScreenOrientation;

public class PortraitLayoutView implements PortraitLayoutContract.View {
    private static final String TAG = "LC:PortraitLayoutView";
    protected PortraitLayoutContract.Presenter mPresenter;

    private View mBottomBackground;

    public PortraitLayoutView(View bottomBackground) {
        mBottomBackground = bottomBackground;
    }

    @Override
    public void setPresenter(PortraitLayoutContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering here is what lets orientation events reach updateScreenOrientation.
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    public void updateScreenOrientation(ScreenOrientation orientation) {
        if (orientation == ScreenOrientation.Portrait) {
            mBottomBackground.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the background also gives up its layout space outside
            // portrait.
            mBottomBackground.setVisibility(View.GONE);
        }
    }
}
