/*
 * Downloads a URL into a cache directory and reports the outcome to an IDownloadListener. If a
 * file named after the URL's last path segment is already in that directory, the network is
 * skipped. Otherwise an AsyncTask streams the response body into a side file ending in __temp,
 * publishes byte counts as it goes, and renames the side file onto the final path when the stream
 * ends. The task's completion callback then either reports success or starts a fresh task with the
 * attempt count raised by one, stopping after MAX_DOWNLOAD_RETRY attempts.
 */
package com.zaltenex.ghost.utils;

import android.os.AsyncTask;

import com.zaltenex.edu.CLog;
import com.zaltenex.whiteboard.IDownloader;
import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public class SimpleDownloader implements IDownloader {
    private static final String TAG = "LC:SimpleDownloader";
    /**
     * Attempts are counted from 1, so with 3 a URL is fetched at most three times before onFailed
     * is called.
     */
    private static final int MAX_DOWNLOAD_RETRY = 3;

    private String _cacheDir = null;

    /**
     * Creates the cache directory and any missing parents, so later writes into it have an
     * existing parent.
     */
    public SimpleDownloader(String cacheDir) {
        _cacheDir = cacheDir;
        File file = new File(_cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void start(String url, IDownloadListener listener) {
        // The cache key is only the file name, so two URLs that end in the same name map to the
        // same cached file.
        final String fileFullPath = getFileFullPath(url);
        final File file = new File(fileFullPath);
        if (file.exists()) { // 如果文件已经存在，则直接返回成功与文件路径给cb。
            listener.onSucceed(url, fileFullPath);
        } else {
            new DownloadTask(url, fileFullPath, listener).execute();
        }
    }

    @Override
    public void cancel(String url) {
    }

    private String getFileFullPath(String url) {
        // Keeps everything after the last slash, so ".../img/b.png" gives "b.png"; with no slash,
        // lastIndexOf returns -1 and the whole URL becomes the name.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return _cacheDir + File.separator + fileName;
    }

    /**
     * One download attempt. onProgressUpdate and onPostExecute run on the main thread, so every
     * listener callback arrives there, and a failed attempt schedules the next one from
     * onPostExecute.
     */
    private static class DownloadTask extends AsyncTask<Void, Void, Void> {

        /**
         * One-based number of this attempt, passed on plus one to the retry task.
         */
        private int _time;
        private String _url;
        private String _path;
        private String _tempPath;
        private IDownloadListener _callback;
        /**
         * _current and _total are written by the background thread and read by onProgressUpdate;
         * _success starts true and only an IOException clears it.
         */
        private long _current = 0;
        private long _total = 0;
        private boolean _success = true;
        private String _msg = "";

        public DownloadTask(String url, String path, IDownloadListener listener) {
            this(1, url, path, listener);
        }

        public DownloadTask(int time, String url, String path, IDownloadListener listener) {
            _time = time;
            _url = url;
            _path = path;
            // Bytes land in the temp path first, so the exists check in start only sees a file
            // once a complete stream has been renamed into place.
            _tempPath = path + "__temp";
            _callback = listener;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            _callback.onProgress(_url, _current, _total);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (_success) {
                _callback.onSucceed(_url, _path);
            } else {
                CLog.w(TAG, "download fail, url:" + _url + ", count: " + _time);
                // With a limit of 3, attempts 1 and 2 start a retry and attempt 3 reports
                // onFailed.
                if (_time >= MAX_DOWNLOAD_RETRY) {
                    // 当超过MAX_DOWNLOAD_RETRY，则调用onFailed()
                    _callback.onFailed(_url, _msg);
                } else {
                    //  当小于一定次数时，则进行自动重试逻辑
                    new DownloadTask(_time + 1, _url, _path, _callback).execute();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;

            try {
                HttpURLConnection connection = new HAHttpUrlConnection(_url);
                // getContentLength returns -1 when the header is absent, so the listener may see
                // -1 as the total.
                _total = connection.getContentLength(); // 获取 HTTP 请求头中 Content-Length

                bis = new BufferedInputStream(connection.getInputStream());
                bos = new BufferedOutputStream(new FileOutputStream(_tempPath), 1024);

                byte data[] = new byte[1024];
                int read;
                _current = 0;
                // read returns -1 at end of stream; each chunk of up to 1024 bytes triggers one
                // progress callback.
                while ((read = bis.read(data, 0, 1024)) >= 0) {
                    bos.write(data, 0, read);
                    _current += read;

                    publishProgress();
                }

                if (null != bis) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (null != bos) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The rename comes after both streams are closed, so buffered bytes have been
                // flushed into the temp file first.
                File tempFile = new File(_tempPath);
                tempFile.renameTo(new File(_path));
            } catch (IOException e) {
                e.printStackTrace();
                _success = false;
            } finally {
                // Closing here covers the exception path, where the streams were not reached by
                // the closes above.
                if (null != bis) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (null != bos) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }
    }
}
