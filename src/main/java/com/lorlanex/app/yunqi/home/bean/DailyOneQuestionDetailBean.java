package com.lorlanex.app.yunqi.home.bean;

/**
 * A daily question's detail; the screens pass it on without reading it.
 */
public class DailyOneQuestionDetailBean {
}
