/*
 * Draws a translucent rounded rectangle that shrinks from the view's size to a target size, then
 * fades a bitmap in over it. startRun sets the step sizes and starts a thread that bumps progress
 * every 10 ms and posts redraws, and onDraw draws the frame for the current progress. At progress
 * 61 the thread stops and sends MIC_COUNTDOWN to the handler it was given. A call with x equal to
 * 0 instead resets progress and the measured size.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zaltenex.edu.R;

public class MicCountdonwView extends View {
    private Paint paint;
    private int progress;
    private float width;
    private float height;
    private float widthStep;
    /**
     * Written by both the UI thread and the worker thread; volatile so the loop sees a reset from
     * startRun.
     */
    private volatile boolean running;
    private float heightStep;
    /**
     * When set, the next onDraw re-measures width and height as the view size minus 60 px, a 30 px
     * margin on each side.
     */
    private boolean firstTime;
    private Handler myHandler;
    private Rect srcRect, dstRect;
    private Bitmap bmp;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(145);
        if (firstTime) {
            this.width = getWidth() - 60;
            this.height = getHeight() - 60;
            firstTime = false;
        }
        // For progress 1 to 29, each side moves in by progress steps. At 30 steps the rectangle is
        // width minus 60 steps wide, which equals the target x, since each step is (width - x) /
        // 60.
        if (progress <= 29) {
            paint.setShadowLayer(30, 0, 0, Color.DKGRAY);
            RectF rectF = new RectF(
                    30 + progress * widthStep,
                    30 + progress * heightStep,
                    width - progress * widthStep + 30,
                    height - progress * heightStep + 30);
            canvas.drawRoundRect(rectF, 42, 42, paint);
        } else {
            // From 30 on, the rectangle stays at its smallest size and fades: alpha 125 at
            // progress 30 and 35 at 60.
            paint.setAlpha(215 - progress * 3);
            RectF rectF = new RectF(
                    30 + 30 * widthStep,
                    30 + 30 * heightStep,
                    width - 30 * widthStep + 30,
                    height - 30 * heightStep + 30);
            canvas.drawRoundRect(rectF, 84, 84, paint);
            paint.setShadowLayer(0, 0, 0, Color.WHITE);
            // The bitmap fades in instead: alpha 7 at progress 30 and 247 at 60.
            paint.setAlpha(7 + (progress - 30) * 8);
            if (srcRect == null) {
                int bmpw = bmp.getWidth();
                int bmph = bmp.getHeight();
                srcRect = new Rect(0, 0, bmpw, bmph);
            }
            // The bitmap box is 15 px larger than the rectangle on each side.
            dstRect = new Rect(
                    (int) (15 + 30 * widthStep),
                    (int) (15 + 30 * heightStep),
                    (int) (width - 30 * widthStep + 45),
                    (int) (height - 30 * heightStep + 45));
            canvas.drawBitmap(bmp, srcRect, dstRect, paint);
        }
    }

    public MicCountdonwView(Context context) {
        super(context);
    }

    public MicCountdonwView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.lc_backgroundcolor));
        paint.setAlpha(145);
        paint.setAntiAlias(true);
        firstTime = true;
        widthStep = 0;
        heightStep = 0;
        // Drawn in software, where setShadowLayer also applies to shapes such as the rounded
        // rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void startRun(float x, float y, Handler handler, Bitmap bitmap) {
        if (x == 0) {
            running = false;
            firstTime = true;
            progress = 1;
            invalidate();
            return;
        }
        myHandler = handler;
        Runnable r = new MyRunnable();
        bmp = bitmap;
        running = true;
        // Uses the width and height measured by the last onDraw after a reset. For example, a
        // width of 240 and an x of 60 give a widthStep of 3.
        widthStep = (width - x) / 60;
        heightStep = (height - y) / 60;
        new Thread(r).start();
    }

    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            progress = 1;
            while (running) {
                try {
                    postInvalidate();
                    progress++;
                    // About 60 frames of 10 ms each, so the shrink and fade take roughly 600 ms
                    // before the handler is told.
                    if (progress > 60) {
                        running = false;
                        myHandler.sendEmptyMessage(CountdownAnimation.MIC_COUNTDOWN);
                    }
                    Thread.sleep(10);
                } catch (Exception e) {
                    Log.v("MyRunnable", "MyRunnable error");
                }
            }
        }

    }
}
