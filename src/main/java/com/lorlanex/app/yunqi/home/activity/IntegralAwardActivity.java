/*
 * Shows either the usage handbook (intent extra "type" equal to 1) or the points award description
 * inside a WebView page loaded from AppConfig.NEWS_H5URL, with the text fetched through
 * IntegralAwardPresenter. init sets up the WebView and starts the page load, then asks the
 * presenter for the bean. The success callbacks store the bean in mShowBean, set the title and
 * show the detail and PDF rows. The page reads the bean's content through the "Android" bridge and
 * opens images through it; the native side calls the page's onlocalwebTwo function from
 * onPageFinished or from a delayed task. The bridge answers only while the current page shares
 * scheme and authority with NEWS_H5URL, and the WebChromeClient hooks move video into a fullscreen
 * overlay on the decor view and back.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityIntegralAwardBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.LogUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.IntegralAwardShowBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.IntegralAwardPresenter;

import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralAwardActivity extends BaseActivity<HomeContract.IIntegralAwardView,
        HomeContract.AbsractIIntegralAwardPresenter, ModuleActivityIntegralAwardBinding>
        implements HomeContract.IIntegralAwardView, View.OnClickListener {
    /**
     * Last non-null bean delivered by the presenter, read later by onPageFinished, the PDF click
     * and the JavaScript bridge; it stays null until the first success callback.
     */
    private IntegralAwardShowBean mShowBean;
    private BGASwipeBackHelper mSwipeBackHelper = new BGASwipeBackHelper(this, null);
    /**
     * URL of the page whose load last started; volatile because the bridge methods read it through
     * isAppPage on a WebView background thread, while onPageStarted writes it on the main thread.
     */
    private volatile String mPageUrl;
    /**
     * Set in onPageFinished and cleared in onPageStarted, both on the main thread.
     */
    private boolean mPageLoaded;

    /**
     * True when the current page has the same scheme (case-insensitive) and the same encoded
     * authority (host and port, case-sensitive) as NEWS_H5URL. Path and query are not compared, so
     * any page on that host passes. Returns false when either URL is null.
     */
    private boolean isAppPage() {
        // Copied to a local so the null check and the parse see one value even if onPageStarted
        // changes the field meanwhile.
        String pageUrl = mPageUrl;
        if (pageUrl == null || AppConfig.NEWS_H5URL == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri app = Uri.parse(AppConfig.NEWS_H5URL);
        // A URL without a scheme parses with a null scheme and is rejected here.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(app.getScheme())
                && TextUtils.equals(page.getEncodedAuthority(), app.getEncodedAuthority());
    }

    @Override
    protected ModuleActivityIntegralAwardBinding getViewBinding() {
        return ModuleActivityIntegralAwardBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractIIntegralAwardPresenter createPresenter() {
        return new IntegralAwardPresenter(this);
    }

    @Override
    public HomeContract.IIntegralAwardView createView() {
        return this;
    }

    @Override
    public void init() {
        mSwipeBackHelper.setSwipeBackEnable(true);
        // A missing extra defaults to 0; only 1 selects the handbook, and every other value
        // selects the points award text, both for the title and for the request below.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1){
            mBinding.rlPageTitle.tvTitle.setText("使用手册");
        }else {
            mBinding.rlPageTitle.tvTitle.setText("积分奖励说明");
        }
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvPdf.setOnClickListener(this);

        TextUtil.setTextMedium(mBinding.tvAwardTitle);
        // The page load starts before the request, so it may finish before or after the bean
        // arrives; setWebViewContent and onPageFinished between them cover both orders.
        setWebView();

        if (type == 1){
            getPresenter().onGetUseHandbook(true);
        }else {
            getPresenter().onGetIntegralAwardShow(true);
        }

    }

    @Override
    public void onGetIntegralAwardShowSuccess(IntegralAwardShowBean bean) {
        setWebViewContent(bean);
    }

    @Override
    public void onGetUseHandbookSuccess(IntegralAwardShowBean bean) {
        setWebViewContent(bean);
    }

    /**
     * A null bean is ignored and earlier state kept. With empty content the detail area is hidden
     * at once and the page function is not called.
     */
    private void setWebViewContent(IntegralAwardShowBean bean){
        if (bean == null) {
            return;
        }
        mShowBean = bean;
        mBinding.tvAwardTitle.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getContent())) {
            // The page function runs 1000 ms later if the page from setWebView has finished loading
            // by then; otherwise onPageFinished calls it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPageLoaded) {
                        mBinding.wvDetail.loadUrl("javascript:onlocalwebTwo('android')");
                    }
                    mBinding.rlDetail.setVisibility(View.VISIBLE);
                    // The PDF row shows only when there is a file URL; its label is the bean's
                    // file name, or, when that is empty, the name extracted from the URL.
                    if (!TextUtils.isEmpty(bean.getFileUrl())) {
                        mBinding.rlPdf.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(bean.getFileName())) {
                            mBinding.tvPdf.setText(FileUtil.extractFileNameFromURL(bean.getFileUrl()));
                        } else {
                            mBinding.tvPdf.setText(bean.getFileName());
                        }
                    } else {
                        mBinding.rlPdf.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        } else {
            mBinding.rlDetail.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_pdf:
                // Taps before a bean arrives, or for a bean without a file URL, do nothing;
                // otherwise the URL, the same type extra and the file name, which may be empty, go
                // to PDFReadActivity.
                if (mShowBean == null || TextUtils.isEmpty(mShowBean.getFileUrl())) {
                    return;
                }
                startActivity(new Intent(IntegralAwardActivity.this, PDFReadActivity.class)
                        .putExtra("pdfUrl", mShowBean.getFileUrl())
                        .putExtra("type", getIntent().getIntExtra("type", 0))
                        .putExtra("pdfName", mShowBean.getFileName()));

                break;
            default:
                break;
        }
    }

    private void setWebView() {
        mBinding.wvDetail.setBackgroundColor(getResources().getColor(R.color.comm_white_color));
        WebSettings mWebSettings = mBinding.wvDetail.getSettings();
        mBinding.wvDetail.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mBinding.wvDetail.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        mBinding.wvDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Together with LOAD_NO_CACHE below, this makes the page come from the network on every
        // open.
        mBinding.wvDetail.clearCache(true);
        mBinding.wvDetail.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        // The bridge stays attached whatever page is loaded, which is why each AndroidJs method
        // checks isAppPage itself.
        mBinding.wvDetail.addJavascriptInterface(new AndroidJs(), "Android");

        // Needed both for the bridge and for the javascript: URLs that call onlocalwebTwo.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);

        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        //缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /** 设置允许js自动打开窗口 */
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);

        //设置编码格式
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setBlockNetworkImage(false);
        //不显示屏幕上的缩放控件
        mWebSettings.setDisplayZoomControls(false);
        // With overview mode below, the page is laid out at its viewport width and zoomed out to
        // fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setAllowFileAccess(true);


        WebViewClient wvc = new WebViewClient() {
            // URL of the last load this client saw start.
            private String startUrl;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A navigation to the URL whose load last started is loaded again explicitly and
                // consumed; any other URL falls through to the default handling, which lets the
                // WebView load it itself.
                if (startUrl != null && startUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startUrl = url;
                mPageUrl = url;
                // Cleared so the delayed task in setWebViewContent does not call the page function
                // on a page that is still loading.
                mPageLoaded = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPageLoaded = true;
                // Calls the page function only when a bean with content was stored before the load
                // finished; when the bean comes later, the delayed task does it.
                if (mShowBean != null && !TextUtils.isEmpty(mShowBean.getContent())) {
                    view.loadUrl("javascript:onlocalwebTwo('android')");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load, so a page with a certificate error
                // does not display.
                super.onReceivedSslError(view, handler, error);
            }
        };
        mBinding.wvDetail.setWebViewClient(wvc);
        // The mixed content setting exists from API 21; compatibility mode lets some insecure
        // subresources, such as images, load on a secure page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 只允许加载被动混合内容（如图片）
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.wvDetail.loadUrl(AppConfig.NEWS_H5URL);

        mBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            //视频加载时显示的视图
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size layout is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(IntegralAwardActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            //视频进入全屏时会被调用的方法
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            //视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

        });
    }

    /**
     * 视频播放相关的方法
     */

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * The three fields below are non-null only while a video is fullscreen; showCustomView sets
     * them and hideCustomView clears them.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one fullscreen view at a time: a second request is refused by reporting it
            // hidden right away.
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the black holder can be added on top with
        // full-size params, covering the whole window.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        this.fullscreenContainer = new FullscreenHolder(this);
        this.fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        this.customView = view;
        // FLAG_FULLSCREEN hides the status bar while the video covers the screen.
        setStatusBarVisibility(false);
        this.customViewCallback = callback;
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // Nothing to undo when no video is fullscreen.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        this.fullscreenContainer = null;
        this.customView = null;
        // The WebView is told the view is gone only after the overlay is removed and the fields
        // cleared.
        this.customViewCallback.onCustomViewHidden();
        mBinding.wvDetail.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch so it never reaches views under the overlay.
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: 0 clears it and shows
        // the status bar, the flag sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Methods exposed to page scripts as "Android"; they run on a WebView thread, so see_pic
     * starts activities through runOnUiThread.
     */
    public class AndroidJs {
        @JavascriptInterface
        public String onGetContent(String str) {
            // Pages from another origin get null; otherwise a JSON object whose "body" is the
            // trimmed content, for example content "  text " gives body "text".
            if (!isAppPage()) {
                return null;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("body", mShowBean.getContent().trim());

            String json1 = JsonUtil.getJsonStr(map);
            return json1;
        }

        @JavascriptInterface
        public void see_pic(String json) {
            LogUtil.d("json:" + json);
            if (TextUtils.isEmpty(json) || !isAppPage()) {
                return;
            }
            List<String> list = new ArrayList<>();
            // The last comma-separated item is the start index and the rest are image URLs:
            // "a.jpg,b.jpg,1" gives list [a.jpg, b.jpg] and index 1. A non-numeric last item makes
            // parseInt throw NumberFormatException. Input without a comma is a single image shown
            // from index 0.
            if (json.contains(",")) {
                String[] split = json.split(",");
                String index = "0";
                for (int i = 0; i < split.length; i++) {
                    if (i == split.length - 1) {
                        index = split[i];
                    } else {
                        list.add(split[i]);
                    }
                }
                int picIndex = Integer.parseInt(index);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(PreviewPictureActivity.goToIntent(IntegralAwardActivity.this, list, picIndex, 0));
                    }
                });
            } else {
                list.add(json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(PreviewPictureActivity.goToIntent(IntegralAwardActivity.this, list, 0, 0));
                    }
                });
            }
        }
    }
}
