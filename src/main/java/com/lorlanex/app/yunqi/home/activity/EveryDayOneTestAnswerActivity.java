/*
 * Shows one daily question in a WebView running a bundled HTML page and trades question, answer
 * and analysis data with that page through a JavaScript bridge named "Android". init picks a mode
 * from the intent: with a partyId it fetches a practice question to answer, otherwise it fetches
 * an existing analysis. Either success callback loads index.html and sets the type label; when the
 * page finishes loading, onPageFinished calls onlocalweb if a question is held and
 * answeranalysiszh otherwise. In answer mode the page reads the question through returnup and
 * submits through tocustomerzh; after a successful submit the page is told to call
 * answeranalysiszh, which reads mParsingBean as JSON from onansweranalysiszh.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityEveryDayOneTestAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnswerBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestParsingBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.EveryDayOneTestAnswerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析
 */
public class EveryDayOneTestAnswerActivity extends BaseActivity<HomeContract.IEveryDayOneTestAnswerView, HomeContract.AbstractEveryDayOneTestAnswerPresenter, ModuleActivityEveryDayOneTestAnswerBinding>
        implements View.OnClickListener, HomeContract.IEveryDayOneTestAnswerView {
    /**
     * Practice id from the intent, sent together with mPartyId when fetching the question in
     * answer mode.
     */
    private String mId;
    private String mPartyId;
    /**
     * Answer-mode response; its id is sent as practiceId when the answer is submitted.
     */
    private EveryDayOneTestAnswerBean mEveryDayOneTestAnswerBean;
    /**
     * Data serialized for the page's analysis view: built locally in analysis mode, or taken from
     * the submit response in answer mode.
     */
    private EveryDayOneTestParsingBean mParsingBean;
    /**
     * Set only in answer mode; whether it is null decides which script onPageFinished calls and
     * where initTitle reads the type.
     */
    private EveryDayOneTestAnswerBean.PracticeList mQuestion;

    @Override
    protected ModuleActivityEveryDayOneTestAnswerBinding getViewBinding() {
        return ModuleActivityEveryDayOneTestAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.IEveryDayOneTestAnswerView createView() {
        return this;
    }

    @Override
    public HomeContract.AbstractEveryDayOneTestAnswerPresenter createPresenter() {
        return new EveryDayOneTestAnswerPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("每日一题");

        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvComplete.setOnClickListener(this);

        mId = getIntent().getStringExtra("id");
        mPartyId = getIntent().getStringExtra("partyId");
        String partyInfoId = getIntent().getStringExtra("partyInfoId");
        String questionId = getIntent().getStringExtra("questionId");
        // An empty or missing partyId selects analysis mode, which is keyed by partyInfoId and
        // questionId instead of partyId and id.
        if (TextUtils.isEmpty(mPartyId)) {
            getPresenter().onGetEveryDayOneTestAnalysis(partyInfoId, questionId, true);
        } else {
            getPresenter().onGetEveryDayOneTestAnswer(mPartyId, mId, true);
        }

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true); // 是否可访问本地文件
        webSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setGeolocationEnabled(true);// 开启 Geolocation 功能
        // Methods of AndroidJs annotated with JavascriptInterface become callable from page
        // scripts as Android.methodName.
        mBinding.webView.addJavascriptInterface(new AndroidJs(), "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // 设置setWebViewClient 系统在打开超链接时不跳转系统浏览器
        mBinding.webView.setWebViewClient(new WebViewClient() {
            /**
             * 页面加载完成回调
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script is started only after the page has loaded, so its functions exist
                // when called; analysis mode already has mParsingBean filled at this point.
                if (mQuestion == null) {
                    mBinding.webView.loadUrl("javascript:answeranalysiszh('android')");
                } else {
                    mBinding.webView.loadUrl("javascript:onlocalweb('android')");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            finish();
        } else if (id == R.id.tv_complete) {
            finish();
        }
    }

    @Override
    public void onGetEveryDayOneTestAnswerSuccess(EveryDayOneTestAnswerBean everyDayOneTestAnswerBean) {
        mEveryDayOneTestAnswerBean = everyDayOneTestAnswerBean;
        // mQuestion is assigned before loadUrl so that onPageFinished, which runs after the load,
        // sees answer mode.
        mQuestion = everyDayOneTestAnswerBean.getQuestionDto();

        mBinding.webView.loadUrl("file:///android_asset/index.html");
        initTitle();
    }

    @Override
    public void onSubmitEveryDayOneTestAnswerSuccess(EveryDayOneTestParsingBean everyDayOneTestParsingBean) {
        mParsingBean = everyDayOneTestParsingBean;
        if (mParsingBean != null) {
            // Asks the page to fetch the analysis, which it reads back through onansweranalysiszh;
            // the completion button appears only once a submit result exists.
            mBinding.webView.loadUrl("javascript:answeranalysiszh('android')");
            mBinding.tvComplete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetEveryDayOneTestAnalysisSuccess(EveryDayOneTestAnalysisBean everyDayOneTestAnalysisBean) {
        // A fresh bean replaces any earlier one; parts missing from the response leave the
        // matching fields unset.
        mParsingBean = new EveryDayOneTestParsingBean();
        /**
         * 题目信息
         */
        if (everyDayOneTestAnalysisBean.getQuestionDto() != null) {
            EveryDayOneTestAnalysisBean.QuestionDto questionDto = everyDayOneTestAnalysisBean.getQuestionDto();
            mParsingBean.setFillCount(questionDto.getFillCount());
            mParsingBean.setId(questionDto.getId());
            mParsingBean.setMetas(questionDto.getMetas());
            mParsingBean.setScore(questionDto.getScore());
            mParsingBean.setStem(questionDto.getStem());
            mParsingBean.setType(questionDto.getType());
        }

        if (everyDayOneTestAnalysisBean.getUserAnswerDto() != null) {
            EveryDayOneTestAnalysisBean.UserAnswerDto userAnswerDto = everyDayOneTestAnalysisBean.getUserAnswerDto();
            if (userAnswerDto.getAnalysis() != null) {
                mParsingBean.setAnalysis(userAnswerDto.getAnalysis());
            } else {
                mParsingBean.setAnalysis("");
            }
            if (userAnswerDto.getAnswer() == null) {
                List<String> answer = new ArrayList<>();
                mParsingBean.setAnswer(answer);
            } else {
                mParsingBean.setAnswer(userAnswerDto.getAnswer());
            }
            // Maps the numeric status to the words the page uses, e.g. 2 becomes "partRight";
            // values outside 0 to 4 leave the status unset.
            int answerStatus = userAnswerDto.getAnswerStatus();
            switch (answerStatus) {
                case 0:
                    mParsingBean.setUserAnswerStatus("wrong");
                    break;
                case 1:
                    mParsingBean.setUserAnswerStatus("right");
                    break;
                case 2:
                    mParsingBean.setUserAnswerStatus("partRight");
                    break;
                case 3:
                    mParsingBean.setUserAnswerStatus("noAnswer");
                    break;
                case 4:
                    mParsingBean.setUserAnswerStatus("none");
                    break;
                default:
                    break;
            }
            // The question id from the user answer overwrites the id copied from questionDto
            // above.
            mParsingBean.setId(userAnswerDto.getQuestionId());
            mParsingBean.setUserAnswer(userAnswerDto.getUserAnswer());
        } else {
            EveryDayOneTestAnalysisBean.UserAnswerDto userAnswerDto = new EveryDayOneTestAnalysisBean.UserAnswerDto();
            userAnswerDto.setAnalysis("");
            // Without a user answer the page still receives empty answer lists and a "noAnswer"
            // status.
            List<String> answer = new ArrayList<>();
            mParsingBean.setAnswer(answer);
            mParsingBean.setUserAnswerStatus("noAnswer");
            mParsingBean.setUserAnswer(answer);
        }

        mBinding.webView.loadUrl("file:///android_asset/index.html");
        initTitle();
    }

    /**
     * Reads the type from mQuestion when one is held, otherwise from mParsingBean; a null or
     * unrecognised type leaves the label text unchanged.
     */
    private void initTitle() {
        String type = "";
        if (mQuestion == null) {
            type = mParsingBean.getType();
        } else {
            type = mQuestion.getType();
        }
        if (type == null) {
            return;
        }
        if (type.equals("single_choice")) {
            //单选
            mBinding.tvType.setText("[单选题]");
        } else if (type.equals("choice")) {
            //多选
            mBinding.tvType.setText("[多选题]");
        } else if (type.equals("determine")) {
            //判断
            mBinding.tvType.setText("[判断题]");
        } else if (type.equals("essay")) {
            //简答
            mBinding.tvType.setText("[简答题]");
        } else if (type.equals("fill")) {
            //填空
            mBinding.tvType.setText("[填空题]");
        }
    }

    /**
     * Bridge object called from page scripts; Android runs these methods on a WebView background
     * thread, not the UI thread.
     */
    public class AndroidJs {
        // 用于获取解析数据
        @JavascriptInterface
        public String onansweranalysiszh(String json) {
            // In answer mode the question fields from mQuestion are copied over the submit
            // response, then its string answerStatus is turned into the page's status word, e.g.
            // "1" becomes "right"; an unmatched code leaves the status unchanged.
            if (mQuestion != null) {
                mParsingBean.setDifficulty(mQuestion.getDifficulty());
                mParsingBean.setId(mQuestion.getId());
                mParsingBean.setMetas(mQuestion.getMetas());
                mParsingBean.setScore(mQuestion.getScore());
                mParsingBean.setStem(mQuestion.getStem());
                mParsingBean.setType(mQuestion.getType());
                mParsingBean.setFillCount(mQuestion.getFillCount());
                //正确为1，部分对为2，错误为0，未作答为3
                switch (mParsingBean.getAnswerStatus()) {
                    case "0":
                        //0：错误
                        mParsingBean.setUserAnswerStatus("wrong");
                        break;
                    case "1":
                        //1.正确
                        mParsingBean.setUserAnswerStatus("right");
                        break;
                    case "2":
                        //2.部分对
                        mParsingBean.setUserAnswerStatus("partRight");
                        break;
                    case "3":
                        //3.未作答
                        mParsingBean.setUserAnswerStatus("noAnswer");
                        break;
                    case "4":
                        //4.无
                        mParsingBean.setUserAnswerStatus("none");
                        break;
                }
                // Null analysis becomes "" and a null answer becomes an empty list, because Gson
                // leaves null fields out of the JSON by default and the page would then see the
                // keys missing.
                if (TextUtils.isEmpty(mParsingBean.getAnalysis())) {
                    mParsingBean.setAnalysis("");
                }
                if (mParsingBean.getAnswer() == null) {
                    List<String> answer = new ArrayList<>();
                    mParsingBean.setAnswer(answer);
                }
            }
            // disableHtmlEscaping keeps characters such as < and > literal, so HTML in the stem or
            // analysis reaches the page unchanged; the incoming json argument is ignored and
            // replaced.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            json = gson.toJson(mParsingBean);
            return json;
        }

        // 用于解析提交数据
        @JavascriptInterface
        public void tocustomerzh(String arrayStr) {
            // Splits the page's comma-separated answer: "A,C" becomes ["A","C"], "B" becomes
            // ["B"], and an empty or null string yields an empty list; String.split also drops
            // trailing empty parts, so "A," gives ["A"].
            List<String> stringList = new ArrayList<>();
            if (!TextUtils.isEmpty(arrayStr)) {
                if (arrayStr.contains(",")) {
                    String[] array = arrayStr.split(",");
                    for (int i = 0; i < array.length; i++) {
                        stringList.add(array[i]);
                    }
                } else {
                    stringList.add(arrayStr);
                }
            }
            // Submit payload: a fixed errorQuestionHandleType of "0", the practice id, the
            // question's id and type, and the answer list; the result returns through
            // onSubmitEveryDayOneTestAnswerSuccess.
            Map<String, Object> map = new HashMap();
            map.put("errorQuestionHandleType", "0");
            map.put("practiceId", mEveryDayOneTestAnswerBean.getId());
            map.put("questionId", mQuestion.getId());
            map.put("questionType", mQuestion.getType());
            map.put("userAnswerContent", stringList);
            String mJson = new Gson().toJson(map);
            getPresenter().onSubmitEveryDayOneTestAnswer(mJson, true);
        }

        // 用于获取题目数据
        @JavascriptInterface
        public String returnup(String json) {
            // Returns mQuestion as JSON with HTML left unescaped; the argument is ignored, and any
            // exception is printed and answered with "".
            try {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                json = gson.toJson(mQuestion);
                return json;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}
