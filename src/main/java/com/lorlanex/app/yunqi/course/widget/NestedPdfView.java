/*
 * Extends the PDF viewer so it keeps drags when nested in a scrolling parent: each press stops the
 * parent from intercepting, and on each move the flag set through setNotMove decides whether the
 * parent may take the gesture back.
 */
package com.lorlanex.app.yunqi.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

public class NestedPdfView extends PDFView {

    /**
     * When true, moves let the parent intercept again; a press still blocks it, so the flag only
     * matters once a drag starts.
     */
    private boolean mNotMove;

    public NestedPdfView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mNotMove) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Every action still reaches the PDF view, whatever was asked of the parent.
        return super.dispatchTouchEvent(ev);
    }

    public void setNotMove(boolean notMove) {
        mNotMove = notMove;
    }
}
