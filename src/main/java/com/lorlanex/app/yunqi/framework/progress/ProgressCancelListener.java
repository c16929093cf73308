package com.lorlanex.app.yunqi.framework.progress;

/**
 * Told when the loading dialog of a request is cancelled.
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
