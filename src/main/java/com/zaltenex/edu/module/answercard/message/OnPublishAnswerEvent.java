/*
 * Event carrying one user's answer to a question: question id, uid, answer string and nickname.
 * UserAnswer holds the same four values but takes nickname before answer in its constructor, so
 * copying between the two must watch the argument order.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnPublishAnswerEvent extends BaseEvent {

    long questionId;
    long uid;
    String answer;
    String nickname;

    public OnPublishAnswerEvent(long questionId, long uid, String answer, String nickname) {
        this.questionId = questionId;
        this.uid = uid;
        this.answer = answer;
        this.nickname = nickname;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getUid() {
        return uid;
    }

    public String getAnswer() {
        return answer;
    }

    public String getNickname() {
        return nickname;
    }
}
