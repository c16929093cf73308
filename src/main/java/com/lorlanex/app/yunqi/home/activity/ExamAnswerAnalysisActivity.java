/*
 * Shows an exam's answer analysis one question per page. `init` asks the presenter for the
 * analysis of the exam id in the intent. The success callback sorts the list, fills a horizontal
 * answer-sheet strip and sets a pager whose pages are WebViews loading a local HTML page. Each
 * WebView exposes an "Android" bridge that returns the question at `mPageIndex` as JSON, so
 * `mPageIndex` must point at the shown question before the page script asks. Page swipes, sheet
 * taps and `ExamEvent` posts all update `mPageIndex`, move the pager and refresh the question-type
 * label.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityExamAnswerAnalysisBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.PopSheet;
import com.lorlanex.app.yunqi.framework.event.ExamEvent;
import com.lorlanex.app.yunqi.home.adapter.AnswerAnalysisSheetAdapter;
import com.lorlanex.app.yunqi.home.bean.AnswerAnalysisBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.ExamAnswerAnalysisPresenter;
import com.lorlanex.app.yunqi.home.widget.NoPreloadViewPager;
import com.lorlanex.app.yunqi.home.widget.PagerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamAnswerAnalysisActivity extends BaseActivity<HomeContract.IExamAnswerAnalysisView,
        HomeContract.AbstractExamAnswerAnalysisPresenter, ModuleActivityExamAnswerAnalysisBinding>
        implements HomeContract.IExamAnswerAnalysisView,
        NoPreloadViewPager.OnPageChangeListener,
        View.OnClickListener,
        AnswerAnalysisSheetAdapter.OnItemClickListener, PopSheet.OnPopDismissListener {

    private AnswerAnalysisSheetAdapter mAnswerAnalysisSheetAdapter;
    /**
     * Sorted analysis list whose index is both the pager position and the sheet position.
     */
    private List<AnswerAnalysisBean> mAnalysisList;
    private PopSheet mPopSheet;

    /**
     * Flipped by each `setPopText` call; true means the button shows the collapse text with the up
     * icon.
     */
    private boolean isExpand;
    /**
     * Index of the current question, written by the pager, sheet and event callbacks and read by
     * the JS bridge and the page-load callback.
     */
    private int mPageIndex = 0;

    /**
     * Local asset page loaded into every pager WebView.
     */
    private static final String H5Url = "file:///android_asset/index.html";
    /**
     * WebViews keyed by pager position; filled by `addView` and read by `onPageSelected` and the
     * page-finished callback.
     */
    private Map<Integer, WebView> mWebViewMap = new HashMap<>();

    @Override
    protected ModuleActivityExamAnswerAnalysisBinding getViewBinding() {
        return ModuleActivityExamAnswerAnalysisBinding.inflate(getLayoutInflater());
    }


    @Override
    public HomeContract.AbstractExamAnswerAnalysisPresenter createPresenter() {
        return new ExamAnswerAnalysisPresenter(this);
    }

    @Override
    public void init() {
        // Registration lets `onEventMainThread` receive `ExamEvent` posts and is paired with the
        // unregister in `onDestroy`.
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvTitle.setText("考试");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvExpanded.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvSheet.setLayoutManager(layoutManager);

        String id = getIntent().getStringExtra("id");
        // The analysis arrives later in `onGetExamAnswerAnalysisSuccess`.
        getPresenter().onGetExamAnswerAnalysis(id, true);
    }


    @Override
    public void onGetExamAnswerAnalysisSuccess(List<AnswerAnalysisBean> data) {
        this.mAnalysisList = data;
        // Sorts by `AnswerAnalysisBean`'s natural order, in place on the same list object later
        // handed to the sheet adapter, so sheet and pager share one order.
        Collections.sort(mAnalysisList);
        // `mPageIndex` is still 0 here, so the label shows the first question's type; this needs
        // at least one question in the list.
        setCurrQuestionType();
        mAnswerAnalysisSheetAdapter = new AnswerAnalysisSheetAdapter(this, data);
        mBinding.rvSheet.setAdapter(mAnswerAnalysisSheetAdapter);
        mAnswerAnalysisSheetAdapter.setOnItemClickListener(this);
        AnswerPagerAdapter pagerAdapter = new AnswerPagerAdapter();
        mBinding.vpContent.setAdapter(pagerAdapter);
        mBinding.tvTotleNum.setText("共" + mAnalysisList.size() + "题");
        mBinding.vpContent.setCurrentItem(0);
        mBinding.vpContent.setOffscreenPageLimit(0);
        mBinding.vpContent.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_expanded) {
            // The popup is created on first use and reused; its data is reset on every open.
            if (mPopSheet == null) {
                mPopSheet = new PopSheet(this, this, 2);
            }
            mPopSheet.setAnalysusData(mAnalysisList);
            mPopSheet.show(mBinding.tvExpanded);
            // The popup is now showing, so this flips the button to its collapse text and up icon.
            setPopText();
        } else if (i == R.id.tv_left) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Set before the script call below, because the bridge method reads `mPageIndex` to choose
        // which question to serialize.
        mPageIndex = position;
        WebView webView = mWebViewMap.get(position);
        // Runs the page's `answeranalysiszh` function in the WebView for this position; the
        // WebView must already be in the map, which `instantiateItem` ensures.
        webView.loadUrl("javascript:answeranalysiszh('android')");
        mBinding.vpContent.setCurrentItem(mPageIndex);
        setCurrQuestionType();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Maps the current question's type code to a bracketed label; a type not listed leaves the
     * previous label unchanged.
     */
    private void setCurrQuestionType() {
        String type = mAnalysisList.get(mPageIndex).getType();
        switch (type) {
            case "essay"://简答
                mBinding.tvQuestionType.setText("[简答题]");
                break;
            case "fill"://填空
                mBinding.tvQuestionType.setText("[填空题]");
                break;
            case "choice":// 多选
                mBinding.tvQuestionType.setText("[多选题]");
                break;
            case "single_choice":// 单选
                mBinding.tvQuestionType.setText("[单选题]");
                break;
            case "determine":// 判断
                mBinding.tvQuestionType.setText("[判断题]");
                break;
        }
    }


    /**
     * Gives each position a freshly built WebView, and the page object is that WebView itself,
     * which is why `isViewFromObject` compares identity.
     */
    public class AnswerPagerAdapter extends PagerAdapter {

        public AnswerPagerAdapter() {
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            WebView webView = (WebView) object;
            ((NoPreloadViewPager) container).removeView(webView);
            // Destroyed after removal from the container so the WebView is detached before its
            // resources are released.
            webView.destroy();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // `addView` builds the WebView and stores it in the map before it is read back here;
            // it is inserted at child index 0.
            addView(position);
            ((NoPreloadViewPager) container).addView(mWebViewMap.get(position), 0);
            return mWebViewMap.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the analysis list, so this adapter is only created after the list
            // has loaded.
            return mAnalysisList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // A tap on the answer sheet jumps the pager to that question and updates the type label.
        mPageIndex = position;
        mBinding.vpContent.setCurrentItem(mPageIndex);
        setCurrQuestionType();
    }

    /**
     * EventBus delivers to this method on the main thread by its name. It closes the popup, flips
     * the button text back, and converts the 1-based `seq` to an index, e.g. seq 3 becomes page 2.
     * It uses `mPopSheet`, which exists only after the popup has been opened once.
     */
    public void onEventMainThread(ExamEvent event) {
        mPopSheet.hidePopup();
        setPopText();
        mPageIndex = event.seq - 1;
        mBinding.vpContent.setCurrentItem(mPageIndex);
        setCurrQuestionType();
    }


    @Override
    public void popDismiss() {
        setPopText();
    }

    /**
     * Toggles rather than setting a given state, so the button text stays in step only if it is
     * called once per open and once per close.
     */
    private void setPopText() {
        isExpand = !isExpand;
        if (isExpand) {
            mBinding.tvExpanded.setText("收起");
            mBinding.tvExpanded.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_up, 0);
        } else {
            mBinding.tvExpanded.setText("展开");
            mBinding.tvExpanded.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
        }
    }

    /**
     * Creates a WebView with JavaScript, DOM storage, database, file and content access enabled,
     * attaches the bridge, starts loading the asset page and stores the view under this position.
     */
    private void addView(int position) {
        WebView webView = new WebView(ExamAnswerAnalysisActivity.this);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Page script reaches `AndroidJs` through the global name "Android".
        webView.addJavascriptInterface(new AndroidJs(), "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mAnalysisList != null) {
                    // Targets the WebView of the current page, not necessarily `view`; the null
                    // check skips the call until the analysis list is set.
                    mWebViewMap.get(mPageIndex).loadUrl("javascript:answeranalysiszh('android')");
                }

            }
        });

        webView.loadUrl(H5Url);
        mWebViewMap.put(position, webView);
    }


    public class AndroidJs {
        @JavascriptInterface
        public String onansweranalysiszh(String str) {
            String data = "";
            try {
                // A null user answer is replaced with an empty list so the JSON carries `[]`,
                // since Gson omits null fields by default.
                if (mAnalysisList.get(mPageIndex).getUserAnswer() == null) {
                    ArrayList<String> list = new ArrayList<>();
                    mAnalysisList.get(mPageIndex).setUserAnswer(list);
                }
                data = new GsonBuilder().disableHtmlEscaping().create().toJson(mAnalysisList.get(mPageIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns an empty string when the lookup or serialization throws.
            return data;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Destroys every WebView still held in the map when the screen goes away.
        for (WebView webView : mWebViewMap.values()) {
            webView.destroy();
        }
    }

    @Override
    public HomeContract.IExamAnswerAnalysisView createView() {
        return this;
    }
}
