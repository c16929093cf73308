/*
 * One user's answer to a question with their nickname; all four fields are public and may be
 * changed after construction.
 */
package com.zaltenex.edu.module.answercard.model;

public class UserAnswer {
    public long questionId;
    public long uid;
    public String nickname;
    public String answer;

    public UserAnswer(long questionId, long uid, String nickname, String answer) {
        this.questionId = questionId;
        this.uid = uid;
        this.nickname = nickname;
        this.answer = answer;
    }
}
