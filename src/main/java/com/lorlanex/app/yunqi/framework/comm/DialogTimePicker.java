/*
 * Shows a bottom dialog with an hour and minute picker and reports the chosen time to a
 * caller-supplied listener only when the user taps confirm. The constructor stores the listener
 * and the starting time. onCreate then inflates the layout, and initView seeds the picker and
 * wires the two buttons. Cancel, or a tap outside the dialog, closes it without any callback.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.TimePickerView;

public class DialogTimePicker extends BaseDialog {
     /**
      * The confirm handler calls this without a null check, so callers must pass a non-null
      * listener.
      */
     private final OnTimePickerListener mOnTimePickerListener;
     private int mHour;
     private int mMinute;

    public DialogTimePicker(Context context,OnTimePickerListener onTimePickerListener,int hour, int minute) {
        super(context, R.style.BottomDialog);
        mOnTimePickerListener=onTimePickerListener;
        mHour=hour;
        mMinute=minute;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_time_picker);
        initView();
        setBottomFullScreenDialog();
        setCanceledOnTouchOutside(true);
    }

    private void initView(){
        TextView cancelView=findViewById(R.id.tv_cancel);
        TextView confirmView=findViewById(R.id.tv_confirm);
        TimePickerView timePickerView=findViewById(R.id.time_picker);
        // mHour and mMinute are read only here to seed the picker; later scrolling in the picker
        // never writes back to them.
        timePickerView.setHour(mHour);
        timePickerView.setMinute(mMinute);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the picker when the button is tapped, so the listener gets the time the
                // user settled on. The dialog is dismissed after the callback returns.
                mOnTimePickerListener.onTimePicked(timePickerView.getHour(),timePickerView.getMinute());
                dismiss();
            }
        });
    }


    public interface OnTimePickerListener{
        void onTimePicked(int hour,int minute);
    }
}
