/*
 * Runs a question-by-question practice screen in which every question is a WebView showing the
 * same bundled HTML page, and a JavaScript bridge passes question and answer data to it as JSON.
 * init reads the intent extras and asks the presenter for one of three question sources: the
 * error-question list, practice or paper info, or video-course bullet questions. Each success
 * callback fills mQuestionList, attaches an AnswerPagerAdapter and selects mQuestionIndex.
 * mQuestionIndex is the shared cursor: the buttons, page selection and every bridge method read or
 * move it, and mRecordMap holds answer records keyed by the same question position. A page submits
 * through tocustomerzh to the presenter, and the submit success callbacks store the returned
 * record at the current index and call back into the page.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityPracticeBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.LogUtil;
import com.lorlanex.app.yunqi.home.bean.BulletQuestionListBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean.PracticeList;
import com.lorlanex.app.yunqi.home.bean.PracticeBean.PracticeRecord;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.QuestionBankPracticePresenter;
import com.lorlanex.app.yunqi.home.widget.NoPreloadViewPager;
import com.lorlanex.app.yunqi.home.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view, click listener and page-change listener, so button taps and swipes both
 * update mQuestionIndex, pick a page script for that position and refresh the title.
 */
public class PracticeActivity extends BaseActivity<HomeContract.IQuestionBankPracticeView, HomeContract.AbstractQuestionBankPracticePresenter, ModuleActivityPracticeBinding> implements HomeContract.IQuestionBankPracticeView, View.OnClickListener, NoPreloadViewPager.OnPageChangeListener {
    /**
     * Every pager position loads this one asset page; what it shows depends on which page function
     * is called after loading and on the JSON the bridge methods return.
     */
    private static final String H5Url = "file:///android_asset/index.html";

    //试卷id
    private String mId;
    /**
     * Non-empty only for video-course bullet questions; it routes submissions to the
     * bullet-question presenter call and lets leaving the screen set RESULT_OK once every question
     * position has a record.
     */
    private String mBulletQuestionId;

    //试卷状态，默认为1
    private int mState;

    /**
     * Backs the pager; the error-list and bullet callbacks append to it, while the practice-info
     * callback replaces it with the server list.
     */
    private List<PracticeList> mQuestionList = new ArrayList<>();
    /**
     * Answer records keyed by question position in mQuestionList; its size is compared with the
     * list size to decide whether all questions are answered.
     */
    private Map<Integer, PracticeRecord> mRecordMap = new HashMap<>();

    /**
     * Zero-based position of the question on screen; initTitle shows it plus one.
     */
    private int mQuestionIndex = 0;

    /**
     * Keyed by pager position. destroyItem detaches and destroys a view, and instantiateItem replaces the
     * entry with a new WebView.
     */
    private Map<Integer, WebView> mViewMap = new HashMap<>();

    /**
     * Set only when a server record matches a loaded question, so it marks a resumed practice.
     */
    private boolean mIsContinuePractice;

    @Override
    protected ModuleActivityPracticeBinding getViewBinding() {
        return ModuleActivityPracticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.IQuestionBankPracticeView createView() {
        return this;
    }

    @Override
    public HomeContract.AbstractQuestionBankPracticePresenter createPresenter() {
        return new QuestionBankPracticePresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("练习");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvPracticeNext.setOnClickListener(this);
        mBinding.tvPracticeLast.setOnClickListener(this);

        mId = getIntent().getStringExtra("id");
        mBulletQuestionId = getIntent().getStringExtra("bulletQuestionId");
        // state defaults to 1 when the extra is absent and is passed on to the presenter
        // unchanged.
        mState = getIntent().getIntExtra("state", 1);

        // No paper id means the error-question list; a paper id with a bullet id means video
        // bullet questions, and a paper id alone means bank or paper practice.
        if (TextUtils.isEmpty(mId)) {//错题集
            getPresenter().onGetErrorQuestionList(1, 99999, true);
        } else {
            if (TextUtils.isEmpty(mBulletQuestionId)) {//题库练习和试卷练习
                getPresenter().onStartPracticeGetInfo(mId, mState, true);
            } else {//视频课程弹题
                getPresenter().onGetonGetVideoCourseBulletQuestionList(mId, true);
            }
        }
    }

    /**
     * 获取答题情况成功（题库练习、试卷练习）
     *
     * @param practiceBean
     */
    @Override
    public void onStartPracticeGetInfoSuccess(PracticeBean practiceBean) {
        // A null bean, a null list or an empty list shows the empty view and skips pager setup, so
        // no adapter is attached.
        if (practiceBean == null || practiceBean.getQuestionDtoList() == null || practiceBean.getQuestionDtoList().isEmpty()) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.rlContent.setVisibility(View.GONE);
            return;
        }
        mBinding.tvEmpty.setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.VISIBLE);

        // Server records are taken over only when status is 1, and at first they are keyed by
        // their order in the returned record list, 0 to n-1.
        if (practiceBean.getStatus() == 1) {
            if (practiceBean.getUserPracticeRecordDtoList() != null) {
                for (int i = 0; i < practiceBean.getUserPracticeRecordDtoList().size(); i++) {
                    //将服务器返回的status，作answerStatus存储
                    practiceBean.getUserPracticeRecordDtoList().get(i).setAnswerStatus(practiceBean.getUserPracticeRecordDtoList().get(i).getStatus());
                    mRecordMap.put(i, practiceBean.getUserPracticeRecordDtoList().get(i));
                }
            }
        }

        mQuestionList = practiceBean.getQuestionDtoList();

        // Re-keys records from list order to question position by comparing each record's
        // questionId with each question id. Example: record 0 whose question sits at position 3
        // ends up under key 3.
        if (mRecordMap.size() > 0) {
            Map<Integer, PracticeRecord> tMap = new HashMap<>();
            for (int i = 0; i < mQuestionList.size(); i++) {
                for (int j : mRecordMap.keySet()) {
                    if (mRecordMap.get(j).getQuestionId().equals(mQuestionList.get(i).getId())) {
                        //将其添加到另一个Map中
                        tMap.put(i, mRecordMap.get(j));
                        mIsContinuePractice = true;
                    }
                }
            }

            //用按题目位置重新索引的记录替换RecordMap
            if (tMap.size() > 0) {
                // Runs only when something matched, and records for questions not in the list are
                // dropped; with no match mRecordMap stays keyed by record order.
                mRecordMap.clear();
                for (Integer i : tMap.keySet()) {
                    mRecordMap.put(i, tMap.get(i));
                }
            }
        }

        //将最后做题的下一题设置为当前题目
        if (practiceBean.getStatus() == 1) {
            // Resumes one past the last answered question. Example: a match at index 4 opens index
            // 5, shown as "6". A match on the final question stays on it. With no match the index stays 0.
            for (int i = 0; i < mQuestionList.size(); i++) {
                // With status 1 the bean's questionId is read as the last answered question and
                // compared against each question id in order.
                if (practiceBean.getQuestionId().equals(mQuestionList.get(i).getId())) {
                    mQuestionIndex = Math.min(i + 1, mQuestionList.size() - 1);
                    break;
                }
            }
        }
        // initTitle reads the type at mQuestionIndex, so it must run after mQuestionList and the
        // resume index are set.
        initTitle();
        mBinding.vpPractice.setOffscreenPageLimit(0);
        mBinding.vpPractice.setAdapter(new AnswerPagerAdapter());
        // The listener is attached after setCurrentItem, so the first selection does not pass
        // through onPageSelected; its page script is started from onPageFinished instead.
        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        mBinding.vpPractice.setOnPageChangeListener(this);
    }

    @Override
    public void onGetQuestionBankPracticeListSuccess(QuestionBankPracticeBean questionBankPracticeBean) {
    }

    @Override
    public void onGetPracticeStateSuccess(PracticeBean practiceBean) {
    }

    /**
     * 错题练习获取错题列表成功
     */
    @Override
    public void onGetErrorQuestionListSuccess(List<PracticeList> list) {
        // Same empty handling as the practice callback: empty view shown, no adapter.
        if (list == null || list.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.rlContent.setVisibility(View.GONE);
            return;
        }
        mBinding.tvEmpty.setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.VISIBLE);
        // Appends rather than replaces, and no records are loaded here, so every question starts
        // without a record and mIsContinuePractice stays false.
        mQuestionList.addAll(list);
        initTitle();
        mBinding.vpPractice.setAdapter(new AnswerPagerAdapter());
        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        mBinding.vpPractice.setOffscreenPageLimit(0);
        mBinding.vpPractice.setOnPageChangeListener(this);
    }

    /**
     * 视频课程弹题获取习题列表成功
     */
    @Override
    public void onGetonGetVideoCourseBulletQuestionListSuccess(List<BulletQuestionListBean> list) {
        if (list == null || list.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.rlContent.setVisibility(View.GONE);
            return;
        }
        mBinding.tvEmpty.setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.VISIBLE);

        //将questionDto添加到list中
        for (int i = 0; i < list.size(); i++) {
            // Each bullet entry contributes its nested question object, keeping list order.
            mQuestionList.add(list.get(i).getQuestionDto());
        }

        initTitle();
        mBinding.vpPractice.setAdapter(new AnswerPagerAdapter());
        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        mBinding.vpPractice.setOffscreenPageLimit(0);
        mBinding.vpPractice.setOnPageChangeListener(this);
    }

    /**
     * 提交试卷答案接口
     *
     * @param practiceRecord
     */
    @Override
    public void onPracticeSubmitAnswerSuccess(PracticeRecord practiceRecord) {
        if (practiceRecord != null) {
            // Storing the record at the current position also makes mRecordMap.size() count this
            // question as answered for the RESULT_OK checks.
            mRecordMap.put(mQuestionIndex, practiceRecord);
        }
        initTitle();

        if (practiceRecord != null) {
            // WebView methods must be called on the UI thread, so the page call is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Calls the page function getanswerzh on the WebView of the question just
                    // submitted.
                    mViewMap.get(mQuestionIndex).loadUrl("javascript:getanswerzh('android')");
                }
            });
        }
    }

    /**
     * 提交弹题答案接口
     *
     * @param practiceRecord
     */
    @Override
    public void onBulletQuestionPracticeSubmitAnswerSuccess(PracticeRecord practiceRecord) {
        if (practiceRecord != null) {
            mRecordMap.put(mQuestionIndex, practiceRecord);
        }
        initTitle();

        if (practiceRecord != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same step as the paper submit: the page function getanswerzh runs on the
                    // current question's WebView.
                    mViewMap.get(mQuestionIndex).loadUrl("javascript:getanswerzh('android')");
                }
            });
        }
    }

    /**
     * Refreshes the counter, type label and right/wrong totals from mQuestionList, mQuestionIndex
     * and mRecordMap; it runs after every index change, load and submit, and needs mQuestionIndex
     * to be a valid list position.
     */
    private void initTitle() {
        mBinding.tvTotalNum.setText("/" + mQuestionList.size());
        mBinding.tvCurrNum.setText(mQuestionIndex + 1 + "");

        // Maps the type string to its label; any other type leaves the previous label unchanged.
        if (mQuestionList.get(mQuestionIndex).getType().equals("single_choice")) {
            mBinding.tvQuestionType.setText("[单选题]");
        } else if (mQuestionList.get(mQuestionIndex).getType().equals("choice")) {
            mBinding.tvQuestionType.setText("[多选题]");
        } else if (mQuestionList.get(mQuestionIndex).getType().equals("determine")) {
            mBinding.tvQuestionType.setText("[判断题]");
        } else if (mQuestionList.get(mQuestionIndex).getType().equals("essay")) {
            mBinding.tvQuestionType.setText("[简答题]");
        } else if (mQuestionList.get(mQuestionIndex).getType().equals("fill")) {
            mBinding.tvQuestionType.setText("[填空题]");
        }

        // Counts records by answerStatus: 1 is right, anything else is wrong. Example: statuses 1,
        // 0 and 2 give 1 right and 2 wrong.
        int answerRight = 0;
        int answerWrong = 0;
        for (Integer key : mRecordMap.keySet()) {
            int answerStatus = mRecordMap.get(key).getAnswerStatus();
            switch (answerStatus) {
                // The early return leaves both counters showing their previous values.
                case 4:
                    //存在状态为4的记录时不更新对错统计
                    return;
                case 1:
                    answerRight++;
                    break;
                default:
                    answerWrong++;
                    break;
            }
        }

        mBinding.tvAnswerTrueNum.setText(answerRight + "");
        mBinding.tvAnswerFalseNum.setText(answerWrong + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Back arrow: in bullet mode RESULT_OK is set only when every question position
                // has a record; the screen closes in every mode.
                if (!TextUtils.isEmpty(mBulletQuestionId)) {
                    if (mRecordMap.size() == mQuestionList.size()) {
                        setResult(RESULT_OK);
                    }
                }
                finish();
                break;
            case R.id.tv_practice_next:

                // On the last question, bullet mode closes with RESULT_OK once all positions are
                // answered and otherwise stays put; other modes only show a toast.
                if (mQuestionIndex == mQuestionList.size() - 1) {
                    if (!TextUtils.isEmpty(mBulletQuestionId)) {
                        if (mRecordMap.size() == mQuestionList.size()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        showToast("已经是最后一题了");
                    }
                    return;
                }
                // The index moves before setCurrentItem, so onPageSelected, if the pager fires it,
                // sees the same position.
                mQuestionIndex = mQuestionIndex + 1;
                mBinding.vpPractice.setCurrentItem(mQuestionIndex);

                // Whether or not the practice was resumed, a position without a record gets
                // onlocalweb and one with a record gets answeranalysiszh.
                if (!mIsContinuePractice) {
                    if (mRecordMap.get(mQuestionIndex) == null) {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
                    } else {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                    }
                } else {
                    if (mRecordMap.get(mQuestionIndex) == null) {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
                    } else  {
                        if (mRecordMap.get(mQuestionIndex).getAnalysis() != null) {
                            mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                        } else {
                            mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                        }
                    }
                }

                //切换标题数据
                initTitle();
                break;
            case R.id.tv_practice_last:
                // At index 0 only a toast is shown and nothing moves.
                if (mQuestionIndex == 0) {
                    showToast("已经是第一题了");
                    return;
                }
                mQuestionIndex = mQuestionIndex - 1;
                mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                // Same script choice as the next button: onlocalweb without a record,
                // answeranalysiszh with one.
                if (!mIsContinuePractice) {
                    if (mRecordMap.get(mQuestionIndex) == null) {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
                    } else {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                    }
                } else {
                    if (mRecordMap.get(mQuestionIndex) == null) {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
                    } else if (mRecordMap.get(mQuestionIndex) != null) {
                        if (mRecordMap.get(mQuestionIndex).getAnalysis() != null){
                            mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                        }else {
                            mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                        }
                    }
                }

                //切换标题数据
                initTitle();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs for swipes and for setCurrentItem calls made after the listener is attached; it syncs
     * mQuestionIndex to the pager, picks the same script as the buttons and refreshes the title.
     */
    @Override
    public void onPageSelected(int position) {
        mQuestionIndex = position;
        if (!mIsContinuePractice) {
            if (mRecordMap.get(mQuestionIndex) == null) {
                mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
            } else {
                mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
            }
        } else {
            if (mRecordMap.get(mQuestionIndex) == null) {
                mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
            } else if (mRecordMap.get(mQuestionIndex) != null){
                if (mRecordMap.get(mQuestionIndex).getAnalysis() != null){
                    mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                }else {
                    mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                }
            }
        }

        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        //切换标题数据
        initTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases each WebView still held in mViewMap before the activity is torn down.
        for (WebView webView : mViewMap.values()) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In bullet mode, pressing back on the last question with all positions answered sets
        // RESULT_OK; on earlier positions it does not.
        if (mQuestionIndex == mQuestionList.size() - 1) {
            if (!TextUtils.isEmpty(mBulletQuestionId)) {
                if (mRecordMap.size() == mQuestionList.size()) {
                    setResult(RESULT_OK);
                }
            }
        }

        // Back first moves through history inside the current question's WebView, and the activity
        // handles back only when that WebView cannot go back.
        if (mViewMap.size() > 0) {
            if (this.mViewMap.get(mQuestionIndex).canGoBack()) {
                this.mViewMap.get(mQuestionIndex).goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Pages are the WebViews themselves, so isViewFromObject compares identity and the page count
     * follows mQuestionList.
     */
    public class AnswerPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mQuestionList.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((NoPreloadViewPager) container).removeView((View) object);
            ((WebView) object).destroy();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // addView builds a fresh WebView and stores it under this position before it is
            // attached, so the view added and the object returned are the same instance.
            addView(position);
            ((NoPreloadViewPager) container).addView(mViewMap.get(position));

            return mViewMap.get(position);
        }
    }

    /**
     * Creates one WebView per position with JavaScript, file, content, DOM storage and database
     * access turned on, exposes AndroidJs to the page as the global object Android, and loads the
     * asset page.
     */
    private void addView(int position) {
        WebView webView = new WebView(this);
        webView.setVerticalScrollBarEnabled(false);

        //开启js支持
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        //添加js交互接口类，并起别名
        webView.addJavascriptInterface(new AndroidJs(), "Android");
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
                //加载完成后直接调用js方法
                if (!mIsContinuePractice){
                    if (mRecordMap.get(mQuestionIndex) == null) {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
                    } else {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                    }
                }else {
                    if (mRecordMap.get(mQuestionIndex) == null) {
                        mViewMap.get(mQuestionIndex).loadUrl("javascript:onlocalweb('android')");
                    } else {
                        if (mRecordMap.get(mQuestionIndex).getAnalysis() != null) {
                            mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                        } else {
                            mViewMap.get(mQuestionIndex).loadUrl("javascript:answeranalysiszh('android')");
                        }
                    }
                }
            }
        });
        webView.loadUrl(H5Url);
        // The view is stored under its position right after loadUrl; onPageFinished and the
        // navigation code look views up here by mQuestionIndex.
        mViewMap.put(position, webView);

        //切换标题数据
        initTitle();
    }

    /**
     * Methods called from the page's JavaScript; they run on a WebView background thread, not the
     * UI thread, and read mQuestionIndex at the moment of the call.
     */
    public class AndroidJs {
        /**
         * 试卷页获取解析接口
         */
        @JavascriptInterface
        public String onansweranalysiszh(String msg) {
            // Needs a record at the current position. It turns the numeric answerStatus into a
            // string, where any other status leaves userAnswerStatus unchanged, then copies the
            // question's fields into the same record object before serialising it.
            PracticeRecord record = mRecordMap.get(mQuestionIndex);
            PracticeList dto = mQuestionList.get(mQuestionIndex);
            switch (record.getAnswerStatus()) {
                case 1:
                    record.setUserAnswerStatus("right");
                    break;
                case 0:
                    record.setUserAnswerStatus("wrong");
                    break;
                case 3:
                    record.setUserAnswerStatus("noAnswer");
                    break;
                case 2:
                    record.setUserAnswerStatus("partRight");
                    break;
                case 4:
                    record.setUserAnswerStatus("none");
                    break;
            }
            record.setMetas(dto.getMetas());
            record.setType(dto.getType());
            record.setDifficulty(dto.getDifficulty());
            record.setFillCount(dto.getFillCount());
            record.setId(dto.getId());
            record.setScore(dto.getScore());
            record.setStem(dto.getStem());
            return new GsonBuilder().disableHtmlEscaping().create().toJson(record);
        }

        /**
         * 试卷获取习题接口
         */
        @JavascriptInterface
        public String returnup(String msg) {
            String json = "";
            try {
                // Serialises the current question; on any exception the page receives an empty
                // string.
                json = new GsonBuilder().disableHtmlEscaping().create().toJson(mQuestionList.get(mQuestionIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

        /**
         * 试卷页获取答案接口
         */
        @JavascriptInterface
        public String returnupanswer(String msg) {
            String json = "";
            try {
                // Serialises the record at the current position; with no record Gson writes the
                // string "null".
                json = new GsonBuilder().disableHtmlEscaping().create().toJson(mRecordMap.get(mQuestionIndex));
                LogUtil.d("jsons:" + json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

        /**
         * 试卷页提交答案
         */
        @JavascriptInterface
        public void tocustomerzh(String msg) {
            // An empty answer only shows a toast, and nothing is submitted.
            if (TextUtils.isEmpty(msg)) {
                showToast("未做答");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            List<String> userAnswerContent = new ArrayList<>();
            // Comma-separated input becomes one entry per answer, for example "A,C" gives ["A",
            // "C"], and a single answer becomes a one-element list; split drops trailing empty
            // parts.
            if (msg.contains(",")) {//多个答案
                String[] strings = msg.split(",");
                for (int i = 0; i < strings.length; i++) {
                    userAnswerContent.add(strings[i]);
                }
            } else {
                userAnswerContent.add(msg);
            }

            map.put("userAnswerContent", userAnswerContent);
            // practiceId is left out in error-question mode, where mId is empty.
            if (!TextUtils.isEmpty(mId)) {
                map.put("practiceId", mId);
            }
            map.put("questionId", mQuestionList.get(mQuestionIndex).getId());
            map.put("questionType", mQuestionList.get(mQuestionIndex).getType());
            // errorQuestionHandleType is "0" for paper, bank and error practice with the practice
            // submit call, and "1" with the bullet-question submit call.
            if (TextUtils.isEmpty(mBulletQuestionId)) {
                map.put("errorQuestionHandleType", "0");
                getPresenter().onPracticeSubmitAnswer(new Gson().toJson(map), false);
            } else {
                map.put("errorQuestionHandleType", "1");
                getPresenter().onBulletQuestionPracticeSubmitAnswer(new Gson().toJson(map), false);
            }
        }
    }
}
