/*
 * Play sheet pinned to the bottom edge at full width, using DialogPlayTheme; outside taps dismiss
 * it. onCreate finds the close, start, time and name views. Only the close id has an action in
 * onClick: it dismisses the dialog.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

public class DialogPlay extends Dialog implements View.OnClickListener {

    /**
     * Package-visible and assigned in onCreate, so they stay null until the dialog is first
     * created.
     */
    ImageView ivPlayClose, ivPlayStart;
    TextView tvPlayTime, tvPlayName;

    public DialogPlay(Context context) {
        super(context, R.style.DialogPlayTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_play);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The size is set after setContentView, so the window spans the screen width and wraps the
        // layout's height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        ivPlayClose = (ImageView) findViewById(R.id.dialog_iv_play_close);
        ivPlayClose.setOnClickListener(this);
        ivPlayStart = (ImageView) findViewById(R.id.dialog_iv_play_start);
        ivPlayStart.setOnClickListener(this);
        tvPlayTime = (TextView) findViewById(R.id.dialog_tv_play_time);
        tvPlayName = (TextView) findViewById(R.id.dialog_tv_play_name);
    }

    @Override
    public void onClick(View v) {
        // The start icon's clicks also land here, but only the close id does anything.
        if (v.getId() == R.id.dialog_iv_play_close) {
            dismiss();
        }
    }
}
