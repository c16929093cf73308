/*
 * Starts and cancels downloads keyed by URL, reporting progress, the saved file or a failure
 * reason to a per-download listener.
 */
package com.zaltenex.whiteboard;

public interface IDownloader {
    void start(String url, IDownloadListener listener);

    void cancel(String url);

    interface IDownloadListener {
        void onProgress(String url, long current, long total);

        void onSucceed(String url, String file);

        void onFailed(String url, String reason);
    }
}
