/*
 * Sends user feedback with a zipped copy of the log directory and reports success or failure to
 * the attached view. sendFeedback chains two Rx steps on the io scheduler: zipFiles builds the
 * archive, then a multipart POST uploads it with the message and type codes. The result is
 * delivered on the main thread. The view reference is shared state set by attachView and cleared
 * by detachView, and every callback checks it for null because an upload can finish after the view
 * detaches.
 */
package com.zaltenex.edu.module.feedback.view;

import android.content.Context;
import android.util.Log;

import com.zaltenex.edu.component.log.Path;
import com.zaltenex.edu.module.feedback.message.ShowFeedbackEvent;
import com.zaltenex.ghost.network.http.ContentType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.Hash;
import com.zaltenex.ghost.utils.ZipUtils;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends EventPresenter implements FeedbackContract.Presenter {
    private FeedbackContract.View mView;

    @Override
    public void attachView(FeedbackContract.View view) {
        // Only this view receives results; a later attach replaces it, so an upload still running
        // reports to the newest view.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Shows the attached view when a ShowFeedbackEvent arrives; with no view attached the event is
     * ignored.
     */
    public void onEventMainThread(ShowFeedbackEvent event) {
        if (mView != null) {
            mView.showView();
        }
    }

    @Override
    public void sendFeedback(final Context context, final String message, final int feedbackType,
            final int bugType) {
        System.currentTimeMillis();

        // First step: zip the log root and emit the archive path once, or emit an error if zipping
        // failed.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // zipFiles returns null when zipping throws, and that is reported as an error.
                String zipPath = zipFiles(Path.getRootDir());
                // A null path means zipFiles caught an exception, so the chain stops here and the
                // flatMap upload never runs.
                if (zipPath == null) {
                    subscriber.onError(new IOException("zip file fail"));
                    return;
                }
                subscriber.onNext(zipPath);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Func1<String, Observable<?>>() {
            @Override
            public Observable<?> call(final String s) {
                // Second step: upload the archive at path s; its response string is what reaches
                // onNext.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // An IOException is passed to the subscriber through onError.
                        String resp = null;
                        try {
                            resp = new HttpRequest.Builder()
                                    .setUrl("https://logs.example/feedback.php")
                                    .setRequestMethod("POST")
                                    .setContentType(ContentType.multipart_form_data)
                                    .addParam("appid", "1")
                                    .addParam("platform", "2")
                                    .addParam("channel", "channel")
                                    .addParam("version_name", "versionName")
                                    .addParam("version_code", "versionCode")
                                    .addParam("deviceInfo", "deviceInfo")
                                    .addParam("yyuid", "uid")
                                    .addParam("orgid", "orgid")
                                    .addParam("uid", "uid")
                                    .addParam("username", "username")
                                    .addParam("time", "time")
                                    .addParam("filetoken", Hash.md5("timemd5Key"))
                                    .addParam("msg", message)
                                    .addParam("feedback_type", "" + feedbackType)
                                    .addParam("bug_type", "" + bugType)
                                    .addParam("loglevel", "logLevel")
                                    .addFile("file", s)
                                    .create()
                                    .connect();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Returning after onError keeps onNext and onCompleted from being
                            // called on an errored subscriber.
                            subscriber.onError(e);
                            return;
                        }
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
            // Nothing to do here; the view is already told in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Zip and upload failures both land here and are reported the same way, as false.
                if (mView != null) {
                    mView.onSendFeedbackResult(false);
                }
            }

            @Override
            public void onNext(Object o) {
                //todo 解析返回的结果
                if (mView != null) {
                    // Success means only that a response arrived; a non-null string gives true
                    // whatever its content.
                    mView.onSendFeedbackResult(o != null);
                }
            }
        });
    }

    /**
     * Returns the archive path on success and null on any exception, which sendFeedback turns into
     * an error.
     */
    private String zipFiles(String srcFiles) {
        try {
            File src = new File(srcFiles);
            // The archive sits beside the source directory: for a root of /a/logs, getParent gives
            // /a and the target becomes /a/logs.zip.
            String zipFile = src.getParent() + File.separator + "logs.zip";
            File target = new File(zipFile);
            // Deletes an archive left by an earlier send so that compress starts from a fresh
            // file.
            if (target.exists()) {
                target.delete();
            }
            ZipUtils.compress(srcFiles, zipFile);
            return zipFile;
        } catch (Exception e) {
            Log.w("TAG", "zip file fail: " + e.getMessage());
            return null;
        }
    }
}
