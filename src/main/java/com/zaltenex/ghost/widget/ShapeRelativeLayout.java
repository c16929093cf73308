/*
 * RelativeLayout whose background is a GradientDrawable rectangle built from a fill color, a
 * border width and color, and one radius per corner. The constructors read these from the
 * ShapeLayout styleable and the public setters change them later. Each change goes through
 * updateBackground, which creates a new drawable from all four fields and sets it as the view's
 * background, so a background assigned elsewhere is overwritten.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;

public class ShapeRelativeLayout extends RelativeLayout {
    private int mSolidColor = 0xffffffff;
    /**
     * Taken from XML through getInt, whereas the corner radii go through getDimension.
     */
    private int mStrokeWidth = 0;
    private int mStrokeColor = 0xff000000;
    /**
     * Pairs of x and y radii in the corner order top-left, top-right, bottom-right, bottom-left,
     * the layout setCornerRadii takes; each corner's pair is always written as a unit.
     */
    private float[] mCornerRadiuses;

    public ShapeRelativeLayout(Context context) {
        super(context);
        initView(null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void setSolidColor(int solidColor) {
        this.mSolidColor = solidColor;
        updateBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        updateBackground();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        updateBackground();
    }

    public void setCornerRadius(float radius) {
        doSetCornerRadius(radius);
        updateBackground();
    }

    private void doSetCornerRadius(float radius) {
        for (int i = 0; i < 8; ++i) {
            mCornerRadiuses[i] = radius;
        }
    }

    private void doSetCornerRadius(int corner, float radius) {
        // Corner i maps to slots 2*i and 2*i+1; example: corner 3, bottom-left, writes slots 6 and
        // 7. Any index outside 0 to 3 returns without a change.
        if (corner < 0 || corner >= 4) return;
        mCornerRadiuses[corner * 2] = radius;
        mCornerRadiuses[corner * 2 + 1] = radius;
    }

    private void initView(AttributeSet attrs) {
        mCornerRadiuses = new float[8];
        // All corners begin square, so only an XML attribute or a setter call adds rounding.
        doSetCornerRadius(0);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeLayout);
            mSolidColor = typedArray.getColor(R.styleable.ShapeLayout_lc_solidColor, mSolidColor);
            mStrokeWidth = typedArray.getInt(R.styleable.ShapeLayout_lc_strokeWidth, mStrokeWidth);
            mStrokeColor = typedArray.getColor(R.styleable.ShapeLayout_lc_strokeColor, mStrokeColor);
            // The -1 default marks a missing attribute; the cr >= 0 check passes over it, and over
            // any negative value, keeping the radii already stored.
            float cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadius, -1f);
            if (cr >= 0) doSetCornerRadius(cr);

            // Each corner attribute is applied after the common radius and wins over it; example:
            // cornerRadius 6dp with cornerRadiusBottomRight 12dp gives three 6dp corners and one
            // 12dp corner.
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusTopLeft, -1f);
            if (cr >= 0) doSetCornerRadius(0, cr);
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusTopRight, -1f);
            if (cr >= 0) doSetCornerRadius(1, cr);
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusBottomRight, -1f);
            if (cr >= 0) doSetCornerRadius(2, cr);
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusBottomLeft, -1f);
            if (cr >= 0) doSetCornerRadius(3, cr);

            // Hands the TypedArray back to the framework; reading from it after this is not
            // allowed.
            typedArray.recycle();
        }

        // Called in every constructor path, so even a layout made in code shows the default white
        // fill.
        updateBackground();
    }

    private void updateBackground() {
        // A new drawable on each call means the result depends only on the current field values.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(mSolidColor);
        gd.setStroke(mStrokeWidth, mStrokeColor);
        gd.setCornerRadii(mCornerRadiuses);
        setBackgroundDrawable(gd);
    }
}
