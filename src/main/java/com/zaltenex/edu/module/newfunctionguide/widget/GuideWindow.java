/*
 * Shows guide content in a full-screen popup. The content is either one fixed view or a series of
 * step views built by a GuideViewFactory. In the factory mode the current step's view is the only
 * child of a FrameLayout container. onNext and showNext raise mStep, ask the factory for the next
 * view and swap it in, so step views drive the sequence through the IGuidePedometer they receive.
 * A touch outside the window dismisses it. The fixed-view mode also dismisses on a click on the
 * content or on the back key.
 */
package com.zaltenex.edu.module.newfunctionguide.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Only the factory constructor sets mContainer and mFactory, so the step methods (showNext,
 * onNext) work only on windows built that way.
 */
public class GuideWindow extends PopupWindow implements IGuidePedometer {

    /**
     * Package-private and set through setOnMotionEventListener. Only the touch interceptor
     * installed by the factory constructor reads it, so windows built from a layout id or a view
     * never call it.
     */
    OnMotionEventListener mOnMotionEventListener;
    /**
     * Non-null only when the window was built with a factory.
     */
    private GuideViewFactory mFactory;
    /**
     * Holds exactly one child at index 0: the view for the current step.
     */
    private FrameLayout mContainer;
    private int[] mLayoutIds;
    /**
     * Steps count from 0; the factory constructor asks for step 0 first and each advance adds one.
     */
    private int mStep = 0;

    public GuideWindow(Context context, int layoutResId) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(layoutResId, null);
        setup(contentView);
    }

    public GuideWindow(Context context, GuideViewFactory factory) {
        mContainer = new FrameLayout(context);
        mFactory = factory;
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first step view is created here, at construction time, using mStep == 0.
        mContainer.addView(factory.onCreateView(this, mStep), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mContainer);
        // Both dimensions are MATCH_PARENT, so the guide covers the whole window area instead of
        // wrapping its content.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // 设置弹窗外可点击
        setBackgroundDrawable(new BitmapDrawable());
        // The listener sees every touch before the window does, and its return value is ignored.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnMotionEventListener != null) {
                    mOnMotionEventListener.onTouch(v, event);
                }
                // ACTION_OUTSIDE is delivered only because setOutsideTouchable(true) was called
                // above.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                // Returning false leaves the event to the popup's normal handling, so touches
                // inside still reach the step view.
                return false;
            }
        });
        // With clipping off, the popup may extend past the screen bounds instead of being pushed
        // back inside them.
        setClippingEnabled(false);
    }

    public GuideWindow(View contentView) {
        setup(contentView);
    }

    /**
     * Each static show overload builds a new window and makes it focusable, so it can take key
     * events such as back. It is then shown at the screen center with zero offsets.
     */
    public static void show(View anchor, View contentView) {
        GuideWindow popupWindow = new GuideWindow(contentView);
        popupWindow.setFocusable(true);
        // Shows the popup window on the center of user screen.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void show(Context context, View anchor, int layoutResId) {
        GuideWindow popupWindow = new GuideWindow(context, layoutResId);
        popupWindow.setFocusable(true);
        // Shows the popup window on the center of user screen.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void show(Context context, View anchor, GuideViewFactory factory) {
        GuideWindow popupWindow = new GuideWindow(context, factory);
        popupWindow.setFocusable(true);
        // Shows the popup window on the center of user screen.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * The listener is attached before showing, so it fires on every later dismiss path, including
     * outside touches and onComplete. The y offset is minus the anchor's height, which raises the
     * popup from below the anchor to its top edge. For example, an anchor 120 px tall gives an
     * offset of -120.
     */
    public static void show(
            Context context, View anchor, GuideViewFactory factory, PopupWindow.OnDismissListener listener) {
        GuideWindow popupWindow = new GuideWindow(context, factory);
        popupWindow.setOnDismissListener(listener);
        popupWindow.setFocusable(true);
        // Shows the popup window over the anchor view.
        popupWindow.showAsDropDown(anchor, 0, 0 - anchor.getHeight());
    }

    /**
     * Shows this instance at the screen center without changing its focusability.
     */
    public void show(View anchor) {
        this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Does the same step swap as onNext but ends with showAtLocation instead of update. It needs a
     * factory-built window.
     */
    public void showNext(View anchor) {
        ++mStep;
        // Removing the old view first keeps the container at one child, so the new step's view
        // does not stack on top of the previous one.
        mContainer.removeViewAt(0);
        mContainer.addView(mFactory.onCreateView(this, mStep), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Shared by the layout-id and view constructors. It installs outside-touch, click and back-key
     * dismissal directly on the given content view.
     */
    private void setup(View contentView) {
        setContentView(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // 设置弹窗外可点击
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });
        // 响应容器点击，比如弹窗内部点击
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is dropped after dismissing, so a later show through show(View) starts
                // unfocused.
                dismiss();
                setFocusable(false);
            }
        });
        // 容器响应返回键，关闭弹窗
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key dismisses; returning false still lets the key event continue
                // to other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Called by a step view through the pedometer passed to onCreateView. update() refreshes the
     * window while it is showing, without re-placing it.
     */
    @Override
    public void onNext() {
        ++mStep;
        mContainer.removeViewAt(0);
        mContainer.addView(mFactory.onCreateView(this, mStep), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        update();
    }

    /**
     * Ends the guide: dismisses the window and clears focusability, in the same way as a click in
     * the fixed-view mode.
     */
    @Override
    public void onComplete() {
        dismiss();
        setFocusable(false);
    }

    public void setOnMotionEventListener(OnMotionEventListener l) {
        mOnMotionEventListener = l;
    }

    /**
     * Receives this window as the pedometer and the 0-based step number. It must return the view
     * for that step, which is added with MATCH_PARENT on both axes.
     */
    public interface GuideViewFactory {

        View onCreateView(IGuidePedometer pedometer, int step);
    }

    /**
     * The boolean the listener returns is not used; the window handles the event either way.
     */
    public interface OnMotionEventListener {
        /**
         * Called when a touch event is dispatched to the window, before the
         * window handles it.
         *
         * @param v The view the touch event has been dispatched to.
         * @param event The MotionEvent object containing full information about
         *        the event.
         */
        boolean onTouch(View v, MotionEvent event);
    }
}
