/*
 * Runs a random-practice session over one question bank, whose id comes from the "id" intent
 * extra. The flow starts with the practice record, which supplies every question id, earlier
 * answers and the last question viewed. Question content then arrives in pages of 50 and is merged
 * into one map keyed by question id, while a ViewPager shows one web view per id. Page changes,
 * answer-sheet jumps and the web-page callbacks read and write the shared current index to decide
 * which page to fetch and whether to show the blank question or its analysis. Answers are graded
 * locally, saved to the database, then submitted, and the saved row is deleted once the submit
 * succeeds.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityRandomPracticeAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseWebViewActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogSheet;
import com.lorlanex.app.yunqi.framework.db.AnswerEntity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.AnswerAndAnalyticFeedbackActivity;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeAnswerBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeRecordBean;
import com.lorlanex.app.yunqi.home.bean.SheetBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.RandomPracticeAnswerPresenter;
import com.lorlanex.app.yunqi.home.widget.ExamGuideLayout;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 随机答题
 */
public class RandomPracticeAnswerActivity extends BaseWebViewActivity<HomeContract.IRandomPracticeAnswerView, HomeContract.AbsractRandomPracticeAnswerPresenter, ModuleActivityRandomPracticeAnswerBinding>
        implements HomeContract.IRandomPracticeAnswerView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Question bank id taken from the "id" extra; it is sent with every record, page and answer
     * request.
     */
    private String mQuestionBankId;
    // 接口返回的题
    private Map<String, SequencePracticeAnswerBean> mQuestionMap;
    /**
     * Question ids in display order; a position here is the same number as the ViewPager position
     * and the web view index.
     */
    private List<String> mQuestionIdList;
    // 请求的页码
    private int mPageNo = 1;
    // 每页数量
    private final int mPageSize = 50;
    /**
     * Current position in mQuestionIdList and the pager; collect, submit, analysis and feedback
     * all act on the id at this index.
     */
    private int mQuestionIndex = 0;
    /**
     * Number of 50-question pages, rounded up; for example, 120 ids give ceil(2.4) = 3 and no ids
     * give 0.
     */
    private int mTotalPage;
    /**
     * Total count of question ids, shown after the current number as "/total".
     */
    private int mTotal;
    // 是否正在请求题的信息
    private boolean mIsRequest;

    // 新手引导，已显示过则为空
    private ExamGuideLayout mExamGuideLayout;

    /**
     * Inflates the generated binding that every mBinding view reference below comes from.
     */
    @Override
    protected ModuleActivityRandomPracticeAnswerBinding getViewBinding() {
        return ModuleActivityRandomPracticeAnswerBinding.inflate(getLayoutInflater());
    }

    /**
     * The presenter runs the record, page, collect and submit requests and reports back through
     * the callbacks below.
     */
    @Override
    public HomeContract.AbsractRandomPracticeAnswerPresenter createPresenter() {
        return new RandomPracticeAnswerPresenter(this);
    }

    /**
     * The activity is its own view for the presenter.
     */
    @Override
    public HomeContract.IRandomPracticeAnswerView createView() {
        return this;
    }

    /**
     * Sets up the title, listeners and empty containers, then starts the chain: record request,
     * then onGetRandomPracticeRecordSuccess, then the first page request.
     */
    @Override
    public void init() {
        mQuestionBankId = getIntent().getStringExtra("id");
        mBinding.rlPageTitle.tvTitle.setText("随机练习");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlCollect.setOnClickListener(this);
        mBinding.rlNum.setOnClickListener(this);
        // The map and list must exist before any callback arrives, because every other method
        // reads them without null checks.
        mQuestionMap = new HashMap<>();
        mQuestionIdList = new ArrayList<>();

        // The guide object is created only when it has not been shown before; it is displayed once
        // the record arrives.
        if (!ExamGuideLayout.hasShown()) {
            mExamGuideLayout = new ExamGuideLayout(RandomPracticeAnswerActivity.this);
        }

        getPresenter().onGetRandomPracticeRecord(mQuestionBankId, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_collect:// 收藏
                // Nothing is sent while the index is outside the id list, such as before the
                // record has loaded.
                if (mQuestionIndex < mQuestionIdList.size()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("contentId", mQuestionIdList.get(mQuestionIndex));
                    // Type 4 is sent with the question id in both the collect and the cancel
                    // payload.
                    map.put("type", 4);
                    String jsonStr = JsonUtil.getJsonStr(map);
                    // The current label decides the action: "收藏" means the question is not yet
                    // collected, so a collect request is sent; any other text sends a cancel
                    // request.
                    if (mBinding.tvQuestionCollect.getText().toString().equals("收藏")) {
                        getPresenter().onCollect(jsonStr, true);
                    } else {
                        getPresenter().onCollectCancel(jsonStr, true);
                    }
                }

                break;
            case R.id.rl_num:// 答题卡
                // Builds one sheet entry per id, in display order, with a 1-based sequence number.
                List<SheetBean> list = new ArrayList<>();
                for (int i = 0; i < mQuestionIdList.size(); i++) {
                    SheetBean bean = new SheetBean();
                    // Answered questions carry their record's answerStatus; a question with no
                    // record is marked "3", the value that onansweranalysiszh maps to "noAnswer".
                    if (mQuestionMap.get(mQuestionIdList.get(i)) != null && mQuestionMap.get(mQuestionIdList.get(i)).getRecord() != null) {
                        bean.setStatusStr("" + mQuestionMap.get(mQuestionIdList.get(i)).getRecord().getAnswerStatus());
                    } else {
                        bean.setStatusStr("3");
                    }
                    bean.setId(mQuestionIdList.get(i));
                    bean.setSeq(i + 1);
                    list.add(bean);
                }
                DialogSheet dialogSheet = new DialogSheet(this, 2, list, 0);
                dialogSheet.setOnSheetItemClickListener(new DialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onSheetClick(String id) {
                        // Finds the tapped id's position; mQuestionIndex is set before any page
                        // fetch so that onGetRandomPracticeSuccess later moves the pager to it.
                        for (int i = 0; i < mQuestionIdList.size(); i++) {
                            if (mQuestionIdList.get(i).equals(id)) {
                                mQuestionIndex = i;
                                break;
                            }
                        }

                        // If the content is already cached, the pager jumps straight there, and
                        // onPageSelected does the loading.
                        if (mQuestionMap.get(id) != null && mQuestionMap.get(id).getQuestion() != null) {
                            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        } else {
                            // Otherwise the page holding the question is fetched: the 121st
                            // question (index 120) gives ceil(121 / 50) = page 3.
                            double dou = (double) (mQuestionIndex + 1) / (double) mPageSize;
                            int iInt = (int) Math.ceil(dou);
                            mPageNo = iInt;
                            getPresenter().onGetRandomPractice(mQuestionBankId, mPageNo, mPageSize, true);
                        }
                    }
                });
                dialogSheet.show();
                break;
            case R.id.tv_left:// 返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the practice record: it fills the id list and map, restores earlier answers and the
     * last position, then requests the page that contains that position.
     */
    @Override
    public void onGetRandomPracticeRecordSuccess(SequencePracticeRecordBean result) {
        if (mExamGuideLayout != null) {
            mExamGuideLayout.showGuide();
        }

        // Each id is put into the map with a null value, so the key set covers every question
        // before any content arrives, and the map size equals the number of distinct ids.
        if (result.getAllQuesionIds() != null) {
            mQuestionIdList.addAll(result.getAllQuesionIds());
            for (int i = 0; i < result.getAllQuesionIds().size(); i++) {
                mQuestionMap.put(result.getAllQuesionIds().get(i), null);
            }
        }
        mTotal = mQuestionIdList.size();
        mBinding.tvTotalNum.setText("/" + mTotal);

        mTotalPage = (int) Math.ceil((double) mTotal / (double) mPageSize);

        if (result.getExerciseRecords() != null && result.getExerciseRecords().size() > 0) {
            for (int i = 0; i < result.getExerciseRecords().size(); i++) {
                // Each earlier answer is wrapped as a bean with only a record and no question
                // content yet; that content is merged in later by onGetRandomPracticeSuccess.
                PracticeBean.PracticeRecord record = result.getExerciseRecords().get(i);
                // The server's status is copied into answerStatus, the field that grading,
                // counting and the answer sheet read.
                record.setAnswerStatus(record.getStatus());
                SequencePracticeAnswerBean bean = new SequencePracticeAnswerBean();
                bean.setRecord(record);
                mQuestionMap.put(record.getQuestionId(), bean);
            }

            String id = result.getQueIdLastTime();
            if (!TextUtils.isEmpty(id)) {
                // The loop has no break, so if an id appears more than once, the last match sets
                // the position.
                for (int i = 0; i < mQuestionIdList.size(); i++) {
                    if (id.equals(mQuestionIdList.get(i))) {
                        mQuestionIndex = i;
                    }
                }
            }

            // Only positions from 49 on can lie past page 1: index 49 gives ceil(50 / 50) = 1,
            // index 50 gives ceil(51 / 50) = 2.
            if ((mQuestionIndex + 1) >= mPageSize) {
                // 第几页
                double dou = (double) (mQuestionIndex + 1) / (double) mPageSize;
                int iInt = (int) Math.ceil(dou);

                mPageNo = iInt;
            }
        }

        // 获取题信息
        getPresenter().onGetRandomPractice(mQuestionBankId, mPageNo, mPageSize, true);
    }

    /**
     * 题的信息成功
     */
    @Override
    public void onGetRandomPracticeSuccess(SequencePracticeBean result) {
        // mIsRequest is cleared first, so an empty or malformed page does not block further guarded
        // requests.
        mIsRequest = false;
        // A missing page or record list returns at once, and because mIsRequest was already
        // cleared, later page fetches can still be made.
        if (result == null || result.getQuestionDtoPage() == null || result.getQuestionDtoPage().getRecords() == null)
            return;
        if (result.getQuestionDtoPage().getRecords() != null && result.getQuestionDtoPage().getRecords().size() > 0) {
            for (int i = 0; i < result.getQuestionDtoPage().getRecords().size(); i++) {
                // Any existing entry is reused, so a restored answer record is kept when its
                // question content arrives.
                SequencePracticeAnswerBean question = mQuestionMap.get(result.getQuestionDtoPage().getRecords().get(i).getId());
                if (question == null) {
                    question = new SequencePracticeAnswerBean();
                }
                question.setQuestion(result.getQuestionDtoPage().getRecords().get(i));
                mQuestionMap.put(result.getQuestionDtoPage().getRecords().get(i).getId(), question);
            }

            // The adapter is created only once, sized to all ids, so the pager has a page for
            // every question even before its content is loaded.
            if (mBinding.vpPractice.getAdapter() == null) {
                mBinding.vpPractice.setAdapter(new AnswerPagerAdapter(mQuestionIdList.size()));
                mBinding.vpPractice.setOffscreenPageLimit(2);
                mBinding.vpPractice.setOnPageChangeListener(this);
            }

            // Moves to the restored or tapped position; after the first load this is the index
            // saved by init or by an answer-sheet jump.
            mBinding.vpPractice.setCurrentItem(mQuestionIndex);

            setTrueFalse();
            initTitle();
        }
    }


    // --------收藏
    @Override
    public void onCollectSuccess() {
        // Marks the cached question as collected so that initTitle shows the right state when the
        // user comes back to it, then restyles the button.
        showToast("收藏成功");
        if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null && mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion() != null) {
            mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().setFavStatus(1);
        }
        // The shared params object gets a 2dp left margin in the collected state and 4dp in the
        // uncollected state, the same as in initTitle.
        params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.tvQuestionCollect.setText("已收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
    }

    @Override
    public void onCollectCancelSuccess() {
        // Sets favStatus back to 0 in the cache and restores the uncollected look.
        if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null && mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion() != null) {
            mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().setFavStatus(0);
        }
        showToast("取消收藏");

        mBinding.tvQuestionCollect.setText("收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
        params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
    }
    // --------收藏

    @Override
    public void onError(String message, int tag) {
        // Any failed request clears the in-flight flag; errors tagged 1002 stop here with no
        // further handling, and all other tags go to the base class.
        mIsRequest = false;
        if (tag == 1002) return;
        super.onError(message, tag);
    }

    // ---ViewPager
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Prefetches neighbouring pages of content around the selected position, then loads the
     * selected question's web view with either the blank question or its analysis.
     */
    @Override
    public void onPageSelected(int position) {
        // An index that is equal or larger means the user moved forward or stayed.
        if (mQuestionIndex <= position) {
            int next = position + 1;
            // Forward example with a page size of 50 and position 48: next = 49, pageNo = 1,
            // firstIndex = 51, firstPageNo = 2, firstQuestionIndex = 50. Page 2 is requested while
            // index 50 has no question loaded.
            int pageNo = (int) Math.ceil(next / (double) mPageSize);// 当前页码
            int firstIndex = pageNo * mPageSize + 1;// 下一页第一道题的序号
            int firstPageNo = (int) Math.ceil(firstIndex / (double) mPageSize);// 下一页码
            int firstQuestionIndex = firstIndex - 1;// 下一页第一道题在集合中的位置
            // Both bounds are needed. firstPageNo alone can stay within mTotalPage while
            // firstQuestionIndex passes the end of a short last page.
            if (firstPageNo <= mTotalPage && firstQuestionIndex <= (mQuestionIdList.size() - 1)) {
                if (mQuestionMap.get(mQuestionIdList.get(firstQuestionIndex)) == null
                        || mQuestionMap.get(mQuestionIdList.get(firstQuestionIndex)).getQuestion() == null) {
                    // mIsRequest allows only one next-page or backward request at a time. It is
                    // cleared whenever a page result arrives in onGetRandomPracticeSuccess.
                    if (!mIsRequest) {
                        mIsRequest = true;
                        getPresenter().onGetRandomPractice(mQuestionBankId, firstPageNo, mPageSize, false);
                    }
                }
            }

            int prePageNo = (int) Math.ceil(next / (double) mPageSize) - 1;// 上一页码
            int lastIndex = prePageNo * mPageSize - 1;// 上一页最后的位置
            if (prePageNo > 0) {
                // This also checks the last question of the previous page: at position 60, next =
                // 61 gives prePageNo = 1 and lastIndex = 49, and if index 49 has no content, page
                // 1 is requested.
                if (mQuestionMap.get(mQuestionIdList.get(lastIndex)) == null
                        || mQuestionMap.get(mQuestionIdList.get(lastIndex)).getQuestion() == null) {
                    getPresenter().onGetRandomPractice(mQuestionBankId, prePageNo, mPageSize, false);
                }
            }
        } else {
            // When moving backward, the check looks at the question 49 places back: position 60
            // gives lastIndex = 11 and prePageNo = ceil(12 / 50) = 1. Below position 49 the result
            // is zero or less, so nothing is fetched and the negative lastIndex is never used.
            int prePageNo = (int) Math.ceil((position + 1 - mPageSize + 1) / (double) mPageSize);// 上一页码
            int lastIndex = position + 1 - mPageSize;// 上一页最后的位置
            if (prePageNo > 0) {
                if (mQuestionMap.get(mQuestionIdList.get(lastIndex)) == null
                        || mQuestionMap.get(mQuestionIdList.get(lastIndex)).getQuestion() == null) {
                    if (!mIsRequest) {
                        mIsRequest = true;
                        getPresenter().onGetRandomPractice(mQuestionBankId, prePageNo, mPageSize, false);
                    }
                }
            }
        }

        mQuestionIndex = position;
        // If the base activity has no web view stored for this index, the adapter is asked to
        // create the page, so that the loads below have a view to act on.
        if (mWebViewMap.get(mQuestionIndex) == null) {
            mBinding.vpPractice.getAdapter().instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }
        // A null entry means neither a record nor content exists yet, so nothing is loaded until
        // the page arrives. An entry without a record shows the blank question, and an entry with
        // one shows the analysis.
        if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null) {
            if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getRecord() == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
            initTitle();
            setTrueFalse();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    // ---ViewPager

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT);

    /**
     * Refreshes the collect button, the current number and the type label for the current
     * question. It stops early, leaving the old labels, when the question's content is not cached
     * yet.
     */
    private void initTitle() {
        mBinding.rlCollect.setVisibility(View.VISIBLE);
        if (mQuestionIndex < mQuestionIdList.size()) {
            if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) == null
                    || mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion() == null) {
                return;
            }
            if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getFavStatus() == 1) {
                params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
                mBinding.tvQuestionCollect.setLayoutParams(params);
                mBinding.tvQuestionCollect.setText("已收藏");
                mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
                mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
            } else {
                params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
                mBinding.tvQuestionCollect.setLayoutParams(params);
                mBinding.tvQuestionCollect.setText("收藏");
                mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
                mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
            }
            // The display number is 1-based.
            mBinding.tvCurrentNum.setText("" + (mQuestionIndex + 1));

            // Only the five known type strings have labels; any other type keeps the previous
            // label.
            if (mQuestionMap.size() > 0 && mQuestionIndex < mQuestionMap.size() && mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null && mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType() != null) {
                if ("single_choice".equals(mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType())) {
                    mBinding.tvType.setText("单项选择题");
                } else if ("choice".equals(mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType())) {
                    mBinding.tvType.setText("多项选择题");
                } else if ("determine".equals(mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType())) {
                    mBinding.tvType.setText("判断题");
                } else if ("essay".equals(mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType())) {
                    mBinding.tvType.setText("简答题");
                } else if ("fill".equals(mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType())) {
                    mBinding.tvType.setText("填空题");
                }
            }
        }
    }

    /**
     * 正确几道错误几道
     */
    private void setTrueFalse() {
        // Counts right and wrong answers across all cached records: status 1 counts as right and
        // any other status as wrong.
        int trueNum = 0;
        int falseNum = 0;
        Set<String> strings = mQuestionMap.keySet();
        for (String key : strings) {
            if (mQuestionMap.get(key) != null && mQuestionMap.get(key).getRecord() != null) {
                int status = mQuestionMap.get(key).getRecord().getAnswerStatus();
                // If any record has status 4, the method returns before the labels are set, so
                // both counts keep their old values.
                if (status == 4) {
                    return;
                }
                if (status == 1) {
                    trueNum++;
                } else {
                    falseNum++;
                }
            }
        }

        mBinding.tvTrueNum.setText("" + trueNum);
        mBinding.tvFalseNum.setText("" + falseNum);
    }

    /**
     * When a page finishes loading, the current question's content or analysis is pushed into the
     * web view stored at the current index, which is not necessarily the view passed in.
     */
    @Override
    public void onWebViewPageFinished(WebView view) {
        if (mQuestionIndex < mQuestionIdList.size()) {
            if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null) {
                // 题的内容
                if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getRecord() == null) {
                    loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                } else {
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
            }
        }
    }

    /**
     * Gives the web page the current question as JSON, without HTML escaping. If the question is
     * not cached, the null entry throws, and the catch returns an empty string.
     */
    @Override
    public String returnup(String str) {
        try {
            // 题的内容
            PracticeBean.PracticeList list = mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String json = gson.toJson(list);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Receives the user's answer from the web page, grades it locally, stores it in the database,
     * submits it, and then either moves on or shows the analysis.
     */
    @Override
    public void tocustomerzh(String json) {
        if (TextUtils.isEmpty(json)) {
            showToast("请作答后提交");
            return;
        }

        if (mQuestionIndex >= mQuestionIdList.size()) return;
        // A fill question needs at least fillCount comma-separated parts: "A,B" gives 2 parts,
        // which is rejected when fillCount is 3.
        List<String> myAnswer = parsingUserAnswerJson(json);
        if (myAnswer.size() < mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getFillCount()) {
            showToast("请作答后提交");
            return;
        }

        // 设置本地答案解析
        setAnswerAnalysis(json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 判断对错
                setTrueFalse();


                Map<String, Object> map = new HashMap<>();
                map.put("userAnswerContent", parsingUserAnswerJson(json));
                map.put("practiceId", mQuestionBankId);
                // The answer time is sent in whole seconds.
                map.put("ansTime", System.currentTimeMillis() / 1000);

                String id = mQuestionIdList.get(mQuestionIndex);
                String question_type = mQuestionMap.get(id).getQuestion().getType();

                map.put("questionId", id);
                map.put("questionType", question_type);
                map.put("errorQuestionHandleType", "0");


                String jsonStr = new Gson().toJson(map);
                // 保存到数据库，防止因为网络原因，数据上传失败
                AnswerEntity entity = new AnswerEntity();
                entity.setUid(YqApplication.getContext().getUid());
                entity.setJsons(jsonStr);
                entity.setType(5);
                entity.setTime(System.currentTimeMillis());
                entity.setQuestionid(id);
                DbUtils.getInstance().saveAnswerData(entity);

                getPresenter().onRandomPracticeAnswerSubmit(jsonStr, false);

                // A right answer moves to the next question unless this is the last one; a wrong,
                // partly right or last answer shows its analysis in place.
                if (mQuestionMap.get(id).getRecord() != null && mQuestionMap.get(id).getRecord().getAnswerStatus() == 1) {
                    if (mQuestionIndex < (mQuestionMap.size() - 1)) {
                        mQuestionIndex = mQuestionIndex + 1;
                        loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        initTitle();
                    } else {
                        loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                    }
                } else {
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
            }
        });
    }

    /**
     * 答案提交成功
     */
    @Override
    public void onRandomPracticeAnswerSubmitSuccess(AnswerSubmitResultBean result) {
        //保存成功
        DbUtils.getInstance().deleteDataFromAnswerAll(YqApplication.getContext().getUid(), 5, result.getQuestionId());
    }

    /**
     * Builds the analysis payload for the web page by combining the current record and its
     * question. It needs both parts in the cache, because the record's status is read without a
     * null check.
     */
    @Override
    public String onansweranalysiszh(String str) {
        String id = mQuestionIdList.get(mQuestionIndex);
        PracticeBean.PracticeList practice = mQuestionMap.get(id).getQuestion();
        PracticeBean.PracticeRecord bean = mQuestionMap.get(id).getRecord();

        // Maps the numeric status to the string the page expects; only wrong (0) and right (1)
        // also set analysisTypes, and any status outside 0 to 4 leaves the string unset.
        switch (bean.getAnswerStatus()) {
            case 4:// 没有作答
                bean.setUserAnswerStatus("none");
                break;
            case 0:// 作答错误
                bean.setUserAnswerStatus("wrong");
                bean.setAnalysisTypes(0);
                break;
            case 1:// 作答正确
                bean.setUserAnswerStatus("right");
                bean.setAnalysisTypes(1);
                break;
            case 2:// 部分正确
                bean.setUserAnswerStatus("partRight");
                break;
            case 3:
                bean.setUserAnswerStatus("noAnswer");
                break;
        }
        bean.setMetas(practice.getMetas());
        bean.setType(practice.getType());
        bean.setDifficulty(practice.getDifficulty());
        bean.setFillCount(practice.getFillCount());
        bean.setId(practice.getId());
        bean.setScore(practice.getScore());
        bean.setStem(practice.getStem());
        bean.setAnswer(practice.getAnswer());
        bean.setAnalysis(practice.getAnalysis());
        bean.setStatus(bean.getAnswerStatus());

        // Writes the enriched record back into the cache so that later reads see the same object.
        SequencePracticeAnswerBean mdqeas = mQuestionMap.get(id);
        mdqeas.setRecord(bean);
        mQuestionMap.put(id, mdqeas);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(bean);
        return json;
    }

    /**
     * Opens the feedback screen for the current question id, with type 0.
     */
    @Override
    public void feedback(String str) {
        String id = mQuestionIdList.get(mQuestionIndex);
        startActivity(new Intent(this, AnswerAndAnalyticFeedbackActivity.class)
                .putExtra("id", id)
                .putExtra("type", 0));
    }

    /**
     * 解析json传过来的用户的作答情况
     *
     * @param inputStr 传过来的json答案
     */
    private List<String> parsingUserAnswerJson(String inputStr) {
        // Splits the answer on commas, so "A,C" becomes [A, C] and "A" becomes [A]; String.split
        // drops trailing empty pieces, so "A," becomes [A].
        List<String> userAnswer = new ArrayList<>();

        if (inputStr.contains(",")) {
            String[] split = inputStr.split(",");
            for (int i = 0; i < split.length; i++) {
                userAnswer.add(split[i]);
            }
        } else {
            userAnswer.add(inputStr);
        }

        return userAnswer;
    }

    /**
     * 设置本地答案解析
     */
    private void setAnswerAnalysis(String json) {
        // Grades the answer into a new record and stores it on the current question. Choice and
        // fill answers get 2 (partly right) when the lists share an element but Utils.compareList
        // does not match them.
        PracticeBean.PracticeRecord bean = new PracticeBean.PracticeRecord();
        String id = mQuestionIdList.get(mQuestionIndex);
        String type = mQuestionMap.get(id).getQuestion().getType();
        List<String> answer = mQuestionMap.get(id).getQuestion().getAnswer();
        // Single-choice and true/false answers compare the whole string with the first correct
        // answer.
        if ("single_choice".equals(type)) {
            if (json.equals(answer.get(0))) {
                bean.setAnswerStatus(1);
            } else {
                bean.setAnswerStatus(0);
            }
        } else if ("choice".equals(type)) {
            boolean compareList = Utils.compareList(answer, parsingUserAnswerJson(json));
            if (compareList) {
                bean.setAnswerStatus(1);
            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                bean.setAnswerStatus(2);
            } else {
                bean.setAnswerStatus(0);
            }
        } else if ("determine".equals(type)) {
            if (json.equals(answer.get(0))) {
                bean.setAnswerStatus(1);
            } else {
                bean.setAnswerStatus(0);
            }
        } else if ("fill".equals(type)) {
            List<String> myAnswer = parsingUserAnswerJson(json);
            boolean compareList = Utils.compareList(answer, myAnswer);
            if (compareList) {
                bean.setAnswerStatus(1);
            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                bean.setAnswerStatus(2);
            } else {
                bean.setAnswerStatus(0);
            }
        }
        // 这是答案解析
        bean.setAnalysis(mQuestionMap.get(id).getQuestion().getAnalysis());
        // 这是正确答案
        bean.setAnswer(answer);
        // 这是用户作答
        bean.setUserAnswer(parsingUserAnswerJson(json));

        PracticeBean.PracticeList practice = mQuestionMap.get(id).getQuestion();

        // Uses the same status-to-string mapping as onansweranalysiszh but leaves analysisTypes
        // unset.
        switch (bean.getAnswerStatus()) {
            case 4:// 没有作答
                bean.setUserAnswerStatus("none");
                break;
            case 0:// 作答错误
                bean.setUserAnswerStatus("wrong");
                break;
            case 1:// 作答正确
                bean.setUserAnswerStatus("right");
                break;
            case 2:// 部分正确
                bean.setUserAnswerStatus("partRight");
                break;
            case 3:
                bean.setUserAnswerStatus("noAnswer");
                break;
        }
        bean.setMetas(practice.getMetas());
        bean.setType(practice.getType());
        bean.setDifficulty(practice.getDifficulty());
        bean.setFillCount(practice.getFillCount());
        bean.setId(practice.getId());
        bean.setScore(practice.getScore());
        bean.setStem(practice.getStem());

        // The old record, if any, is replaced, so a question answered again is graded and counted
        // only by its latest answer.
        SequencePracticeAnswerBean mdqeas = mQuestionMap.get(id);
        mdqeas.setRecord(bean);
        mQuestionMap.put(id, mdqeas);
    }
}
