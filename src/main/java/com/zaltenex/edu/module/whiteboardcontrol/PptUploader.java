/*
 * Uploads presentation files one at a time, then polls the server until conversion to page images
 * ends, and hands the resulting page list to a listener given per file. start runs an UploadTask
 * immediately or appends to parallel path and listener queues, and each task's onPostExecute calls
 * next to start the following one. Inside a task, doInBackground hashes the file and posts it. If
 * the upload is accepted, it loops over fetchPptTransformInfo and parserPptTransformInfo, which
 * update the task's stateCode, respCode and ppts until the state is failed or transformed. Success
 * is judged only by whether ppts is non-empty.
 */
package com.zaltenex.edu.module.whiteboardcontrol;

import android.os.AsyncTask;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.network.http.ContentType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.HashUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ppt上传
 */
public class PptUploader {
    private static final String TAG = "PptUploader";

    //ppt上传接口
    private static final String UPLOAD_PPT_URL = "https://ppt.upload.example/yyedu/uploadFile";
    //ppt转换查询接口
    private static final String QUERY_PPT_URL = "https://ppt.upload.example/yyedu/queryFile";

    //返回码
    interface RespCode {
        int ResultNoErr = 0;
        int ResultErrRetry = -9;
        int ResultErrSystem = -10;
        int ResultErrInterface = -100;
        int ResultErrInterface_slider = -101;
        int ResultErrFilebig = -91;
        int ResultErrFilebig_image = -90;
        int ResultErrFileformat = -92;
        int ResultErrFilezero = -93;
        int ResultErrOpen = -94;
        int ResultErrMorcount = -95;
        int ResultErrExport = -97;
        int ResultErrTrans = -96;
        int ResultErrCanceled = -98;
        int ResultErrException = -99;
        int ResultCvtErrInterfaceSlider = -199;
        int ResultCvtErrInstance = -200;
        int ResultCvtErrException = -198;
        int ResultCvtErrExport = -197;
        int ResultCvtErrOpen = -196;
        int ResultCvtErrOpenPassword = -195;
        int ResultCvtErrOpenTimeout = -194;
        int ResultCvtErrInvalidpath = -193;
        int ResultCvtErrFileformat = -192;
        int ResultCvtErrNoslide = -191;
        int ResultCvtErrIncorrectHead = -190;
        int ResultCvtErrPagesLimited = -189;
        int ResultCvtErrExportTimeout = -188;
        int ResultErrPapams = -202;
        int ResultErrRunning = -1000;
        int ResultErrTransforming = -800;
        int ResultErrTransformfail = -201;
        int ResultErrPptimage_noexisted = -203;//删除的图片不存在
        int ResultErrWebupload = -204;
        int ResultErrPpttrans = -205;
        int ResultErrAuth = -206;
        int ResultQueryTimeout = -207;
        int ResultErrNotExisted = -500;
        int ResultErrUploadHashValidate = -208;//拉取上传的文件进行md5校验不通过
    }

    //ppt上传状态
    public static final int STATE_UPLOADING = 100;//上传中
    public static final int STATE_TRANSFORMING = 200;//转换中
    public static final int STATE_TRANSFORMED = 300;//转换完
    /**
     * stateCode takes one of these four values from the query reply's cmd; STATE_FAIL and
     * STATE_TRANSFORMED end polling, and the listener is always given STATE_TRANSFORMED on success
     * or STATE_FAIL on failure.
     */
    public static final int STATE_FAIL = 400;//失败 失败原因看RespCode

    private long uid;
    private long sid;
    private long subSid;

    /**
     * Parallel queues: entry i of each list belongs to the same request, so they are always added
     * to and removed from together.
     */
    private List<String> mWaitingPptList = new LinkedList<>();
    private List<Listener> mWaitingListenerList = new LinkedList<>();
    /**
     * Set whenever a task is launched and cleared by next once the queue is empty; start uses it
     * to decide between running now and queueing.
     */
    private UploadTask mRunningTask;

    public PptUploader(long uid, long sid, long subSid) {
        this.uid = uid;
        this.sid = sid;
        this.subSid = subSid;
    }

    /**
     * One converted page: backgroundUrl holds the page's url, pakUrl its pakUrl, and
     * backgroundPakUrl the background value of the whole reply, shared by every page and an empty
     * string when the reply lacks it.
     */
    public static class Ppt {
        //转换成的图片
        public String backgroundUrl;
        public String pakUrl;
        public String backgroundPakUrl;

        public Ppt(String backgroundUrl, String pakUrl, String backgroundPakUrl) {
            this.backgroundUrl = backgroundUrl;
            this.pakUrl = pakUrl;
            this.backgroundPakUrl = backgroundPakUrl;
        }
    }

    /**
     * 上传ppt 队列上传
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
        for (String strPath : mWaitingPptList) {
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
            mWaitingPptList.add(filePath);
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
        // Both lists are cleared together to keep them aligned; the running task still finishes,
        // including its polling, and then calls next on an empty queue.
        mWaitingPptList.clear();
        mWaitingListenerList.clear();
    }

    /**
     * 执行下一个上传任务
     */
    private synchronized void next() {
        if (mWaitingPptList.size() > 0) {
            // Removing index 0 from both lists keeps first-in, first-out order and the pairing of
            // each path with its listener.
            String filePath = mWaitingPptList.remove(0);
            Listener listener = mWaitingListenerList.remove(0);
            mRunningTask = new UploadTask(this, uid, sid, subSid, filePath, listener);
            mRunningTask.execute();
        } else {
            mRunningTask = null;
        }
    }

    /**
     * Static, with only a WeakReference to the uploader; if the uploader has been collected, the
     * finished task cannot call next and the queue stops advancing.
     */
    private static class UploadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<PptUploader> ref;
        private long uid;
        private long sid;
        private long subSid;
        private String filePath;
        private Listener listener;

        /**
         * Filled only by parserPptTransformInfo from a transformed reply whose result is 0; an
         * empty list at the end means failure, even for a transformed reply with zero pages.
         */
        private List<Ppt> ppts = new ArrayList<>();
        private int respCode;//返回码
        /**
         * Starts at 0, which matches no STATE_ constant, so polling continues until a reply sets a
         * terminal state.
         */
        private int stateCode;//状态码

        public UploadTask(PptUploader uploader, long uid, long sid,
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
            String md5 = HashUtils.fileToMD5(filePath);
            // With a null hash no request is made, ppts stays empty and onPostExecute reports
            // failure.
            if (md5 == null) {
                return null;
            }

            try {
                // sid is sent as both asid and sid, and uid is sent as uid, as yy and as the
                // prefix of sessionId, for example 42_ followed by the current time in
                // milliseconds.
                String objStr = new HttpRequest.Builder()
                        .setUrl(UPLOAD_PPT_URL)
                        .setRequestMethod("POST")
                        .setContentType(ContentType.multipart_form_data)
                        .addParam("asid", "" + sid)
                        .addParam("md5", md5)
                        .addParam("sessionId", uid + "_" + System.currentTimeMillis())
                        .addParam("sid", "" + sid)
                        .addParam("ssid", "" + subSid)
                        .addParam("thumb", "")
                        .addParam("ticket", "noticket")
                        .addParam("uid", "" + uid)
                        .addParam("yy", "" + uid)
                        .addParam("clientVersion", "1")
                        .addFile("whiteboard", filePath)
                        .create()
                        .connect();
                CLog.i(TAG, "ppt upload ret " + objStr);

                // Polling starts only when the reply has cmd upload, data.result 0 and an md5
                // equal to the local hash; any other reply leaves ppts empty, and a missing key
                // throws JSONException, which is caught below with the same outcome.
                JSONObject o = new JSONObject(objStr);
                if (o.getString("cmd").equals("upload")) {
                    JSONObject data = o.getJSONObject("data");
                    if (data.getInt("result") == RespCode.ResultNoErr && data.getString("md5").equals(md5)) {
                        // The do-while always makes at least one query, and each pass sleeps 3
                        // seconds even after a terminal state arrives, so a file already converted
                        // at the first query still takes one upload, one query and a 3-second
                        // wait.
                        do {
                            //ppt已上传完成，查询转换进度
                            objStr = fetchPptTransformInfo(md5);
                            CLog.i(TAG, "ppt info ret: " + objStr);
                            parserPptTransformInfo(objStr);
                            Thread.sleep(3000); //等待3秒后再查询
                        } while (stateCode != STATE_FAIL && stateCode != STATE_TRANSFORMED);
                    }
                }
            } catch (IOException e) {
                //上传失败
                e.printStackTrace();
            } catch (JSONException e) {
                //上传失败
                e.printStackTrace();
            } catch (InterruptedException e){
                //线程中断异常
                e.printStackTrace();
            }

            // Each exception is only printed, and ppts alone decides the outcome; an interruption
            // during the last sleep after a transformed reply with pages still leads to success.
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Success requires at least one collected page; respCode and the last stateCode are
            // not passed to the listener.
            if (ppts.size() > 0) {
                listener.onSucceed(filePath, STATE_TRANSFORMED, ppts);
            } else {
                listener.onFailed(filePath, STATE_FAIL, "上传失败");
            }

            // next runs after the listener, so the following upload starts only once this result
            // has been delivered.
            PptUploader uploader = ref.get();
            if (uploader != null) {
                uploader.next();
            }
        }


        /**
         * A GET query keyed by the file hash plus the channel and user ids, with tick set to the
         * current time in milliseconds; IOException propagates to doInBackground's handler.
         */
        private String fetchPptTransformInfo(String md5) throws IOException {
            return new HttpRequest.Builder()
                    .setUrl(QUERY_PPT_URL)
                    .setRequestMethod("GET")
                    .addParam("md5", md5)
                    .addParam("asid", "" + sid)
                    .addParam("sid", "" + sid)
                    .addParam("ssid", "" + subSid)
                    .addParam("uid", "" + uid)
                    .addParam("yy", "" + uid)
                    .addParam("tick", "" + System.currentTimeMillis())
                    .create()
                    .connect();

        }

        /**
         * Maps cmd to stateCode: error to STATE_FAIL, upload to STATE_UPLOADING, transforming to
         * STATE_TRANSFORMING, transformed to STATE_TRANSFORMED; any other cmd leaves stateCode
         * unchanged. respCode is read before the mapping, so a reply lacking data or data.result
         * throws and sets STATE_FAIL.
         */
        private void parserPptTransformInfo(String infoStr) {
            try {
                JSONObject infoJson = new JSONObject(infoStr);
                String cmd = infoJson.getString("cmd");
                JSONObject dataJson = infoJson.getJSONObject("data");
                respCode = dataJson.getInt("result");
                if (cmd.compareTo("error") == 0) {
                    stateCode = STATE_FAIL;
                } else if (cmd.compareTo("upload") == 0) {
                    stateCode = STATE_UPLOADING;
                } else if (cmd.compareTo("transforming") == 0) {
                    stateCode = STATE_TRANSFORMING;
                } else if (cmd.compareTo("transformed") == 0) {
                    stateCode = STATE_TRANSFORMED;
                    // Pages are collected only when the result is 0; a transformed reply with
                    // another result ends polling with ppts empty, so failure is reported.
                    if (respCode == RespCode.ResultNoErr) {
                        String pakImageRoot = "";
                        // background is optional; without it, every page gets an empty
                        // backgroundPakUrl.
                        if (dataJson.has("background")) {
                            pakImageRoot = dataJson.getString("background");
                        }

                        // Every page must have url and pakUrl; a missing key throws, stateCode
                        // becomes STATE_FAIL, and the pages already added stay in ppts.
                        JSONArray pages = dataJson.getJSONArray("pages");
                        for (int i = 0; i < pages.length(); i++) {
                            JSONObject pageJson = pages.getJSONObject(i);

                            String pptImageUrl = pageJson.getString("url");
                            String pptPakUrl = pageJson.getString("pakUrl");
                            Ppt ppt = new Ppt(pptImageUrl, pptPakUrl, pakImageRoot);
                            ppts.add(ppt);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                stateCode = STATE_FAIL;
            }
        }
    }


    public interface Listener {
        void onProgress(String filePath, int state, long transferred, long total);

        void onSucceed(String filePath, int state, List<Ppt> ppts);

        void onFailed(String filePath, int state, String errMsg);
    }
}
