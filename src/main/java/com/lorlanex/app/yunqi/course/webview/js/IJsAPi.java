package com.lorlanex.app.yunqi.course.webview.js;

/**
 * Methods the answer page calls on its "Android" bridge.
 */
public interface IJsAPi {

    String returnup(String obj);

    void tocustomerzh(String obj);

    String onansweranalysiszh(String obj);

    void feedback(String obj);
}
