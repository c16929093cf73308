/*
 * Answer sheet dialog that slides in from the bottom and takes either a fill-in answer in an edit
 * box or a choice answer from up to six toggle buttons. The host calls setQuestion to pick the
 * mode and reset the inputs, then calls showView. The text watcher and the option clicks keep the
 * commit button enabled only while there is something to send. commitAnswer posts a
 * CommitAnswerEvent on the default EventBus and dismisses. The close icon drives showOrHideView,
 * which moves the window's y offset with a ValueAnimator and swaps the icon when the animation
 * ends.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题器对话框
 */
public class AnswerCardDialog extends FineDialog implements TextWatcher, View.OnClickListener {
    private static final String TAG = "AnswerCardDialog";
    private TextView mTxtTitle;
    private Button mBtnCommit;
    private ImageView  mCloseImageView;
    private EditText mSubjectAnswer;
    private View mChooseAnswerLayout;
    private List<View> mChooseAnswers = new ArrayList<>();
    /**
     * Set true by showView and flipped by showOrHideView as soon as a slide starts. stopAnimation
     * reads it afterward to choose the icon, so it tells where the panel is heading, not where it
     * sits mid-animation.
     */
    private boolean isShow;//是否展示布局

    private QuestionType mQuestionType;
    private long mQuestionId;
    /**
     * Non-null only while a slide is in flight. startAnimation creates it, and stopAnimation or
     * destroy sets it back to null, which is what lets the next slide start.
     */
    private ValueAnimator mValueAnimator;
    public AnswerCardDialog(Context context, final GroupManager groupManager) {
        super(context);
        // Set dialog properties
        setDim(false);
        setModal(false);
        setCancelable(false);
        setNoTitle();
        setTransparent();
        setup(groupManager);

        setGroupPriority(10000);

        // Add content view
        setContentView(R.layout.lc_dlg_answercard);
        // Either orientation anchors the dialog to the bottom edge with a y offset of 0, which is
        // also the resting position the slide animation returns to.
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setPositiveY(0);
                } else {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setPositiveY(0);
                }
            }
        });
        setWidth(ViewLayout.PORTRAIT_SCREEN_WIDTH);
        // Find views
        mTxtTitle = findViewById(R.id.lc_dlg_saq_msg);
        // 提交按钮
        mBtnCommit = findViewById(R.id.lc_dialog_saq_submit);
        mBtnCommit.setClickable(true);
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAnswer();
            }
        });
        mCloseImageView=findViewById(R.id.lc_close_iv);
        //关闭按钮
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideView();
            }
        });
        //主观题编辑框
        mSubjectAnswer = findViewById(R.id.lc_dlg_question_edit);
        mSubjectAnswer.addTextChangedListener(this);
        mChooseAnswerLayout = findViewById(R.id.lc_dlg_question_answers);
        //选择题选项
        int[] answerIds = {R.id.lc_dialog_saq_a, R.id.lc_dialog_saq_b,
                R.id.lc_dialog_saq_c, R.id.lc_dialog_saq_d,
                R.id.lc_dialog_saq_e, R.id.lc_dialog_saq_f};
        AnswerType[] answerTypes = {AnswerType.A, AnswerType.B, AnswerType.C, AnswerType.D, AnswerType.E, AnswerType.F};
        // Buttons go into mChooseAnswers in A to F order. setQuestion relies on that order to show
        // only the first N, and commitAnswer joins the tags in the same order. Each tag holds the
        // AnswerType value and is read back as a String when committing.
        for (int i = 0; i < answerIds.length; i++) {
            Button btnAnswer = findViewById(answerIds[i]);
            btnAnswer.setTag(answerTypes[i].value());
            btnAnswer.setText(answerTypes[i].text());
            btnAnswer.setOnClickListener(this);
            mChooseAnswers.add(btnAnswer);
        }
    }

    public void setQuestion(long questionId, QuestionType questionType) {
        mQuestionId = questionId;
        mQuestionType = questionType;
        if (questionType == QuestionType.SUBJECTIVE_QUESTION) {
            mTxtTitle.setText("填空题");
            mSubjectAnswer.setVisibility(View.VISIBLE);
            mChooseAnswerLayout.setVisibility(View.GONE);
            // Clearing the text also fires afterTextChanged, which disables the commit button for
            // the empty field.
            mSubjectAnswer.setText("");
        } else {
            mTxtTitle.setText("选择题");
            mSubjectAnswer.setVisibility(View.GONE);
            mChooseAnswerLayout.setVisibility(View.VISIBLE);
            // The question type's value is used as the number of options to show: with a value of
            // 4, A to D are visible and E and F are GONE, so they take no space. Selections are
            // cleared on every call so a previous question's choices never carry over.
            int count = questionType.value();
            int i = 0;
            for (View view : mChooseAnswers) {
                view.setVisibility(((i++) < count) ? View.VISIBLE : View.GONE);
                view.setSelected(false);
            }
        }
        // Commit starts disabled in both modes; only typing non-blank text or selecting at least
        // one option enables it again.
        mBtnCommit.setEnabled(false);
    }

    /**
     * 提交答案
     */
    private void commitAnswer() {
        String answer = null;
        if (mQuestionType == QuestionType.SUBJECTIVE_QUESTION) {
            answer = mSubjectAnswer.getText().toString();
        } else {
            List<String> stringList = new ArrayList<>();
            for (View view : mChooseAnswers) {
                if (view.isSelected()) {
                    stringList.add((String) view.getTag());
                }
            }
            // Selected tags are joined with "|" in button order, not click order: picking C then A
            // yields A's value, "|", then C's value. With nothing selected the join is empty and
            // falls to the toast branch.
            answer = TextUtils.join("|", stringList);
        }
        // An empty answer keeps the dialog open and shows a toast. The subjective text is sent
        // untrimmed, even though the button state is decided by the trimmed length.
        if (!TextUtils.isEmpty(answer)) {
            EventBus.getDefault().post(new CommitAnswerEvent(mQuestionId, mQuestionType, answer));
            dismiss();
        } else {
            Toast.makeText(getContext(), "请输入有效答案", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty, so "  " keeps the button disabled.
        mBtnCommit.setEnabled(s.toString().trim().length() > 0);
    }

    /**
     * Shows the dialog only when it is not already showing and marks it as shown, so the first
     * close-icon tap slides it away rather than in.
     */
    public void showView(int show) {
        if (!isShowing()) {
            show();
            isShow = true;
        }
    }

    /**
     * When shown, slides the window y from 0 to minus the screen height; when hidden, slides it
     * back to 0. The flag flips either way.
     */
    private void showOrHideView() {
        Log.v(TAG, getPositiveY() + "====");
        if (isAnimationRun()) {
            return;
        }
        if (isShow) {
            startAnimation(0, 0 - DisplayUtils.getScreenHeight(getContext()));
        } else {
            startAnimation(0 - DisplayUtils.getScreenHeight(getContext()), 0);
        }
        // The flag flips as soon as the slide starts, so stopAnimation, which runs when the slide
        // ends, sees the new state.
        isShow = !isShow;
    }

    private int getPositiveY() {
        return getWindow().getAttributes().y;
    }


    @Override
    public void onClick(View v) {
        // Each option toggles independently, so several can be selected at once; the loop then
        // enables commit if any one of them is selected.
        v.setSelected(!v.isSelected());

        // 至少选中一个选项才可提交
        boolean isCompleted = false;
        for (View view : mChooseAnswers) {
            if (view.isSelected()) {
                isCompleted = true;
                break;
            }
        }
        mBtnCommit.setEnabled(isCompleted);
    }

    public boolean isAnimationRun() {
        return mValueAnimator != null && (mValueAnimator.isRunning());
    }

    /**
     * The second argument is used as the end y value itself, not as an offset from start. The
     * window is moved to start before animating so the first frame does not jump. Each frame casts
     * the float to int and applies it through setPositiveY over 500 ms. The null check means a new
     * animator is built only after stopAnimation has released the previous one.
     */
    private void startAnimation(int start, int distance) {
        if (isAnimationRun()) {
            return;
        }
        if (mValueAnimator == null) {
            setPositiveY(start);
            int end = distance;
            //对象和属性名称不需要对应
            mValueAnimator = ValueAnimator.ofFloat(start, end);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    Log.v(TAG, value + "====");
                    setPositiveY((int) value);
                }
            });
            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the animator here is what lets the next showOrHideView call start a
                    // new slide.
                    stopAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mValueAnimator.setTarget(this);
            mValueAnimator.setDuration(500);
            mValueAnimator.start();
        }
    }

    /**
     * Listeners are detached before cancel, so cancelling cannot call back into this method
     * through onAnimationEnd. The close icon is then swapped: the hide image while the panel is in
     * view, and the show image once it has slid away.
     */
    private void stopAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (isShow) {
            mCloseImageView.setImageResource(R.drawable.lc_answer_card_hide);
        } else {
            mCloseImageView.setImageResource(R.drawable.lc_answer_card_show);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Tears the animator down the same way stopAnimation does, but leaves the close icon
        // untouched.
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }
}
