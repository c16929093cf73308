/*
 * Popup that shows a name and the published answer, then closes itself five seconds after the last
 * setAnswer call. A handler bound to this dialog carries the delayed auto-dismiss message. The
 * dismiss override clears that message however the dialog closes.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.weak.WeakEventHandler;

/**
 * 互动题公布答案弹窗
 */
public class PublishAnswerDialog extends FineDialog {
    private TextView mTxtAnswer;

    /**
     * set(this) binds this dialog as the one handed to handleEvent when a message arrives.
     */
    private Handler mEventHandler = new MyEventHandler().set(this);

    public PublishAnswerDialog(Context context, final GroupManager groupManager) {
        super(context);
        // Set dialog properties
        setDim(false);
        setModal(false);
        setFocusable(false);
        setNoTitle();
        setTransparent();
        setup(groupManager);

        setGroupPriority(GroupPriority.AnswerCard);

        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    dialog.setPositiveY(ViewLayout.PORTRAIT_2_DISPLAY_Y);
                } else {
                    // Landscape centers the popup; portrait pins it to the top center at the
                    // shared portrait display y.
                    dialog.setGravity(Gravity.CENTER);
                    dialog.setPositiveY(0);
                }
            }
        });

        // Add content view
        setContentView(R.layout.lc_dlg_answercard_publish_answer);
        mTxtAnswer = findViewById(R.id.lc_popup_publish);
    }

    public void setAnswer(String name, String answer) {
        mTxtAnswer.setText(name+"：" + answer);
        // Removing the pending message first restarts the timer. Calling again after 3 seconds
        // keeps the popup up for another 5 seconds rather than closing it at the old deadline.
        mEventHandler.removeMessages(MyEventHandler.EVENT_AUTO_DISMISS);
        mEventHandler.sendEmptyMessageDelayed(MyEventHandler.EVENT_AUTO_DISMISS, 5000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the message here stops a pending auto-dismiss from running against a dialog
        // that was already closed another way.
        mEventHandler.removeMessages(MyEventHandler.EVENT_AUTO_DISMISS);
    }

    private static class MyEventHandler extends WeakEventHandler<PublishAnswerDialog> {
        public static final int EVENT_AUTO_DISMISS = 100;

        @Override
        public void handleEvent(PublishAnswerDialog dialog, int msgCode) {
            dialog.dismiss();
        }
    }
}
