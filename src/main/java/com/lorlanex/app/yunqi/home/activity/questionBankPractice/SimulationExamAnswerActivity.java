/*
 * Runs a timed exam whose questions load in pages of 50 into a ViewPager of WebViews. init reads
 * the intent and asks for page 1; the page-arrival handler fills mRecordMap, builds the pager once
 * and starts the countdown. Page swipes and answer-sheet picks work out which page holds an index
 * and request it when that slot still has no question, using mIsRequest and mPendingIndex so only
 * one request runs at a time. tocustomerzh grades an answer locally and advances. Pause, back, end
 * and timer expiry each cancel mTimer and share mRemainingTime, and the result dialog leads to
 * onSubmit and then the result screen.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySimulationExamAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseWebViewActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogExamPuase;
import com.lorlanex.app.yunqi.framework.comm.DialogExamResult;
import com.lorlanex.app.yunqi.framework.comm.DialogSheet;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.activity.AnswerAndAnalyticFeedbackActivity;
import com.lorlanex.app.yunqi.home.bean.ExamSubmitBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeAnswerBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.bean.SheetBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamInfoBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.SimulationExamAnswerPresenter;
import com.lorlanex.app.yunqi.home.widget.ExamGuideLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answer screen for a timed exam whose questions arrive in pages of mPageSize. mRecordMap holds
 * one entry per question, keyed by 0-based index, which is also the ViewPager position. An entry's
 * record stays null until the question is answered. mRemainingTime holds the milliseconds still left,
 * so every timer restart resumes from where the last one stopped.
 */
public class SimulationExamAnswerActivity extends BaseWebViewActivity<HomeContract.ISimulationExamAnswerView
        , HomeContract.AbsractSimulationExamAnswerPresenter, ModuleActivitySimulationExamAnswerBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener
        , HomeContract.ISimulationExamAnswerView {

    /**
     * 1-based page last requested. The arrival handler reads it to place the returned rows at
     * offset (mPageNo - 1) * mPageSize.
     */
    private int mPageNo = 1;
    /**
     * Every index-to-page step uses ceil((index + 1) / 50), so index 49 is on page 1 and index 50
     * on page 2.
     */
    private final int mPageSize = 50;
    private String mQuestionBankId;
    /**
     * Set before a prefetch or an answer-sheet page request and cleared when a page arrives or a
     * request fails. This keeps a second request from starting while one is in flight.
     */
    private boolean mIsRequest;
    /**
     * Index picked on the answer sheet whose page has not loaded yet, or -1.
     */
    private int mPendingIndex = -1;
    /**
     * ceil(mTotal / 50), for example 120 questions give 3 pages; forward prefetch stops past it.
     */
    private int mTotalPage;
    private ExamCountDownTimer mTimer;
    /**
     * 0-based current question, kept equal to the ViewPager position; most callbacks read
     * mRecordMap at this key.
     */
    private int mQuestionIndex = 0;
    /**
     * Last "mm:ss" text written by the timer, passed to the pause dialog.
     */
    private String mCurrTime;
    /**
     * Set from the exam duration in init, overwritten on every tick and zeroed in onFinish; submit
     * and the result screen derive the spent time from it.
     */
    private long mRemainingTime = 0;
    /**
     * 试题结果id
     */
    private String mResultId;
    private Map<Integer, SequencePracticeAnswerBean> mRecordMap;
    private AnswerPagerAdapter mAnswerPagerAdapter;
    private SimulationExamInfoBean mExamInfoBean;
    /**
     * Question count reported by the server; on page 1 it decides how many slots mRecordMap gets.
     */
    private int mTotal;

    /**
     * One LayoutParams shared by initTitle and both collect callbacks; its left margin is
     * rewritten each time, 2dp when collected and 4dp when not.
     */
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * 是否闭卷
     */
    private boolean mCloseBook;
    /**
     * Only created when the guide has not been shown before; each page arrival calls showGuide on
     * it.
     */
    private ExamGuideLayout mExamGuideLayout;
    /**
     * Chooses the presenter call in getData and hides the collect button in initTitle.
     */
    private boolean mFromMockExam;

    /**
     * The extra keys here must match the ones init reads back.
     */
    public static void startActivity(Context context, String id, boolean closeBook,
                                     SimulationExamInfoBean examInfo, boolean fromMockExam) {
        Intent intent = new Intent(context, SimulationExamAnswerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("closeBook", closeBook);
        intent.putExtra("examInfoBean", examInfo);
        intent.putExtra("fromMockExam", fromMockExam);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivitySimulationExamAnswerBinding getViewBinding() {
        return ModuleActivitySimulationExamAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractSimulationExamAnswerPresenter createPresenter() {
        return new SimulationExamAnswerPresenter(this);
    }

    @Override
    public HomeContract.ISimulationExamAnswerView createView() {
        return this;
    }


    @Override
    public void init() {
        Intent intent = getIntent();
        mQuestionBankId = intent.getStringExtra("id");
        mCloseBook = intent.getBooleanExtra("closeBook", false);
        mExamInfoBean = (SimulationExamInfoBean) intent.getSerializableExtra("examInfoBean");
        // Minutes to milliseconds, for example 90 gives 5,400,000. Without the bean mRemainingTime
        // stays 0.
        if (mExamInfoBean != null) {
            mRemainingTime = mExamInfoBean.getExamDuration() * 60 * 1000;
        }
        mFromMockExam = intent.getBooleanExtra("fromMockExam", false);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvEndExam.setOnClickListener(this);
        if (!ExamGuideLayout.hasShown()) {
            mExamGuideLayout = new ExamGuideLayout(this);
        }

        mBinding.rlPageTitle.tvRight.setText("暂停");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setCompoundDrawablePadding(DisplayUtil.dpToPx(4));
        mBinding.rlPageTitle.tvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exam_puase, 0, 0, 0);
        mBinding.rlCollect.setOnClickListener(this);
        mBinding.rlNum.setOnClickListener(this);
        // Map and adapter must exist before the first reply, since the arrival handler fills and
        // attaches them.
        mRecordMap = new HashMap<>();
        mAnswerPagerAdapter = new AnswerPagerAdapter();
        // Only this first request passes true; every later page request passes false.
        getData(true);
    }

    /**
     * Both presenter calls take the same paging arguments. mResultId is null on the first call and
     * afterwards holds the result id from the first row of the last page received.
     */
    private void getData(boolean isDialog) {
        if (mFromMockExam) {
            getPresenter().onGetMockExamQuestion(mQuestionBankId, mPageNo, mPageSize, mResultId, isDialog);
        } else {
            getPresenter().onGetSimulationExamQuestion(mQuestionBankId, mPageNo, mPageSize, mResultId, isDialog);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same path as the system back button.
            case R.id.tv_left:
                finishExam();
                break;
            case R.id.rl_collect:
                // Collecting needs the question's id, so nothing happens while the current slot's
                // page has not arrived.
                if (mRecordMap.get(mQuestionIndex) == null
                        || mRecordMap.get(mQuestionIndex).getQuestion() == null) {
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("contentId",
                        mRecordMap.get(mQuestionIndex).getQuestion().getId());
                params.put("type", 4);
                String resourcesStr = JsonUtil.getJsonStr(params);
                // The label decides the direction: the text initTitle sets for an uncollected
                // question means add, anything else means remove.
                if (mBinding.tvQuestionCollect.getText().toString().equals("收藏")) {
                    getPresenter().onCollect(resourcesStr, true);
                } else {
                    getPresenter().onCollectCancel(resourcesStr, true);
                }
                break;
            case R.id.tv_right:
                // The timer is dropped rather than paused; because mRemainingTime holds the last
                // tick, the new timer on continue resumes from that point.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                int num = 0;
                // Loops over get(0) to get(size - 1) rely on page 1 having created every key from
                // 0 to mTotal - 1.
                for (int i = 0; i < mRecordMap.size(); i++) {
                    if (mRecordMap.get(i).getRecord() != null) {
                        num++;
                    }
                }
                // First argument reads as answered/total, for example "12/120".
                new DialogExamPuase(this, num + "/" + mRecordMap.size(),
                        mCurrTime, new DialogExamPuase.OnExamContinueClickListener() {
                    @Override
                    public void onContiue() {
                        mTimer = new ExamCountDownTimer(mRemainingTime, 1000);
                        mTimer.start();
                    }
                }).show();

                break;
            case R.id.rl_num:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Each sheet entry carries the 0-based index as its id, a 1-based seq, and the
                // record's answer status or "3" when unanswered, the same number setAnswerAnalysis
                // maps to "noAnswer".
                List<SheetBean> mSimulationNumQuestionBankList = new ArrayList<>();
                for (int i = 0; i < mRecordMap.size(); i++) {
                    SheetBean bean = new SheetBean();
                    if (mRecordMap.get(i) != null && mRecordMap.get(i).getRecord() != null) {
                        bean.setStatusStr(mRecordMap.get(i).getRecord().getAnswerStatus() + "");
                    } else {
                        bean.setStatusStr("3");
                    }
                    bean.setId(i + "");
                    bean.setSeq(i + 1);
                    mSimulationNumQuestionBankList.add(bean);
                }

                // The last argument is the current question as a 1-based number.
                DialogSheet dialogSheet = new DialogSheet(SimulationExamAnswerActivity.this,
                        1, mSimulationNumQuestionBankList, mQuestionIndex + 1);
                dialogSheet.setOnSheetItemClickListener(new DialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onSheetClick(String id) {
                        int index = Integer.parseInt(id);
                        if (mRecordMap.get(index) != null
                                && mRecordMap.get(index).getQuestion() != null) {
                            mQuestionIndex = index;
                            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        } else {
                            // While another request is in flight only the pending index is stored;
                            // the arrival handler sees it and requests the right page itself.
                            mPendingIndex = index;
                            if (!mIsRequest) {
                                mIsRequest = true;
                                // Example: index 137 gives ceil(138 / 50) = 3.
                                double currentIndex = (double) (index + 1) / (double) mPageSize;
                                mPageNo = (int) Math.ceil(currentIndex);
                                getData(false);
                            }
                        }
                    }
                });
                dialogSheet.show();
                break;
            case R.id.tv_end_exam:
                showExamDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the timer, then scores only records with status 1 by summing their question scores, so
     * two right answers worth 2 and 1.5 give 3.5; partly right answers add nothing.
     */
    private void showExamDialog() {
        if (isFinishing()) {
            return;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        double score = 0;
        for (int i = 0; i < mRecordMap.size(); i++) {
            if (mRecordMap.get(i).getRecord() != null &&
                    mRecordMap.get(i).getRecord().getAnswerStatus() == 1) {
                score += Double.parseDouble(mRecordMap.get(i).getQuestion().getScore());
            }
        }

        // Counts come from the on-screen counters that setTrueFalse writes, where status 2 is
        // counted as wrong, so answered equals right plus wrong.
        String rightNumStr = mBinding.tvTrueNum.getText().toString();
        String wrongNumStr = mBinding.tvFalseNum.getText().toString();
        int answeredCount = Integer.parseInt(rightNumStr) + Integer.parseInt(wrongNumStr);
        new DialogExamResult(this, mRecordMap.size(), answeredCount,
                Integer.parseInt(rightNumStr), Integer.parseInt(wrongNumStr), score
                , Double.parseDouble(mExamInfoBean.getQualifiedScore()), mRemainingTime,
                new DialogExamResult.OnExamClickListener() {
                    @Override
                    public void onExamClick(int type) {
                        // Type 1 submits; type 2 keeps answering with a fresh timer.
                        if (type == 1) {  // 确认交卷
                            onSubmit();
                        } else if (type == 2) { // 再完善下
                            // If time has run out, mRemainingTime is 0. CountDownTimer then calls
                            // onFinish straight away, which shows this dialog again.
                            mTimer = new ExamCountDownTimer(mRemainingTime, 1000);
                            mTimer.start();
                        }
                    }
                }).show();
    }

    /**
     * Sends only answered questions, each as question id plus the user's answer list, with the
     * result id and the seconds spent.
     */
    private void onSubmit() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Map<String, Object> params = new HashMap<>();
        List<ExamSubmitBean> lists = new ArrayList<>();
        PracticeBean.PracticeRecord record;
        String resultId = "";
        for (int i = 0; i < mRecordMap.size(); i++) {
            ExamSubmitBean bean = new ExamSubmitBean();
            record = mRecordMap.get(i).getRecord();
            // The result id comes from slot 0's question and stays empty if that question is
            // missing.
            if (i == 0) {
                if (mRecordMap.get(0).getQuestion() != null) {
                    resultId = mRecordMap.get(0).getQuestion().getResultId();
                }
            }

            if (record != null) {
                bean.setQuestionId(record.getQuestionId());
                bean.setAnswer(record.getUserAnswer());
                lists.add(bean);
            }
        }
        params.put("answerInputDtos", lists);
        params.put("resultId", resultId);
        // Example: 90 minutes is 5400 s; with 1,234,567 ms left, floor gives 1234, so spent is
        // 4166.
        double total = mExamInfoBean.getExamDuration() * 60;
        double time = Math.floor(mRemainingTime / 1000.0);
        int spentTime = (int) (total - time);
        params.put("spendTime", spentTime + "");
        String resourcesStr = new Gson().toJson(params);
        getPresenter().onExamSubmit(resourcesStr, true);
    }

    @Override
    public void onGetSimulationExamQuestionSuccess(SequencePracticeBean.SequencePractice data) {
        if (mExamGuideLayout != null) {
            mExamGuideLayout.showGuide();
        }
        // Cleared before the empty check so an empty page cannot block later requests.
        mIsRequest = false;
        List<PracticeBean.PracticeList> list = data.getRecords();
        if (list == null || list.size() <= 0) {
            return;
        }
        // Stored for the next getData call.
        mResultId = list.get(0).getResultId();
        mTotal = Integer.parseInt(data.getTotal());
        mTotalPage = (int) Math.ceil(mTotal / (double) mPageSize);
        mBinding.tvTotalNum.setText("/" + mTotal);
        // Page 1 creates every slot, so 120 questions give 120 entries with only the first 50
        // holding questions; existing beans are reused, which keeps any record already in them.
        if (mPageNo == 1) {
            for (int i = 0; i < mTotal; i++) {
                SequencePracticeAnswerBean bean = mRecordMap.get(i);
                if (bean == null) {
                    bean = new SequencePracticeAnswerBean();
                }
                if (i < list.size()) {
                    bean.setQuestion(list.get(i));
                }
                mRecordMap.put(i, bean);
            }
        } else {
            // Later pages write into slots made on page 1; for page 3, b is 100 and the rows land
            // in 100 to 149.
            for (int i = 0; i < list.size(); i++) {
                int b = mPageNo * mPageSize - mPageSize;
                SequencePracticeAnswerBean bean = mRecordMap.get(b + i);
                if (i < list.size()) {
                    bean.setQuestion(list.get(i));
                    mRecordMap.put(b + i, bean);
                }
            }
        }
        // Example: index 137 is pending when page 2 arrives; its page 3 differs, so page 3 is
        // requested, and when that arrives the index jumps to 137 and the pending mark is cleared.
        if (mPendingIndex >= 0) {
            int pendingPage = (int) Math.ceil((mPendingIndex + 1) / (double) mPageSize);
            if (pendingPage != mPageNo) {
                mIsRequest = true;
                mPageNo = pendingPage;
                getData(false);
            } else {
                mQuestionIndex = mPendingIndex;
                mPendingIndex = -1;
            }
        }
        // The first arrival attaches the adapter and starts the countdown, so time only runs once
        // questions exist; later arrivals just refresh the page count.
        if (mBinding.vpPractice.getAdapter() == null) {
            mAnswerPagerAdapter.setCount(mRecordMap.size());
            mBinding.vpPractice.setAdapter(mAnswerPagerAdapter);
            mBinding.vpPractice.setOffscreenPageLimit(3);
            mBinding.vpPractice.setOnPageChangeListener(this);
            mBinding.rlRoot.setVisibility(View.VISIBLE);
            // 开始倒计时
            mTimer = new ExamCountDownTimer(mRemainingTime, 1000);
            mTimer.start();
        } else {
            mAnswerPagerAdapter.setCount(mRecordMap.size());
            mAnswerPagerAdapter.notifyDataSetChanged();
        }
        // instantiateItem forces a WebView for the current index if the pager has not built one
        // yet, so the load below has a view to use.
        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        if (mQuestionIndex < mRecordMap.size() && mWebViewMap.get(mQuestionIndex) == null) {
            mBinding.vpPractice.getAdapter().instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }
        if (mRecordMap.get(mQuestionIndex) == null
                || mRecordMap.get(mQuestionIndex).getQuestion() == null) {
            return;
        }
        // Unanswered questions show the question page; answered ones show the analysis.
        if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
            loadLocalUrl(mWebViewMap.get(mQuestionIndex));
        } else {
            //加载答案解析
            loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
        }
        initTitle();
        setTrueFalse();
    }


    @Override
    public void onCollectSuccess() {
        showToast("收藏成功");
        // favStatus is mirrored locally so initTitle draws the right state when the user comes
        // back to this question.
        mRecordMap.get(mQuestionIndex).getQuestion().setFavStatus(1);
        params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.tvQuestionCollect.setText("已收藏");
        mBinding.tvQuestionCollect
                .setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
    }

    @Override
    public void onCollectCancelSuccess() {
        // Mirrors the cleared state so initTitle shows the uncollected look on return.
        mRecordMap.get(mQuestionIndex).getQuestion().setFavStatus(0);
        mBinding.tvQuestionCollect.setText("收藏");
        showToast("取消收藏");
        params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
        mBinding.tvQuestionCollect.setText("收藏");
        mBinding.tvQuestionCollect
                .setTextColor(getResources().getColor(R.color.module_ff8e16_color));
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
    }

    /**
     * Counts unanswered slots, recomputes the score and spent time the same way as the dialog and
     * onSubmit, and hands them to the result screen before closing.
     */
    @Override
    public void onExamSubmitSuccess() {
        int unDo = 0;
        for (int i = 0; i < mRecordMap.size(); i++) {
            if (mRecordMap.get(i).getRecord() == null) {
                unDo++;
            }
        }
        double score = 0;
        for (int i = 0; i < mRecordMap.size(); i++) {
            if (mRecordMap.get(i).getRecord() != null &&
                    mRecordMap.get(i).getRecord().getAnswerStatus() == 1) {
                score += Double.parseDouble(mRecordMap.get(i).getQuestion().getScore());
            }
        }
        double total = mExamInfoBean.getExamDuration() * 60;
        double time = Math.floor(mRemainingTime / 1000.0);
        int spentTime = (int) (total - time);
        String mNotes = "做错" + mBinding.tvFalseNum.getText().toString()
                + "题，未做" + unDo + "题";
        startActivity(new Intent(this, SimulationExamResultActivity.class)
                .putExtra("id", mQuestionBankId)
                .putExtra("text", mNotes)
                .putExtra("passScore", mExamInfoBean.getQualifiedScore())
                .putExtra("time", spentTime + "")
                .putExtra("score", score + "")
                .putExtra("totalScore", mExamInfoBean.getTotalScore()));
        finish();
    }

    @Override
    public void onExamSubmitFail(String errorMsg, int errorCode) {
        // Code -1 goes to the base error handling; any other failure shows the message and reopens
        // the result dialog, whose continue choice restarts the timer.
        if (errorCode == -1) {
            super.onError(errorMsg, errorCode);
        } else {
            showToast(errorMsg);
            showExamDialog();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Compares the old index with the new position before updating it, so the direction is known;
     * staying on the same position counts as forward.
     */
    @Override
    public void onPageSelected(int position) {
        if (mQuestionIndex <= position) {
            // 预加载下一页
            double currentIndex = (double) (position + 1) / (double) mPageSize;
            int currPage = (int) Math.ceil(currentIndex);
            int next = currPage * mPageSize + 1;
            double nextIndex = (double) next / (double) mPageSize;
            currPage = (int) Math.ceil(nextIndex);
            next -= 1;
            if (currPage <= mTotalPage && next <= (mRecordMap.size() - 1)
                    && (mRecordMap.get(next) == null || mRecordMap.get(next).getQuestion() == null)
                    && !mIsRequest) {
                mIsRequest = true;
                mPageNo = currPage;
                getData(false);
            }
        } else {
            // Looks one page size behind. Position 120 gives backIndex 71 on page ceil(72 / 50) =
            // 2; position 40 gives -9, whose page rounds to 0, so no request.
            int backIndex = position + 1 - mPageSize;
            int currPage = (int) Math.ceil((backIndex + 1) / (double) mPageSize);
            if (currPage > 0
                    && (mRecordMap.get(backIndex) == null
                    || mRecordMap.get(backIndex).getQuestion() == null)
                    && !mIsRequest) {
                mIsRequest = true;
                mPageNo = currPage;
                getData(false);
            }
        }

        // Updated only after the prefetch checks because they need the previous index.
        mQuestionIndex = position;
        if (mQuestionIndex < mRecordMap.size() && mWebViewMap.get(mQuestionIndex) == null) {
            mBinding.vpPractice.getAdapter()
                    .instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }
        // A slot whose page has not arrived shows nothing until the arrival handler loads it.
        if (mRecordMap.get(mQuestionIndex) == null
                || mRecordMap.get(mQuestionIndex).getQuestion() == null) {
            return;
        }
        if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
            loadLocalUrl(mWebViewMap.get(mQuestionIndex));
        } else {
            loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
        }
        initTitle();
        setTrueFalse();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Redraws the header for mQuestionIndex: collect state (hidden for mock exams), the 1-based
     * number and the type label.
     */
    private void initTitle() {
        if (mFromMockExam) {
            ViewUtils.setVisibility(mBinding.rlCollect, View.GONE);
        } else {
            ViewUtils.setVisibility(mBinding.rlCollect, View.VISIBLE);
            if (mRecordMap.get(mQuestionIndex) != null
                    && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
                if (mRecordMap.get(mQuestionIndex).getQuestion().getFavStatus() == 1) {
                    params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
                    mBinding.tvQuestionCollect.setLayoutParams(params);
                    mBinding.tvQuestionCollect.setText("已收藏");
                    mBinding.tvQuestionCollect
                            .setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
                    mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
                    mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
                } else {
                    params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
                    mBinding.tvQuestionCollect.setLayoutParams(params);
                    mBinding.tvQuestionCollect.setText("收藏");
                    mBinding.tvQuestionCollect
                            .setTextColor(getResources().getColor(R.color.module_ff8e16_color));
                    mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
                    mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
                }
            }
        }
        mBinding.tvCurrentNum.setText((mQuestionIndex + 1) + "");
        // Unknown or null types leave the previous type label in place.
        if (mQuestionIndex < mRecordMap.size() && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            if (mRecordMap.get(mQuestionIndex).getQuestion().getType() != null) {
                if ("single_choice".equals(mRecordMap.get(mQuestionIndex).getQuestion().getType())) {
                    mBinding.tvType.setText("单项选择题");
                } else if ("choice".equals(mRecordMap.get(mQuestionIndex).getQuestion().getType())) {
                    mBinding.tvType.setText("多项选择题");
                } else if ("determine".equals(mRecordMap.get(mQuestionIndex).getQuestion().getType())) {
                    mBinding.tvType.setText("判断题");
                } else if ("essay".equals(mRecordMap.get(mQuestionIndex).getQuestion().getType())) {
                    mBinding.tvType.setText("简答题");
                } else if ("fill".equals(mRecordMap.get(mQuestionIndex).getQuestion().getType())) {
                    mBinding.tvType.setText("填空题");
                }
            }
        }
    }

    /**
     * Counts status 1 as right and other statuses as wrong; if any record has status 4 it returns
     * early and leaves both counters unchanged.
     */
    private void setTrueFalse() {
        int trueNum = 0;
        int falseNum = 0;
        Set<Integer> set = mRecordMap.keySet();
        for (Integer index : set) {
            if (mRecordMap.get(index) != null && mRecordMap.get(index).getRecord() != null) {
                int status = mRecordMap.get(index).getRecord().getAnswerStatus();
                if (status == 4) {
                    return;
                } else if (status == 1) {
                    trueNum++;
                } else {
                    falseNum++;
                }
            }
        }

        mBinding.tvTrueNum.setText(trueNum + "");
        mBinding.tvFalseNum.setText(falseNum + "");
    }

    /**
     * Loads content for the current index, whichever WebView finished, choosing the page by
     * whether the slot has a record.
     */
    @Override
    public void onWebViewPageFinished(WebView webView) {
        if (mRecordMap.get(mQuestionIndex) == null
                || mRecordMap.get(mQuestionIndex).getQuestion() == null) {
            return;
        }
        if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
            loadLocalUrl(mWebViewMap.get(mQuestionIndex));
        } else {
            loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
        }
    }

    @Override
    public String returnup(String result) {
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String resultGson = gson.toJson(mRecordMap.get(mQuestionIndex).getQuestion());//转换成json
            return resultGson;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The answer arrives as a comma-separated string. An empty string, or fewer parts than the
     * question's fill count, is refused; for example fill count 3 with "x,y" gives 2 parts and is
     * refused.
     */
    @Override
    public void tocustomerzh(String result) {
        if (TextUtils.isEmpty(result)) {
            showToast("请作答后提交");
            return;
        }
        List<String> list = parsingUserAnswerJson(result);
        if (list.size() < mRecordMap.get(mQuestionIndex).getQuestion().getFillCount()) {
            showToast("请作答后提交");
            return;
        }
        // Grading runs before the index moves so the record is stored at the answered slot.
        setAnswerAnalysis(result);
        // The rest touches the pager and text views, so it runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the last question the index stays put, and since its record was just stored
                // the analysis page loads.
                if (mQuestionIndex < mRecordMap.size() - 1) {
                    mQuestionIndex++;
                }
                if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                    loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                } else {
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
                mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                initTitle();
                setTrueFalse();
                int num = 0;
                for (int i = 0; i < mRecordMap.size(); i++) {
                    if (mRecordMap.get(i).getRecord() != null) {
                        num++;
                    }
                }
                // Once every slot has a record the result dialog opens without the user asking.
                if (num == mRecordMap.size()) {
                    showExamDialog();
                }
            }
        });
    }

    /**
     * Serialises the current slot's record, not the question, with HTML escaping off.
     */
    @Override
    public String onansweranalysiszh(String result) {
        PracticeBean.PracticeRecord record = mRecordMap.get(mQuestionIndex).getRecord();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String resultGson = gson.toJson(record);//转换成json
        return resultGson;
    }

    /**
     * Opens the feedback screen for the current question with type 0.
     */
    @Override
    public void feedback(String result) {
        startActivity(new Intent(this, AnswerAndAnalyticFeedbackActivity.class)
                .putExtra("id", mRecordMap.get(mQuestionIndex).getQuestion().getId())
                .putExtra("type", 0));
    }

    /**
     * Splits on commas: "A,C" gives [A, C] and "B" gives [B]. String.split drops trailing empty
     * parts, so "a,b," gives [a, b].
     */
    private List<String> parsingUserAnswerJson(String mUserAnswerStr) {
        List<String> userAnswer = new ArrayList<>();
        if (mUserAnswerStr.contains(",")) {
            String[] strArray = mUserAnswerStr.split(",");
            for (int i = 0; i < strArray.length; i++) {
                userAnswer.add(strArray[i]);
            }
        } else {
            userAnswer.add(mUserAnswerStr);
        }
        return userAnswer;
    }

    /**
     * Grades locally: 1 right, 2 partly right, 0 wrong. Single choice and true/false compare with
     * the first correct answer. Multiple choice and fill: equal lists give 1, any shared item
     * gives 2, for example answer [A, C] and input "A,D" share A. Other types get no status here.
     */
    private void setAnswerAnalysis(String mUserAnswerStr) {
        PracticeBean.PracticeRecord practiceRecord = new PracticeBean.PracticeRecord();
        String questionType = mRecordMap.get(mQuestionIndex).getQuestion().getType();
        List<String> answer = mRecordMap.get(mQuestionIndex).getQuestion().getAnswer();
        if ("single_choice".equals(questionType)) {//单选
            if (mUserAnswerStr.equals(answer.get(0))) {
                practiceRecord.setAnswerStatus(1);
            } else {
                practiceRecord.setAnswerStatus(0);
            }
        } else if ("choice".equals(questionType)) {//多选
            boolean equals = Utils.compareList(answer, parsingUserAnswerJson(mUserAnswerStr));
            if (equals) {//全对
                practiceRecord.setAnswerStatus(1);
            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(mUserAnswerStr))) {//部分正确
                practiceRecord.setAnswerStatus(2);
            } else {
                practiceRecord.setAnswerStatus(0);
            }

        } else if ("determine".equals(questionType)) {//判断
            if (mUserAnswerStr.equals(answer.get(0))) {
                practiceRecord.setAnswerStatus(1);
            } else {
                practiceRecord.setAnswerStatus(0);
            }
        } else if ("fill".equals(questionType)) {//填空
            List<String> list = parsingUserAnswerJson(mUserAnswerStr);
            boolean equals = Utils.compareList(answer, list);
            if (equals) {//全部正确
                practiceRecord.setAnswerStatus(1);

            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(mUserAnswerStr))) {//部分正确
                practiceRecord.setAnswerStatus(2);
            } else {
                practiceRecord.setAnswerStatus(0);
            }

        }
        // The record carries the question's own fields as well, since onansweranalysiszh
        // serialises only the record.
        practiceRecord.setAnalysis(mRecordMap.get(mQuestionIndex).getQuestion().getAnalysis());
        practiceRecord.setAnswer(answer);
        practiceRecord.setUserAnswer(parsingUserAnswerJson(mUserAnswerStr));
        PracticeBean.PracticeList question = mRecordMap.get(mQuestionIndex).getQuestion();
        // Closed book always gives analysis type 1; open book gives 1 only for a right answer and
        // 0 for wrong or partly right.
        switch (practiceRecord.getAnswerStatus()) {
            case 1:
                if (mCloseBook) {
                    practiceRecord.setAnalysisTypes(1);
                } else {
                    practiceRecord.setAnalysisTypes(1);
                }
                practiceRecord.setUserAnswerStatus("right");
                break;
            case 0:
                if (mCloseBook) {
                    practiceRecord.setAnalysisTypes(1);
                } else {
                    practiceRecord.setAnalysisTypes(0);
                }
                practiceRecord.setUserAnswerStatus("wrong");
                break;
            case 2:
                if (mCloseBook) {
                    practiceRecord.setAnalysisTypes(1);
                } else {
                    practiceRecord.setAnalysisTypes(0);
                }
                practiceRecord.setUserAnswerStatus("partRight");
                break;
            case 3:
                practiceRecord.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                practiceRecord.setUserAnswerStatus("none");
                break;
            default:
                break;
        }
        practiceRecord.setMetas(question.getMetas());
        practiceRecord.setType(question.getType());
        practiceRecord.setDifficulty(question.getDifficulty());
        practiceRecord.setFillCount(question.getFillCount());
        practiceRecord.setId(question.getId());
        practiceRecord.setScore(question.getScore());
        practiceRecord.setStem(question.getStem());
        practiceRecord.setQuestionId(question.getId());
        // Storing the record is what marks the slot answered for every counter in this class.
        SequencePracticeAnswerBean data = mRecordMap.get(mQuestionIndex);
        data.setRecord(practiceRecord);
        mRecordMap.put(mQuestionIndex, data);
    }

    /**
     * Clears mIsRequest so a later swipe or sheet pick can request again; code 1002 is dropped
     * silently, the rest go to the base handler.
     */
    @Override
    public void onError(String errorMsg, int errorCode) {
        mIsRequest = false;
        if (errorCode == 1002) {
            return;
        }
        super.onError(errorMsg, errorCode);
    }

    @Override
    public void onBackPressed() {
        finishExam();
    }

    /**
     * Stops the timer; with nothing answered the screen closes at once, otherwise the result
     * dialog decides.
     */
    private void finishExam() {
        // 弹出提示
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        int answeredCount = 0;
        for (int i = 0; i < mRecordMap.size(); i++) {
            if (mRecordMap.get(i).getRecord() != null) {
                answeredCount++;
            }
        }
        if (answeredCount == 0) {
            finish();
        } else {
            showExamDialog();
        }
    }

    /**
     * Cancelling stops further ticks from writing to views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;

        }
    }

    /**
     * Each tick writes mRemainingTime, so any later timer built from it continues the same
     * countdown.
     */
    public class ExamCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 毫秒
         *                          <p>
         *                          例如: countDownInterval =1000 表示每1000毫秒调用一次onTick()
         */
        public ExamCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Example: 5,400,000 ms gives 90 min 0 s, "90:00"; 65,000 ms gives "01:05". Padding only
         * adds a zero, so 120 minutes shows "120:00".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mRemainingTime = millisUntilFinished;
            long min = millisUntilFinished / 1000 / 60;
            long second = millisUntilFinished / 1000 % 60;
            String minStr = "" + min;
            String secondStr = "" + second;
            if (minStr.length() == 1) {
                minStr = "0" + minStr;
            }
            if (secondStr.length() == 1) {
                secondStr = "0" + secondStr;
            }
            mCurrTime = minStr + ":" + secondStr;
            mBinding.rlPageTitle.tvTitle.setText("倒计时 " + minStr + ":" + secondStr);
        }

        /**
         * Zeroes the time, disables the pause button and opens the result dialog.
         */
        @Override
        public void onFinish() {
            mRemainingTime = 0;
            mCurrTime = "00:00";
            mBinding.rlPageTitle.tvTitle.setText("倒计时 " + "00:00");
            mBinding.rlPageTitle.tvRight.setClickable(false);
            showExamDialog();
        }
    }
}
