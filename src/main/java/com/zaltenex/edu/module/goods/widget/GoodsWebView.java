/*
 * Hosts a goods-guide web page in a WebView and pushes data into it by running AppCallJs script
 * calls. initData builds the page address with query parameters and loads it. Each setter builds a
 * script string; the script runs at once after the first full page finish, and before that it is
 * held in a field for its kind. onPageFinished replays the held scripts in a fixed order. The
 * client also catches two URL schemes and passes them to the Callback as close and open-app
 * requests, and isComplete decides between running and holding a script.
 */
package com.zaltenex.edu.module.goods.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.HashMap;
import java.util.Map;

public class GoodsWebView extends WebViewExt {
    private static final String TAG = "GoodsWebView";
    /**
     * These five fields hold scripts while the page is not complete. Each setter overwrites its
     * own field, so only the latest call of each kind is replayed.
     */
    private String prodJs; // 产品导购
    private String teamJs; // 组队导购
    private String numberJs; // 购买人数
    private String flashSaleJs; // 秒杀
    private String activityBtnJs; // 活动按钮状态
    /**
     * Set true on the first page finish at full progress. Nothing in this class clears it, so a
     * later page finish neither calls loadComplete nor replays the held scripts.
     */
    private boolean isComplete = false; // 页面加载是否完成
    private Callback mCallback;

    /**
     * Every call into this interface is guarded by a null check on mCallback.
     */
    public interface Callback {
        void processOpenApp(String url);
        void onClose();
        void loadComplete();
    }

    public GoodsWebView(Context context) {
        super(context);
        init();
    }

    public GoodsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        isComplete = false;

        WebSettings settings = getSettings();
        // JavaScript must be enabled for the AppCallJs calls to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClientExt() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A true return tells the WebView not to navigate to the caught URL; any other URL
                // goes to the base client.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return processCloseWindow(url);
                }
                if (url.startsWith("app://")) {
                    return processOpenApp(url);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before progress reaches 100, so the replay happens only
                // on a finish that reports full progress, and only once.
                if (view.getProgress() == 100) {
                    if (isComplete) {
                        return;
                    }
                    if (mCallback != null) {
                        // loadComplete is called before any held script is passed to loadJs2.
                        mCallback.loadComplete();
                    }
                    // 组队
                    if (!StringUtils.isNullOrEmpty(teamJs)) {
                        loadJs2(teamJs);
                    }

                    // 导购
                    if (!StringUtils.isNullOrEmpty(prodJs)) {
                        loadJs2(prodJs);
                    }

                    // 购买人数
                    if (!StringUtils.isNullOrEmpty(numberJs)) {
                        loadJs2(numberJs);
                    }

                    // 秒杀
                    if (!StringUtils.isNullOrEmpty(flashSaleJs)) {
                        loadJs2(flashSaleJs);
                    }

                    // 活动按钮
                    if (!StringUtils.isNullOrEmpty(activityBtnJs)) {
                        loadJs2(activityBtnJs);
                    }

                    // Set after the replay, so setters called from now on run their script
                    // directly instead of holding it.
                    isComplete = true;
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * A null model is only logged. The parameters sit in a HashMap, so their order in the query
     * string follows the map's iteration order, not the order of the put calls.
     */
    public void initData(UrlParamsModel paramsModel) {
        if (paramsModel == null) {
            CLog.i(TAG, "set goods url params is null");
            return;
        }

        String url = "https://mapp.example/statics/m/js/AppLivePush/#/pages/coursePush/index";
        // url方式调用
        Map<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("appid", paramsModel.appId);
        params.put("term_version", paramsModel.appVer);
        params.put("zaltenex_token", paramsModel.appToken);
        params.put("wechat_appid", paramsModel.wechat_appid);
        // Numeric fields become decimal text by string concatenation.
        params.put("ori", paramsModel.orgId + "");
        params.put("teacher_id", paramsModel.teacher_id + "");
        params.put("hq_uid", paramsModel.hq_uid + "");
        params.put("lesson_id", paramsModel.lesson_id + "");
        params.put("room_id", paramsModel.room_id + "");
        if (!StringUtils.isNullOrEmpty(paramsModel.lesson_name)) {
            // Only the two names are encoded with Uri.encode, and only when non-empty; the other
            // values go into the URL as they are.
            params.put("lesson_name", Uri.encode(paramsModel.lesson_name));
        }
        if (!StringUtils.isNullOrEmpty(paramsModel.room_name)) {
            params.put("room_name", Uri.encode(paramsModel.room_name));
        }

        // 拼接参数
        StringBuilder paramBuilder = new StringBuilder();
        for (Map.Entry<String,String> entry : params.entrySet()) {
            if (paramBuilder.length() == 0) {
                paramBuilder.append("?");
            } else {
                paramBuilder.append("&");
            }
            paramBuilder.append(entry.getKey()).append("=").append(entry.getValue());
        }

        // This log runs before the query is appended, so it records only the base address.
        CLog.i(TAG, "set goods url " + url);
        url += paramBuilder;
        loadUrl2(url);
    }

    /**
     * For example, ids [3, 7] become AppCallJs.PushActivityId([3,7]), and an empty array gives
     * PushActivityId([]). setProducts and setFlashSale follow the same hold-or-run rule.
     */
    public void setTeams(long[] Ids) {
        String params = getParams(Ids);
        String js = "AppCallJs.PushActivityId([" + params + "])";

        CLog.i(TAG, "setTeams url :" + js + "," + isComplete);
        // 加载接口
        if (!isComplete) {
            this.teamJs = js;
            return;
        }
        loadJs2(js);
    }

    public void setProducts(long[] Ids) {
        String params = getParams(Ids);
        String js = "AppCallJs.PushCourseId([" + params + "])";

        CLog.i(TAG, "PushCourseId url :" + js + "," + isComplete);
        // 加载接口
        if (!isComplete) {
            this.prodJs = js;
            return;
        }
        loadJs2(js);
    }

    public void setFlashSale(long[] Ids) {
        String params = getParams(Ids);
        String js = "AppCallJs.PushFlashSaleId([" + params + "])";

        CLog.i(TAG, "PushFlashSaleId url :" + js + "," + isComplete);
        // 加载接口
        if (!isComplete) {
            this.flashSaleJs = js;
            return;
        }
        loadJs2(js);
    }

    public void setMyActivityBtnState(boolean show) {
        // The boolean appears in the script as the literal true or false.
        String js = "AppCallJs.setMyActivityBtnState(" + show + ")";

        CLog.i(TAG, "setMyActivityBtnState url :" + js + "," + isComplete);
        // 加载接口
        if (!isComplete) {
            this.activityBtnJs = js;
            return;
        }
        loadJs2(js);
    }

    /**
     * The comma is added after every element except the last, so there is no trailing comma, e.g.
     * [5] gives 5.
     */
    private String getParams(long[] Ids) {
        String params = "";
        int length = Ids.length;
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                params += Ids[i];
            } else {
                params += Ids[i] + ",";
            }
        }
        return params;
    }

    public void setNumber(boolean showBase, String number, int baseNumber) {
        // The argument is one single-quoted string. For example, showBase true, number 12 and
        // baseNumber 100 give UpdateBuyCount('{need_show_base:1,base_count:100,data:12}'). number
        // is inserted exactly as given.
        String params = "'{need_show_base:" + (showBase ? 1 : 0) + ",base_count:" + baseNumber + ",data:" + number + "}'";
        String js = "AppCallJs.UpdateBuyCount(" + params + ")";

        CLog.i(TAG, "updateNumber url" + js + "," + isComplete);
        // 加载接口
        if (!isComplete) {
            this.numberJs = js;
            return;
        }
        loadJs2(js);
    }

    public void setPaySuccess() {
        // Unlike the setters, this neither checks isComplete nor holds the script; it is passed to
        // loadJs2 at once.
        String js = "AppCallJs.paySuccess()";
        loadJs2(js);
    }

    public void fullScreenStateChange(boolean isFullScreen) {
        // Before completion the change is dropped, not held, so the page learns the state only
        // from a call made after completion.
        if (!isComplete) {
            return;
        }
        String js = "AppCallJs.FullScreenStateChange(" + (isFullScreen ? 1 : 0) + ")";
        loadJs2(js);
    }

    private boolean processCloseWindow(String url) {
        if (mCallback != null) {
            mCallback.onClose();
        }
        // True is returned whether or not a callback is set, so a caught URL is never loaded.
        return true;
    }

    private boolean processOpenApp(String url) {
        if (mCallback != null) {
            mCallback.processOpenApp(url);
        }
        return true;
    }
}
