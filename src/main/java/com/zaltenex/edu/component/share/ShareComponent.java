/*
 * Fetches share content for the current lesson from a server and turns it into a ShareData for the
 * requested ShareType. onInit copies the app, organisation, lesson, exam and token values from the
 * launcher service. getShareData re-reads the lesson id and returns a cold Observable: each
 * subscription sends a fresh GET request, parses the status and data objects, and emits either one
 * ShareData followed by completion, or an error. When the response carries a wxCodeUrl, that file
 * is downloaded into the external cache through downloadFile before emission, so a failed download
 * fails the whole share.
 */
package com.zaltenex.edu.component.share;

import android.content.Context;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.ClassingEvent;
import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ShareComponent extends BaseComponent {
    private static final String TAG = "ShareComponent";
    private static final String URL = "https://api.example/live/live/upload_share_info";

    private Context mContext;

    private String mAppId;
    private String mAppName;
    private int mOrgId;
    /**
     * Nothing in this class assigns mCourseId or mClassId, so course_id and class_id are always
     * sent as "0".
     */
    private long mCourseId = 0;
    private long mLessonId;
    private long mClassId = 0;
    private long mExamId;
    private String mEduToken;

    public ShareComponent(Context context) {
        mContext = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Share;
    }

    @Override
    protected void onInit() {
        // Every request value except shareType is captured here, so later launcher changes are not
        // seen, apart from the lesson id that updateCourseId re-reads.
        EduLauncher launcher = (EduLauncher) getService(ServiceType.Launcher);
        mAppId = launcher.getAppId();
        mAppName = launcher.getAppName();
        mOrgId = launcher.getOrgId();
        mLessonId = launcher.getLessonId();
        mEduToken = launcher.getAppToken();
        mExamId = launcher.getExamId();
    }

    @Override
    protected void onUninit() {
    }

    /**
     * Only the lesson id is refreshed from the launcher; mCourseId is left untouched despite the
     * method name.
     */
    private void updateCourseId() {
        EduLauncher launcher = (EduLauncher) getService(ServiceType.Launcher);
        mLessonId = launcher.getLessonId();
    }

    public Observable<ShareData> getShareData(final ShareType shareType) {
        updateCourseId();

        // Nothing runs until subscription, and the blocking request and any file download run on
        // whichever thread subscribes.
        return Observable.create(new Observable.OnSubscribe<ShareData>() {
            @Override
            public void call(Subscriber<? super ShareData> subscriber) {
                String resp = null;
                ShareData data = null;
                int code = 0;
                String tips = "";
                try {
                    resp = new HttpRequest.Builder()
                            .setUrl(URL)
                            .setRequestMethod("GET")
                            .addParam("appid", mAppId)
                            .addParam("appName", URLEncoder.encode(mAppName, "UTF-8"))
                            .addParam("org_id", "" + mOrgId)
                            .addParam("platform", "and")
                            .addParam("course_id", "" + mCourseId)
                            .addParam("class_id", "" + mClassId)
                            .addParam("lessonId", "" + mLessonId)
                            .addParam("shareType", "" + shareType.ordinal())
                            .addParam("zaltenex_token", mEduToken)
                            .addParam("examId", "" + mExamId)
                            .create().connect();
                    CLog.i(TAG, "resp: " + resp);
                    MetricsEvent.create().addData(ClassingEvent.Trace.product_purchase_data.getKey(), resp).postTrace();

                    // A body that is not JSON, or that lacks status, code or tips, throws
                    // JSONException and ends as code -999.
                    final JSONObject jObj = new JSONObject(resp);
                    final JSONObject statusObj = jObj.getJSONObject("status");
                    code = statusObj.getInt("code");
                    tips = statusObj.getString("tips");
                    // A non-zero code leaves data null, so the error below carries the server's
                    // own values; for example, status {code: 3, tips: t} yields the message
                    // prefix, then t, then "(3)".
                    if (code == 0) {
                        JSONObject dataObj = jObj.getJSONObject("data");
                        String title = dataObj.getString("title");
                        String desc = dataObj.getString("desc");
                        data = new ShareData(shareType, title, desc);
                        if (dataObj.has("url")) {
                            data.setUrl(dataObj.getString("url"));
                        }
                        if (dataObj.has("command")) {
                            data.setKey(dataObj.getString("command"));
                        }
                        // 微信相关参数
                        if (dataObj.has("wxCodeUrl")) {
                            String wxCodeUrl = dataObj.getString("wxCodeUrl");
                            // An IOException from the download is caught below as -998, which
                            // discards the already built ShareData.
                            String wxCodePath = downloadFile(wxCodeUrl);
                            data.setWxCodeUrl(wxCodeUrl);
                            data.setWxCodePath(wxCodePath);
                        }
                        if (dataObj.has("wxUserName")) {
                            data.setWxUserName(dataObj.getString("wxUserName"));
                        }
                        if (dataObj.has("wxTitle")) {
                            data.setWxTitle(dataObj.getString("wxTitle"));
                        }
                        if (dataObj.has("wxDesc")) {
                            data.setWxDesc(dataObj.getString("wxDesc"));
                        }
                        if (dataObj.has("wxPath")) {
                            data.setWxPath(dataObj.getString("wxPath"));
                        }
                        if (dataObj.has("webPageUrl")) {
                            data.setWebPageUrl(dataObj.getString("webPageUrl"));
                        }
                    }
                } catch (IOException e) {
                    code = -998;
                    tips = "连接服务器失败";
                    CLog.w(TAG, "connect filter server fail: " + e.getMessage());
                } catch (JSONException e) {
                    code = -999;
                    tips = "解析json失败";

                    CLog.w(TAG, "parse json fail: " + resp);
                }

                // Exactly one terminal signal is sent, and data is non-null only when code was 0
                // and title and desc parsed.
                if (data != null) {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new IllegalStateException("生成分享链接失败，" + tips + "("+code+")"));
                }
            }
        });
    }

    private String downloadFile(String url) throws IOException {
        String path = mContext.getExternalCacheDir().getAbsolutePath() + "/liveclass/share";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String filename = url.substring(url.lastIndexOf("/") + 1);
        String filePath = path + "/" + filename;
        File file = new File(filePath);
        if (file.exists()) {
            return filePath;
        }

        //先写入临时文件名
        String tempFilePath = filePath + "temp";

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            HttpURLConnection conn = new HAHttpUrlConnection(url); // 建立一个URL连接
            bis = new BufferedInputStream(conn.getInputStream());
            FileOutputStream fos = new FileOutputStream(tempFilePath);
            bos = new BufferedOutputStream(fos, 1024);

            //将字节写入文件
            byte[] buf = new byte[1024];
            int length = 0;
            while ((length = bis.read(buf, 0, buf.length)) >= 0) {
                bos.write(buf, 0, length);
            }

            bos.flush();

            //下载成功，重命名文件
            File tempFile = new File(tempFilePath);
            // Bytes are written to filePath+"temp" (code.pngtemp) and moved to the final name only
            // after the loop and flush, so the existence check above does not pick up a
            // half-written file.
            tempFile.renameTo(file);
        } catch (IOException e) {
            throw e;
        } finally {
            // The streams are closed in separate try blocks so a failure on one still closes the
            // other, and closing bos also closes the FileOutputStream it wraps; close errors are
            // only printed.
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filePath;
    }

}
