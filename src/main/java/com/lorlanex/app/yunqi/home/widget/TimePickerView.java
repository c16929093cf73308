package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * Hour and minute wheels in 24-hour form.
 */
public class TimePickerView extends TimePicker {

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIs24HourView(true);
    }
}
