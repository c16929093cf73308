package com.zaltenex.edu.module.coupon.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponWebView extends WebViewExt {
    private static final String TAG = "CouponWebView";

    private Callback mCallback;

    /**
     * Last isset_cids value saved by the page; empty when there is none or when the page sent the
     * text null.
     */
    private String mSelectedData = "";

    /**
     * Set only when a load finishes at full progress while a callback is set; gates
     * fullScreenStateChange.
     */
    private boolean isComplete = false;

    public CouponWebView(Context context) {
        super(context);
        init();
    }

    public CouponWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        isComplete = false;
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClientExt() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the hqclasssdk actions keeps the web view from trying to
                // navigate to them.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return processCloseWindow(url);
                } else if (url.startsWith("hqclasssdk://getCoupon")) {
                    return processGetCoupon(url);
                } else if (url.startsWith("hqclasssdk://setData")) {
                    return processSelectData(url);
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.getProgress() >= 100) {
                    if (mCallback != null) {
                        mCallback.loadComplete();
                        //page finished
                        isComplete = true;
                    }
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setCoupon(UrlParamsModel paramsModel, List<Integer> couponsIds) {

        // An empty batch loads nothing and leaves the current page as it is.
        if (couponsIds == null || couponsIds.size() <= 0) {
            return;
        }

        // build the url query
        Map<String, String> params = new HashMap<>();

        // Example: ids [12, 15] give activity_id=12,15. Only lesson_name and room_name are
        // percent-encoded; other values are appended raw, and a null value appears as the text
        // null.
        params.put("activity_id", TextUtils.join(",", couponsIds));
        params.put("zaltenex_token", paramsModel.appToken);
        params.put("os", "1");
        params.put("appid", paramsModel.appId);
        params.put("term_version", paramsModel.appVer);
        params.put("ori", paramsModel.orgId + "");
        params.put("teacher_id", paramsModel.teacher_id + "");
        params.put("wechat_appid", paramsModel.wechat_appid);
        // Sends back the page's last saved selection so a reload keeps it.
        params.put("isset_ids", mSelectedData);
        params.put("hq_uid", paramsModel.hq_uid + "");
        params.put("lesson_id", paramsModel.lesson_id + "");
        params.put("room_id", paramsModel.room_id + "");

        if (!StringUtils.isNullOrEmpty(paramsModel.lesson_name)) {
            params.put("lesson_name", Uri.encode(paramsModel.lesson_name));
        }

        if (!StringUtils.isNullOrEmpty(paramsModel.room_name)) {
            params.put("room_name", Uri.encode(paramsModel.room_name));
        }

        StringBuilder paramsBuilder = new StringBuilder();

        // HashMap iteration order is unspecified, so query parameter order can vary.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (paramsBuilder.length() == 0) {
                paramsBuilder.append("?");
            } else {
                paramsBuilder.append("&");
            }

            paramsBuilder.append(entry.getKey());
            paramsBuilder.append("=");
            paramsBuilder.append(entry.getValue());
        }

        // The query follows the # and so is part of the URL fragment, which the page reads itself
        // rather than sending it to the server.
        String url = "https://coupon.example/statics/m/js/AppLivePush/#/pages/coupon/index" + paramsBuilder;

        // the url carries the user token, so only the activity ids are logged
        CLog.i(TAG, "set coupon activity_id=" + TextUtils.join(",", couponsIds));
        loadUrl2(url);
    }

    private boolean processCloseWindow(String url) {
        // hqclasssdk://closeWindow
        if (mCallback != null) {
            mCallback.onClose();
        }
        return true;
    }

    private boolean processGetCoupon(String url) {
        // hqclasssdk://getCoupon?activity_id=2
        CLog.d(TAG, "get coupon " + url);
        try {
            Uri uri = Uri.parse(url);
            String couponIdParameter = uri.getQueryParameter("activity_id");
            List<Integer> list = convertUriParameterToIntegerList(couponIdParameter);
            // An id list that parses to nothing, for example when activity_id is missing, empty or
            // null, triggers no callback.
            if (mCallback != null && list.size() > 0) {
                mCallback.onCouponReceived(list);
            }
        } catch (Exception e) {
            CLog.w(TAG, "parse get coupon fail, url: " + url);
        }
        return true;
    }

    private boolean processSelectData(String url) {
        // hqclasssdk://setData?isset_cids=2,3
        CLog.d(TAG, "selected coupon id " + url);
        try {
            Uri uri = Uri.parse(url);
            String selectedIdParameter = uri.getQueryParameter("isset_cids");
            // Example: isset_cids=2,3 stores 2,3, while a missing, empty or null value stores an
            // empty string. On a parse exception the previous selection stays.
            mSelectedData = TextUtils.isEmpty(selectedIdParameter)
                    || selectedIdParameter.equalsIgnoreCase("null")
                    ? "" : selectedIdParameter;
        } catch (Exception e) {
            CLog.w(TAG, "parse selected coupon id fail, url: " + url);
        }
        return true;
    }

    private List<Integer> convertUriParameterToIntegerList(String parameterValue) {
        if (TextUtils.isEmpty(parameterValue)
            || parameterValue.equalsIgnoreCase("null")) {
            return Collections.emptyList();
        }

        // Entries that fail to parse are skipped, so 2,x,3 yields [2, 3]; a padded entry such as "
        // 3" also fails and is dropped.
        String[] idStrs = parameterValue.split(",");
        List<Integer> idList = new ArrayList<>(idStrs.length);
        for (int i = 0; i < idStrs.length; ++i) {
            try {
                idList.add(Integer.parseInt(idStrs[i]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return idList;
    }

    /**
     * Each method is invoked from the web view client: onCouponReceived and onClose from
     * intercepted URLs, loadComplete from onPageFinished.
     */
    public interface Callback {
        void onCouponReceived(List<Integer> couponIds);

        void onClose();

        void loadComplete();
    }


    public void fullScreenStateChange(boolean isFullScreen) {
        // Calls made before the page has completed are dropped rather than queued.
        if (isComplete) {
            int fullScreen = isFullScreen ? 1 : 0;

            loadJs2("AppCallJs.FullScreenStateChange(" + fullScreen + ")");
        }
    }
}
