package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the points reward page; nothing beyond a plain ScrollView is used.
 */
public class SmartScrollView extends ScrollView {

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
