package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * Progress of an exam being taken: status ("doing", "paused"), seconds left (-1 unlimited), the
 * last question answered and the answers given so far.
 */
public class ExamAnswerProgressBean {
    private String status;
    private long leftTime;
    private String lastQuestionId;
    private List<AnswerProgressDto> answerProgressDtoList;

    public String getStatus() {
        return status;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public String getLastQuestionId() {
        return lastQuestionId;
    }

    public List<AnswerProgressDto> getAnswerProgressDtoList() {
        return answerProgressDtoList;
    }

    public static class AnswerProgressDto {
        private String questionId;
        private int status;
        private List<String> userAnswer;

        public String getQuestionId() {
            return questionId;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getUserAnswer() {
            return userAnswer;
        }
    }
}
