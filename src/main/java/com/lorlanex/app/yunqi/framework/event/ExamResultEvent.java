package com.lorlanex.app.yunqi.framework.event;

/**
 * The simulation exam result was left; the exam intro closes.
 */
public class ExamResultEvent {
}
