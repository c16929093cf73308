/*
 * Base activity for screens whose ViewPager shows one WebView per page position.
 * AnswerPagerAdapter creates each WebView through the config built in onCreate, caches it in
 * mWebViewMap by position, and destroys it when the pager drops that page; onDestroy destroys
 * whatever is still cached. Subclasses can run a page script from any thread and override
 * forbidLongClick to block long presses.
 */
package com.lorlanex.app.yunqi.framework.base;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.lorlanex.app.yunqi.course.webview.AnswerBaseWebViewConfig;
import com.lorlanex.app.yunqi.course.webview.IWebViewConfig;
import com.lorlanex.app.yunqi.course.webview.WebViewCallBack;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebViewActivity<V extends BaseView, P extends BasePresenter<V>, T extends ViewBinding> extends BaseActivity<V, P, T> implements WebViewCallBack {
    /**
     * Shared by the adapter and onDestroy; each position holds at most one WebView, reused until
     * destroyItem or onDestroy removes it.
     */
    protected Map<Integer, WebView> mWebViewMap = new HashMap<>();
    private IWebViewConfig webViewConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instantiateItem dereferences webViewConfig, so the adapter must not build pages before
        // onCreate has run.
        initWebView();
    }

    private void initWebView(){
        webViewConfig=new AnswerBaseWebViewConfig(this,this);
    }


    protected void loadLocalUrl(WebView webView) {
        if (webView == null) {
            return;
        }
        // A WebView must be driven from the UI thread, so callers on other threads have the script
        // posted to the view's queue instead of run directly.
        if (isMainThread()) {
            webView.loadUrl("javascript:onlocalweb('android')");
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onlocalweb('android')");
                }
            });
        }
    }

    protected void loadAnswerAnalysisUrl(WebView webView) {
        if (webView == null) {
            return;
        }
        if (isMainThread()) {
            webView.loadUrl("javascript:answeranalysiszh('android')");
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:answeranalysiszh('android')");
                }
            });
        }
    }

    protected boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    protected void onDestroy() {
        // Each cached WebView is detached from its parent before it is destroyed, since a WebView
        // should be out of the view hierarchy when destroyed; clearing the map afterwards drops
        // the stale references.
        for (WebView webView : mWebViewMap.values()) {
            ViewUtils.removeFromParent(webView);
            destroyWebView(webView);
        }
        mWebViewMap.clear();
        super.onDestroy();
    }

    private void destroyWebView(WebView webView) {
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    protected boolean forbidLongClick() {
        return false;
    }

    public class AnswerPagerAdapter extends PagerAdapter {

        private int mCount;

        public AnswerPagerAdapter() {
        }

        public AnswerPagerAdapter(int count) {
            this();
            mCount = count;
        }

        /**
         * Only stores the value; the ViewPager picks up the new count after notifyDataSetChanged.
         */
        public void setCount(int count) {
            mCount = count;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // remove returns null for a position that was never instantiated, and destroyWebView
            // ignores null.
            WebView webView = mWebViewMap.remove(position);
            ViewUtils.removeView(container, webView);
            destroyWebView(webView);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A page revisited before destroyItem reuses its cached WebView and keeps its loaded
            // content.
            WebView webView = mWebViewMap.get(position);
            if (webView == null) {
                webView = webViewConfig.getWebViewInstance();
                if (forbidLongClick()) {
                    // Returning true consumes the long press, so the WebView's own long-press
                    // handling does not run.
                    webView.setOnLongClickListener(view -> true);
                }

                mWebViewMap.put(position, webView);
            }
            ViewUtils.addView(container, webView);
            return webView;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the WebView itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes each notifyDataSetChanged treat every page as removed, so the
            // pager destroys and re-creates them with fresh WebViews.
            return POSITION_NONE;
        }
    }
}
