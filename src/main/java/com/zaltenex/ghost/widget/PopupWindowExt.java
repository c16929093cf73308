/*
 * PopupWindow that is first shown as a plain drop-down under an anchor, then moved to sit above
 * it, centered under it, or centered on it. Each show method records the anchor, offsets and
 * placement mode after showing; the layout listener on the content view measures the popup and
 * calls updatePosition to apply that mode. When a size is already known from an earlier layout,
 * the show method repositions at once instead of waiting for the next layout pass.
 */
package com.zaltenex.ghost.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowExt extends PopupWindow {
    /**
     * Last measured content size; -1 until the content view has been laid out, which keeps the
     * show methods from repositioning with no size.
     */
    private int mWidth = -1;
    private int mHeight = -1;
    private View mAnchor;
    private int mXOff;
    private int mYOff;
    private boolean mIsAbove = false;
    private int mGravity = Gravity.LEFT;

    public PopupWindowExt() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupWindowExt(int width, int height) {
        super(width, height);
    }

    @Override
    public void setContentView(View contentView) {
        // Moves the layout listener from the old content view to the new one, so only the current
        // content triggers repositioning.
        View lastContentView = getContentView();
        if (lastContentView != null) {
            lastContentView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }
        if (contentView != null) {
            contentView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        }

        super.setContentView(contentView);
    }

    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mWidth = right - left;
            mHeight = bottom - top;

            updatePosition(mWidth, mHeight);
        }
    };

    private void updatePosition(int width, int height) {
        // Offsets are relative to the drop-down spot, with the popup's top-left at the anchor's
        // bottom-left. Example: anchor 200 wide and popup 120 wide give a centering xOffset of 40.
        int xOffset = 0;
        int yOffset = 0;
        //xOffset
        if (mGravity == Gravity.CENTER_HORIZONTAL) {
            // 水平居中
            xOffset = (mAnchor.getWidth() - width) / 2;
        } else if (mGravity == Gravity.CENTER) {
            // 居中
            xOffset = (mAnchor.getWidth() - width) / 2;
            // Lifts the popup by the anchor height plus half its own height, so its middle lands
            // on the anchor's top edge.
            yOffset = -height / 2 - mAnchor.getHeight();
        }
        xOffset = xOffset + mXOff;
        //yOffset
        if (mIsAbove) {
            // Replaces any vertical offset from the gravity branch; example: anchor 40 high and
            // popup 100 high give -140, so the popup's bottom meets the anchor's top.
            yOffset = -height - mAnchor.getHeight();
        }
        yOffset = yOffset + mYOff;

        update(mAnchor, xOffset, yOffset, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAsAbove(View anchor, int xOffset, int yOffset) {
        // Shown at the plain drop-down spot first; the final place comes from the layout callback
        // or the immediate reposition below.
        showAsDropDown(anchor, 0, 0);
        mAnchor = anchor;
        mXOff = xOffset;
        mYOff = yOffset;
        mIsAbove = true;
        mGravity = Gravity.LEFT;

        if (mWidth > 0 && mHeight > 0) {
            updatePosition(mWidth, mHeight);
        }
    }

    public void showAsDown(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, 0, 0);
        mAnchor = anchor;
        mXOff = xOffset;
        mYOff = yOffset;
        mIsAbove = false;
        mGravity = Gravity.CENTER_HORIZONTAL;

        if (mWidth > 0 && mHeight > 0) {
            updatePosition(mWidth, mHeight);
        }
    }

    public void showAsCenter(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, 0, 0);
        mAnchor = anchor;
        mXOff = xOffset;
        mYOff = yOffset;
        mIsAbove = false;
        mGravity = Gravity.CENTER;

        if (mWidth > 0 && mHeight > 0) {
            updatePosition(mWidth, mHeight);
        }
    }
}
