/*
 * Event carrying the right answer to a question: id, QuestionType and answer string. Its fields
 * match CommitAnswerEvent one for one, so a committed answer and the right one can be compared
 * field by field.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.interactive.QuestionType;

public class OnRightAnswerEvent extends BaseEvent {

    long questionId;
    QuestionType questionType;
    String answer;

    public OnRightAnswerEvent(long questionId, QuestionType questionType, String answer) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.answer = answer;
    }

    public long getQuestionId() {
        return questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public String getAnswer() {
        return answer;
    }
}
