/*
 * Runs sequential practice over one question bank. Question ids and earlier answers arrive first,
 * then question bodies are fetched in pages of 50 and shown one per ViewPager page inside
 * WebViews. The shared state is mQuestionMap, keyed by every question id: each value gathers the
 * fetched question and the answer record, and the pager, answer sheet, collect button and
 * right/wrong counters all read it at mQuestionIndex. init must request the record first, because
 * the page of the first question fetch comes from the last answered question. Answers reaching
 * tocustomerzh as comma-separated strings are graded locally, saved to the local database and
 * submitted; the local copy is deleted once the server confirms.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySequencePracticeAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseWebViewActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogSheet;
import com.lorlanex.app.yunqi.framework.db.AnswerEntity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.event.CollectEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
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
import com.lorlanex.app.yunqi.home.presenter.SequencePracticePresenter;
import com.lorlanex.app.yunqi.home.widget.ExamGuideLayout;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 顺序练习
 */
public class SequencePracticeAnswerActivity extends BaseWebViewActivity<HomeContract.ISequencePracticeView, HomeContract.AbsractSequencePracticePresenter, ModuleActivitySequencePracticeAnswerBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener, HomeContract.ISequencePracticeView {
    /**
     * Bank id from the "id" intent extra. It is sent with every page request and as practiceId on
     * each submitted answer.
     */
    private String mQuestionBankId;
    /**
     * Holds every question id of the bank as a key. A value stays null until an earlier answer
     * record or the fetched question arrives; one SequencePracticeAnswerBean then carries both. A
     * null value or a null getQuestion() is how the code tells that a page still needs fetching.
     */
    private Map<String, SequencePracticeAnswerBean> mQuestionMap;
    /**
     * Question ids in bank order. A position here is both the pager position and the shown
     * question number minus one.
     */
    private List<String> mQuestionIdList;
    /**
     * 1-based page for the question fetch. It stays 1 unless the history record points past the
     * first page, or an answer-sheet jump sets it.
     */
    private int mPageNo = 1;
    /**
     * The page arithmetic in onClick, onPageSelected and onGetSequencePracticeRecordSuccess uses
     * the literal 50, not this field, so the two must stay equal.
     */
    private final int mPageSize = 50;
    /**
     * 0-based index of the question on screen. Collect, submit, feedback, analysis and the title
     * all act on mQuestionIdList at this index.
     */
    private int mQuestionIndex = 0;
    /**
     * Set before a guarded prefetch in onPageSelected and cleared by both the success and error
     * callbacks, so only one guarded prefetch is in flight at a time.
     */
    private boolean mIsRequest;
    /**
     * One params object is shared by both collect states; only its left margin changes, 2dp when
     * collected and 4dp when not.
     */
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Page count, ceil(mTotal / 50); 120 ids give 3 pages. It caps the next-page prefetch.
     */
    private int mTotalPage;
    private int mTotal;
    /**
     * Created only when the guide has not been shown before; it is shown once the question ids
     * arrive.
     */
    private ExamGuideLayout mExamGuideLayout;

    @Override
    protected ModuleActivitySequencePracticeAnswerBinding getViewBinding() {
        return ModuleActivitySequencePracticeAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractSequencePracticePresenter createPresenter() {
        return new SequencePracticePresenter(this);
    }

    @Override
    public HomeContract.ISequencePracticeView createView() {
        return this;
    }

    @Override
    public void init() {
        mQuestionBankId = getIntent().getStringExtra("id");
        mBinding.rlPageTitle.tvTitle.setText("顺序练习");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlCollect.setOnClickListener(this);
        mBinding.rlNum.setOnClickListener(this);

        if (!ExamGuideLayout.hasShown()) {
            mExamGuideLayout = new ExamGuideLayout(this);
        }


        // Its success handler fills mQuestionIdList and mQuestionMap, finds the resume point and
        // then starts the first question fetch.
        getPresenter().onGetSequencePracticeRecord(mQuestionBankId, true);
        mQuestionMap = new HashMap<>();
        mQuestionIdList = new ArrayList<>();
    }


    private void getData() {
        getPresenter().onGetSequencePractice(mPageNo, mPageSize, mQuestionBankId, false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_collect: //收藏
                Map<String, Object> map = new HashMap<>();
                // The collect request body is {contentId: current question id, type: 4}. The label
                // text picks the call: "收藏" means not yet collected, so collect, otherwise cancel.
                // initTitle and the two collect callbacks keep that label in step.
                map.put("contentId", mQuestionIdList.get(mQuestionIndex));
                map.put("type", 4);
                String jsonStr = JsonUtil.getJsonStr(map);
                if (mBinding.tvQuestionCollect.getText().toString().equals("收藏")) {
                    getPresenter().onCollect(jsonStr, true);
                } else {
                    getPresenter().onCollectCancel(jsonStr, true);
                }
                break;
            case R.id.rl_num:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Builds one sheet entry per question id in order. seq is the 1-based number;
                // status is the record's answerStatus, or 3 (the noAnswer code in
                // onansweranalysiszh) when there is no record.
                List<SheetBean> list = new ArrayList<>();
                for (int i = 0; i < mQuestionIdList.size(); i++) {
                    SheetBean sheetBean = new SheetBean();
                    if (mQuestionMap.get(mQuestionIdList.get(i)) != null && mQuestionMap.get(mQuestionIdList.get(i)).getRecord() != null){
                        sheetBean.setStatusStr(mQuestionMap.get(mQuestionIdList.get(i)).getRecord().getAnswerStatus() + "");
                    }else {
                        sheetBean.setStatusStr(3 +"");
                    }
                    sheetBean.setId(mQuestionIdList.get(i));
                    sheetBean.setSeq(i + 1);
                    list.add(sheetBean);
                }
                // The current position is passed 1-based.
                DialogSheet dialogSheet = new DialogSheet(this, 2, list, mQuestionIndex + 1);
                dialogSheet.setOnSheetItemClickListener(new DialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onSheetClick(String id) {
                        // Sets mQuestionIndex before the pager moves. onPageSelected then sees
                        // mQuestionIndex equal to position and takes its forward branch.
                        for (int i = 0; i < mQuestionIdList.size(); i++) {
                            if (mQuestionIdList.get(i).equals(id)) {
                                mQuestionIndex = i;
                                break;
                            }

                        }
                        // If the question body is loaded, the pager just jumps. Otherwise the page
                        // holding it is fetched, and onGetSequencePracticeSuccess jumps to
                        // mQuestionIndex once it arrives.
                        if (mQuestionMap.get(id) != null && mQuestionMap.get(id).getQuestion() != null) {
                            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        } else {
                            //请求网络数据
                            double dou = (mQuestionIndex + 1) / (double) 50;
                            // Page of a 0-based index is ceil((index + 1) / 50): index 120 gives
                            // ceil(2.42) = 3, index 49 gives 1.
                            int ceil = (int) Math.ceil(dou);
                            mPageNo = ceil;
                            getPresenter().onGetSequencePractice(mPageNo, mPageSize, mQuestionBankId, true);
                        }
                    }
                });
                dialogSheet.show();
                break;
        }
    }


    @Override
    public void onGetSequencePracticeSuccess(SequencePracticeBean sequencePracticeBean) {
        // Clears the prefetch guard whichever fetch this answers.
        mIsRequest = false;
        // A null or empty page changes nothing, so the pager stays as it was.
        if (sequencePracticeBean.getQuestionDtoPage().getRecords() != null && sequencePracticeBean.getQuestionDtoPage().getRecords().size() > 0) {
            for (int i = 0; i < sequencePracticeBean.getQuestionDtoPage().getRecords().size(); i++) {
                SequencePracticeAnswerBean sequencePracticeAnswerBean = mQuestionMap.get(sequencePracticeBean.getQuestionDtoPage().getRecords().get(i).getId());
                if (sequencePracticeAnswerBean == null) {
                    sequencePracticeAnswerBean = new SequencePracticeAnswerBean();
                }
                // The question is attached to the existing bean, so a record already stored for
                // that id is kept.
                sequencePracticeAnswerBean.setQuestion(sequencePracticeBean.getQuestionDtoPage().getRecords().get(i));
                mQuestionMap.put(sequencePracticeBean.getQuestionDtoPage().getRecords().get(i).getId(), sequencePracticeAnswerBean);
            }
            // The adapter is made once, sized to all ids rather than the loaded ones, so the pager
            // spans the whole bank from the first page. Later pages only fill map entries. The
            // offscreen limit keeps two pages on each side alive. The root layout becomes visible
            // only now.
            if (mBinding.vpPractice.getAdapter() == null) {
                mBinding.vpPractice.setAdapter(new AnswerPagerAdapter(mQuestionIdList.size()));
                mBinding.vpPractice.setOffscreenPageLimit(2);
                mBinding.vpPractice.setOnPageChangeListener(this);
                mBinding.rlRoot.setVisibility(View.VISIBLE);
            }
            // Runs after every page load. It moves to the resume point on the first load and to
            // the answer-sheet target after a sheet fetch.
            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
            setTrueFalse();
            initTitle();
        }
    }

    @Override
    public void onGetSequencePracticeRecordSuccess(SequencePracticeRecordBean sequencePracticeRecordBean) {
        // Without an id list nothing is set up and the pager is never created.
        if (sequencePracticeRecordBean.getAllQuesionIds() == null) {
            return;
        }
        //展示引导页
        if (mExamGuideLayout != null) {
            mExamGuideLayout.showGuide();
        }

        mQuestionIdList.addAll(sequencePracticeRecordBean.getAllQuesionIds());
        // 120 ids give mTotal 120 and mTotalPage 3.
        mTotal = mQuestionIdList.size();
        mTotalPage = (int)Math.ceil(mTotal / (double)mPageSize);

        mBinding.tvTotalNum.setText("/" + mTotal);
        // Placeholders make every id a key. The map size then equals the number of distinct ids,
        // which initTitle and tocustomerzh use as the question count.
        for (int i = 0; i < sequencePracticeRecordBean.getAllQuesionIds().size(); i++) {
            mQuestionMap.put(sequencePracticeRecordBean.getAllQuesionIds().get(i), null);
        }

        //有历史练习
        if (sequencePracticeRecordBean.getExerciseRecords() != null && sequencePracticeRecordBean.getExerciseRecords().size() > 0) {
            for (int i = 0; i < sequencePracticeRecordBean.getExerciseRecords().size(); i++) {
                PracticeBean.PracticeRecord practiceRecord = sequencePracticeRecordBean.getExerciseRecords().get(i);
                // History records carry their result in status. It is copied into answerStatus,
                // which the counters, answer sheet and page loading read.
                practiceRecord.setAnswerStatus(practiceRecord.getStatus());
                // A fresh bean holding only the record; the question is added when its page is
                // fetched.
                SequencePracticeAnswerBean sequencePracticeAnswerBean = new SequencePracticeAnswerBean();
                sequencePracticeAnswerBean.setRecord(practiceRecord);
                mQuestionMap.put(practiceRecord.getQuestionId(), sequencePracticeAnswerBean);

            }
            // The resume point is the index of the last history record's question. The loop does
            // not break, so a repeated id resolves to its last position; if nothing matches, the
            // index stays 0.
            for (int i = 0; i < mQuestionIdList.size(); i++) {
                if (sequencePracticeRecordBean.getExerciseRecords().get(sequencePracticeRecordBean.getExerciseRecords().size() - 1).getQuestionId().equals(mQuestionIdList.get(i))) {
                    mQuestionIndex = i;
                }
            }
            // Below 50 the page stays 1. Index 49 gives 50/50 = 1; index 50 gives ceil(1.02) = 2.
            if (mQuestionIndex + 1 >= mPageSize) {
                double dou = (mQuestionIndex + 1) / (double) 50;
                int ceil = (int) Math.ceil(dou);
                mPageNo = ceil;
            }
        }
        // The first question fetch; its success callback creates the pager.
        getPresenter().onGetSequencePractice(mPageNo, mPageSize, mQuestionBankId, true);


    }

    @Override
    public void onSequencePracticeAnswerSubmitSuccess(AnswerSubmitResultBean answerSubmitResultBean) {
        // After the server accepts an answer, this removes the local copy that tocustomerzh saved
        // under the same uid, type 3 and question id.
        DbUtils.getInstance().deleteDataFromAnswerAll(YqApplication.getContext().getUid(), 3, answerSubmitResultBean.getQuestionId());
    }

    @Override
    public void onCollectSuccess() {
        EventBus.getDefault().post(new CollectEvent());
        showToast("收藏成功");
        // Mirrors favStatus 1 onto the cached question, so initTitle restyles it as collected when
        // the user comes back to it.
        if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null && mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion() != null) {
            mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().setFavStatus(1);
        }
        params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.tvQuestionCollect.setText("已收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
    }

    @Override
    public void onCollectCancelSuccess() {
        EventBus.getDefault().post(new CollectEvent());
        // Mirrors favStatus 0 onto the cached question, so initTitle shows it uncollected when
        // revisited.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // mQuestionIndex still holds the previous position here. An equal value counts as forward,
        // as after a sheet jump or an auto-advance.
        if (mQuestionIndex <= position) { //向前滑动
            // Finds the first index of the next page. Position 10 gives page 1 and loadIndex 51,
            // so page becomes 2 and loadIndex 50. From any position, the next page is fetched if
            // its first question has no body.
            int page = (int)Math.ceil((position + 1) / (double)50);
            int loadIndex = page * 50 + 1;
            page = (int)Math.ceil(loadIndex / (double)50);
            loadIndex = loadIndex - 1;
            // Fetches only within the page count and list size, for a missing body, and with no
            // guarded request in flight.
            if (page <= mTotalPage && (loadIndex <= mQuestionIdList.size() - 1) && (mQuestionMap.get(mQuestionIdList.get(loadIndex)) == null || mQuestionMap.get(mQuestionIdList.get(loadIndex)).getQuestion() == null) && !mIsRequest) {//判断index是否存在或者index是否被请求过
                mIsRequest = true;
                getPresenter().onGetSequencePractice(page, mPageSize, mQuestionBankId, false);
            }

            // Checks the previous page by its last index: position 120 gives page1 2 and
            // loadIndex1 99. On the first page page1 is 0, so nothing is fetched. This fetch
            // neither checks nor sets mIsRequest.
            int page1 = (int)Math.ceil((position + 1) / (double)50) - 1;
            int loadIndex1 = page1 * 50 - 1;
            if (page1 > 0 && (mQuestionMap.get(mQuestionIdList.get(loadIndex1)) == null || mQuestionMap.get(mQuestionIdList.get(loadIndex1)).getQuestion() == null)) {
                getPresenter().onGetSequencePractice(page1, mPageSize, mQuestionBankId, false);
            }

        } else { //向后滑动
            // Backward moves check the question 49 places earlier: position 120 gives loadIndex 71
            // and page ceil(72/50) = 2. Below position 49 the page comes out 0, so && stops before
            // a negative index lookup; position 10 gives loadIndex -39 and ceil(-0.76) = 0.
            int loadIndex = position + 1 - 50;
            int page = (int)Math.ceil((loadIndex +1) / (double)50);
            if (page > 0 && (mQuestionMap.get(mQuestionIdList.get(loadIndex)) == null || mQuestionMap.get(mQuestionIdList.get(loadIndex)).getQuestion() == null) && !mIsRequest) {
                mIsRequest = true;
                getPresenter().onGetSequencePractice(page, mPageSize, mQuestionBankId, false);
            }
        }

        // Updated only after the direction checks, which need the old value.
        mQuestionIndex = position;
        // mWebViewMap is keyed by pager position. When it holds no WebView yet, instantiateItem
        // creates one so the load below has a view.
        if (mWebViewMap.get(mQuestionIndex) == null) {
            mBinding.vpPractice.getAdapter().instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }
        // An unanswered question loads through loadLocalUrl; an answered one shows its analysis. A
        // null entry, whose page is not fetched, leaves title and counters for
        // onGetSequencePracticeSuccess to refresh.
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

    /**
     * Refreshes the header: collect style from favStatus, the 1-based number and the type label.
     * The collect button is made visible before the early returns, so it shows even while the
     * question is missing.
     */
    private void initTitle() {
        mBinding.rlCollect.setVisibility(View.VISIBLE);
        if (mQuestionIndex >= mQuestionIdList.size()) {
            return;
        }
        if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) == null) {
            return;
        }
        PracticeBean.PracticeList question = mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion();
        if (question == null) {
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

        mBinding.tvCurrentNum.setText((mQuestionIndex + 1) + "");

        // The map size equals the id count because every id is a key.
        if (mQuestionMap.size() > 0 && mQuestionIndex < mQuestionMap.size()) {
            if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null && mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getType() != null) {
                // Maps type codes to labels. An unknown type leaves the previous label in place.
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
     * Counts status 1 as right and every other status, including 0 and 2 partRight, as wrong, over
     * all records in the map. Statuses 1, 1, 0, 2 give right 2 and wrong 2. One record with status
     * 4 returns before the labels are set, leaving both counters unchanged.
     */
    private void setTrueFalse() {
        int rightNum = 0;
        int wrongNum = 0;
        Set<String> strings = mQuestionMap.keySet();
        for (String key : strings) {
            if (mQuestionMap.get(key) != null && mQuestionMap.get(key).getRecord() != null) {
                int status = mQuestionMap.get(key).getRecord().getAnswerStatus();
                if (status == 4) {
                    return;
                } else {
                    if (status == 1) {
                        rightNum++;
                    } else {
                        wrongNum++;
                    }
                }
            }
        }

        mBinding.tvTrueNum.setText(rightNum + "");
        mBinding.tvFalseNum.setText(wrongNum + "");
    }

    @Override
    public void onWebViewPageFinished(WebView webView) {
        // When a page finishes loading, the current question's content goes to the WebView at
        // mQuestionIndex, not the one passed in. The question-or-analysis choice matches
        // onPageSelected.
        if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)) != null) {
            if (mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getRecord() == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
        }
    }

    @Override
    public String returnup(String arg) {
        try {
            PracticeBean.PracticeList practice = mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion();
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(practice);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public void tocustomerzh(final String json) {
        if (TextUtils.isEmpty(json)) {
            showToast("请作答后提交");
            return;
        } else {
            List<String> strings = parsingUserAnswerJson(json);
            if (strings.size() < mQuestionMap.get(mQuestionIdList.get(mQuestionIndex)).getQuestion().getFillCount()) {
                showToast("请作答后提交");
                return;
            }
        }
        // Grading stores the new record before the UI work, so setTrueFalse and the record check
        // below see the new result.
        setAnswerAnalysis(json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTrueFalse();
                Map<String, Object> map = new HashMap<>();
                map.put("userAnswerContent", parsingUserAnswerJson(json));
                map.put("practiceId", mQuestionBankId);
                // Answer time in seconds.
                map.put("ansTime", System.currentTimeMillis() / 1000);
                String id = mQuestionIdList.get(mQuestionIndex);
                String type = mQuestionMap.get(id).getQuestion().getType();
                map.put("questionId", id);
                map.put("questionType", type);
                map.put("errorQuestionHandleType", "0");
                String jsonStr = new Gson().toJson(map);

                // The answer is saved locally as type 3 before it is submitted.
                // onSequencePracticeAnswerSubmitSuccess deletes it by the same uid, type and id.
                AnswerEntity answer = new AnswerEntity();
                answer.setUid(YqApplication.getContext().getUid());
                answer.setJsons(jsonStr);
                answer.setType(3);
                answer.setTime(System.currentTimeMillis());
                answer.setQuestionid(id);
                DbUtils.getInstance().saveAnswerData(answer);
                getPresenter().onSequencePracticeAnswerSubmit(jsonStr, false);
                // A right answer moves on without analysis. The index is raised before
                // setCurrentItem, so onPageSelected takes its forward branch. The last question
                // (index = map size - 1), and wrong or partial answers, show the analysis.
                if (mQuestionMap.get(id).getRecord() != null && mQuestionMap.get(id).getRecord().getAnswerStatus() == 1) {
                    if (mQuestionIndex < mQuestionMap.size() - 1) {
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


    @Override
    public String onansweranalysiszh(String json) {
        String id = mQuestionIdList.get(mQuestionIndex);
        PracticeBean.PracticeList practice = mQuestionMap.get(id).getQuestion();
        PracticeBean.PracticeRecord bean = mQuestionMap.get(id).getRecord();
        switch (bean.getAnswerStatus()) {
            case 0:
                bean.setAnalysisTypes(0);
                bean.setUserAnswerStatus("wrong");
                break;
            case 1:
                bean.setAnalysisTypes(1);
                bean.setUserAnswerStatus("right");
                break;
            case 2:
                bean.setUserAnswerStatus("partRight");
                break;
            case 3:
                bean.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                bean.setUserAnswerStatus("none");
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


        SequencePracticeAnswerBean sequencePracticeAnswerBean = mQuestionMap.get(id);
        sequencePracticeAnswerBean.setRecord(bean);
        mQuestionMap.put(id, sequencePracticeAnswerBean);
        PracticeBean.PracticeRecord record = bean;
        String s = new GsonBuilder().disableHtmlEscaping().create().toJson(record);
        return s;
    }

    @Override
    public void feedback(String json) {
        // Opens feedback for the current question with type 0.
        String id = mQuestionIdList.get(mQuestionIndex);
        startActivity(new Intent(this, AnswerAndAnalyticFeedbackActivity.class)
                .putExtra("id", id)
                .putExtra("type", 0));
    }


    /**
     * "A,C" gives [A, C]; input without a comma becomes one element. String.split drops trailing
     * empty strings, so "A,," gives [A].
     */
    private List<String> parsingUserAnswerJson(String json) {
        List<String> userAnswer = new ArrayList<>();

        if (json.contains(",")) {
            String[] split = json.split(",");
            for (int i = 0; i < split.length; i++) {
                userAnswer.add(split[i]);
            }
        } else {
            userAnswer.add(json);
        }
        return userAnswer;
    }

    /**
     * Grades the answer and replaces the stored record with a new one, discarding any history
     * record. single_choice and determine need an exact match with the first correct answer. For
     * choice and fill, a compareList match gives 1. Otherwise, against [A, B], "A,C" shares A and
     * gives 2, and "C" shares nothing and gives 0. A type without a branch, such as essay, keeps
     * the new record's default answerStatus.
     */
    private void setAnswerAnalysis(String json) {
        PracticeBean.PracticeRecord bean = new PracticeBean.PracticeRecord();
        String id = mQuestionIdList.get(mQuestionIndex);

        String type = mQuestionMap.get(id).getQuestion().getType();
        List<String> answer = mQuestionMap.get(id).getQuestion().getAnswer();
        if ("single_choice".equals(type)) {//判断是否单项选择题
            if (json.equals(answer.get(0))) {
                bean.setAnswerStatus(1);
            } else {
                bean.setAnswerStatus(0);
            }
        } else if ("choice".equals(type)) { //多项选择对错
            boolean b = Utils.compareList(answer, parsingUserAnswerJson(json));
            if (b) {
                bean.setAnswerStatus(1);
            } else {
                if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                    bean.setAnswerStatus(2);
                } else {
                    bean.setAnswerStatus(0);
                }
            }
        } else if ("determine".equals(type)) { //判断题目
            if (json.equals(answer.get(0))) {
                bean.setAnswerStatus(1);
            } else {
                bean.setAnswerStatus(0);
            }
        } else if ("fill".equals(type)) { //填空题
            List<String> strings = parsingUserAnswerJson(json);

            boolean b = Utils.compareList(answer, strings);
            if (b) {
                bean.setAnswerStatus(1);
            } else {
                if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                    bean.setAnswerStatus(2);
                } else {
                    bean.setAnswerStatus(0);
                }
            }
        }
        bean.setAnalysis(mQuestionMap.get(id).getQuestion().getAnalysis());
        bean.setAnswer(answer);
        bean.setUserAnswer(parsingUserAnswerJson(json));
        PracticeBean.PracticeList practice = mQuestionMap.get(id).getQuestion();
        switch (bean.getAnswerStatus()) {
            case 0:
                bean.setUserAnswerStatus("wrong");
                break;
            case 1:
                bean.setUserAnswerStatus("right");
                break;
            case 2:
                bean.setUserAnswerStatus("partRight");
                break;
            case 3:
                bean.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                bean.setUserAnswerStatus("none");
                break;
        }
        bean.setMetas(practice.getMetas());
        bean.setType(practice.getType());
        bean.setDifficulty(practice.getDifficulty());
        bean.setFillCount(practice.getFillCount());
        bean.setId(practice.getId());
        bean.setScore(practice.getScore());
        bean.setStem(practice.getStem());


        SequencePracticeAnswerBean sequencePracticeAnswerBean = mQuestionMap.get(id);
        sequencePracticeAnswerBean.setRecord(bean);
        mQuestionMap.put(id, sequencePracticeAnswerBean);

    }

    @Override
    public void onError(String errorStr, int code) {
        // Clears the prefetch guard so a failed page can be fetched again on the next page change.
        // Code 1002 skips the base error handling.
        mIsRequest = false;
        if (code == 1002) {
            return;
        }
        super.onError(errorStr, code);
    }
}
