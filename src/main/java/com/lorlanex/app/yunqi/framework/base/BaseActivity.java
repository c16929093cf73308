/*
 * Base activity that ties a screen's view binding, presenter and view together and applies shared
 * window behaviour. onCreate builds the swipe-back helper before super.onCreate, styles the status
 * bar, inflates the binding and sets it as content, registers the activity with ActivitysManager,
 * creates and attaches presenter and view, calls init, then pads the content below the status bar.
 * onDestroy removes the registration and detaches the presenter. Every screen also hides the
 * keyboard on outside taps, keeps font scale at 1, and routes errors by tag to a dialog, a toast
 * or nothing.
 */
package com.lorlanex.app.yunqi.framework.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.comm.DialogNetWork;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.KeyboardUtil;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.ObservableTransformer;

/**
 * V is the view given to the presenter, P the presenter typed to V, and T the binding whose root
 * becomes the content view.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>, T extends ViewBinding> extends RxAppCompatActivity implements BaseView, BGASwipeBackHelper.Delegate {

    private P presenter;
    private V view;
    protected T mBinding;
    /**
     * Swipe-back starts disabled; a screen enables it in init().
     */
    protected BGASwipeBackHelper mSwipeBackHelper;

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built ahead of super.onCreate so the helper exists before the base lifecycle runs.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
        StatusBar.fitSystemBar(this);
        StatusBar.lightStatusBar(this, true);
        // mBinding is null until this point, and getViewBinding runs once per instance.
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());

        // The list filled here is the one the onReset loop in onError walks; onDestroy removes the
        // entry again.
        ActivitysManager.getInstance().addActivitie(this);
        // Both fields start null on a new instance, so each factory runs once per onCreate.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        // Attachment needs both factories to return non-null; if either returns null, getPresenter
        // may return a presenter that has no view.
        if (null != presenter && null != view) {
            presenter.attachView(view);
        }
        // init runs after attachment so subclasses can call the presenter at once, and the padding
        // step runs after init on the layout as init left it.
        init();
        setViewPaddingTop();
    }

    public void showToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; KeyboardUtil decides from the focused view and the touch
        // whether to hide the keyboard, and the event still goes to super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtil.isShouldHideKeyboard(v, ev)) {
                KeyboardUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale other than 1 is written back as 1 on the shared configuration, so a system
        // setting of 1.3 still renders text at 1.0.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * Sets a top padding of the status bar height on the first child of the content root's first
     * child, or on that root when it has no child. This replaces the other three paddings with 0.
     * It skips MainActivity and a root that is not a ViewGroup.
     */
    public void setViewPaddingTop() {
        if (!(this instanceof MainActivity)) {
            View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (view instanceof ViewGroup) {
                View tempView = ((ViewGroup) view).getChildAt(0);
                if (tempView != null) {
                    tempView.setPadding(0, StatusBar.statusBarHeight, 0, 0);
                } else {
                    view.setPadding(0, StatusBar.statusBarHeight, 0, 0);
                }
            }
        }
    }

    /**
     * Called once from onCreate; the returned binding's root becomes the whole content view.
     */
    protected abstract T getViewBinding();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so the list still holds this activity while the
        // superclass tears down.
        ActivitysManager.getInstance().removeActivitie(this);
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // RxLifecycle picks the end event that matches the lifecycle event at subscription time.
        return bindToLifecycle();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToDestroyEvent() {
        // Streams end at DESTROY, whatever the state at subscription.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onError(String error, int errorTag) {
        // Tag -1 shows a DialogNetWork with the error text and a fixed confirm label, whose button
        // runs onReset. Tag 1001 shows nothing. Any other tag gives a short toast.
        if (errorTag == -1) {
            final DialogNetWork dialogNetWork = new DialogNetWork(this);
            dialogNetWork.setConfirmText("确定");
            dialogNetWork.setMsg(error);
            dialogNetWork.setOnResetNetListener(new DialogNetWork.OnResetNetListener() {
                @Override
                public void onReset() {
                    // Finishes listed activities other than MainActivity and this one in order until
                    // it reaches another with this activity's class name, then returns. The event post and finish
                    // below run only when no entry matches. finish() does not shrink the list at
                    // once, because removal happens in onDestroy.
                    if (ActivitysManager.getInstance().activities.size() > 0) {
                        for (int i = 0; i < ActivitysManager.getInstance().activities.size(); i++) {
                            if (ActivitysManager.getInstance().activities.get(i) != BaseActivity.this
                                    && !ActivitysManager.getInstance().activities.get(i).getLocalClassName().equals("main.activity.MainActivity")) {
                                if (getLocalClassName().equals(ActivitysManager.getInstance().activities.get(i).getLocalClassName())) {
                                    return;
                                } else {
                                    ActivitysManager.getInstance().activities.get(i).finish();
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post(new MainEvent());
                    finish();
                }
            });
            dialogNetWork.show();
        } else if (errorTag != 1001) {
            ToastUtil.showShortToast(error);
        }
    }

    /**
     * Returns true, but the helper is turned off in onCreate, so swiping works only once a
     * subclass turns it back on.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A finished swipe is passed to the helper's swipeBackward.
        mSwipeBackHelper.swipeBackward();
    }

    public abstract P createPresenter();

    public abstract V createView();

    /**
     * Runs once at the end of onCreate, after the binding is set and the presenter is attached.
     */
    public abstract void init();
}
