package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the question banks to practise.
 */
public class QuestionBankPracticeBean {
    private List<QuestionBankPractice> records;

    public List<QuestionBankPractice> getRecords() {
        return records;
    }

    public static class QuestionBankPractice {
        private String id;
        private String name;
        private int questionCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
