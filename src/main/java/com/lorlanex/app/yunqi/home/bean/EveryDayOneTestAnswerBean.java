/*
 * Holds a question to be answered, without its answer or analysis, and the id of the practice it
 * belongs to.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A daily question to answer: the practice id it belongs to and the question without its answer.
 */
public class EveryDayOneTestAnswerBean {
    /**
     * Separate from questionDto's own id; one identifies the practice, the other the question.
     */
    private String id;
    private PracticeList questionDto;

    public String getId() {
        return id;
    }

    public PracticeList getQuestionDto() {
        return questionDto;
    }

    /**
     * Carries the same question fields as EveryDayOneTestAnalysisBean.QuestionDto plus difficulty.
     */
    public static class PracticeList {
        private String id;
        private String type;
        private String stem;
        private List<String> metas;
        private String score;
        /**
         * difficulty and fillCount are ints and read 0 when absent.
         */
        private int difficulty;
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

        public int getDifficulty() {
            return difficulty;
        }

        public int getFillCount() {
            return fillCount;
        }
    }
}
