/*
 * Mutable event holding a single flag that is false until setDownloading is called and is read
 * back through isDownloading.
 */
package com.lorlanex.app.yunqi.framework.event;

public class DownloadOrStopEvent {
    private boolean isDownloading;

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public boolean isDownloading() {
        return isDownloading;
    }
}
