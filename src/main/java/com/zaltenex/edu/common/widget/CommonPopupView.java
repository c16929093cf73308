/*
 * Builds a popup by inflating a layout given by the caller into itself and wiring two buttons,
 * found by id, to confirm and cancel handlers. Each click is passed to the registered Callback,
 * which hears the specific action and then onDismissPopup. With no callback set, clicks do
 * nothing. The Builder collects the layout and button ids and calls the four-argument constructor.
 */
package com.zaltenex.edu.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * CommonPopupView - 通用确定取消类弹窗View基类
 */
public class CommonPopupView extends RelativeLayout {
    public interface Callback {
        void onConfirmClick();

        void onCancelClick();

        void onDismissPopup();
    }

    protected Callback mCallback;

    /**
     * Inflates nothing and attaches no listeners, so a subclass using this constructor must build
     * its own content and buttons.
     */
    protected CommonPopupView(Context context) {
        super(context);
    }

    protected CommonPopupView(Context context, int layoutId, int confirmBtnId, int cancelBtnId) {
        super(context);

        // Passing this with attach true adds the layout as a child and returns this container, so
        // the lookups below search the newly inflated tree.
        View mContentView = LayoutInflater.from(context).inflate(layoutId, this, true);

        // If confirmBtnId is not in the inflated layout, findViewById returns null and the next
        // call throws; the same holds for cancelBtnId.
        View confirmBtn = mContentView.findViewById(confirmBtnId);
        confirmBtn.setClickable(true);
        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });

        View cancelBtn = mContentView.findViewById(cancelBtnId);
        cancelBtn.setClickable(true);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Subclasses may override to change the handling; by default the callback hears the action
     * first and the dismiss request second.
     */
    protected void onConfirmClick() {
        if (mCallback != null) {
            mCallback.onConfirmClick();
            mCallback.onDismissPopup();
        }
    }

    protected void onCancelClick() {
        if (mCallback != null) {
            mCallback.onCancelClick();
            mCallback.onDismissPopup();
        }
    }

    /**
     * A setter that is never called leaves its id at 0, and build passes that 0 on to the
     * constructor unchanged.
     */
    public static class Builder {
        private int layoutId;
        private int confirmBtnId;
        private int cancelBtnId;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setConfirmBtnId(int confirmBtnId) {
            this.confirmBtnId = confirmBtnId;
            return this;
        }

        public Builder setCancelBtnId(int cancelBtnId) {
            this.cancelBtnId = cancelBtnId;
            return this;
        }

        public CommonPopupView build(Context context) {
            return new CommonPopupView(context, layoutId, confirmBtnId, cancelBtnId);
        }
    }
}
