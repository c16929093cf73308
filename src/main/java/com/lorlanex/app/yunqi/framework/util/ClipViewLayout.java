/*
 * Cropping view that shows a bitmap in an ImageView placed by one shared matrix. Layout fits the
 * picture around a centred frame. Pinch and drag gestures change the matrix, and dispatchDraw dims
 * everything outside the frame. clip() draws the bitmap through the same matrix into a bitmap the
 * size of the frame, so the result matches what is on screen. setImageSrc must run before clip()
 * returns anything.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Crop view: the picture can be moved and pinched under a fixed square frame (a circle for
 * type 1); clip() returns the part inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    private final ImageView mImageView;
    /**
     * Maps bitmap pixels to layout coordinates; every gesture posts onto it and clip() reuses it.
     */
    private final Matrix mMatrix = new Matrix();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    /**
     * The crop frame in layout coordinates, recomputed on every layout pass.
     */
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    private int mClipType = 1;
    private float mLastX;
    private float mLastY;

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Black at alpha 160 of 255 dims the area outside the frame.
        mMaskPaint.setColor(Color.argb(160, 0, 0, 0));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot under the fingers in place; each
                // factor is relative to the last event, so the factors multiply together.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                mImageView.setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    /**
     * 1 clips a circle, anything else a square.
     */
    public void setClipType(int clipType) {
        mClipType = clipType;
        invalidate();
    }

    public void setImageSrc(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            mBitmap = null;
        }
        mImageView.setImageBitmap(mBitmap);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame is 80% of the shorter side, centred. For example, a 1000x1600 layout gets an
        // 800px square from (100, 400) to (900, 1200).
        float side = Math.min(right - left, bottom - top) * 0.8f;
        float cx = (right - left) / 2f;
        float cy = (bottom - top) / 2f;
        mFrame.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        // The picture is fitted only when the bounds changed and a bitmap is loaded. The larger
        // scale makes it cover the frame: an 800px frame and a 400x200 bitmap give max(2, 4) = 4,
        // so the picture is 1600x800, centred.
        if (changed && mBitmap != null && side > 0) {
            float scale = Math.max(side / mBitmap.getWidth(), side / mBitmap.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(cx - mBitmap.getWidth() * scale / 2, cy - mBitmap.getHeight() * scale / 2);
            mImageView.setImageMatrix(mMatrix);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Path mask = new Path();
        // With even-odd filling, the frame shape inside the full rectangle becomes a hole, so only
        // the outside is painted.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mClipType == 1) {
            mask.addCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, Path.Direction.CW);
        } else {
            mask.addRect(mFrame, Path.Direction.CW);
        }
        canvas.drawPath(mask, mMaskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first. Panning happens only with one pointer, so
        // a pinch does not also move the picture.
        mScaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            mImageView.setImageMatrix(mMatrix);
        }
        // The last position is updated on every event, including DOWN, so the first move is
        // measured from the touch-down point.
        mLastX = event.getX();
        mLastY = event.getY();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The picture inside the frame, or null when no picture is loaded.
     */
    public Bitmap clip() {
        if (mBitmap == null) {
            return null;
        }
        // The output side is the frame width in screen pixels, rounded and at least 1; the result
        // is always a square bitmap.
        int side = Math.max(1, Math.round(mFrame.width()));
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifting by the frame's top-left puts that corner at (0, 0), so drawing with mMatrix
        // reproduces exactly what the frame shows.
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.drawBitmap(mBitmap, mMatrix, null);
        return out;
    }
}
