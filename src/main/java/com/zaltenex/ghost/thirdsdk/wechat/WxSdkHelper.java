/*
 * Shares content to WeChat and starts WeChat Pay through the WeChat SDK, reached only by
 * reflection. setup runs first and prefers the com.tencent.mm.opensdk package, falling back to
 * com.tencent.mm.sdk. It caches each class, method and public field that share and pay use later.
 * Both entry points call setup, return NoSdk if it failed, create an IWXAPI for the given app id
 * and check that WeChat is installed. They then fill a request object field by field, send it, and
 * map the outcome to a WxReqResult. Mini program sharing works only with the newer package.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

import android.app.Activity;
import android.content.Context;

import com.zaltenex.edu.CLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WxSdkHelper {
    private static final String TAG = "WxSdkHelper";
    /**
     * True only after every lookup in setup has succeeded; a single missing class or member leaves
     * it false.
     */
    private static boolean sdkAvailable;
    /**
     * Follows whether the newer package was found, because only that branch resolves the mini
     * program class and fields.
     */
    private static boolean miniProgramAvailable;
    /**
     * Set after the first attempt whatever the outcome, so a setup that fails is not retried.
     */
    private static boolean setup;
    private static Class<?> WXAPIFactoryClass;
    private static Method createWXAPIMethod;
    private static Method isWXAppInstalledMethod;
    private static Method sendReqMethod;
    private static Method registerAppMethod;
    private static Class<?> WXWebpageObjectClass;
    private static Field webpageUrlField;
    private static Class<?> WXImageObjectClass;
    private static Field imagePathField;
    private static Class<?> WXMiniProgramObjectClass;
    /**
     * Kept separate from webpageUrlField because it belongs to WXMiniProgramObject, not
     * WXWebpageObject; it stays null with the older package.
     */
    private static Field webpageUrlField2;
    private static Field userNameField;
    private static Field pathField;
    private static Class<?> WXMediaMessageClass;
    private static Field titleField;
    private static Field descriptionField;
    private static Field thumbDataField;
    private static Field mediaObjectField;
    private static Class<?> ReqClass;
    private static Field transactionField;
    private static Field messageField;
    private static Field sceneField;
    private static Class<?> PayReqClass;
    private static Field appIdField;
    private static Field partnerIdField;
    private static Field prepayIdField;
    private static Field packageValueField;
    private static Field nonceStrField;
    private static Field timeStampField;
    private static Field signField;
    private static Field extDataField;

    private static void setup() {
        if (setup) return;
        try {
            CLog.i(TAG, "begin setup");
            String oldSdkPkgPrefix = "com.tencent.mm.sdk.";
            String newSdkPkgPrefix = "com.tencent.mm.opensdk.";

            boolean useNewSdk = false;
            boolean useOldSdk = false;
            // Only ClassNotFoundException is caught here, so the older package is tried exactly
            // when the newer factory class cannot be loaded.
            try {
                WXAPIFactoryClass = Class.forName(newSdkPkgPrefix + "openapi.WXAPIFactory");
                useNewSdk = true;
            } catch (ClassNotFoundException e) {
                CLog.w(TAG, "check new wx sdk with exception: " + e.getMessage());
            }
            if (!useNewSdk) {
                try {
                    WXAPIFactoryClass = Class.forName(oldSdkPkgPrefix + "openapi.WXAPIFactory");
                    useOldSdk = true;
                } catch (ClassNotFoundException e) {
                    CLog.w(TAG, "check old wx sdk with exception: " + e.getMessage());
                }
            }

            // With neither package present, setup is marked done and sdkAvailable stays false, so
            // share and pay return NoSdk.
            if (!useNewSdk && !useOldSdk) {
                setup = true;
                return;
            }
            // Every later lookup uses the same prefix as the factory that was found, so classes
            // from the two packages are never mixed.
            String pkgPrefix = useNewSdk ? newSdkPkgPrefix : oldSdkPkgPrefix;

            createWXAPIMethod = WXAPIFactoryClass.getMethod("createWXAPI", Context.class, String.class);

            Class<?> BaseReqClass = Class.forName(pkgPrefix + "modelbase.BaseReq");
            Class<?> IWXAPIClass = Class.forName(pkgPrefix + "openapi.IWXAPI");
            isWXAppInstalledMethod = IWXAPIClass.getMethod("isWXAppInstalled");
            registerAppMethod = IWXAPIClass.getMethod("registerApp", String.class);
            // sendReq is resolved with BaseReq as its parameter type, which lets this one Method
            // send both the share request and the pay request.
            sendReqMethod = IWXAPIClass.getMethod("sendReq", BaseReqClass);

            WXWebpageObjectClass = Class.forName(pkgPrefix + "modelmsg.WXWebpageObject");
            webpageUrlField = WXWebpageObjectClass.getField("webpageUrl");

            WXImageObjectClass = Class.forName(pkgPrefix + "modelmsg.WXImageObject");
            imagePathField = WXImageObjectClass.getField("imagePath");

            WXMediaMessageClass = Class.forName(pkgPrefix + "modelmsg.WXMediaMessage");
            titleField = WXMediaMessageClass.getField("title");
            descriptionField = WXMediaMessageClass.getField("description");
            thumbDataField = WXMediaMessageClass.getField("thumbData");
            mediaObjectField = WXMediaMessageClass.getField("mediaObject");

            if (useNewSdk) {
                // 新SDK才支持小程序
                WXMiniProgramObjectClass = Class.forName(pkgPrefix + "modelmsg.WXMiniProgramObject");
                webpageUrlField2 = WXMiniProgramObjectClass.getField("webpageUrl");
                userNameField = WXMiniProgramObjectClass.getField("userName");
                pathField = WXMiniProgramObjectClass.getField("path");
            }

            // The $ names the nested Req class of SendMessageToWX, the form Class.forName needs.
            ReqClass = Class.forName(pkgPrefix + "modelmsg.SendMessageToWX$Req");
            transactionField = ReqClass.getField("transaction");
            messageField = ReqClass.getField("message");
            sceneField = ReqClass.getField("scene");

            PayReqClass = Class.forName(pkgPrefix + "modelpay.PayReq");
            appIdField = PayReqClass.getField("appId");
            partnerIdField = PayReqClass.getField("partnerId");
            prepayIdField = PayReqClass.getField("prepayId");
            packageValueField = PayReqClass.getField("packageValue");
            nonceStrField = PayReqClass.getField("nonceStr");
            timeStampField = PayReqClass.getField("timeStamp");
            signField = PayReqClass.getField("sign");
            extDataField = PayReqClass.getField("extData");

            // Reached only if every lookup above succeeded; any failure jumps to the catch with
            // both flags still false.
            sdkAvailable = true;
            miniProgramAvailable = useNewSdk;
            CLog.i(TAG, "end setup");
        } catch (Exception e) {
            CLog.e(TAG, "setup fail: " + e.getMessage());
        }
        setup = true;
    }

    public static WxReqResult share(Activity activity, String wxAppId, WxShareInfo shareInfo) {
        setup();
        if (!sdkAvailable) {
            return WxReqResult.NoSdk;
        }
        // Checked before any reflection because the mini program class and fields are still null
        // when only the older package loaded.
        if (!miniProgramAvailable && shareInfo.getMedia().getType() == WxShareMedia.Type.MiniProgram) {
            return WxReqResult.NotSupport;
        }
        try {
            // Passes a null receiver because createWXAPI is static.
            Object wxApi = createWXAPIMethod.invoke(null, activity, wxAppId);
            Boolean isInstalled = (Boolean) isWXAppInstalledMethod.invoke(wxApi);
            // A null result would throw on unboxing; that exception, like any other in this block,
            // lands in the catch and returns UnKnow.
            if (!isInstalled) {
                return WxReqResult.NotInstall;
            }
            String transaction = "";
            Object media = null;
            switch (shareInfo.getMedia().getType()) {
                case Web:
                    WxShareMediaWeb shareMediaWeb = (WxShareMediaWeb) shareInfo.getMedia();
                    media = WXWebpageObjectClass.newInstance();
                    webpageUrlField.set(media, shareMediaWeb.getUrl());
                    // This type word is later joined to the current millisecond count to form the
                    // transaction id, for example "webpage" followed by that count.
                    transaction = "webpage";
                    break;
                case Image:
                    WxShareMediaImage shareMediaImage = (WxShareMediaImage) shareInfo.getMedia();
                    media = WXImageObjectClass.newInstance();
                    imagePathField.set(media, shareMediaImage.getPath());
                    transaction = "image";
                    break;
                case MiniProgram:
                    WxShareMediaMiniProgram shareMediaMiniProgram = (WxShareMediaMiniProgram) shareInfo.getMedia();
                    media = WXMiniProgramObjectClass.newInstance();
                    userNameField.set(media, shareMediaMiniProgram.getUserName());
                    pathField.set(media, shareMediaMiniProgram.getPath());
                    webpageUrlField2.set(media, shareMediaMiniProgram.getWebPage());
                    transaction = "miniprogram";
                    break;
            }
            Object message = WXMediaMessageClass.newInstance();
            titleField.set(message, shareInfo.getTitle());
            descriptionField.set(message, shareInfo.getDesc());
            // The thumbnail bytes are passed on exactly as getThumb returns them, with no size
            // check here.
            thumbDataField.set(message, shareInfo.getThumb());
            mediaObjectField.set(message, media);

            Object req = ReqClass.newInstance();
            messageField.set(req, message);
            transactionField.set(req, transaction + System.currentTimeMillis());
            // Scene 1 is used for WxTimeline and 0 for every other target.
            sceneField.set(req, (shareInfo.getTarget() == WxShareInfo.Target.WxTimeline) ? 1 : 0);
            Boolean sendReqResult = (Boolean) sendReqMethod.invoke(wxApi, req);
            // A false result from sendReq falls through to UnKnow, the same result an exception
            // gives.
            if (sendReqResult) {
                return WxReqResult.OK;
            }
        } catch (Exception e) {
            CLog.e(TAG, "shareWeb fail: " + e.getMessage());
        }
        return WxReqResult.UnKnow;
    }

    public static WxReqResult pay(Activity activity, String wxAppId, WxPayInfo payInfo) {
        setup();
        if (!sdkAvailable) {
            return WxReqResult.NoSdk;
        }
        try {
            Object wxApi = createWXAPIMethod.invoke(null, activity, wxAppId);
            // pay registers the app id with the API object before the install check; share skips
            // this step.
            registerAppMethod.invoke(wxApi, wxAppId);
            Boolean isInstalled = (Boolean) isWXAppInstalledMethod.invoke(wxApi);
            if (!isInstalled) {
                return WxReqResult.NotInstall;
            }
            // Each PayReq field is copied unchanged from payInfo, and none is built or checked
            // here.
            Object payReq = PayReqClass.newInstance();
            appIdField.set(payReq, payInfo.getAppId());
            partnerIdField.set(payReq, payInfo.getPartnerId());
            prepayIdField.set(payReq, payInfo.getPrepayId());
            packageValueField.set(payReq, payInfo.getPackageValue());
            nonceStrField.set(payReq, payInfo.getNonceStr());
            timeStampField.set(payReq, payInfo.getTimeStamp());
            signField.set(payReq, payInfo.getSign());
            extDataField.set(payReq, payInfo.getExtData());
            Boolean sendReqResult = (Boolean) sendReqMethod.invoke(wxApi, payReq);
            // OK only means WeChat accepted the request; this method never sees whether the
            // payment went through.
            if (sendReqResult) {
                return WxReqResult.OK;
            }
        } catch (Exception e) {
            CLog.e(TAG, "pay fail: " + e.getMessage());
        }
        return WxReqResult.UnKnow;
    }
}
