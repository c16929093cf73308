/*
 * Detects the soft keyboard opening and closing by measuring the visible window height of a root
 * view on each global layout pass. The first pass records a baseline height. A later change of
 * more than 200 pixels is reported as a show or a hide, with the size of the change, and becomes
 * the new baseline.
 */
package com.zaltenex.edu.module.textinput.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(View root) {
        rootView = root;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The baseline is taken on the first layout pass, and nothing is reported then.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight || onSoftKeyBoardChangeListener == null) {
                    return;
                }
                // Example: a baseline of 1800 that drops to 1000 calls keyBoardShow(800) and moves
                // the baseline to 1000; returning to 1800 calls keyBoardHide(800). A change of 200
                // or less leaves the baseline unchanged.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, View root, OnSoftKeyBoardChangeListener listener) {
        // Falls back to the window decor view when root is null; the new instance is kept alive
        // only by the layout listener it registers.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(root != null ? root : activity.getWindow().getDecorView());
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
