package com.lorlanex.app.yunqi.framework.event;

/**
 * A question was picked on the answer sheet; the exam screens jump to this seq.
 */
public class ExamEvent {
    public int seq;

    public ExamEvent(int seq) {
        this.seq = seq;
    }
}
