/*
 * Hosts whiteboard rendering. It inflates a clickable cover view, an AppHolder for loading,
 * failure and retry, and a GloveView root with a sub-view that the whiteboard service draws into.
 * The presenter drives it through beginApp/endApp and the loading methods. The view sends clicks
 * back as login retries and posts display and slot events. onCreate must run before setPresenter,
 * because setPresenter hands the GL views to the service. destroy unregisters from the bus and
 * releases the GL root.
 */
package com.zaltenex.edu.app.whiteboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.module.activity.message.OnEduActivityEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.OnWhiteboardAppSlotChangedEvent;
import com.zaltenex.ghost.model.ActivityEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.glove.GloveSubView;
import com.zaltenex.glove.GloveView;

import de.greenrobot.event.EventBus;

/**
 * Whiteboard view
 *
 */
public class WhiteboardView extends AppView implements WhiteboardContract.View {
    private static final String TAG = "LC:WhiteboardView";

    private WhiteboardContract.Presenter mPresenter;
    private AppHolder mHolder;
    private GloveView mGLRootView;
    private GloveSubView mGLWhiteboardView;

    private View mDisplayView;

    private int bgColor;

    public WhiteboardView(Context context) {
        super(context);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);

        hideArrow();
        setLeftButton(R.drawable.lc_btn_close_3);

    }

    @Override
    public void onCreate(Context context) {
        // Taps post getAppType(), which is this Other type, the same type the presenter posts to
        // bring the whiteboard into the main display.
        setAppType(AppType.Other);
        CLog.i(TAG, "onCreateView");
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.lc_app_whiteboard, this, true);

        mDisplayView = view.findViewById(R.id.lc_app_wb_display);
        mDisplayView.setClickable(true);
        // In portrait, a tap asks to move the whiteboard into the main display. Every tap also
        // requests a login, which the presenter ignores unless a failure was recorded.
        mDisplayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getScreenOrientation() == ScreenOrientation.Portrait) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                }
                mPresenter.loginWhiteboardService();
            }
        });

        mHolder = (AppHolder) view.findViewById(R.id.lc_app_wb_holder);
        mHolder.setRetryClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loginWhiteboardService();
            }
        });

        mGLRootView = (GloveView) view.findViewById(R.id.lc_app_wb_glove);
        mHolder.setLoadingMsg("等待老师打开PPT...");
        int width = ViewLayout.LANDSCAPE_SCREEN_WIDTH;
        int height = ViewLayout.LANDSCAPE_SCREEN_HEIGHT;
        CLog.d(TAG, "create whiteboard view width:%d, height:%d", width, height);
        // The sub-view starts at the landscape size; onResize resizes it to the actual layout
        // later.
        mGLWhiteboardView = mGLRootView.createSubView(0, 0, width, height);
        // Starts hidden, with the GL surface invisible, until beginApp shows them.
        setVisibility(View.INVISIBLE);
        showSurfaceView(false);

        // Register to EventBus
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(OnEduActivityEvent event) {
        if (event.getLifeCycle() == ActivityEvent.RESUME) {
            onResume();
        } else if (event.getLifeCycle() == ActivityEvent.STOP) {
            onStop();
        }
    }

    @Override
    public void setPresenter(WhiteboardContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);

        // Relies on onCreate having created both GL views; before that, null references would be
        // passed.
        mPresenter.getWhiteboardService().setWhiteboardView(mGLRootView, mGLWhiteboardView);

        // bgColor starts at 0, so this first colour differs and is always applied to the root.
        setBgColor(0xffffffff);
    }

    @Override
    public void setBgColor(int color) {
        // The colour is applied only when it changes, and nothing happens before onCreate.
        if (mGLRootView != null && bgColor != color) {
            bgColor = color;
            mGLRootView.setBackgroundColor(color);
        }
    }

    @Override
    public void destroy() {
        if (mHolder != null) {
            mHolder.hide();
        }
        // setPresenter must have run first, because mPresenter is dereferenced without a check.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        if (mGLRootView != null) {
            mGLRootView.onDestroy();
        }
        // Nulling the root turns later onResume, onStop, onResize and surface toggles into no-ops.
        mGLRootView = null;
    }

    public void onResume() {
        // Failures while showing the GL root are logged and not rethrown.
        try {
            if (mGLRootView != null) {
                mGLRootView.show();
            }
        } catch (Exception e) {
            CLog.w(TAG, "show fail: " + e.getMessage());
        }
    }

    public void onStop() {
        if (mGLRootView != null) {
            mGLRootView.hide();
        }
    }

    @Override
    public void onResize(int width, int height) {
        if (mGLRootView != null) {
            // The root check also covers the sub-view, because onCreate creates both together.
            mGLWhiteboardView.resize(width, height);
            // 可见时，根据布局位置切换课件显示
            if (isShowing()) {
                // A left margin equal to the landscape screen width hides the surface. Any other
                // position re-shows it if invisible, and the visibility checks avoid toggling it
                // twice.
                if (getLayoutLeftMargin() == ViewLayout.LANDSCAPE_SCREEN_WIDTH &&
                        mGLRootView.getVisibility() == View.VISIBLE) {
                    showSurfaceView(false);
                } else {
                    if (mGLRootView.getVisibility() == View.INVISIBLE) {
                        showSurfaceView(true);
                    }
                }
            }
        }
    }

    @Override
    public void setAppSlot(AppSlot slot) {
        super.setAppSlot(slot);
        // Other modules learn the new slot through the bus after the base class has updated it.
        EventBus.getDefault().post(new OnWhiteboardAppSlotChangedEvent(slot));
    }

    @Override
    public void beginApp() {
        // Mirrors endApp step for step, showing the app view, the cover, the showing state and the
        // GL surface.
        showAppView();
        showDisplayView();//显示覆盖
        setShowing(true);
        showSurfaceView(true);
    }

    @Override
    public void endApp() {
        hideAppView();
        hideDisplayView();
        setShowing(false);
        showSurfaceView(false);
    }

    /**
     * INVISIBLE rather than GONE keeps the layout. onResize tests for INVISIBLE to decide whether
     * to re-show the surface.
     */
    private void showSurfaceView(boolean show) {
        if (mGLRootView != null) {
            if (show) {
                mGLRootView.setVisibility(View.VISIBLE);
            } else {
                mGLRootView.setVisibility(View.INVISIBLE);

            }
        }
    }

    @Override
    public void showLoginFail() {
        mHolder.showFailView();
    }

    @Override
    public void hideLoading() {
        mHolder.hide();
    }

    @Override
    public void showLoading() {
        mHolder.show();
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateActions();
    }

    @Override
    protected void onScreenOrientationChanged(ScreenOrientation orientation) {
        updateActions();
        showDisplayView();
    }

    @Override
    protected void onAppSlotChanged(AppSlot slot) {
        // In the main slot the cover is not clickable, so taps there do not repost the display
        // change or retry login.
        mDisplayView.setClickable(slot != AppSlot.Main);
        updateActions();
        mHolder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override
    protected void onLeftShowClick() {
    }

    @Override
    protected void onLeftCloseClick() {
        // Closing hides the cover and switches to the third action; onRightShowClick reverses
        // both.
        updateActionVisible(false, false, true);
        hideDisplayView();
    }

    @Override
    protected void onRightShowClick() {
        updateActionVisible(true, false, false);
        showDisplayView();
    }

    public void showDisplayView() {
        mDisplayView.setVisibility(VISIBLE);
    }

    public void hideDisplayView() {
        // GONE makes isDisplayViewShowing false, which updateActions uses to pick the action set.
        mDisplayView.setVisibility(GONE);
    }

    private boolean isDisplayViewShowing() {
        return mDisplayView.getVisibility() == VISIBLE;
    }

    /**
     * Actions are hidden in the main slot and in landscape. In a portrait side slot, the first
     * action shows while the cover is visible and the third while it is hidden, matching the two
     * click handlers.
     */
    private void updateActions() {
        if (getAppSlot() == AppSlot.Main) {
            updateActionVisible(false, false, false);
        } else {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                updateActionVisible(false, false, false);
            } else {
                if (isDisplayViewShowing()) {
                    updateActionVisible(true, false, false);
                } else {
                    updateActionVisible(false, false, true);
                }
            }
        }
    }
}
