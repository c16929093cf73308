/*
 * A list of question banks holding collected questions, each with its bank id, its title and its
 * number of questions.
 */
package com.lorlanex.app.yunqi.my.bean;

import java.util.List;

/**
 * 收藏的题目, grouped by question bank
 */
public class CollectQuestionBean {
    private List<CollectQuestion> records;
    private int total;

    public List<CollectQuestion> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class CollectQuestion {
        /**
         * CollectQuestionClassifyAdapter passes bankId and title as the questionBankId and
         * questionBankName extras.
         */
        private String bankId;
        private String title;
        private int questionNum;

        public String getBankId() {
            return bankId;
        }

        public String getTitle() {
            return title;
        }

        public int getQuestionNum() {
            return questionNum;
        }
    }
}
