/*
 * Shows the user's collected questions one per ViewPager page, each in a web view, and lets the
 * user answer them, check answers and add or remove favourites. The presenter fetches pages of 50
 * questions. The first page's total sizes mRecordMap so that every question index has an entry,
 * and later pages only fill in questions. Swipes and answer-sheet jumps request the page holding
 * the next or previous block. The web pages call back through returnup, tocustomerzh,
 * onansweranalysiszh and feedback, which read and write the entry at mQuestionIndex, so that index
 * must point at the shown page before any of them run. Answers are graded locally, saved to the
 * local database and then submitted, and a successful submit deletes the saved copy.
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
import com.lorlanex.app.yunqi.databinding.ModuleActivityCollectQuestionBankPracticeAnswerBinding;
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
import com.lorlanex.app.yunqi.home.bean.SheetBean;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;
import com.lorlanex.app.yunqi.my.bean.CollectPracticeBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectQuestionBankPracticeAnswerPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own presenter view, click handler and page-change listener, so all the callbacks
 * below share the same fields.
 */
public class CollectQuestionBankPracticeAnswerActivity extends BaseWebViewActivity<MyContract.ICollectQuestionBankPracticeAnswerView, MyContract.AbstractCollectQuestionBankPracticeAnswerPresenter, ModuleActivityCollectQuestionBankPracticeAnswerBinding> implements View.OnClickListener, MyContract.ICollectQuestionBankPracticeAnswerView, ViewPager.OnPageChangeListener {

    /**
     * Keyed by zero-based question index, the same number as the pager position; each value holds
     * the server question and, once answered in this screen, the locally graded record. Page 1
     * creates an entry for every index up to the total, so size() equals the total question count
     * and later pages only set questions on existing entries.
     */
    private Map<Integer, SequencePracticeAnswerBean> mRecordMap;
    /**
     * Set before a swipe-triggered or answer-sheet load and cleared when a page arrives or a request
     * fails, so only one page load is sent at a time.
     */
    private boolean mIsRequest;
    /**
     * Page an answer-sheet jump asked for while another load was in flight, or 0 if none.
     */
    private int mJumpPage;
    /**
     * One-based page number for the next request; callers set it just before getData, and
     * onGetCollectPracticeSuccess reuses it to place the returned rows.
     */
    private int mPageNo = 1;
    /**
     * The page arithmetic below uses the literal 50 rather than this field, so the two must change
     * together.
     */
    private final int mPageSize = 50;
    /**
     * Zero-based index of the shown question; onPageSelected compares the new position against its
     * old value before overwriting it.
     */
    private int mQuestionIndex = 0;
    private String mQuestionBankId;
    /**
     * mType comes from the launching intent and is passed to the fetch and collect requests, and
     * mapped to request codes in tocustomerzh and feedback; mTotal is the server's total question
     * count.
     */
    private int mType, mTotal;
    /**
     * ceil(mTotal / 50), e.g. 120 questions give 3 pages; onPageSelected never requests a page
     * past it.
     */
    private int mTotalPage;
    private AnswerPagerAdapter mAnswerPagerAdapter;


    @Override
    protected ModuleActivityCollectQuestionBankPracticeAnswerBinding getViewBinding() {
        return ModuleActivityCollectQuestionBankPracticeAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractCollectQuestionBankPracticeAnswerPresenter createPresenter() {
        return new CollectQuestionBankPracticeAnswerPresenter(this);
    }

    @Override
    public MyContract.ICollectQuestionBankPracticeAnswerView createView() {
        return this;
    }

    @Override
    public void init() {
        // Reads the bank name for the title, plus the bank id and type, from the launching intent;
        // the type defaults to 0 when absent.
        String questionBankName = getIntent().getStringExtra("questionBankName");
        mQuestionBankId = getIntent().getStringExtra("questionBankId");
        mType = getIntent().getIntExtra("type", 0);
        mBinding.rlPageTitle.tvTitle.setText(questionBankName);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlCollect.setOnClickListener(this);
        mBinding.rlNum.setOnClickListener(this);

        // The map and adapter are created before the first request so the success callback can
        // fill and attach them.
        mRecordMap = new HashMap<>();
        mAnswerPagerAdapter = new AnswerPagerAdapter();
        // This first load is the only call that passes true; every later page load passes false.
        getData(true);
    }

    /**
     * Get practice answer data
     *
     * @param isDialog Whether to display the dialog
     */
    private void getData(boolean isDialog) {
        // Always sends the page size of 50 together with mPageNo; results come back through
        // onGetCollectPracticeSuccess.
        getPresenter().onGetCollectPractice(mPageNo, mPageSize, mType, mQuestionBankId, isDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_collect:
                // The same request body is used both to add the current question to the collection
                // and to remove it.
                Map<String, Object> map = new HashMap<>();
                map.put("contentId", mRecordMap.get(mQuestionIndex).getQuestion().getId());
                map.put("type", mType);
                String jsonStr = JsonUtil.getJsonStr(map);
                // Decides by the label text rather than favStatus; initTitle and
                // onCollectCancelSuccess set this not-collected text, and the other text
                // otherwise.
                if (mBinding.tvQuestionCollect.getText().toString().equals("收藏")) {
                    getPresenter().onCollect(jsonStr, true);
                } else {
                    getPresenter().onCollectCancel(jsonStr, true);
                }
                break;
            case R.id.rl_num:
                if (ClickUtil.isFastDoubleClick()) {
                    // Prevent rapid trigger
                    return;
                }
                // Builds one sheet cell per map entry, so one per question in the total. An entry
                // without a local record shows status "3", otherwise its answerStatus. The cell id
                // is the zero-based index and seq is one-based.
                List<SheetBean> list = new ArrayList<>();
                for (int i = 0; i < mRecordMap.size(); i++) {
                    SheetBean bean = new SheetBean();
                    if (mRecordMap.get(i) != null && mRecordMap.get(i).getRecord() != null) {
                        bean.setStatusStr(mRecordMap.get(i).getRecord().getAnswerStatus() + "");
                    } else {
                        bean.setStatusStr("3");
                    }
                    bean.setId(i + "");
                    bean.setSeq(i + 1);
                    list.add(bean);
                }
                // Show the answer sheet dialog
                DialogSheet dialogSheet = new DialogSheet(this, 2, list, mQuestionIndex + 1);
                dialogSheet.setOnSheetItemClickListener(new DialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onSheetClick(String id) {
                        // mQuestionIndex is set before setCurrentItem, so any onPageSelected that
                        // follows sees equal indices and takes its forward branch.
                        mQuestionIndex = Integer.parseInt(id);
                        // Determine whether the jump question is already loaded, and load it directly if it is already loaded.
                        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
                            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        } else {
                            // Load data according to the question number.
                            double dou = ((double) (mQuestionIndex + 1)) / 50;
                            int ceil = (int) Math.ceil(dou);
                            // While another load is in flight the page is parked in mJumpPage and
                            // requested after that load succeeds; a second jump in the meantime
                            // overwrites the first.
                            if (mIsRequest) {
                                mJumpPage = ceil;
                            } else {
                                mIsRequest = true;
                                mPageNo = ceil;
                                getData(false);
                            }
                        }
                    }
                });
                dialogSheet.show();
                break;
            default:
                break;
        }
    }

    /**
     * Collect Practice Get Successful
     *
     * @param bean Request results
     */
    @Override
    public void onGetCollectPracticeSuccess(CollectPracticeBean bean) {
        // Cleared first so that a parked jump below, or the next swipe, can start a new request.
        mIsRequest = false;
        List<PracticeBean.PracticeList> list = bean.getRecords();
        // An empty page changes nothing, including the totals and the pager.
        if (list != null && list.size() > 0) {
            mTotal = bean.getTotal();
            // Divides by 50.0 so the quotient keeps its fraction before ceil, e.g. 101 questions
            // give 3 pages.
            mTotalPage = (int) Math.ceil(mTotal / 50.0);
            mBinding.tvTotalNum.setText("/" + bean.getTotal());
            // The first page also sizes the map: every index from 0 to mTotal-1 gets an entry, any
            // existing entry is kept, and only the first list.size() entries get questions.
            if (mPageNo == 1) {
                for (int i = 0; i < mTotal; i++) {
                    SequencePracticeAnswerBean answerBean = mRecordMap.get(i);
                    if (answerBean == null) {
                        answerBean = new SequencePracticeAnswerBean();
                    }
                    if (i < list.size()) {
                        answerBean.setQuestion(list.get(i));
                    }
                    mRecordMap.put(i, answerBean);
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // First index of this page, (mPageNo-1)*50, e.g. page 3 starts at 100; rows
                    // fill consecutive entries from there, which page 1 must already have created.
                    int currNo = (mPageNo * mPageSize - 50);
                    SequencePracticeAnswerBean answerBean = mRecordMap.get(currNo + i);
                    if (i < list.size()) {
                        answerBean.setQuestion(list.get(i));
                        mRecordMap.put(currNo + i, answerBean);
                    }
                }
            }
            // Sends the parked jump page only after this page's rows are stored, and sets
            // mIsRequest again so swipes do not overlap it.
            if (mJumpPage > 0) {
                mPageNo = mJumpPage;
                mJumpPage = 0;
                mIsRequest = true;
                getData(false);
            }
            // The adapter is attached and the root view revealed once, on the first successful
            // load; later loads only refresh the count.
            if (mBinding.vpPractice.getAdapter() == null) {
                mAnswerPagerAdapter.setCount(mRecordMap.size());
                mBinding.vpPractice.setAdapter(mAnswerPagerAdapter);
                mBinding.vpPractice.setOffscreenPageLimit(2);
                mBinding.vpPractice.setOnPageChangeListener(this);
                mBinding.rlRoot.setVisibility(View.VISIBLE);
            } else {
                mAnswerPagerAdapter.setCount(mRecordMap.size());
                mAnswerPagerAdapter.notifyDataSetChanged();
            }
            // Restores the current question after the adapter changes; after a jump this is the
            // chosen index.
            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
            // The current page's web view may not exist yet, so it is created directly through the
            // adapter before content is loaded into it.
            if (mQuestionIndex < mRecordMap.size()&&mWebViewMap.get(mQuestionIndex) == null) {
                ((AnswerPagerAdapter) mBinding.vpPractice.getAdapter()).instantiateItem(mBinding.vpPractice, mQuestionIndex);
            }
            // Determine whether the item has data or data to load
            if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
                // Questions with no local record load the unanswered page and answered ones load
                // the analysis; onPageSelected and onWebViewPageFinished repeat the same split.
                if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                    loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                } else {
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
                // Update title collection status, question number
                initTitle();
                // Set the number of right and wrong question interface
                setTrueFalse();
            }
        }
    }

    /**
     * Deletes the saved rows for this user with answer type 2 and the returned question id,
     * matching what tocustomerzh saved before submitting; the saved row is removed only here.
     */
    @Override
    public void onCollectPracticeAnswerSubmitSuccess(AnswerSubmitResultBean bean) {
        // Submit successfully delete local SQL database data
        DbUtils.getInstance().deleteDataFromAnswerAll(
                YqApplication.getContext().getUid(), 2, bean.getQuestionId());
    }

    /**
     * One params instance is shared by both collect states and by initTitle; each use resets its
     * left margin, 2 dp when collected and 4 dp when not, before applying it.
     */
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

    @Override
    public void onCollectSuccess() {
        EventBus.getDefault().post(new CollectEvent());
        // Updates favStatus so that initTitle shows the collected style again when the user
        // returns to this question.
        mRecordMap.get(mQuestionIndex).getQuestion().setFavStatus(1);
        showToast("收藏成功");
        params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.tvQuestionCollect.setText("已收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
    }

    @Override
    public void onCollectCancelSuccess() {
        showToast("取消收藏");
        EventBus.getDefault().post(new CollectEvent());
        // Resets favStatus to 0 so that initTitle keeps the not-collected style for this question.
        mRecordMap.get(mQuestionIndex).getQuestion().setFavStatus(0);
        params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.tvQuestionCollect.setText("收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Compares with the previous index, which is not yet overwritten, so forward moves and
        // re-selecting the same page prefetch the next block, and backward moves prefetch an
        // earlier one.
        if (mQuestionIndex <= position) {
            // Slide left to load the next page of data
            int page = (int) Math.ceil(((double) (position + 1)) / 50);
            // Determine the location of this page to load
            int loadIndex = ((page * 50) + 1);
            // Tracing position 30: page is 1 and loadIndex 51, then page becomes 2 and loadIndex
            // 50, the first index of the next block; so any position in block k prefetches block
            // k+1.
            page = (int) Math.ceil(((double) (loadIndex)) / 50);
            loadIndex -= 1;
            // Requests only if that page exists, the index is inside the map and its entry has no
            // question yet; if a load is already in flight, the swipe skips the request rather
            // than parking it.
            if (page <= mTotalPage && loadIndex <= mRecordMap.size() - 1 && (mRecordMap.get(loadIndex) == null || mRecordMap.get(loadIndex).getQuestion() == null)) {
                if (!mIsRequest) {
                    mIsRequest = true;
                    mPageNo = page;
                    getData(false);
                }
            }
        } else {
            // Slide right to load the previous page of data
            int loadIndex = (position + 1) - 50;
            // Looks 49 positions back, e.g. position 120 gives loadIndex 71 and page ceil(72/50) =
            // 2, covering 50 to 99; for positions below 49 loadIndex is negative and page comes
            // out 0, so nothing is requested.
            int page = (int) Math.ceil(((double) (loadIndex + 1)) / 50);
            if (page > 0 && (mRecordMap.get(loadIndex) == null || mRecordMap.get(loadIndex).getQuestion() == null)) {
                if (!mIsRequest) {
                    mIsRequest = true;
                    mPageNo = page;
                    getData(false);
                }
            }
        }
        // Must come after the branch above, which relies on the old index.
        mQuestionIndex = position;
        // Create the page's web view if it does not exist yet
        if (position < mRecordMap.size()&&mWebViewMap.get(mQuestionIndex) == null) {
            ((AnswerPagerAdapter) mBinding.vpPractice.getAdapter()).instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }
        // Determine whether the item has data or data to load
        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
            // Update title collection status, question number
            initTitle();
            // Set the number of right and wrong question interface
            setTrueFalse();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Refresh the header: collection status, question number and question type
     */
    private void initTitle() {
        // The header stays untouched for entries whose question has not loaded.
        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            mBinding.rlCollect.setVisibility(View.VISIBLE);
            //收藏状态 ,0未收藏 1已收藏
            if (mRecordMap.get(mQuestionIndex).getQuestion().getFavStatus() == 1) {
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
                mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
                mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
            }
            // Shown one-based.
            mBinding.tvCurrentNum.setText((mQuestionIndex + 1) + "");
            if (mQuestionIndex < mRecordMap.size()) {
                if (mRecordMap.get(mQuestionIndex).getQuestion() != null &&
                        mRecordMap.get(mQuestionIndex).getQuestion().getType() != null) {
                    // An unrecognized type leaves the previous type label in place.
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
    }

    /**
     * Set the number of right and wrong question interface
     */
    private void setTrueFalse() {
        // Status 1 counts as right and every other status, such as 0, 2 or 3, counts as wrong;
        // e.g. records with 1, 2 and 0 show 1 right and 2 wrong. Entries without a record are
        // skipped.
        int rightNum = 0;
        int wrongNum = 0;
        Set<Integer> set = mRecordMap.keySet();
        for (int index : set) {
            if (mRecordMap.get(index) != null && mRecordMap.get(index).getRecord() != null) {
                int status = mRecordMap.get(index).getRecord().getAnswerStatus();
                if (status == 4) {
                    // Leave the counts unchanged when an answer has status 4
                    return;
                }
                if (status == 1) {
                    rightNum++;
                } else {
                    wrongNum++;
                }
            }
        }

        // Show the numbers of right and wrong answers
        mBinding.tvTrueNum.setText(rightNum + "");
        mBinding.tvFalseNum.setText(wrongNum + "");

    }

    @Override
    public void onWebViewPageFinished(WebView webView) {
        // Determine whether the item has data or data to load
        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            // Reloads into the current question's web view, not necessarily the webView passed in,
            // so a finish event from another page also refreshes the current one.
            if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
        }
    }

    /**
     * Called from h5 to get the current question as JSON
     */
    @Override
    public String returnup(String value) {
        try {
            // HTML escaping is off so that characters such as < and & in the stem reach the page
            // as-is rather than as unicode escapes; any failure, such as no entry at this index,
            // returns an empty string.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.toJson(mRecordMap.get(mQuestionIndex).getQuestion());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public void tocustomerzh(String json) {
        // Determine whether you have a question.
        if (TextUtils.isEmpty(json)) {
            showToast("请作答后提交");
            return;
        }

        // Determine whether you have finished completing the blank.
        List<String> strings = parsingUserAnswerJson(json);
        // Each comma-separated part counts as one answer, so a question with fillCount 3 rejects
        // "a,b"; split also drops trailing empty parts, so "a,b," still counts as 2.
        if (strings.size() < mRecordMap.get(mQuestionIndex).getQuestion().getFillCount()) {
            showToast("请作答后提交");
            return;
        }
        // Verify the answer to this question
        setAnswerAnalysis(json);
        // Grading above runs on the calling thread and stores the record first; the counts,
        // saving, submitting and navigation are posted to the UI thread and read that record.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set the number of right and wrong question interface
                setTrueFalse();
                Map<String, Object> map = new HashMap<>();
                map.put("userAnswerContent", parsingUserAnswerJson(json));
                // Seconds since the epoch.
                map.put("ansTime", System.currentTimeMillis() / 1000);
                map.put("practiceId", mQuestionBankId);
                map.put("questionId", mRecordMap.get(mQuestionIndex).getQuestion().getId());
                map.put("questionType", mRecordMap.get(mQuestionIndex).getQuestion().getType());
                map.put("errorQuestionHandleType", "0");
                // Only types 3, 4 and 6 add favQueType; any other mType submits without it.
                if (mType == 3) {
                    map.put("favQueType", "2");
                } else if (mType == 4) {
                    map.put("favQueType", "1");
                } else if (mType == 6) {
                    map.put("favQueType", "5");
                }
                Gson gson = new Gson();
                String jsonStr = gson.toJson(map);
                // Save the answer to the local database
                AnswerEntity entity = new AnswerEntity();
                // Saved under type 2 before submitting, so the answer stays stored locally until
                // onCollectPracticeAnswerSubmitSuccess deletes it.
                entity.setUid(YqApplication.getContext().getUid());
                entity.setJsons(jsonStr);
                entity.setType(2);
                entity.setTime(System.currentTimeMillis());
                entity.setQuestionid(mRecordMap.get(mQuestionIndex).getQuestion().getId());
                DbUtils.getInstance().saveAnswerData(entity);
                // Submit answer;
                getPresenter().onCollectPracticeAnswerSubmit(jsonStr, false);

                // Go to the next question after answering correctly.
                if (mRecordMap.get(mQuestionIndex).getRecord().getAnswerStatus() == 1) {
                    // There are still questions later.
                    if (mQuestionIndex < mRecordMap.size() - 1) {
                        // The index moves before setCurrentItem, so onPageSelected sees no
                        // backward move; the next question is loaded into its web view here and
                        // again there.
                        mQuestionIndex += 1;
                        loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                    } else {
                        // Last question: show its analysis
                        loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                    }
                } else {
                    // Wrong or partially right answers stay on this question and show its
                    // analysis.
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
            }
        });


    }

    /**
     * Called from h5 to get the current answer record as JSON
     */
    @Override
    public String onansweranalysiszh(String value) {
        // Expects the current entry to have a record already, which is set only when the question
        // was answered in this screen through tocustomerzh.
        PracticeBean.PracticeList practice = mRecordMap.get(mQuestionIndex).getQuestion();
        PracticeBean.PracticeRecord bean = mRecordMap.get(mQuestionIndex).getRecord();
        // Only wrong and right set analysisTypes, to 0 and 1; the other statuses get just the
        // status string.
        switch (bean.getAnswerStatus()) {
            case 0:
                // wrong answer
                bean.setAnalysisTypes(0);
                bean.setUserAnswerStatus("wrong");
                break;
            case 1:
                // correct answer
                bean.setAnalysisTypes(1);
                bean.setUserAnswerStatus("right");
                break;
            case 2:
                // partial correct
                bean.setUserAnswerStatus("partRight");
                break;
            case 3:
                // no answer
                bean.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                bean.setUserAnswerStatus("none");
                break;
            default:
                break;
        }
        //Data that needs to be fed back to the interface
        bean.setMetas(practice.getMetas());
        bean.setType(practice.getType());
        bean.setDifficulty(practice.getDifficulty());
        bean.setFillCount(practice.getFillCount());
        bean.setId(practice.getId());
        bean.setScore(practice.getScore());
        bean.setStem(practice.getStem());
        bean.setAnswer(practice.getAnswer());
        bean.setAnalysis(practice.getAnalysis());
        bean.setStatus(bean.getStatus());
        // Set the answer
        SequencePracticeAnswerBean sequencePracticeAnswerBean = mRecordMap.get(mQuestionIndex);
        sequencePracticeAnswerBean.setRecord(bean);
        mRecordMap.put(mQuestionIndex, sequencePracticeAnswerBean);
        // Serialized with HTML escaping off, as in returnup, after the updated record has been
        // stored back into the map.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(bean);
    }

    /**
     * h5 feedback custom method
     */
    @Override
    public void feedback(String value) {
        // The feedback type is 1 only for mType 3, otherwise 0.
        int type = 0;
        if (mType == 3) {
            type = 1;
        }
        startActivity(new Intent(this, AnswerAndAnalyticFeedbackActivity.class).
                putExtra("id", mRecordMap.get(mQuestionIndex).getQuestion().getId()).putExtra("type", type));
    }

    /**
     * h5 JSON parsing user selected answers
     *
     * @param json json string selected by user
     * @return ArrayList<String>
     */
    private List<String> parsingUserAnswerJson(String json) {
        List<String> userAnswer = new ArrayList<>();
        // Splits on commas, e.g. "A,C" gives [A, C] and "B" gives [B]; String.split drops trailing
        // empty strings, so "A," gives [A], and an answer that itself contains a comma is split as
        // well.
        if (json.contains(",")) {
            // Multiple options
            String[] split = json.split(",");
            for (int i = 0; i < split.length; i++) {
                userAnswer.add(split[i]);
            }
        } else {
            // single option
            userAnswer.add(json);
        }
        return userAnswer;
    }

    /**
     * Set the answer to this question
     *
     * @param json Answer to user selection
     */
    private void setAnswerAnalysis(String json) {
        // A new record is built on every call, so answering again replaces the earlier result.
        PracticeBean.PracticeRecord bean = new PracticeBean.PracticeRecord();
        String type = mRecordMap.get(mQuestionIndex).getQuestion().getType();
        // 正确答案
        List<String> answer = mRecordMap.get(mQuestionIndex).getQuestion().getAnswer();
        // Single-choice and true/false questions compare the whole raw string with the first
        // correct answer only.
        if ("single_choice".equals(type)) {
            // Single choice: compare with the only correct option
            if (json.equals(answer.get(0))) {
                // correct answer
                bean.setAnswerStatus(1);
            } else {
                //wrong answer
                bean.setAnswerStatus(0);
            }
        } else if ("choice".equals(type)) {
            // Multiple choice: all options match is correct, any common option is partially correct,
            // otherwise wrong.
            List<String> strings = parsingUserAnswerJson(json);
            // compareList decides full correctness; failing that, any shared item scores partial
            // (2), while e.g. correct [A, B] against chosen [C] share nothing and score 0.
            boolean b = Utils.compareList(answer, strings);
            if (b) {
                // correct answer
                bean.setAnswerStatus(1);
            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                //partial correct
                bean.setAnswerStatus(2);
            } else {
                //wrong answer
                bean.setAnswerStatus(0);
            }
        } else if ("determine".equals(type)) {
            //Judgment question directly compares whether the user answers are the same as the answers
            if (json.equals(answer.get(0))) {
                // correct answer
                bean.setAnswerStatus(1);
            } else {
                //wrong answer
                bean.setAnswerStatus(0);
            }
        } else if ("fill".equals(type)) {
            // Fill in the blanks: all blanks match is correct, any common answer is partially correct, otherwise wrong.
            List<String> strings = parsingUserAnswerJson(json);
            // Same grading as multiple choice, applied to the comma-separated blanks.
            boolean b = Utils.compareList(answer, strings);
            if (b) {
                // correct answer
                bean.setAnswerStatus(1);
            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                //partial correct
                bean.setAnswerStatus(2);
            } else {
                //wrong answer
                bean.setAnswerStatus(0);
            }
        }
        // Other types such as essay get no setAnswerStatus call above, so they keep whatever
        // status a new record starts with.
        bean.setAnalysis(mRecordMap.get(mQuestionIndex).getQuestion().getAnalysis());
        bean.setAnswer(answer);
        bean.setUserAnswer(parsingUserAnswerJson(json));
        //Data that needs to be fed back to the interface
        PracticeBean.PracticeList practice = mRecordMap.get(mQuestionIndex).getQuestion();
        // Same status-to-string mapping as in onansweranalysiszh, but without analysisTypes.
        switch (bean.getAnswerStatus()) {
            case 0:
                // wrong answer
                bean.setUserAnswerStatus("wrong");
                break;
            case 1:
                // correct answer
                bean.setUserAnswerStatus("right");
                break;
            case 2:
                // partial correct
                bean.setUserAnswerStatus("partRight");
                break;
            case 3:
                // no answer
                bean.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                bean.setUserAnswerStatus("none");
                break;
            default:
                break;
        }
        bean.setMetas(practice.getMetas());
        bean.setType(practice.getType());
        bean.setDifficulty(practice.getDifficulty());
        bean.setFillCount(practice.getFillCount());
        bean.setId(practice.getId());
        bean.setScore(practice.getScore());
        bean.setStem(practice.getStem());
        // Set the answer;
        SequencePracticeAnswerBean sequencePracticeAnswerBean = mRecordMap.get(mQuestionIndex);
        // Overwrites any previous record for the current index.
        sequencePracticeAnswerBean.setRecord(bean);
        mRecordMap.put(mQuestionIndex, sequencePracticeAnswerBean);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Cleared on any failure so that later swipes and jumps can request again; a parked
        // mJumpPage is not sent from here.
        mIsRequest = false;
        // Error code 1002 skips the base class handling entirely.
        if (errorCode == 1002) {
            return;
        }
        super.onError(errorMsg, errorCode);
    }
}
