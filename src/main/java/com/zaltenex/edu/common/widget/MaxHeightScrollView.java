/*
 * A NestedScrollView whose measured height is capped by a maxHeight attribute read from XML. When
 * the attribute is absent, the cap defaults to 120dp converted to pixels.
 */
package com.zaltenex.edu.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.DisplayUtils;

/**
 * 可以设置最大高度的ScrollView
 */
public class MaxHeightScrollView extends NestedScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // getDimensionPixelSize returns pixels, so the default goes through dip2px to keep the
        // fallback at 120dp on any screen density.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, DisplayUtils.dip2px(context, 120));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced with AT_MOST maxHeight, so the view wraps its
        // content up to the cap whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
