package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;

/**
 * Asks how to practise a bank answered before: state 0 goes on from the earlier answers, state 1
 * starts again.
 */
public class PracticeStateDialog extends BaseDialog {
    private OnPracticeStateClickListener mListener;

    public interface OnPracticeStateClickListener {
        void onPracticeStateClick(int state);
    }

    public PracticeStateDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.comm_white_color);
        String[] states = {"继续练习", "重新练习"};
        for (int i = 0; i < states.length; i++) {
            final int state = i;
            TextView textView = new TextView(context);
            textView.setText(states[i]);
            textView.setTextSize(16);
            textView.setTextColor(context.getResources().getColor(R.color.comm_text_color));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, DisplayUtil.dpToPx(14), 0, DisplayUtil.dpToPx(14));
            textView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPracticeStateClick(state);
                }
            });
            layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
        setCenterDialog(DisplayUtil.dpToPx(40));
    }

    public void setOnPracticeStateClickListener(OnPracticeStateClickListener listener) {
        mListener = listener;
    }
}
