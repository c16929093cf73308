/*
 * A single shared instance keeps the course id, session id and callback from startActivity until
 * the scan result, so only the latest start is answered. The server's reply must match both stored
 * values before verifySuccess runs; a mismatch or an error only shows a toast.
 */
package com.lorlanex.app.yunqi.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.bean.ScanBean;
import com.lorlanex.app.yunqi.home.model.FaceDetailModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * QR-code clock-in for a face course: opens a QR scanner, has the server check the scanned access
 * code, and tells the caller when it belongs to the course and session being signed.
 */
public class ScanManager {
    /**
     * Required back in onActivityResult; results with other request codes are ignored.
     */
    public static final int REQUEST_SCAN = 0x5CA;
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    private static ScanManager sInstance;

    private String mFaceCourseId;
    private int mSessionId;
    private VerifyCallback mVerifyCallback;

    public interface VerifyCallback {
        void verifySuccess();
    }

    public static synchronized ScanManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScanManager();
        }
        return sInstance;
    }

    /**
     * Overwrites the stored values before launching; if no app handles the action, only a toast
     * appears and those values stay.
     */
    public void startActivity(RxAppCompatActivity activity, String faceCourseId, int sessionId, boolean isSign, VerifyCallback callback) {
        mFaceCourseId = faceCourseId;
        mSessionId = sessionId;
        mVerifyCallback = callback;
        try {
            activity.startActivityForResult(new Intent(ACTION_SCAN), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("未找到扫码应用");
        }
    }

    /**
     * Forwarded from every screen's onActivityResult; only a finished scan is handled.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Returns on another request code, a cancelled scan, missing data, or no pending callback.
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || data == null || mVerifyCallback == null) {
            return;
        }
        // Taking and clearing the callback first makes a repeated delivery of the same result
        // return above.
        VerifyCallback callback = mVerifyCallback;
        mVerifyCallback = null;
        // The activity must be an RxAppCompatActivity, or this cast throws; bindToLifecycle ties
        // the request to its lifecycle.
        new FaceDetailModel<BaseResponse<ScanBean>>().onCheckCode(activity, data.getStringExtra("SCAN_RESULT"), mFaceCourseId,
                YqApplication.getContext().getUid(), true, ((RxAppCompatActivity) activity).bindToLifecycle(),
                new ObserverResponseListener<BaseResponse<ScanBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ScanBean> response) {
                        ScanBean bean = response.getResult();
                        // Example: stored course "A" with session 3 passes only a reply with "A"
                        // and 3; "A" with 4, or a null result, shows the mismatch toast.
                        if (bean != null && mFaceCourseId.equals(bean.getFaceCourseId()) && bean.getSessionId() == mSessionId) {
                            callback.verifySuccess();
                        } else {
                            ToastUtil.showShortToast("二维码与当前签到不符");
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        ToastUtil.showShortToast(errorMsg);
                    }
                });
    }
}
