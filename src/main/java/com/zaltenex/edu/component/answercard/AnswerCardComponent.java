/*
 * Tracks the current in-class question from the interactive service and passes its lifecycle on as
 * EventBus events. Callbacks for question creation, right answers and closing update the question
 * id, type and display strings that the getters expose. When the class state moves to After, the
 * question is closed with id 0. An answer sent through CommitAnswerEvent reaches the service only
 * when its id matches the current question. Both the user's answer and the right answer are turned
 * from enum values into display text before they are stored. Answer statistics arrive as JSON and
 * are posted as a string map.
 */
package com.zaltenex.edu.component.answercard;

import android.text.TextUtils;

import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnPublishAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCloseEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCreateEvent;
import com.zaltenex.edu.module.answercard.message.OnRightAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnSelectAnswerCountEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.QuestionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 答题卡和选答题
 */
public class AnswerCardComponent extends ClassStateComponent {

    private InteractiveService mInteractiveService;
    private InteractiveListener mInteractiveListener;

    private long mQuestionId;
    private QuestionType mQuestionType;
    /**
     * Stays empty until an answer for the current question is committed, and is reset on create
     * and close.
     */
    private String mDisplayMyAnswer = "";       //枚举值转化为显示文字
    private String mDisplayRightAnswer = "";    //枚举值转化为显示文字

    @Override
    public ComponentType getType() {
        return ComponentType.AnswerCard;
    }

    @Override
    protected void onInit() {
        super.onInit();

        mInteractiveService = (InteractiveService) getService(ServiceType.Interactive);
        mInteractiveListener = new InteractiveListenerImpl() {
            @Override
            public void onQuestionCreate(long questionId, QuestionType questionType, int restTime) {
                _onQuestionCreate(questionId, questionType);
            }

            @Override
            public void onQuestionClose(long questionId) {
                _onQuestionClose(questionId);
            }

            @Override
            public void onRightAnswer(long questionId, QuestionType questionType, String rightAnswer) {
                _onRightAnswer(questionId, questionType, rightAnswer);
            }

            @Override
            public void onAnswerPublish(long questionId, int publishFlag, long uid, String sao, String saoType) {
                _onPublishAnswer(questionId, uid, sao, saoType);
            }

            @Override
            public void onSelectQuestionAnswerStatNotice(String jsonString) {
                // Empty input is ignored; malformed JSON makes fromJson throw, and a null result,
                // such as from the literal null, posts nothing.
                if (!StringUtils.isNullOrEmpty(jsonString)) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic HashMap<String, String>
                    // type, so Gson builds that map instead of a raw one.
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    HashMap<String, String> map = gson.fromJson(jsonString, type);
                    if (map != null) {
                        EventBus.getDefault().post(new OnSelectAnswerCountEvent(map));
                    }
                }
            }
        };
        mInteractiveService.addListener(mInteractiveListener);
    }

    @Override
    protected void onUninit() {
        super.onUninit();
        mInteractiveService.removeListener(mInteractiveListener);
    }

    @Override
    protected void onClassStateChanged(ClassState newClassState) {
        if (newClassState == ClassState.After) {
            // When the class ends, no specific question id is known, so the close is posted with 0
            // and all question state is reset.
            _onQuestionClose(0L);
        }
    }

    public long getQuestionId() {
        return mQuestionId;
    }

    public QuestionType getQuestionType() {
        return mQuestionType;
    }

    public String getMyAnswer() {
        return mDisplayMyAnswer;
    }

    public String getRightAnswer() {
        return mDisplayRightAnswer;
    }

    public void onEvent(CommitAnswerEvent event) {
        commitAnswer(event.getQuestionId(), event.getQuestionType(), event.getAnswer());
    }

    private void commitAnswer(long questionId, QuestionType type, String answer) {
        // An answer whose id differs from the current question is dropped silently, with no event
        // and no state change.
        if (mQuestionId == questionId) {
            //调用服务--通知服务(互动服务)提交答案
            mInteractiveService.commitAnswer(questionId, type.value(), answer);
            // The display text uses the stored mQuestionType, not the type carried by the commit
            // event.
            mDisplayMyAnswer = ConvertAnswerValueToDisplayText(mQuestionType, answer);
        }
    }

    private void _onQuestionCreate(long questionId, QuestionType type) {
        mQuestionId = questionId;
        mQuestionType = type;
        mDisplayMyAnswer = "";
        mDisplayRightAnswer = "";
        EventBus.getDefault().post(new OnQuestionCreateEvent(questionId, type));
    }

    private void _onQuestionClose(long questionId) {
        mQuestionId = 0;
        mQuestionType = QuestionType.NONE;
        mDisplayMyAnswer = "";
        mDisplayRightAnswer = "";
        EventBus.getDefault().post(new OnQuestionCloseEvent(questionId));
    }

    private void _onRightAnswer(long questionId, QuestionType type, String answer) {
        // The id and type are also set here, so a right answer that arrives without an earlier
        // create still becomes the current question; the user's own answer text is kept.
        mQuestionId = questionId;
        mQuestionType = type;
        mDisplayRightAnswer = ConvertAnswerValueToDisplayText(mQuestionType, answer);
        EventBus.getDefault().post(new OnRightAnswerEvent(mQuestionId, type, mDisplayRightAnswer));
    }

    private void _onPublishAnswer(long questionId, long uid, String answer, String nickName) {
        // Only forwards the published answer; the component's own question state is not touched.
        EventBus.getDefault().post(new OnPublishAnswerEvent(questionId, uid, answer, nickName));
    }

    /**
     * 将答案的枚举转化为文字
     *
     * @param questionType QuestionType
     * @param answer       String
     * @return 答案的文字
     */
    private String ConvertAnswerValueToDisplayText(QuestionType questionType, String answer) {
        // A null or empty answer displays as an empty string.
        if (TextUtils.isEmpty(answer)) {
            return "";
        }

        if (questionType == QuestionType.SUBJECTIVE_QUESTION) {
            return answer;
        }

        // Each AnswerType value in the answer is replaced by its text, in enum order, and then
        // every "|" separator is removed, so several values joined by "|" become their texts run
        // together.
        for (AnswerType anEnum : AnswerType.values()) {
            answer = answer.replace(anEnum.value(), anEnum.text());
        }

        return answer.replace("|", "");
    }
}
