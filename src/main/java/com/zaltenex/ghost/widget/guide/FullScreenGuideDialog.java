/*
 * Full-screen guide dialog that advances or closes when the mask is tapped. Whichever
 * setContentView path is used, the content view is made clickable and routed to onClick, and the
 * window is stretched to match the parent, so any tap lands on the view and goes through
 * onCloseClicked.
 */
package com.zaltenex.ghost.widget.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.edu.R;

/**
 * 全屏蒙层引导提示，点击蒙层可关闭
 */
public class FullScreenGuideDialog extends GuideDialog implements View.OnClickListener {
    public FullScreenGuideDialog(Context context) {
        super(context, R.style.lc_guide_dialog);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, then delegates to setContentView(View) so content given by
        // layout ID gets the same click and full-screen setup.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null, false);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        view.setClickable(true);
        view.setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        view.setClickable(true);
        view.setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        onCloseClicked();
    }
}
