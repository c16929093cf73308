/*
 * Uploads whiteboard image files one at a time by multipart POST and reports each result to a
 * listener given per file. start either launches an UploadTask at once or appends the path and
 * listener to two parallel queues. When a task finishes, its onPostExecute notifies that listener
 * and then calls next. next dequeues the head of both queues, or clears mRunningTask so the next
 * start runs immediately. All queue access is synchronized on the uploader instance.
 */
package com.zaltenex.edu.module.whiteboardcontrol;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.network.http.ContentType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.HashUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片上传
 */
public class ImageUploader {
    private static final String TAG = "ImageUploader";

    //图片上传接口 其中file filed key 取值 whiteboard
    private static final String UPLOAD_IMG_URL = "https://ppt.upload.example/whiteboard/servlet/whiteboard/SlideUpload";

    /**
     * Channel identifiers sent with every upload; they are fixed at construction and copied into
     * each task.
     */
    private long uid;
    private long sid;
    private long subSid;

    /**
     * The two waiting lists are parallel: entry i of one pairs with entry i of the other, so they
     * are always added to and removed from together.
     */
    private List<String> mWaitingImageList = new LinkedList<>();
    private List<Listener> mWaitingListenerList = new LinkedList<>();
    /**
     * Set whenever a task is launched and cleared by next once the queue is empty; start uses it
     * to choose between running now and queueing.
     */
    private UploadTask mRunningTask;

    public ImageUploader(long uid, long sid, long subSid) {
        this.uid = uid;
        this.sid = sid;
        this.subSid = subSid;
    }

    /**
     * 上传图片 队列上传
     */
    public synchronized void start(final String filePath, Listener listener) {
        // A path from which no file name and extension can be taken is dropped silently, with no
        // listener callback.
        if (FileUtils.getFileNameAndExtFromPath(filePath) == null) {
            return;
        }

        // Duplicates are checked only against queued paths, so a path equal to the one currently
        // uploading is still accepted.
        boolean upload = true;
        for (String strPath : mWaitingImageList) {
            if (strPath.compareTo(filePath) == 0) {
                upload = false;
                break;
            }
        }

        if (!upload) {
            return;
        }

        if (mRunningTask == null) {
            mRunningTask = new UploadTask(this, uid, sid, subSid, filePath, listener);
            mRunningTask.execute();
        } else {
            mWaitingImageList.add(filePath);
            mWaitingListenerList.add(listener);
        }
    }

    /**
     * 取消上传（暂未实现）
     */
    public synchronized void cancel(final String filePath) {
    }

    /**
     * 取消所有上传任务
     * 如果当前任务正在运行，或已上传完，那么是没法取消的
     */
    public synchronized void cancelAll() {
        // Both lists are cleared together to keep them aligned; the running task still finishes
        // and calls next, which then finds the queue empty.
        mWaitingImageList.clear();
        mWaitingListenerList.clear();
    }

    /**
     * 执行下一个上传任务
     */
    private synchronized void next() {
        if (mWaitingImageList.size() > 0) {
            // Removing index 0 from both lists keeps first-in, first-out order and the pairing of
            // each path with its listener.
            String filePath = mWaitingImageList.remove(0);
            Listener listener = mWaitingListenerList.remove(0);
            mRunningTask = new UploadTask(this, uid, sid, subSid, filePath, listener);
            mRunningTask.execute();
        } else {
            mRunningTask = null;
        }
    }

    /**
     * Static, with only a WeakReference back to the uploader; if the uploader has been collected,
     * the finished task cannot call next and the queue stops advancing.
     */
    private static class UploadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<ImageUploader> ref;
        private long uid;
        private long sid;
        private long subSid;
        private String filePath;
        private Listener listener;

        /**
         * Written by doInBackground and read in onPostExecute; null or empty means failure.
         */
        private String retUrl;

        public UploadTask(ImageUploader uploader, long uid, long sid,
                          long subSid, String filePath, Listener listener) {
            ref = new WeakReference<>(uploader);
            this.uid = uid;
            this.sid = sid;
            this.subSid = subSid;
            this.filePath = filePath;
            this.listener = listener;
        }

        @Override
        protected void onProgressUpdate(Void... libs) {
            //TODO 更新上传进度
        }

        @Override
        protected Void doInBackground(Void... files) {
            // A null or empty hash ends the task before any request is made, and onPostExecute
            // then reports failure.
            String md5 = HashUtils.fileToMD5(filePath);
            if (TextUtils.isEmpty(md5)) {
                retUrl = null; //上传失败
                return null;
            }

            try {
                String objStr = new HttpRequest.Builder()
                        .setUrl(UPLOAD_IMG_URL)
                        .setRequestMethod("POST")
                        .setContentType(ContentType.multipart_form_data)
                        .addParam("channel_id", "" + sid)
                        .addParam("subchannel_id", "" + subSid)
                        .addParam("md5", md5)
                        .addParam("presenter_id", "" + uid)
                        .addParam("session_id", uid + "_" + System.currentTimeMillis())
                        .addFile("whiteboard", filePath)
                        .create()
                        .connect();

                CLog.i(TAG, "image upload ret " + objStr);
                // The reply counts as success only if it contains slide_path=; every occurrence of
                // that marker is removed, so a body of slide_path=abc.png yields abc.png as the
                // URL.
                int pos = objStr.indexOf("slide_path=");
                if (pos >= 0) {
                    retUrl = objStr.replace("slide_path=", "");
                } else {
                    retUrl = null; //上传失败
                }
            } catch (IOException e) {
                CLog.w(TAG, "upload fail: " + e.getMessage());
                retUrl = null; //上传失败
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // The listener is called before next, so it learns this result before the following
            // upload is launched; the listener must be non-null.
            if (!TextUtils.isEmpty(retUrl)) {
                listener.onSucceed(filePath, retUrl);
            } else {
                listener.onFailed(filePath, "上传失败");
            }

            ImageUploader loader = ref.get();
            if (loader != null) {
                loader.next();
            }
        }
    }

    /**
     * onSucceed and onFailed are invoked from onPostExecute, on the thread to which AsyncTask
     * delivers results.
     */
    public interface Listener {
        void onProgress(String filePath, long transferred, long total);

        void onSucceed(String filePath, String url);

        void onFailed(String filePath, String errMsg);
    }
}
