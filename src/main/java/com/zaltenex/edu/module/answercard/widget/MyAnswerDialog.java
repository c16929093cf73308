/*
 * Non-modal, non-focusable popup that echoes the answer the user just submitted and tells them to
 * wait for the teacher to publish the correct one. It joins the group manager at the answer-card
 * priority and repositions itself on orientation changes. It stays up until its close button
 * dismisses it.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * 答题提示对话框
 */
public class MyAnswerDialog extends FineDialog {
    private TextView mMainText;
    private TextView mMinorText;
    private View mBtnClose;

    public MyAnswerDialog(Context context, final GroupManager groupManager) {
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
                // Portrait places the popup at the top center at the shared portrait display y;
                // landscape drops it to the bottom edge with no offset.
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    dialog.setPositiveY(ViewLayout.PORTRAIT_2_DISPLAY_Y);
                } else {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setPositiveY(0);
                }
            }
        });

        // Add content view
        setContentView(R.layout.lc_dlg_answercard_my_answer);
        // Width comes from the same dimension resource that QuestionDialog uses.
        setWidth(getContext().getResources().getDimensionPixelSize(R.dimen.lc_answer_card_question_width));

        mBtnClose = findViewById(R.id.lc_popup_answer_close);
        mBtnClose.setClickable(true);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMainText = findViewById(R.id.lc_popup_answer_main);
        mMinorText = findViewById(R.id.lc_popup_answer_minor);
    }

    /**
     * The answer string is shown as passed, after a fixed prefix. The close button is made visible
     * on every call so the popup can always be dismissed.
     */
    public void setAnswer(String answer) {
        mMainText.setText("你的答案：" + answer);
        mMinorText.setText("请等待老师公布正确答案");
        mBtnClose.setVisibility(View.VISIBLE);
    }
}
