/*
 * Adapts an IDownloader for native callers, which pass URLs as raw bytes. start wraps the native
 * listener handle in a new AndroidDownloadListener for each request.
 */
package com.zaltenex.whiteboard;

public class AndroidDownloader {
    private IDownloader mDownloader;

    public AndroidDownloader (IDownloader downloader) { mDownloader = downloader; }

    public IDownloader getDownloader () {
        return mDownloader;
    }

    private void start(byte[] url, long listener) {
        // Decoded with the platform default charset.
        String fileUrl = new String(url);
        AndroidDownloadListener downloadListener = new AndroidDownloadListener(listener);
        mDownloader.start(fileUrl, downloadListener);
    }

    private void cancel(byte[] url) {
        String fileUrl = new String(url);
        mDownloader.cancel(fileUrl);
    }
}
