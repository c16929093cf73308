/*
 * A plain View subclass with only the XML-inflation constructor; it adds no drawing or state.
 */
package com.lorlanex.app.yunqi.framework.util.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A column of module_pickerview_options.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
