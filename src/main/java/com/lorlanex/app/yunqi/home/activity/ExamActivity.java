/*
 * Runs a timed exam screen that shows each question in its own WebView page inside a ViewPager.
 * Startup is a chain of presenter callbacks: saved progress loads first, then the question list,
 * which is merged with the saved answers, sorted and shown, and then the timer starts. Each page
 * loads a local HTML asset and talks to it through the "Android" JavaScript bridge; answers sent
 * back are submitted through the presenter, and a successful submit moves to the next page.
 * mPageIndex, mQuestionList and mWebViewMap are shared by the pager, the bridge, the buttons and
 * the EventBus jump handler. A countdown timer keeps mCountTime in milliseconds, uses -1 for no
 * limit, and submits the exam when it runs out.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityExamBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogHint;
import com.lorlanex.app.yunqi.framework.comm.DialogNetWork;
import com.lorlanex.app.yunqi.framework.comm.PopSheet;
import com.lorlanex.app.yunqi.framework.event.ExamEvent;
import com.lorlanex.app.yunqi.home.bean.ExamAnswerProgressBean;
import com.lorlanex.app.yunqi.home.bean.ExamQuestionBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.ExamPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//考试主页面
public class ExamActivity extends BaseActivity<HomeContract.IExamlView, HomeContract.AbstractExamPresenter, ModuleActivityExamBinding> implements View.OnClickListener
        , PopSheet.OnPopDismissListener, DialogNetWork.OnResetNetListener, HomeContract.IExamlView, ViewPager.OnPageChangeListener {
    /**
     * Flipped on every setPopText call and decides whether the expand button shows the "collapse"
     * or the "expand" label and arrow.
     */
    private boolean isExpand;
    /**
     * Remaining time in milliseconds, updated on every timer tick; -1 means no limit. Pause uses
     * it to compute elapsed time, and a new timer after a pause starts from it.
     */
    private long mCountTime = 0;
    /**
     * Index into the sorted mQuestionList of the page being answered. It is kept in step with
     * swipes by onPageSelected.
     */
    private int mPageIndex = 0;
    private List<ExamQuestionBean> mQuestionList;
    /**
     * Maps each pager position to its live WebView. Entries exist only for pages the adapter has
     * instantiated and not yet destroyed.
     */
    private Map<Integer, WebView> mWebViewMap = new HashMap<>();
    private String mExamId;
    private PopSheet mPopSheet;
    /**
     * Budget in milliseconds of the current timed run; elapsed time is mTotalTime - mCountTime. It
     * is reset from the server's leftTime, so elapsed time counts from that reset.
     */
    private long mTotalTime;
    /**
     * Read from the intent extra "state"; a value of 1 makes the question-list callback ask the
     * presenter to start the exam instead of starting the timer directly.
     */
    private int mState;
    private DialogNetWork mDialog;
    private static final String H5Url = "file:///android_asset/index.html";
    /**
     * Kept from the progress callback so the later question-list callback can restore saved
     * answers and the last visited question.
     */
    ExamAnswerProgressBean mProgressBean;
    private MyCountDownTimer mTimer;
    /**
     * Creates one WebView per question page. The WebView object itself is the page key, which
     * isViewFromObject compares by identity.
     */
    public class AnswerPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            WebView webView = (WebView) object;
            ((ViewPager) container).removeView(webView);
            // The map entry is removed only if it still points at this WebView, because
            // instantiateItem for the same position may already have stored a newer one.
            if (mWebViewMap.get(position) == webView) {
                mWebViewMap.remove(position);
            }
            webView.destroy();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // A new WebView is built each time the page is created and replaces the map entry for
            // that position. destroyItem detaches and destroys it.
            addView(position);
            ((ViewPager) container).addView(mWebViewMap.get(position), 0);
            return mWebViewMap.get(position);
        }

        @Override
        public int getCount() {
            // Reads the list size when called; the adapter is only set once the list is non-empty.
            return mQuestionList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * js动作交互
     */
    public class AndroidJs {
        private final int mPosition;

        public AndroidJs(int position) {
            mPosition = position;
        }

        /**
         * JavascriptInterface methods run on a WebView thread, not the UI thread. This returns the
         * question at the position of the page this interface belongs to. The
         * argument is not read.
         */
        @JavascriptInterface
        public String returnup(String obj) {
            try {
                return new GsonBuilder().disableHtmlEscaping().create().toJson(mQuestionList.get(mPosition));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Splits a comma-joined answer into a list, e.g. "A,C" becomes ["A","C"]; a null or empty
         * string gives an empty list. The answer is stored on, and submitted for, the question at
         * mPageIndex (the page currently shown), not mPosition.
         */
        @JavascriptInterface
        public void tocustomerzh(String answer) {
            List<String> c = new ArrayList<>();
            if (!TextUtils.isEmpty(answer)) {
                if (answer.contains(",")) {
                    String[] answers = answer.split(",");
                    for (int i = 0; i < answers.length; i++) {
                        c.add(answers[i]);
                    }
                } else {
                    c.add(answer);
                }
            }
            // An empty answer leaves the stored answer unchanged, yet an empty array is still
            // submitted below.
            if (c.size() > 0) {
                mQuestionList.get(mPageIndex).setUserAnswer(c);
            }
            // Builds the body {"answer":[...],"examinationId":...,"questionId":...}; once it is
            // accepted, onSubmitAnswerSuccess marks the question and advances.
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray();    //提交的答案
            for (int i = 0; i < c.size(); i++) {
                array.put(c.get(i));
            }
            try {
                obj.put("answer", array);
                obj.put("examinationId", mExamId);
                obj.put("questionId", mQuestionList.get(mPageIndex).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getPresenter().onSubmitAnswer(obj.toString(), true);
        }
    }

    @Override
    protected ModuleActivityExamBinding getViewBinding() {
        return ModuleActivityExamBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public HomeContract.IExamlView createView() {
        return this;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mExamId = getIntent().getStringExtra("id");
        mState = getIntent().getIntExtra("state", 0);
        mTotalTime = getIntent().getIntExtra("examTime", 0);
        // Seconds become milliseconds unless the value is -1 or lower, e.g. 90 becomes 90000 while
        // -1 stays -1 (no limit).
        if (mTotalTime > -1) {
            mTotalTime = mTotalTime * 1000;
        }
        mCountTime = mTotalTime;
        mBinding.rlPageTitle.tvTitle.setText("考试");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvCountDown.setOnClickListener(this);
        mBinding.tvExpanded.setOnClickListener(this);
        mBinding.tvLast.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        mBinding.tvExamSubmit.setOnClickListener(this);
        mBinding.tvExamContinue.setOnClickListener(this);
        // Starts with an empty list so the buttons see zero questions until the server list
        // arrives.
        mQuestionList = new ArrayList<>();
        getPresenter().onGetExamProgress(mExamId, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                exitExam();
                break;
            case R.id.tv_count_down: //暂停答题
                // There is no pause in unlimited mode, since elapsed time can't be computed from
                // -1.
                if (mCountTime == -1) {
                    return;
                }
                // Elapsed seconds sent to the server, e.g. mTotalTime 600000 and mCountTime 475000
                // give 125.
                long useTime = (mTotalTime - mCountTime) / 1000;
                getPresenter().onExamPause(mExamId, "" + useTime, true);
                break;
            case R.id.tv_expanded:
                // The sheet is created once and reused; it is refilled each time so it shows the
                // latest answer status.
                if (mPopSheet == null) {
                    mPopSheet = new PopSheet(this, this, 1);
                }
                mPopSheet.setData(mQuestionList);
                mPopSheet.show(mBinding.tvExpanded);
                setPopText();
                break;
            case R.id.tv_last://上一题
                lastQuestion();
                break;
            case R.id.tv_next://下一题
                nextQuestion();
                break;
            case R.id.tv_exam_submit://交卷
                // Looks for any question with a null or empty user answer; if one exists,
                // submitting needs confirmation in a dialog, otherwise it happens at once.
                boolean isNotExist = false;
                for (int i = 0; i < mQuestionList.size(); i++) {
                    if (mQuestionList.get(i).getUserAnswer() == null || mQuestionList.get(i).getUserAnswer().size() == 0) {
                        isNotExist = true;
                        break;
                    }
                }
                if (isNotExist) {
                    DialogHint.Builder builder = new DialogHint.Builder(ExamActivity.this);
                    builder.setMessage("还有未作答题目，是否交卷");

                    builder.setPositiveButton("交卷",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getPresenter().onExamCompleted(mExamId, true);
                                }
                            });

                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    builder.create().show();
                    break;
                } else {
                    getPresenter().onExamCompleted(mExamId, true);
                }
                break;
            case R.id.tv_exam_continue://继续答题
                getPresenter().onExamContinue(mExamId, true);
                break;
        }
    }

    //上一题
    private void lastQuestion() {
        // Goes through switchQuestion, which also re-runs the page script before moving the pager.
        if (mPageIndex == 0) {
            showToast("已经是第一题了");
            return;
        }
        mPageIndex--;
        switchQuestion();
    }

    //下一题
    private void nextQuestion() {
        // Stops at the last page. setCurrentItem fires onPageSelected, which runs switchQuestion
        // for the new page.
        if (mPageIndex == mQuestionList.size() - 1) {
            showToast("已经是最后一题了");
            return;
        }
        mPageIndex++;
        setCurrQuestionType();

        setCurrNum();
        mBinding.vpExam.setCurrentItem(mPageIndex);
    }

    /**
     * Updates the type and number labels, calls the page's onlocalweb script function, then moves
     * the pager. It needs a WebView in the map for mPageIndex.
     */
    private void switchQuestion() {
        setCurrQuestionType();
        setCurrNum();
        WebView mWebView = mWebViewMap.get(mPageIndex);
        mWebView.loadUrl("javascript:onlocalweb('android')");
        mBinding.vpExam.setCurrentItem(mPageIndex);
    }


    @Override
    public void onReset() {
        // Only dismisses the network dialog; no request is retried here.
        mDialog.dismiss();
    }

    @Override
    public void onGetExamProgressSuccess(ExamAnswerProgressBean progressBean) {
        // A null progress skips straight to loading the questions. A paused exam is resumed on the
        // server. An exam still in progress with 0 seconds left is submitted at once, and the
        // question list is not loaded.
        if (progressBean != null) {
            mProgressBean = progressBean;
            if (progressBean.getStatus().equals("paused")) {
                getPresenter().onExamContinue(mExamId, false);
            } else if (progressBean.getStatus().equals("doing") && progressBean.getLeftTime() != -1 && progressBean.getLeftTime() == 0) {
                getPresenter().onExamCompleted(mExamId, true);
                return;
            }
            // Server time is in seconds: 300 becomes 300000 ms, while -1 keeps unlimited mode.
            if (progressBean.getLeftTime() == -1) {
                mTotalTime = -1;
                mCountTime = -1;
            } else {
                mTotalTime = (progressBean.getLeftTime()) * 1000;
                mCountTime = (progressBean.getLeftTime()) * 1000;
            }
        }
        getPresenter().onGetExamQuestionList(mExamId, false);
    }

    private void setCurrNum() {
        mBinding.tvCurrentNum.setText("" + (mPageIndex + 1));
    }

    @Override
    public void onGetExamQuestionListSuccess(List<ExamQuestionBean> list) {
        // Replaces the empty list from init with the server list, then restores saved status and
        // answers by matching question ids, comparing every saved entry with every question.
        mQuestionList = list;
        mBinding.tvTotleNum.setText("/" + mQuestionList.size());
        if (mProgressBean != null) {
            if (mProgressBean.getAnswerProgressDtoList() != null) {
                for (int i = 0; i < mProgressBean.getAnswerProgressDtoList().size(); i++) {
                    for (int j = 0; j < mQuestionList.size(); j++) {
                        if (mProgressBean.getAnswerProgressDtoList().get(i).getQuestionId().equals(mQuestionList.get(j).getId())) {
                            mQuestionList.get(j).setStatus(mProgressBean.getAnswerProgressDtoList().get(i).getStatus());
                            mQuestionList.get(j).setUserAnswer(mProgressBean.getAnswerProgressDtoList().get(i).getUserAnswer());
                        }
                    }
                }
            }
        }
        // Orders pages by the bean's own comparison, so the restored index below refers to sorted
        // positions.
        Collections.sort(mQuestionList);

        if (mProgressBean != null) {
            if (mProgressBean.getAnswerProgressDtoList() != null) {
                for (int i = 0; i < mQuestionList.size(); i++) {
                    // Resumes at the saved last question; if no id matches, mPageIndex keeps its
                    // current value.
                    if (mProgressBean.getLastQuestionId().equals(mQuestionList.get(i).getId())) {
                        mPageIndex = i;
                    }
                }
            }
        }
        // With no questions the adapter is never set, so nothing below runs.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            return;
        }
        mBinding.vpExam.setAdapter(new AnswerPagerAdapter());//设置适配器
        mBinding.vpExam.setCurrentItem(mPageIndex);
        // The pager keeps the current page plus one neighbour on each side, so at most three
        // WebViews are alive at once.
        mBinding.vpExam.setOffscreenPageLimit(1);
        mBinding.vpExam.setOnPageChangeListener(this);
        setCurrNum();
        mBinding.tvTotleNum.setText("/" + mQuestionList.size());
        setCurrQuestionType();
        // State 1 first starts the exam on the server, and the timer then starts in
        // onStartExamSuccess. Otherwise any earlier timer is cancelled and a fresh one counts down
        // from mCountTime.
        if (mState == 1) {
            getPresenter().onStartExam(mExamId, false);
        } else if (mCountTime == -1) {
            mBinding.tvCountDown.setText("无限制");
        } else {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new MyCountDownTimer(mCountTime, 1000);
            mTimer.start();
        }
    }

    //WebView视图
    private void addView(int position) {
        // Builds a new WebView for a position, enables JavaScript and storage, attaches a bridge
        // bound to that position, loads the local asset and stores the view in the map, replacing
        // any earlier one.
        WebView mWebView = new WebView(this);//创建WebView
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings(); // 获取设置

        settings.setJavaScriptEnabled(true);    //设置支持JavaScript
        settings.setAppCacheEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);

        // Exposed to page script under the name "Android", so the asset can call returnup and
        // tocustomerzh.
        mWebView.addJavascriptInterface(new AndroidJs(position), "Android");         //得到和js通信
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置https和http混着加载
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Console messages get only the default handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When the asset has finished loading, onlocalweb is called so the page can set
                // itself up; this is skipped while the list is null.
                if (mQuestionList == null) {
                    return;
                }
                mWebView.loadUrl("javascript:onlocalweb('android')");
            }
        });
        mWebView.loadUrl(H5Url);
        mWebViewMap.put(position, mWebView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mPageIndex equal to the pager's page whether the change came from a swipe or a
        // button.
        mPageIndex = position;
        switchQuestion();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //退出考试
    private void exitExam() {
        // Leaving the exam means submitting it: the positive button completes the exam, and the
        // negative one only closes the dialog.
        DialogHint.Builder builder = new DialogHint.Builder(ExamActivity.this);
        builder.setMessage("退出考试将交卷");

        builder.setNegativeButton("继续作答",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("交卷",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getPresenter().onExamCompleted(mExamId, true);
                    }
                });

        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the submit confirmation.
        exitExam();
    }

    private void setCurrQuestionType() {
        // Maps the question's type string to its bracketed label; any other type leaves the
        // previous label showing.
        switch (mQuestionList.get(mPageIndex).getType()) {
            case "single_choice": //   单选
                mBinding.examTvQuestionType.setText("[单选题]");
                break;
            case "determine":  //判断
                mBinding.examTvQuestionType.setText("[判断题]");
                break;
            case "choice": //多选
                mBinding.examTvQuestionType.setText("[多选题]");
                break;
            case "fill": //填空
                mBinding.examTvQuestionType.setText("[填空题]");
                break;
            case "essay"://简答
                mBinding.examTvQuestionType.setText("[简答题]");
                break;
            default:
                break;
        }
    }


    @Override
    public void onStartExamSuccess() {
        // With 0 ms left, no timer starts and the page script is not called.
        if (mCountTime == -1) {
            mBinding.tvCountDown.setText("无限制");
        } else if (mCountTime == 0) {
            return;
        } else {
            mTimer = new MyCountDownTimer(mCountTime, 1000);
            mTimer.start();
        }
        // Runs the script of the current page now that the exam is started.
        WebView mWebView = mWebViewMap.get(mPageIndex);
        mWebView.loadUrl("javascript:onlocalweb('android')");
    }

    @Override
    public void onSubmitAnswerSuccess() {
        // Marks the current question with status 1. On the last page a toast asks the user to hand
        // in, and the page stays; otherwise the exam moves to the next page.
        mQuestionList.get(mPageIndex).setStatus(1);
        if (mPageIndex == mQuestionList.size() - 1) {
            showToast("已作答完毕，请点击交卷!");
            return;
        }
        mPageIndex++;
        switchQuestion();
    }

    @Override
    public void onExamContinueSuccess() {
        // An existing timer is restarted, and CountDownTimer.start counts again from the duration
        // given to its constructor. After a pause mTimer is null, so a new timer is built from the
        // remaining mCountTime.
        if (mCountTime != -1) {
            if (mTimer == null) {
                mTimer = new MyCountDownTimer(mCountTime, 1000);
            }
            mTimer.start();
        }
        // Shows the question area again and hides the paused panel.
        mBinding.rlContent.setVisibility(View.VISIBLE);
        mBinding.rlExamContinue.setVisibility(View.GONE);
    }

    @Override
    public void onExamPauseSuccess() {
        // Elapsed time is taken before the timer is cancelled. The timer is then set to null so
        // that continuing builds a new one from the last ticked mCountTime.
        long useTime = (mTotalTime - mCountTime) / 1000;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Minutes and seconds: 125 s shows "02:05". Values above 99
        // minutes show three digits.
        long minutes = useTime / 60;
        long seconds = useTime % 60;
        String strMin = minutes + "";
        String strSecond = seconds + "";
        if (strMin.length() == 1) {
            strMin = "0" + strMin;
        }
        if (strSecond.length() == 1) {
            strSecond = "0" + strSecond;
        }
        mBinding.tvPauseWhen.setText("已用时" + strMin + ":" + strSecond);
        mBinding.rlContent.setVisibility(View.GONE);
        mBinding.rlExamContinue.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadSignPathSuccess() {
    }

    @Override
    public void onOpenCourseSuccess(String courseId) {
    }

    @Override
    public void onExamCompletedSuccess(ExamResultBean bean) {
        // Opens the result screen with the returned bean and type 1, then finishes so back can't
        // return to the exam.
        Intent intent = new Intent(ExamActivity.this, ExamResultActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String error, int errorcode) {
        super.onError(error, errorcode);
        // Error code 1002 shows a reusable network dialog, and the isShowing check keeps it from
        // being shown twice; other codes get only the base handling.
        if (errorcode == 1002) {
            if (mDialog == null) {
                mDialog = new DialogNetWork(this);
                mDialog.setOnResetNetListener(this);
            }
            mDialog.setMsg("网络已断开，点击重试");
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    @Override
    public void popDismiss() {//弹窗关闭接口
        // Flips the label back when the sheet closes, matching the flip made when it opened.
        setPopText();
    }

    private void setPopText() {
        // Each call toggles the label, so opens and closes must stay paired for it to match the
        // sheet.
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
     * EventBus calls this on the main thread for each posted ExamEvent. It jumps to the question
     * whose seq equals event.seq, runs its page script and closes the sheet; with no match nothing
     * happens.
     */
    public void onEventMainThread(ExamEvent event) {
        for (int i = 0; i < mQuestionList.size(); i++) {
            if (mQuestionList.get(i).getSeq().intValue() == event.seq) {
                mPageIndex = i;
                setCurrNum();
                setCurrQuestionType();
                mBinding.vpExam.setCurrentItem(mPageIndex);
                WebView webView = mWebViewMap.get(mPageIndex);
                webView.loadUrl("javascript:onlocalweb('android')");
                mPopSheet.hidePopup();
                setPopText();
                break;
            }
        }
    }

    /**
     * Ticks every 1000 ms from the given duration and writes the remaining time into mCountTime so
     * that pause and resume can use it.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mCountTime = millisUntilFinished;
            // Formats as two-digit minutes and seconds, e.g. 125000 ms gives "02:05"; values of
            // 100 minutes or more show three digits.
            long minutes = millisUntilFinished / 1000 / 60;
            long seconds = (millisUntilFinished / 1000) % 60;
            String strMin = minutes + "";
            String strSecond = seconds + "";
            if (strMin.length() == 1) {
                strMin = "0" + strMin;
            }
            if (strSecond.length() == 1) {
                strSecond = "0" + strSecond;
            }
            mBinding.tvCountDown.setText(strMin + ":" + strSecond);
        }

        @Override
        public void onFinish() {
            // When time runs out the exam is submitted without asking.
            mBinding.tvCountDown.setText("00:00");
            getPresenter().onExamCompleted(mExamId, true);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so onFinish can't submit after the screen is gone. The
        // remaining WebViews are then destroyed and the EventBus registration from init is
        // removed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        for (WebView webView : mWebViewMap.values()) {
            webView.destroy();
        }
        mWebViewMap.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
