/*
 * Practice-question popup that takes a fill-in answer in an edit box or a choice answer from up to
 * six toggle buttons, and posts it as a CommitAnswerEvent on the default EventBus. setQuestion
 * chooses the mode and resets the inputs. The text watcher and the option click handler keep the
 * commit button enabled only while something is entered. commitAnswer builds the answer string,
 * posts it and dismisses, or shows a toast when it is empty. The popup sits at the top center in
 * portrait and at the bottom in landscape, with a fixed width from resources.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习题作答弹窗
 */
public class QuestionDialog extends FineDialog implements TextWatcher, View.OnClickListener {
    private static final String TAG = "QuestionDialog";
    private TextView mTxtTitle;
    private Button mBtnCommit;
    private EditText mSubjectAnswer;
    private View mChooseAnswerLayout;
    private List<View> mChooseAnswers = new ArrayList<>();

    private QuestionType mQuestionType;
    private long mQuestionId;

    public QuestionDialog(Context context, final GroupManager groupManager) {
        super(context);
        // Set dialog properties
        setDim(false);
        setModal(false);
        setCancelable(false);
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
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setPositiveY(0);
                }
            }
        });

        // Add content view
        setContentView(R.layout.lc_dlg_answercard_question);
        setWidth(getContext().getResources().getDimensionPixelSize(R.dimen.lc_answer_card_question_width));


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
        //主观题编辑框
        mSubjectAnswer = findViewById(R.id.lc_dlg_question_edit);
        mSubjectAnswer.addTextChangedListener(this);
        mChooseAnswerLayout = findViewById(R.id.lc_dlg_question_answers);
        //选择题选项
        int[] answerIds = {R.id.lc_dialog_saq_a, R.id.lc_dialog_saq_b,
                R.id.lc_dialog_saq_c, R.id.lc_dialog_saq_d,
                R.id.lc_dialog_saq_e, R.id.lc_dialog_saq_f};
        AnswerType[] answerTypes = {AnswerType.A, AnswerType.B, AnswerType.C, AnswerType.D, AnswerType.E, AnswerType.F};
        // Buttons are stored in A to F order with each AnswerType value as the tag. setQuestion
        // shows the first N of this list, and commitAnswer reads the tags back as Strings in the
        // same order.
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
            // Clearing the field triggers afterTextChanged, which disables commit for the empty
            // text.
            mSubjectAnswer.setText("");
        } else {
            mTxtTitle.setText("单选题，请作答");
            mSubjectAnswer.setVisibility(View.GONE);
            mChooseAnswerLayout.setVisibility(View.VISIBLE);
            // The question type's value is the number of options to show: a value of 3 leaves A to
            // C visible and D to F INVISIBLE. The hidden buttons still take their space, so the
            // visible ones do not shift. Every option is also deselected.
            int count = questionType.value();
            int i = 0;
            for (View view : mChooseAnswers) {
                view.setVisibility(((i++) < count) ? View.VISIBLE : View.INVISIBLE);
                view.setSelected(false);
            }
        }
        // Commit starts disabled for each new question; only non-blank text or a selected option
        // enables it again.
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
            // Tags are joined with "|" in list order, so selecting B then A gives A's value, "|",
            // then B's value. No selection gives an empty string and leads to the toast.
            answer = TextUtils.join("|", stringList);
        }
        // Subjective text goes out untrimmed; an empty result keeps the dialog open.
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
        // Because the text is trimmed, whitespace-only input leaves commit disabled.
        mBtnCommit.setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void onClick(View v) {
        // Options toggle independently, so more than one can be selected; commit stays enabled
        // while any one is selected.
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
}
