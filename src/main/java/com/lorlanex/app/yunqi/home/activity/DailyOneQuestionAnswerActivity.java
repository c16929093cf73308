/*
 * Drives a bundled HTML page in a WebView through a JavaScript bridge and two presenters. In
 * answer mode, init fetches the question and its callback loads the page. onPageFinished then
 * calls onlocalweb, returnup hands the question to the page, and tocustomerzh submits the user's
 * answer. When the submit succeeds, the loaded page is switched to analysis, and
 * onansweranalysiszh serves mParsingBean to it. In analysis mode, the analysis callback builds
 * mParsingBean directly; because mQuestion stays null, the page opens on the analysis. A second
 * presenter fills the ranking and answer-record lists.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityDailyOneQuestionAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.DailyOneQuestionAnswerRecordAdapter;
import com.lorlanex.app.yunqi.home.adapter.DailyOneQuestionRankingAdapter;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionAnswerRecordBean;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionDetailBean;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionRankingBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnswerBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestParsingBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.DailyOneQuestionPresenter;
import com.lorlanex.app.yunqi.home.presenter.EveryDayOneTestAnswerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日一题: answers the question (extra "type" 1) or shows the analysis of the answer given (type 2)
 * on the bundled page, then the ranking and who answered. Extras "id" (question) and "partyId"
 * (the daily item). "完成" returns RESULT_OK.
 */
public class DailyOneQuestionAnswerActivity extends BaseActivity<HomeContract.IEveryDayOneTestAnswerView, HomeContract.AbstractEveryDayOneTestAnswerPresenter, ModuleActivityDailyOneQuestionAnswerBinding>
        implements View.OnClickListener, HomeContract.IEveryDayOneTestAnswerView, HomeContract.IDailyOneQuestionView {
    /**
     * The page's status words by the server's answer status (0 wrong, 1 right, 2 partly right, 3 not
     * answered, 4 none).
     */
    private static final List<String> STATUS = Arrays.asList("wrong", "right", "partRight", "noAnswer", "none");
    private String mId;
    private String mPartyId;
    /**
     * Set only in answer mode. tocustomerzh reads its id as the practice id.
     */
    private EveryDayOneTestAnswerBean mAnswerBean;
    /**
     * Also acts as the mode switch for onPageFinished: null opens the analysis and non-null opens
     * the question. It stays null in analysis mode.
     */
    private EveryDayOneTestAnswerBean.PracticeList mQuestion;
    /**
     * Analysis data served to the page. In answer mode it comes from the submit response and gets
     * its question fields from mQuestion in onansweranalysiszh. In analysis mode it is built in
     * onGetEveryDayOneTestAnalysisSuccess.
     */
    private EveryDayOneTestParsingBean mParsingBean;
    /**
     * Created and attached in init and detached in onDestroy. The page's main presenter comes from
     * createPresenter instead.
     */
    private DailyOneQuestionPresenter mDailyOneQuestionPresenter;
    private DailyOneQuestionRankingAdapter mRankingAdapter;
    private DailyOneQuestionAnswerRecordAdapter mRecordAdapter;

    @Override
    protected ModuleActivityDailyOneQuestionAnswerBinding getViewBinding() {
        return ModuleActivityDailyOneQuestionAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractEveryDayOneTestAnswerPresenter createPresenter() {
        return new EveryDayOneTestAnswerPresenter(this);
    }

    @Override
    public HomeContract.IEveryDayOneTestAnswerView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("每日一题");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvComplete.setText("完成");
        mBinding.tvComplete.setOnClickListener(this);

        mId = getIntent().getStringExtra("id");
        mPartyId = getIntent().getStringExtra("partyId");
        mDailyOneQuestionPresenter = new DailyOneQuestionPresenter(this);
        // Attaching here, before the branch below, matters because analysis mode calls loadRanking
        // at the end of init.
        mDailyOneQuestionPresenter.attachView(this);

        mRankingAdapter = new DailyOneQuestionRankingAdapter(this);
        mBinding.rvRanking.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvRanking.setAdapter(mRankingAdapter);
        mRecordAdapter = new DailyOneQuestionAnswerRecordAdapter(this);
        mBinding.rvAnswerRecord.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvAnswerRecord.setAdapter(mRecordAdapter);

        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript must be on for the "Android" bridge and for the javascript: URLs loaded
        // later.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Methods on this object marked @JavascriptInterface are callable from the page as
        // Android.<name>.
        mBinding.webView.addJavascriptInterface(new AndroidJs(), "Android");
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every full page load and picks the page's view: the analysis when no
                // question was fetched, the answer view otherwise.
                if (mQuestion == null) {
                    mBinding.webView.loadUrl("javascript:answeranalysiszh('android')");
                } else {
                    mBinding.webView.loadUrl("javascript:onlocalweb('android')");
                }
            }
        });

        // Type defaults to 1, which is answer mode; any other value opens the analysis. In answer
        // mode the ranking and records load only after a submit succeeds.
        if (getIntent().getIntExtra("type", 1) == 1) {
            getPresenter().onGetEveryDayOneTestAnswer(mPartyId, mId, true);
        } else {
            getPresenter().onGetEveryDayOneTestAnalysis(mPartyId, mId, true);
            loadRanking();
        }
    }

    private void loadRanking() {
        // Both lists request page 1 with 10 rows; no later pages are fetched on this screen.
        mDailyOneQuestionPresenter.onGetDailyOneQuestionRanking(mPartyId, 1, 10, false);
        mDailyOneQuestionPresenter.onGetDailyOneQuestionAnswerRecord(mPartyId, 1, 10, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_complete) {
            // The back button finishes without setting a result, so the caller sees
            // RESULT_CANCELED there and RESULT_OK only here.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView in init.
        mDailyOneQuestionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onGetEveryDayOneTestAnswerSuccess(EveryDayOneTestAnswerBean answer) {
        mAnswerBean = answer;
        // Stored before the page loads because onPageFinished checks mQuestion and returnup
        // serializes it.
        mQuestion = answer.getQuestionDto();
        initTitle(mQuestion.getType());
        mBinding.webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public void onSubmitEveryDayOneTestAnswerSuccess(EveryDayOneTestParsingBean parsing) {
        mParsingBean = parsing;
        // A null response leaves the page on the question, and 完成 is not made visible.
        if (mParsingBean != null) {
            // No reload is needed here: the page is already loaded, so calling its
            // answeranalysiszh function switches it to the analysis.
            mBinding.webView.loadUrl("javascript:answeranalysiszh('android')");
            mBinding.tvComplete.setVisibility(View.VISIBLE);
            loadRanking();
        }
    }

    @Override
    public void onGetEveryDayOneTestAnalysisSuccess(EveryDayOneTestAnalysisBean analysis) {
        // Copies the analysis response into the same bean shape used in answer mode, so one page
        // handles both modes. Difficulty is not copied here, unlike in onansweranalysiszh.
        mParsingBean = new EveryDayOneTestParsingBean();
        EveryDayOneTestAnalysisBean.QuestionDto questionDto = analysis.getQuestionDto();
        if (questionDto != null) {
            mParsingBean.setId(questionDto.getId());
            mParsingBean.setType(questionDto.getType());
            mParsingBean.setStem(questionDto.getStem());
            mParsingBean.setMetas(questionDto.getMetas());
            mParsingBean.setScore(questionDto.getScore());
            mParsingBean.setFillCount(questionDto.getFillCount());
        }
        EveryDayOneTestAnalysisBean.UserAnswerDto userAnswerDto = analysis.getUserAnswerDto();
        if (userAnswerDto != null) {
            mParsingBean.setAnalysis(userAnswerDto.getAnalysis() == null ? "" : userAnswerDto.getAnalysis());
            // Nulls become "" and [] because this Gson omits null fields. Without this, the page
            // would get no analysis or answer key at all.
            mParsingBean.setAnswer(userAnswerDto.getAnswer() == null ? new ArrayList<>() : userAnswerDto.getAnswer());
            // Passed as is. If null, the field is left out of the JSON.
            mParsingBean.setUserAnswer(userAnswerDto.getUserAnswer());
            int status = userAnswerDto.getAnswerStatus();
            // Maps the numeric status to the page's word; for example, 2 becomes "partRight". A
            // value outside 0 to 4 leaves the status unset.
            if (status >= 0 && status < STATUS.size()) {
                mParsingBean.setUserAnswerStatus(STATUS.get(status));
            }
        } else {
            // When there is no user answer at all, the page shows "noAnswer" with empty analysis
            // and answer lists.
            mParsingBean.setAnalysis("");
            mParsingBean.setAnswer(new ArrayList<>());
            mParsingBean.setUserAnswer(new ArrayList<>());
            mParsingBean.setUserAnswerStatus("noAnswer");
        }
        initTitle(mParsingBean.getType());
        mBinding.tvComplete.setVisibility(View.VISIBLE);
        // mQuestion is null in this mode, so onPageFinished calls answeranalysiszh.
        mBinding.webView.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Left empty because the question comes from the answer presenter.
     */
    @Override
    public void onGetDailyOneQuestionDetailSuccess(DailyOneQuestionDetailBean bean) {
    }

    @Override
    public void onGetDailyOneQuestionAnswerRecordSuccess(DailyOneQuestionAnswerRecordBean bean) {
        // A null response keeps whatever the list already shows.
        if (bean != null) {
            mRecordAdapter.setData(bean.getRecords());
        }
    }

    @Override
    public void onGetDailyOneQuestionRankingSuccess(DailyOneQuestionRankingBean bean) {
        if (bean != null) {
            mRankingAdapter.setData(bean.getRecords());
        }
    }

    /**
     * Only these five type strings set a label. Any other type, or null, leaves tv_type unchanged.
     */
    private void initTitle(String type) {
        if ("single_choice".equals(type)) {
            mBinding.tvType.setText("[单选题]");
        } else if ("choice".equals(type)) {
            mBinding.tvType.setText("[多选题]");
        } else if ("determine".equals(type)) {
            mBinding.tvType.setText("[判断题]");
        } else if ("essay".equals(type)) {
            mBinding.tvType.setText("[简答题]");
        } else if ("fill".equals(type)) {
            mBinding.tvType.setText("[填空题]");
        }
    }

    /**
     * Called by the page on a background thread.
     */
    public class AndroidJs {
        // 用于获取题目数据
        @JavascriptInterface
        public String returnup(String json) {
            return new GsonBuilder().disableHtmlEscaping().create().toJson(mQuestion);
        }

        // 用于提交答案: the answer items joined by commas
        @JavascriptInterface
        public void tocustomerzh(String arrayStr) {
            // A null or empty string submits an empty list, and "A,C" becomes ["A", "C"]. Items
            // are not trimmed, so "A, C" yields " C".
            List<String> answer = new ArrayList<>();
            if (!TextUtils.isEmpty(arrayStr)) {
                answer.addAll(Arrays.asList(arrayStr.split(",")));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("errorQuestionHandleType", "0");
            map.put("practiceId", mAnswerBean.getId());
            map.put("questionId", mQuestion.getId());
            map.put("questionType", mQuestion.getType());
            map.put("userAnswerContent", answer);
            // Runs on the bridge's background thread, not the main thread. The reply arrives in
            // onSubmitEveryDayOneTestAnswerSuccess.
            getPresenter().onSubmitEveryDayOneTestAnswer(new Gson().toJson(map), true);
        }

        // 用于获取解析数据
        @JavascriptInterface
        public String onansweranalysiszh(String json) {
            // In answer mode, the question fields are copied from mQuestion into the submit
            // response before it is serialized. In analysis mode mQuestion is null, so the bean
            // built from the analysis response is sent as is.
            if (mQuestion != null) {
                mParsingBean.setId(mQuestion.getId());
                mParsingBean.setType(mQuestion.getType());
                mParsingBean.setStem(mQuestion.getStem());
                mParsingBean.setMetas(mQuestion.getMetas());
                mParsingBean.setScore(mQuestion.getScore());
                mParsingBean.setDifficulty(mQuestion.getDifficulty());
                mParsingBean.setFillCount(mQuestion.getFillCount());
                int status = -1;
                try {
                    // The status is held as a numeric string; for example, "1" becomes "right". A
                    // non-number keeps -1 and leaves the status as it was.
                    status = Integer.parseInt(mParsingBean.getAnswerStatus());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (status >= 0 && status < STATUS.size()) {
                    mParsingBean.setUserAnswerStatus(STATUS.get(status));
                }
                // TextUtils.isEmpty also treats null as empty, so this turns a null analysis into
                // "" and leaves any text untouched.
                if (TextUtils.isEmpty(mParsingBean.getAnalysis())) {
                    mParsingBean.setAnalysis("");
                }
                if (mParsingBean.getAnswer() == null) {
                    mParsingBean.setAnswer(new ArrayList<>());
                }
            }
            return new GsonBuilder().disableHtmlEscaping().create().toJson(mParsingBean);
        }
    }
}
