/*
 * Control-type app view that switches between two clickable views. Each click inverts isHide,
 * swaps which view is visible and passes the new state to the presenter. setPresenter must run
 * before clicks do anything, because onClick ignores clicks while the presenter is null. Showing
 * the app view clears a hidden state by replaying one click.
 */
package com.zaltenex.edu.app.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;

public class AppControlView extends AppView implements AppControlContract.View, View.OnClickListener {

    private View mAppShowView;
    private View mHideView;
    /**
     * true: utils_hide
     * false utils_show
     */
    private boolean isHide = false;

    private AppControlContract.Presenter mPresenter;


    /**
     * Starts as a Control app with the arrow and app view hidden, so mShowing begins false.
     */
    public AppControlView(Context context) {
        super(context);
        setAppType(AppType.Control);
        hideArrow();
        hideAppView();
    }

    @Override
    public void onCreate(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lc_app_control, this, true);
        mAppShowView = view.findViewById(R.id.lc_app_show_view);
        mHideView = view.findViewById(R.id.lc_app_hide_view);

        mAppShowView.setOnClickListener(this);
        mHideView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mPresenter != null) {
            // Example: from false, a click sets true, shows mAppShowView, hides mHideView, then
            // calls showOrHideView(true).
            isHide = !isHide;
            if (isHide) {
                mAppShowView.setVisibility(VISIBLE);
                mHideView.setVisibility(GONE);
            } else {
                mHideView.setVisibility(VISIBLE);
                mAppShowView.setVisibility(GONE);
            }
            mPresenter.showOrHideView(isHide);
        }
    }

    @Override
    public void showAppView() {
        //显示主view
        super.showAppView();
        mShowing = true;
        // A hidden state is undone by one simulated click, which also informs the presenter. With
        // a null presenter the click is ignored and the state stays hidden.
        if (isHide){
            onClick(null);
        }
    }

    @Override
    public void hideAppView() {
        super.hideAppView();
        mShowing = false;
    }

    /**
     * Links both ways: the view keeps the presenter, and the presenter is attached to this view. A
     * null presenter throws here.
     */
    @Override
    public void setPresenter(AppControlContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        hideAppView();
    }
}
