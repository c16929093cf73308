/*
 * Abstract FrameLayout base for one app's view. Subclasses build content in onCreate and react
 * through empty hooks for resize, showing, orientation, slot and the three action buttons. Setters
 * store state and fire their hook only when the value changes. setShowing also posts
 * OnAppViewVisibilityChangedEvent, which AppControl turns into slot assignments and relayouts.
 * Layout is applied as a size plus top and left margins through LayoutUtils.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.common.message.OnAppViewVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.LayoutUtils;

import de.greenrobot.event.EventBus;

/**
 * an app view
 */
public abstract class AppView extends FrameLayout {

    private static final String TAG = "LC:AppView";

    protected ImageView mBtnLeftClose;
    protected ImageView mBtnLeftShow;
    protected View mBtnRightShow;

    private ScreenOrientation mOrientation = ScreenOrientation.None;
    private boolean mShowing = false;
    private AppType mAppType = AppType.None;
    private AppSlot mAppSlot = AppSlot.None;

    private int mLayoutWidth;
    private int mLayoutHeight;
    private int mLayoutTopMargin;
    private int mLayoutLeftMargin;

    public AppView(Context context) {
        super(context);
        // onCreate runs from the superclass constructor before subclass field initializers, so it
        // cannot rely on them. The action buttons are inflated after it and so sit above the
        // subclass content.
        onCreate(context);
        addAppActionView();
    }

    public abstract void onCreate(Context context);

    public void onResize(int width, int height) {}

    public void setLayout(final AppLayout layout) {
        setLayout(layout.getWidth(), layout.getHeight(),
                layout.getTop(), layout.getLeft());
    }

    public void setLayout(final int width, final int height,
                          final int top, final int left) {

        // Skipping unchanged values avoids relayout and onResize calls, which matters when
        // animation frames repeat the same truncated integers.
        if (mLayoutWidth == width
                && mLayoutHeight == height
                && mLayoutTopMargin == top
                && mLayoutLeftMargin == left) {
            return;
        }

        mLayoutWidth = width;
        mLayoutHeight = height;
        mLayoutTopMargin = top;
        mLayoutLeftMargin = left;

        LayoutUtils.setViewLayout(this,
                mLayoutWidth, mLayoutHeight, mLayoutTopMargin, mLayoutLeftMargin);

        // onResize receives the size only after the view's layout params have been updated.
        onResize(width, height);
    }

    protected int getLayoutLeftMargin() {
        return mLayoutLeftMargin;
    }

    protected int getLayoutWidth() {
        return mLayoutWidth;
    }

    protected int getLayoutHeight() {
        return mLayoutHeight;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void setShowing(boolean isShowing) {
        if (mShowing != isShowing) {
            mShowing = isShowing;
            onShowingChanged(mShowing);

            OnAppViewVisibilityChangedEvent event =
                    new OnAppViewVisibilityChangedEvent(getAppType(), isShowing);
            EventBus.getDefault().post(event);
        }
    }

    protected void showAppView() {
        setVisibility(View.VISIBLE);
    }

    protected void hideAppView() {
        setVisibility(View.GONE);
    }

    public ScreenOrientation getScreenOrientation() {
        return mOrientation;
    }

    public void setScreenOrientation(ScreenOrientation orientation) {
        if (mOrientation != orientation) {
            mOrientation = orientation;
            onScreenOrientationChanged(mOrientation);
        }
    }

    public AppType getAppType() {
        return mAppType;
    }

    public void setAppType(AppType type) {
        // Must be set for the visibility event to identify this view's group, since AppControl
        // routes events by this type.
        mAppType = type;
    }

    public AppSlot getAppSlot() {
        return mAppSlot;
    }

    public void setAppSlot(AppSlot slot) {
        if (mAppSlot != slot) {
            mAppSlot = slot;
            // Clickability is updated before the hook so subclasses see the new state.
            updateClickAble();
            onAppSlotChanged(mAppSlot);
        }
    }

    private void updateClickAble(){
        AppSlot slot = getAppSlot();
        boolean clickAble = false;
        // Clickable only while showing and outside the Main and FixedMain slots. It is evaluated
        // only on slot changes, so it reflects mShowing at that moment.
        if(slot!=AppSlot.Main&&slot!= AppSlot.FixedMain&&isShowing()){
            clickAble = true;
        }
        setClickable(clickAble);
    }

    public void setIcon(int id){}

    public void setLeftButton(int resId) {
        mBtnLeftClose.setImageResource(resId);
    }

    public void setColor(int color){}

    protected void onShowingChanged(boolean showing) {}

    protected void onScreenOrientationChanged(ScreenOrientation orientation) {}

    protected void onAppSlotChanged(AppSlot slot) {}

    /**
     * The three flags map in order to the close, left-show and right-show buttons; nothing happens
     * before addAppActionView has assigned them.
     */
    protected void updateActionVisible(boolean lsc, boolean lssi, boolean rssi){
        if(mBtnLeftClose!=null){
            mBtnLeftClose.setVisibility(lsc?VISIBLE:GONE);
            mBtnLeftShow.setVisibility(lssi?VISIBLE:GONE);
            mBtnRightShow.setVisibility(rssi?VISIBLE:GONE);
        }
    }

    protected void addAppActionView(){
        // With attachToRoot true the returned view is this AppView, so the ids are searched among
        // all its children.
        View actionView = LayoutInflater.from(getContext()).inflate(R.layout.lc_app_action, this, true);
        mBtnLeftClose = (ImageView) actionView.findViewById(R.id.lc_app_action_close);
        mBtnLeftClose.setClickable(true);
        mBtnLeftClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftCloseClick();
            }
        });
        mBtnLeftShow = (ImageView) actionView.findViewById(R.id.lc_app_action_show_left);
        mBtnLeftShow.setClickable(true);
        mBtnLeftShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftShowClick();
            }
        });
        mBtnRightShow = actionView.findViewById(R.id.lc_app_action_show_right);
        mBtnRightShow.setClickable(true);
        mBtnRightShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightShowClick();
            }
        });
        // All action buttons start hidden; subclasses reveal them through updateActionVisible.
        updateActionVisible(false, false, false);
    }

    public void hideArrow(){}

    protected void onLeftCloseClick(){}

    protected void onLeftShowClick(){}

    protected void onRightShowClick(){}
}
