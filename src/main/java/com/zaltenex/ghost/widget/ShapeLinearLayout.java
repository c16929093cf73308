/*
 * LinearLayout that paints its own background as a rounded rectangle with a fill color, a border
 * and separate radii per corner. Values come from the ShapeLayout XML attributes at construction
 * and from the setters afterwards. Every change rebuilds a new GradientDrawable from the four
 * fields and installs it as the background, replacing whatever background was there before.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zaltenex.edu.R;

public class ShapeLinearLayout extends LinearLayout {
    private int mSolidColor = 0xffffffff;
    /**
     * Read from XML with getInt, unlike the corner radii, which are read with getDimension.
     */
    private int mStrokeWidth = 0;
    private int mStrokeColor = 0xff000000;
    /**
     * Eight values, an x and y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects; both values of a pair
     * are written together.
     */
    private float[] mCornerRadiuses;

    public ShapeLinearLayout(Context context) {
        super(context);
        initView(null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Corner index i fills slots 2*i and 2*i+1; example: corner 2, bottom-right, fills slots 4
        // and 5. Indexes outside 0 to 3 are ignored.
        if (corner < 0 || corner >= 4) return;
        mCornerRadiuses[corner * 2] = radius;
        mCornerRadiuses[corner * 2 + 1] = radius;
    }

    private void initView(AttributeSet attrs) {
        mCornerRadiuses = new float[8];
        // Every corner starts square, so rounding appears only when XML or a setter supplies a
        // radius.
        doSetCornerRadius(0);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeLayout);
            mSolidColor = typedArray.getColor(R.styleable.ShapeLayout_lc_solidColor, mSolidColor);
            mStrokeWidth = typedArray.getInt(R.styleable.ShapeLayout_lc_strokeWidth, mStrokeWidth);
            mStrokeColor = typedArray.getColor(R.styleable.ShapeLayout_lc_strokeColor, mStrokeColor);
            // -1 is returned for an absent attribute and the cr >= 0 test skips it, so a missing
            // or negative value leaves the current radii untouched.
            float cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadius, -1f);
            if (cr >= 0) doSetCornerRadius(cr);

            // Per-corner attributes are read after the shared radius, so they override it;
            // example: cornerRadius 8dp with cornerRadiusTopLeft 0 rounds every corner except the
            // top-left.
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusTopLeft, -1f);
            if (cr >= 0) doSetCornerRadius(0, cr);
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusTopRight, -1f);
            if (cr >= 0) doSetCornerRadius(1, cr);
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusBottomRight, -1f);
            if (cr >= 0) doSetCornerRadius(2, cr);
            cr = typedArray.getDimension(R.styleable.ShapeLayout_lc_cornerRadiusBottomLeft, -1f);
            if (cr >= 0) doSetCornerRadius(3, cr);

            // Returns the TypedArray to the framework for reuse; it must not be read after this
            // call.
            typedArray.recycle();
        }

        // Runs without attributes too, so a layout created in code still gets the default white
        // fill.
        updateBackground();
    }

    private void updateBackground() {
        // Built fresh from the fields on every call, so the current field values alone decide the
        // result.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(mSolidColor);
        gd.setStroke(mStrokeWidth, mStrokeColor);
        gd.setCornerRadii(mCornerRadiuses);
        setBackgroundDrawable(gd);
    }
}
