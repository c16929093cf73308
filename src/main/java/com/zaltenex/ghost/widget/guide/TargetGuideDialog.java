/*
 * Guide dialog that marks a target point with a dot and joins it to a text block by a vertical
 * line. Callers place the text with setContentMargin and the dot with setTargetPosition before
 * show(). show() then posts a delayed message whose handler calls updateLine once the views have
 * positions. A tap anywhere on the full-screen view goes through onCloseClicked.
 */
package com.zaltenex.ghost.widget.guide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.guide.widget.GuideDot;

import java.lang.ref.WeakReference;

/**
 * 目标位置引导提示，点击蒙层可关闭
 */
public class TargetGuideDialog extends GuideDialog implements View.OnClickListener {
    private TextView mContent;
    private View mLayout;
    private GuideDot mDot;
    private View mLine;

    private int mDotDiameter;
    /**
     * Built with the dialog, so the handler binds to the looper of the thread that constructs the
     * dialog.
     */
    private UpdateHandler mUpdateHandler = new UpdateHandler(this);

    public TargetGuideDialog(Context context) {
        super(context, R.style.lc_portrait_guide_dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.lc_dlg_guide, null, false);
        setContentView(view);
        view.setClickable(true);
        view.setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mDot = (GuideDot) findViewById(R.id.lc_dlg_guide_dot);
        mLine = findViewById(R.id.lc_dlg_guide_line);
        mLayout = findViewById(R.id.lc_dlg_guide_layout);
        mContent = (TextView) findViewById(R.id.lc_dlg_guide_content);

        // Pixel diameter of the dot, used to centre it on the target coordinates.
        mDotDiameter = context.getResources().getDimensionPixelOffset(R.dimen.lc_guide_dialog_circle_diameter);
    }

    public void setText(String text) {
        mContent.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
    }

    public void setContentMargin(int top, int left, int right) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayout.getLayoutParams();
        lp.topMargin = top;
        lp.leftMargin = left;
        lp.rightMargin = right;
        mLayout.setLayoutParams(lp);
    }

    public void setTargetPosition(int x, int y) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDot.getLayoutParams();
        // x and y are the target centre: with a 40 px diameter, x = 200 gives leftMargin 180, so
        // the dot's middle sits on 200.
        lp.leftMargin = x - mDotDiameter / 2;
        lp.topMargin = y - mDotDiameter / 2;
        mDot.setLayoutParams(lp);
    }

    @Override
    public void show() {
        super.show();
        // Sends message code 100 after 2 ms; the handler ignores the code and redraws the line
        // only if the dialog is still showing.
        mUpdateHandler.sendEmptyMessageDelayed(100, 2);
    }

    /**
     * Draws a 1 px line from the dot's horizontal centre across the gap between the dot and the
     * text block, whichever of the two is above.
     */
    private void updateLine() {
        int x = mDot.getLeft() + mDot.getWidth() / 2;
        // Example: dot top 100 and height 20, text top 300 and height 80 give top = 100 + 20 = 120
        // and bottom = 380 - 80 = 300, a 180 px line from the dot's bottom to the text's top; with
        // the text above, the roles swap.
        int top = Math.min(mDot.getTop(), mLayout.getTop()) + (mDot.getTop() < mLayout.getTop() ? mDot.getHeight() : mLayout.getHeight());
        int bottom = Math.max(mDot.getBottom(), mLayout.getBottom()) - (mDot.getBottom() < mLayout.getBottom() ? mLayout.getHeight() : mDot.getHeight());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
        lp.width = 1;
        lp.height = bottom - top;
        lp.topMargin = top;
        lp.leftMargin = x;
        mLine.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        onCloseClicked();
    }

    /**
     * 以弱引用持有对话框，显示后更新连线
     */
    private static class UpdateHandler extends Handler {
        private WeakReference<TargetGuideDialog> mRef;

        public UpdateHandler(TargetGuideDialog dialog) {
            mRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TargetGuideDialog dialog = mRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.updateLine();
            }
        }
    }
}
