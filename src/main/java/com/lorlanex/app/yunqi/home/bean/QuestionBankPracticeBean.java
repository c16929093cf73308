/*
 * Wraps a page of practices, each with id, name, total question count and finished count, all
 * read-only.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of question-bank practices.
 */
public class QuestionBankPracticeBean {
    private List<QuestionBankPractice> records;

    public List<QuestionBankPractice> getRecords() {
        return records;
    }

    public static class QuestionBankPractice {
        private String id;
        private String name;
        private int questionNum;
        /**
         * Progress is finishNum over questionNum: 20 of 50 gives 40%. Guard against questionNum 0
         * before dividing.
         */
        private int finishNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public int getFinishNum() {
            return finishNum;
        }
    }
}
