/*
 * Shows a short-lived result panel for an answer-card question. It displays the correct answer,
 * the user's answer and, for non-subjective questions, a smiling or crying face. setAnswer fills
 * the views and restarts a five-second timer, and when the timer fires it calls dismiss on the
 * main thread. dismiss cancels any pending timer, so the single mTimer subscription is cleared
 * whether the panel closes by timeout or otherwise. Where the panel sits on screen follows the
 * orientation listener.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.interactive.QuestionType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * RightAnswerDialog
 * 5s自动消失
 * <p>
 * 展示正确/错误表情，及正确/你的答案
 */
public class RightAnswerDialog extends FineDialog {

    private TextView mMainText;
    private TextView mMinorText;
    private ImageView mImgFace;

    /**
     * Pending auto-dismiss subscription, or null when no timer is running. Only one exists at a
     * time because startDelayDismiss cancels the old one before creating a new one.
     */
    private Subscription mTimer;

    public RightAnswerDialog(Context context, GroupManager groupManager) {
        super(context);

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
                // Portrait places the panel at the top centre, pushed down by
                // PORTRAIT_2_DISPLAY_Y; landscape pins it to the bottom with no vertical offset.
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    dialog.setPositiveY(ViewLayout.PORTRAIT_2_DISPLAY_Y);
                } else {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setPositiveY(0);
                }
            }
        });

        setContentView(R.layout.lc_dlg_answercard_right_answer);
        mMainText = (TextView) findViewById(R.id.lc_popup_answer_main);
        mMinorText = (TextView) findViewById(R.id.lc_popup_answer_minor);
        mImgFace = (ImageView) findViewById(R.id.lc_popup_answer_face);
    }

    public void setAnswer(QuestionType type, String userAnswer, String rightAnswer) {
        // Cancelling first means a second call within the five seconds restarts the countdown from
        // zero, instead of letting the older timer close the new content early.
        cancelDelayDismiss();

        mMainText.setText("正确答案：" + rightAnswer);
        mMinorText.setText("你的答案：" + userAnswer);
        if (type != QuestionType.SUBJECTIVE_QUESTION) {
            mImgFace.setVisibility(View.VISIBLE);
            // The comparison ignores case, so right answer "A" and user answer "a" show the smile.
            // Subjective questions hide the face, since no match is judged for them.
            boolean bRight = rightAnswer.equalsIgnoreCase(userAnswer);
            mImgFace.setImageResource(bRight ? R.drawable.lc_icon_face_smile : R.drawable.lc_icon_face_cry);
        } else {
            mImgFace.setVisibility(View.GONE);
        }

        startDelayDismiss();
    }

    private void startDelayDismiss() {
        cancelDelayDismiss();

        // Observable.timer emits on a background scheduler; observeOn moves the dismiss call onto
        // the main thread, where dialog operations must run.
        mTimer = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dismiss();
                    }
                });
    }

    private void cancelDelayDismiss() {
        if (mTimer != null) {
            mTimer.unsubscribe();
            mTimer = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clears the timer after a manual dismiss so it cannot fire later. When the timer itself
        // triggers dismiss, this only unsubscribes the finished subscription.
        cancelDelayDismiss();
    }
}
