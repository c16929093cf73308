package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of practice or exam questions; total is the number of questions of the whole paper.
 */
public class SequencePracticeBean {
    private SequencePractice questionDtoPage;

    public SequencePractice getQuestionDtoPage() {
        return questionDtoPage;
    }

    public static class SequencePractice {
        private String total;
        private List<PracticeBean.PracticeList> records;

        public String getTotal() {
            return total;
        }

        public List<PracticeBean.PracticeList> getRecords() {
            return records;
        }
    }
}
