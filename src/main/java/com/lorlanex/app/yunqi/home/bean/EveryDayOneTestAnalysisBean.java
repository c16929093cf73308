/*
 * Pairs a question with the user's answer to it. The question part carries the stem, options,
 * score and blank count. The answer part carries the right answer, the user's answer, the answer
 * status and the analysis. Only the analysis can be changed after the data is parsed.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A daily question and the user's answer to it, with the right answer and the analysis.
 */
public class EveryDayOneTestAnalysisBean {
    /**
     * Both parts stay null if the data omits them; callers should check before dereferencing.
     */
    private QuestionDto questionDto;
    private UserAnswerDto userAnswerDto;

    public QuestionDto getQuestionDto() {
        return questionDto;
    }

    public UserAnswerDto getUserAnswerDto() {
        return userAnswerDto;
    }

    public static class QuestionDto {
        private String id;
        private String type;
        private String stem;
        private List<String> metas;
        private String score;
        /**
         * fillCount is the int number of blanks and 0 when absent.
         */
        private int fillCount;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStem() {
            return stem;
        }

        public List<String> getMetas() {
            return metas;
        }

        public String getScore() {
            return score;
        }

        public int getFillCount() {
            return fillCount;
        }
    }

    /**
     * answerStatus: 0 wrong, 1 right, 2 partly right, 3 not answered, 4 none.
     */
    public static class UserAnswerDto {
        /**
         * questionId ties the answer part back to the question part's id.
         */
        private String questionId;
        /**
         * Right answer and user answer are string lists, so they are compared entry by entry, not
         * as single values.
         */
        private List<String> answer;
        private List<String> userAnswer;
        private int answerStatus;
        private String analysis;

        public String getQuestionId() {
            return questionId;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public List<String> getUserAnswer() {
            return userAnswer;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public String getAnalysis() {
            return analysis;
        }

        /**
         * The only setter in the file, so analysis text can be swapped after parsing while every
         * other field stays as received.
         */
        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }
}
