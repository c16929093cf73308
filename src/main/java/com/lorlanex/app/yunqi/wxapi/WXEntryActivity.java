/*
 * Each intent, from a fresh launch or a reused instance, goes to the application's WeChat API
 * object, which calls onReq or onResp back. onResp finishes the activity at once and leaves the
 * two OAuth requests to a worker thread, so the event is posted from that thread after finish has
 * already been requested.
 */
package com.lorlanex.app.yunqi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.event.WxLoginEvent;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调: takes WeChat's SendAuth answer, turns its code into the user's openid and nickname
 * through WeChat's OAuth service and posts them as a WxLoginEvent (login and binding wait for it).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /** The setting yunqi.wx.url points WeChat's OAuth service elsewhere (this machine in runs). */
    private static final String WX_OAUTH_URL = System.getProperty("yunqi.wx.url", "https://api.weixin.qq.com/sns/");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YqApplication.getContext().mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        YqApplication.getContext().mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth answer starts the exchange; a cancel gets its own toast and
        // any other answer the failure toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String code = ((SendAuth.Resp) resp).code;
            // The blocking OkHttp calls must stay off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getUserInfo(code);
                }
            }).start();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.showShortToast("已取消授权");
        } else {
            ToastUtil.showShortToast("微信授权失败");
        }
        finish();
    }

    private void getUserInfo(String code) {
        try {
            OkHttpClient client = new OkHttpClient();
            // The code is first exchanged for the access token and openid; the profile request
            // needs both, so the order is fixed.
            JSONObject token = get(client, WX_OAUTH_URL + "oauth2/access_token?appid=" + WX_APP_ID
                    + "&secret=" + WX_APP_SECRET + "&code=" + code + "&grant_type=authorization_code");
            String openid = token.getString("openid");
            JSONObject user = get(client, WX_OAUTH_URL + "userinfo?access_token="
                    + token.getString("access_token") + "&openid=" + openid);
            // A missing nickname posts an empty string; a missing openid or token makes getString
            // throw into the catch instead.
            EventBus.getDefault().post(new WxLoginEvent(openid, user.optString("nickname")));
        } catch (Exception e) {
            // Toasts go through the main looper since this runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast("微信授权失败");
                }
            });
        }
    }

    private static JSONObject get(OkHttpClient client, String url) throws Exception {
        // The response is closed after the body is read or if parsing throws; any exception goes
        // up to getUserInfo's catch.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
