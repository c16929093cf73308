/*
 * Shows a user's wrong questions one per ViewPager page, each in a web view, and grades, saves and
 * submits each answer. It also handles favourites, removal from the wrong-question set and jumps
 * from an answer sheet. The presenter delivers questions in pages of 50, and each is stored in
 * mRecordMap under its 0-based position. The first page creates an empty slot for every question
 * up to the total, and later pages fill those slots in place. Page loads come from onPageSelected,
 * the answer sheet and removal; mIsRequest lets only one run at a time, and mJumpPage queues a
 * sheet jump behind it. A slot without a record shows loadLocalUrl, and once setAnswerAnalysis
 * stores a graded record it shows loadAnswerAnalysisUrl.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Context;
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
import com.lorlanex.app.yunqi.databinding.ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseWebViewActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogSheet;
import com.lorlanex.app.yunqi.framework.db.AnswerEntity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.LogUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.AnswerAndAnalyticFeedbackActivity;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean.PracticeList;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeAnswerBean;
import com.lorlanex.app.yunqi.home.bean.SheetBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract.AbsractQuestionBankWrongQuestionPracticeAnswerPresenter;
import com.lorlanex.app.yunqi.home.contract.HomeContract.IQuestionBankWrongQuestionPracticeAnswerView;
import com.lorlanex.app.yunqi.home.presenter.QuestionBankWrongQuestionPracticePresenter;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own MVP view, page-change listener and click listener. The presenter reports page
 * loads, submits, favourites and removals back through the
 * IQuestionBankWrongQuestionPracticeAnswerView callbacks below.
 */
public class QuestionBankWrongQuestionPracticeAnswerActivity extends BaseWebViewActivity<IQuestionBankWrongQuestionPracticeAnswerView,
        AbsractQuestionBankWrongQuestionPracticeAnswerPresenter, ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding>
        implements IQuestionBankWrongQuestionPracticeAnswerView, ViewPager.OnPageChangeListener, View.OnClickListener{

    /**
     * Total number of wrong questions as reported by the last page load. It is lowered by one
     * locally on each successful removal.
     */
    private int mTotal;
    /**
     * 1-based page number that the next getData call requests. Every caller sets it first.
     */
    private int mPageNo = 1;
    private final int mPageSize = 50;
    /**
     * Page count derived from mTotal. For example, a total of 120 gives ceil(120 / 50) = 3.
     */
    private int mTotalPage;
    /**
     * 0-based position of the shown question. It is the key into both mRecordMap and mWebViewMap.
     */
    private int mQuestionIndex = 0;
    /**
     * True while a page load started by paging, the sheet, a queued jump or removal is pending.
     * Success and onError clear it.
     */
    private boolean mIsRequest;
    /**
     * Page an answer-sheet jump asked for while another load was in flight, or 0 if none.
     */
    private int mJumpPage;
    /**
     * Position-to-slot map whose keys run without gaps from 0 to size - 1. After the first page
     * its size equals the total. A slot's question stays null until its page arrives, and its
     * record stays null until it is graded.
     */
    private Map<Integer, SequencePracticeAnswerBean> mRecordMap;
    private String mQuestionBankId;
    /**
     * Read from the intent with a default of 1. It is passed to every page request and mapped to
     * the favourite type in onClick.
     */
    private int mType;

    /**
     * Its count is set from mRecordMap.size() on each load and removal.
     */
    private AnswerPagerAdapter mAnswerPagerAdapter;
    /**
     * Packs the three extras that init reads back under the same keys.
     */
    public static Intent goToIntent(Context context, String questionBankName, String questionBankId, int type) {
        Intent intent = new Intent(context, QuestionBankWrongQuestionPracticeAnswerActivity.class);
        intent.putExtra("questionBankName", questionBankName);
        intent.putExtra("questionBankId", questionBankId);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding getViewBinding() {
        return ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public IQuestionBankWrongQuestionPracticeAnswerView createView() {
        return this;
    }

    @Override
    public AbsractQuestionBankWrongQuestionPracticeAnswerPresenter createPresenter() {
        return new QuestionBankWrongQuestionPracticePresenter(this);
    }

    @Override
    public void init() {
        String questionBankName = getIntent().getStringExtra("questionBankName");
        mQuestionBankId = getIntent().getStringExtra("questionBankId");
        mType = getIntent().getIntExtra("type", 1);
        mBinding.rlPageTitle.tvTitle.setText(questionBankName);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlCollect.setOnClickListener(this);
        mBinding.rlNum.setOnClickListener(this);
        mBinding.ivDelWrongQuestion.setOnClickListener(this);
        mRecordMap = new HashMap<>();

        mAnswerPagerAdapter = new AnswerPagerAdapter();

        getData(true);
    }


    /**
     * Requests page mPageNo using the fixed page size, the bank id and mType.
     */
    private void getData(boolean isDialog) {
        getPresenter().onGetQuestionBankWrongQuestionPractice(mPageNo, mPageSize, mQuestionBankId, mType, isDialog);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_collect:
                // Map the practice type to the matching favourite target type
                int type = 1;
                if (mType == 2) {
                    type = 3;
                } else if (mType == 1) {
                    type = 4;
                } else if (mType == 5) {
                    type = 6;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("contentId", mRecordMap.get(mQuestionIndex).getQuestion() != null?mRecordMap.get(mQuestionIndex).getQuestion().getId() : "");
                map.put("type", type);
                String jsonStr = JsonUtil.getJsonStr(map);
                // The label text is the only favourite state checked here. initTitle and the two
                // favourite callbacks set it, so it must match the unfavourited text they write.
                if (mBinding.tvQuestionCollect.getText().toString().equals("收藏")) {
                    getPresenter().onCollect(jsonStr, true);
                } else {
                    getPresenter().onCollectCancel(jsonStr, true);
                }
                break;
            case R.id.rl_num:
                // Fast repeat taps are ignored so that two sheets do not open.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                List<SheetBean> list = new ArrayList<>();
                // Relies on keys running without gaps from 0. A slot with no record is shown with
                // status "3", the same code that setAnswerAnalysis maps to noAnswer.
                for (int i = 0; i < mRecordMap.size(); i++) {
                    SheetBean bean1 = new SheetBean();
                    if (mRecordMap.get(i) != null && mRecordMap.get(i).getRecord() != null) {
                        bean1.setStatusStr(mRecordMap.get(i).getRecord().getAnswerStatus() + "");
                    } else {
                        bean1.setStatusStr("3");
                    }
                    // The sheet id is the 0-based position and seq is the 1-based number.
                    // onSheetClick parses the id back into mQuestionIndex.
                    bean1.setId(i + "");
                    bean1.setSeq((i + 1));
                    list.add(bean1);
                }
                DialogSheet dialogSheet = new DialogSheet(this, 2, list, mQuestionIndex + 1);
                dialogSheet.setOnSheetItemClickListener(new DialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onSheetClick(String id) {
                        // mQuestionIndex is set before the target page is loaded, so the success
                        // callback's setCurrentItem(mQuestionIndex) lands on the chosen question
                        // once its page arrives.
                        mQuestionIndex = Integer.parseInt(id);
                        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
                            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        } else {
                            // Question not loaded yet: fetch the page that contains it
                            double index = ((double) (mQuestionIndex + 1) / mPageSize);
                            // Converts the 1-based question number to its page. For position 120,
                            // 121 / 50 = 2.42 rounds up to page 3, which covers positions 100 to
                            // 149.
                            int count = (int) Math.ceil(index);
                            // While another load is pending, the page is parked in mJumpPage, and
                            // the success callback requests it after storing the current page.
                            if (mIsRequest) {
                                mJumpPage = count;
                            } else {
                                mIsRequest = true;
                                mPageNo = count;
                                getData(false);
                            }
                        }
                    }
                });
                dialogSheet.show();

                break;
            case R.id.iv_del_wrong_question:
                // Removal needs the loaded question's userErrorQuestionId, so a tap on an unloaded
                // slot does nothing.
                if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
                    String userErrorQuestionId = mRecordMap.get(mQuestionIndex).getQuestion().getUserErrorQuestionId();
                    getPresenter().onRemoverWrongQuestionSuccess(userErrorQuestionId, true);
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onGetQuestionBankWrongQuestionPracticeSuccess(WrongQuestionPracticeBean rt) {

        // Cleared before anything else, so a queued jump or later paging may start a new load. An
        // empty page clears it and changes nothing else.
        mIsRequest = false;
        List<PracticeList> practiceList = rt.getRecords();
        if (practiceList != null && practiceList.size() > 0) {
            mTotal = rt.getTotal();
            mTotalPage = (int) Math.ceil((double) mTotal / (double) mPageSize);
            mBinding.tvTotalNum.setText("/" + rt.getTotal());

            // The first page creates a slot for every position up to mTotal. Existing beans are
            // reused, so graded records survive a reload of page 1. Only the first
            // practiceList.size() slots get a question.
            if (mPageNo == 1) {
                for (int i=0; i<mTotal; i++) {
                    SequencePracticeAnswerBean bean = mRecordMap.get(i);
                    if (bean == null) {
                        bean = new SequencePracticeAnswerBean();
                    }
                    if (i < practiceList.size() ) {
                        bean.setQuestion(practiceList.get(i));
                    }
                    mRecordMap.put(i, bean);
                }
            } else {
                for (int i=0; i < practiceList.size(); i++) {
                    // Offset of this page's first question. Page 3 gives 3 * 50 - 50 = 100, so its
                    // questions fill positions 100 onward. These slots must already exist from the
                    // first page.
                    int start = mPageNo * mPageSize - mPageSize;
                    SequencePracticeAnswerBean bean = mRecordMap.get(start + i);
                    if (i < practiceList.size()) {
                        bean.setQuestion(practiceList.get(i));
                        mRecordMap.put(start + i, bean);
                    }
                }
            }
            // A sheet jump queued during this load is requested only now that this page is stored.
            if (mJumpPage > 0) {
                mPageNo = mJumpPage;
                mJumpPage = 0;
                mIsRequest = true;
                getData(false);
            }

            // The adapter is attached once, on the first successful load, and the root view is
            // shown only then. Later loads only refresh the count.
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

            // Restores the current position, which may be a sheet jump target, after the adapter
            // count changes.
            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
            // The current page's web view may not exist yet. It is instantiated directly so that
            // mWebViewMap has it before it is loaded below.
            if (mQuestionIndex < mRecordMap.size() && mWebViewMap.get(mQuestionIndex) == null) {
                mBinding.vpPractice.getAdapter().instantiateItem(mBinding.vpPractice, mQuestionIndex);
            }


            // The loaded content depends on whether the slot is graded: the answer page without a
            // record, the analysis page with one.
            if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
                if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                    loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                } else {
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
                initTitle();

                setTrueFalse();
            }

        }

    }

    @Override
    public void onWrongQuestionPracticeAnswerSubmitSuccess(AnswerSubmitResultBean bean) {
        // Removes the locally saved type 4 answer for this question. tocustomerzh saved it before
        // submitting.
        LogUtil.d("错题集提交成功");
        DbUtils.getInstance().deleteDataFromAnswerAll(YqApplication.getContext().getUid(), 4, bean.getQuestionId());
    }

    @Override
    public void onCollectSuccess() {
        // Marks the current question as favourited so that initTitle shows the same state when the
        // user returns to it.
        mRecordMap.get(mQuestionIndex).getQuestion().setFavStatus(1);
        mBinding.tvQuestionCollect.setText("已收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
        showToast("收藏成功");
        // The 2dp left margin matches the one initTitle uses for favourited questions. The shared
        // params object is changed and then set again.
        params.setMargins(DisplayUtil.dpToPx(2), 0 ,0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
    }

    @Override
    public void onCollectCancelSuccess() {
        // Clears the favourite flag on the current question so initTitle agrees with the new
        // label.
        mRecordMap.get(mQuestionIndex).getQuestion().setFavStatus(0);
        showToast("取消收藏");
        params.setMargins(DisplayUtil.dpToPx(4), 0 ,0, 0);
        mBinding.tvQuestionCollect.setLayoutParams(params);
        mBinding.tvQuestionCollect.setText("收藏");
        mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
    }

    @Override
    public void onRemoverWrongQuestionSuccess() {
        // i becomes the position shown after removal. It only changes when the removed question
        // was the last slot.
        int i = mQuestionIndex;
        showToast("移除成功");
        // Removing the only remaining question closes the screen.
        if (mQuestionIndex == mRecordMap.size() - 1 && mRecordMap.size() == 1) {
            finish();
            return;
        }
        mTotal--;
        mBinding.tvTotalNum.setText("/"+mTotal);
        // When the last slot is removed, the previous question becomes current.
        if (mQuestionIndex == mRecordMap.size() - 1) {
            i--;
            mRecordMap.remove(mQuestionIndex);
        } else {
            // Shift the following questions down by one and drop the last slot
            for (int index=i; index<mRecordMap.size(); index++) {
                if (index < mRecordMap.size() - 1) {
                    SequencePracticeAnswerBean bean = mRecordMap.get(index+1);
                    if (!mIsRequest && mRecordMap.get(index) != null && mRecordMap.get(index).getQuestion() != null
                            && (bean == null || bean.getQuestion() == null)) {
                        // A loaded page now ends with an empty slot: load that page again
                        mIsRequest = true;
                        // Page that holds this position. Position 49 gives 49 / 50 + 1 = 1, and
                        // position 50 gives page 2.
                        mPageNo = index / mPageSize + 1;
                        getData(false);
                    }
                    mRecordMap.put(index, bean);
                }
            }
            // Dropping the highest key keeps the keys running without gaps from 0.
            mRecordMap.remove(mRecordMap.size() - 1);
        }
        mQuestionIndex = i;

        // The shifted-in question may land on a position whose web view was never created, so it
        // is instantiated before loading.
        if (mWebViewMap.get(mQuestionIndex) == null) {
            mBinding.vpPractice.getAdapter().instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }
        if (mRecordMap.get(mQuestionIndex) != null) {
            if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
            // The adapter count is reduced only after the new current page is loaded, and then the
            // pager is moved to it.
            mAnswerPagerAdapter.setCount(mRecordMap.size());
            mAnswerPagerAdapter.notifyDataSetChanged();
            mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Prefetch the next page when moving forward, the previous page when moving back
        if (mQuestionIndex <= position) {
            // curPage is the 1-based page of the selected index, and nextPageFirstNo is the
            // 1-based number of the first question on the following page. For position 10 this
            // gives curPage 1, nextPageFirstNo 51 and nextPageNo 2, so slot 50 is checked.
            int curPage = (int) Math.ceil(((double) (position + 1)) / ((double) mPageSize));
            int nextPageFirstNo = curPage * mPageSize + 1;
            int nextPageNo = (int) Math.ceil(((double) nextPageFirstNo) / ((double) mPageSize));
            // A request is made only if the next page exists and its first slot lies inside the
            // map.
            if (nextPageNo <= mTotalPage && nextPageFirstNo - 1 <= mRecordMap.size() - 1) {
                // If a load is already pending, this prefetch is skipped. It is not retried until
                // another page is selected.
                if ((mRecordMap.get(nextPageFirstNo -1) == null || mRecordMap.get(nextPageFirstNo - 1).getQuestion() == null) && !mIsRequest) {
                    mIsRequest = true;
                    mPageNo = nextPageNo;
                    getData(false);
                }
            }

        } else {
            // For position 60, backIndex is 11 and prevPageNo is ceil(12 / 50) = 1, so slot 11 of
            // page 1 is checked. Below position 49 the result rounds to 0 or less, and no request
            // is made.
            int backIndex = position + 1 - mPageSize;
            int prevPageNo = (int) Math.ceil(((double) (backIndex + 1)) / ((double) mPageSize));
            // A non-positive page means the selection is still within the first page's reach, and
            // nothing is fetched.
            if (prevPageNo > 0) {
                if ((mRecordMap.get(backIndex) == null || mRecordMap.get(backIndex).getQuestion() == null) && !mIsRequest) {
                    mIsRequest = true;
                    mPageNo = prevPageNo;
                    getData(false);
                }
            }
        }
        // Updated only after the prefetch checks, because they compare the previous mQuestionIndex
        // with position to tell forward moves from backward ones.
        mQuestionIndex = position;
        // Creates the selected page's web view if the pager has not built it yet.
        if (position < mRecordMap.size() && mWebViewMap.get(mQuestionIndex) == null) {
            mBinding.vpPractice.getAdapter().instantiateItem(mBinding.vpPractice, mQuestionIndex);
        }

        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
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
     * Refreshes the favourite button, the 1-based question number and the question type label for
     * the current slot. Nothing changes if that slot has no question.
     */
    private void initTitle() {
        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            mBinding.rlCollect.setVisibility(View.VISIBLE);
            // A favStatus of 1 shows the favourited look with a 2dp margin. Any other value shows
            // the unfavourited look with a 4dp margin, matching the two favourite callbacks.
            if (mRecordMap.get(mQuestionIndex).getQuestion().getFavStatus() == 1) {
                params.setMargins(DisplayUtil.dpToPx(2), 0 ,0, 0);
                mBinding.tvQuestionCollect.setLayoutParams(params);
                mBinding.tvQuestionCollect.setText("已收藏");
                mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
                mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
            } else {
                params.setMargins(DisplayUtil.dpToPx(4), 0 ,0, 0);
                mBinding.tvQuestionCollect.setLayoutParams(params);
                mBinding.tvQuestionCollect.setText("收藏");
                mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
                mBinding.tvQuestionCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
            }
            mBinding.tvCurrentNum.setText((mQuestionIndex + 1) +"");

            // An unrecognised type string matches no branch and leaves the previous type label in
            // place.
            if (mQuestionIndex < mRecordMap.size() && mRecordMap.get(mQuestionIndex).getQuestion() != null &&
                    mRecordMap.get(mQuestionIndex).getQuestion().getType() != null) {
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
     * Counts graded slots over the whole map. Status 1 counts as correct; every other status,
     * including 2 for partly right, counts as wrong.
     */
    private void setTrueFalse() {
        int trueCount = 0;
        int falseCount = 0;
        Set<Integer> set = mRecordMap.keySet();
        for (int index : set) {
            if (mRecordMap.get(index) != null && mRecordMap.get(index).getRecord() != null) {
                int status = mRecordMap.get(index).getRecord().getAnswerStatus();
                // If any graded slot has status 4, the method returns before either counter label
                // is updated.
                if (status == 4) {
                    return;
                }
                if (status == 1) {
                    trueCount++;
                } else {
                    falseCount++;
                }
            }
        }
        mBinding.tvTrueNum.setText(""+ trueCount);
        mBinding.tvFalseNum.setText("" + falseCount);
    }

    @Override
    public void onWebViewPageFinished(WebView webView) {
        if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getQuestion() != null) {
            if (mRecordMap.get(mQuestionIndex).getRecord() == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
        }
    }

    @Override
    public String returnup(String result) {
        try {
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(mRecordMap.get(mQuestionIndex).getQuestion());
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public void tocustomerzh(String result) {

        if (TextUtils.isEmpty(result)) {
            showToast("请作答后提交");
            return;
        }
        List<String> userAnswerList = parsingUserAnswerJson(result);
        // For example, a fill count of 3 with the answer "a,b" gives 2 parts, so it is rejected.
        if (userAnswerList.size() < mRecordMap.get(mQuestionIndex).getQuestion().getFillCount()) {
            showToast("请作答后提交");
            return;
        }

        // Grading runs before the UI runnable, so the runnable finds the new record on the slot.
        setAnswerAnalysis(result);

        // The posted runnable does the counters, submit and navigation on the main thread,
        // whatever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTrueFalse();

                PracticeList practiceList = mRecordMap.get(mQuestionIndex).getQuestion();
                Map<String, Object> map = new HashMap<>();
                // The answer is sent as a list, with the time in whole seconds and
                // errorQuestionHandleType "1".
                map.put("userAnswerContent", parsingUserAnswerJson(result));
                map.put("ansTime", System.currentTimeMillis() / 1000);
                map.put("practiceId", mQuestionBankId);
                map.put("questionId", practiceList.getId());
                map.put("questionType", practiceList.getType());
                map.put("errorQuestionHandleType", "1");
                map.put("userErrorQuestionId", practiceList.getUserErrorQuestionId());

                String json = new Gson().toJson(map);

                // Keep the answer locally until the submit succeeds
                AnswerEntity bean = new AnswerEntity();
                bean.setUid(YqApplication.getContext().getUid());
                bean.setJsons(json);
                // Type 4 is the same type that onWrongQuestionPracticeAnswerSubmitSuccess deletes
                // by uid and question id.
                bean.setType(4);
                bean.setTime(System.currentTimeMillis());
                bean.setQuestionid(practiceList.getId());
                DbUtils.getInstance().saveAnswerData(bean);
                getPresenter().onWrongQuestionPracticeAnswerSubmit(json, false);

                // A correct answer moves on to the next question's answer page. A wrong answer, or
                // a correct answer on the last question, shows this question's analysis.
                if (mRecordMap.get(mQuestionIndex).getRecord() != null && mRecordMap.get(mQuestionIndex).getRecord().getAnswerStatus() == 1) {
                    if (mQuestionIndex < mRecordMap.size() - 1) {
                        mQuestionIndex++;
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
    public String onansweranalysiszh(String result) {
        PracticeList practiceList = mRecordMap.get(mQuestionIndex).getQuestion();
        PracticeBean.PracticeRecord record = mRecordMap.get(mQuestionIndex).getRecord();

        switch (record.getAnswerStatus()) {
            case 0:
                // Only wrong (0) and right (1) set analysis types. The other statuses leave it as
                // it was.
                record.setAnalysisTypes(0);
                record.setUserAnswerStatus("wrong");
                break;
            case 1:
                record.setAnalysisTypes(1);
                record.setUserAnswerStatus("right");
                break;
            case 2:
                record.setUserAnswerStatus("partRight");
                break;
            case 3:
                record.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                record.setUserAnswerStatus("none");
                break;
            default:
                break;
        }

        record.setMetas(practiceList.getMetas());
        record.setType(practiceList.getType());
        record.setDifficulty(practiceList.getDifficulty());
        record.setFillCount(practiceList.getFillCount());
        record.setId(practiceList.getId());
        record.setScore(practiceList.getScore());
        record.setStem(practiceList.getStem());

        record.setAnswer(practiceList.getAnswer());
        record.setAnalysis(practiceList.getAnalysis());
        record.setStatus(record.getStatus());

        // The record is put back on the slot so later page loads pick loadAnswerAnalysisUrl.
        SequencePracticeAnswerBean mBean = mRecordMap.get(mQuestionIndex);
        mBean.setRecord(record);
        mRecordMap.put(mQuestionIndex, mBean);

        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(record);
        return json;
    }


    @Override
    public void feedback(String result) {
        startActivity(new Intent(this, AnswerAndAnalyticFeedbackActivity.class)
                .putExtra("id", mRecordMap.get(mQuestionIndex).getQuestion().getId())
                .putExtra("type", 0));
    }

    /**
     * Splits the answer on commas. For example, "A,C" gives [A, C], and an answer without a comma
     * gives a one-element list. String.split drops trailing empty parts, so "A," gives only [A].
     */
    private List<String> parsingUserAnswerJson(String result) {
        List<String> userAnswerList = new ArrayList<>();
        if (result.contains(",")) {
            String[] array = result.split(",");
            for (int i=0; i<array.length; i++) {
                userAnswerList.add(array[i]);
            }
        } else {
            userAnswerList.add(result);
        }

        return userAnswerList;
    }

    /**
     * One LayoutParams object is shared by every favourite-label update. Width is wrap and height
     * is match parent, and only the left margin is changed between 2dp and 4dp.
     */
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

    /**
     * Grades the answer against the current question and stores a new record on the slot. For
     * essay or any other unlisted type, no branch sets the answer status.
     */
    private void setAnswerAnalysis(String result) {
        PracticeBean.PracticeRecord record = new PracticeBean.PracticeRecord();
        String type = mRecordMap.get(mQuestionIndex).getQuestion().getType();
        List<String> answerList = mRecordMap.get(mQuestionIndex).getQuestion().getAnswer();

        if ("single_choice".equals(type)) {
            // Single choice and true/false compare the whole answer string with the first correct
            // answer only.
            if (result.equals(answerList.get(0))) {
                record.setAnswerStatus(1);
            } else {
                record.setAnswerStatus(0);
            }

        } else if ("choice".equals(type)) {
            boolean isRight = Utils.compareList(answerList, parsingUserAnswerJson(result));
            if (isRight) {
                record.setAnswerStatus(1);
            } else {
                // When Utils.compareList rejects the answer, any shared element makes it partly
                // right. For example, "A,D" against [A, B, C] shares A, so the status is 2. With
                // no element in common the status is 0.
                if (!Collections.disjoint(answerList, parsingUserAnswerJson(result))) {
                    record.setAnswerStatus(2);
                } else {
                    record.setAnswerStatus(0);
                }
            }


        } else if ("determine".equals(type))
        {
            if (result.equals(answerList.get(0))) {
                record.setAnswerStatus(1);
            } else {
                record.setAnswerStatus(0);
            }
        } else if ("fill".equals(type)) {
            List<String> userAnswerList = parsingUserAnswerJson(result);
            boolean isRight = Utils.compareList(answerList, userAnswerList);
            if (isRight) {
                record.setAnswerStatus(1);
            } else {
                // Fill answers are graded the same way as multiple choice, part by part against
                // the answer list.
                if (!Collections.disjoint(answerList, parsingUserAnswerJson(result))) {
                    record.setAnswerStatus(2);
                } else {
                    record.setAnswerStatus(0);
                }
            }
        }

        // The record carries the analysis, the correct answers and the user's parsed answers for
        // the analysis page.
        record.setAnalysis(mRecordMap.get(mQuestionIndex).getQuestion().getAnalysis());
        record.setAnswer(answerList);
        record.setUserAnswer(parsingUserAnswerJson(result));

        PracticeList practiceList = mRecordMap.get(mQuestionIndex).getQuestion();

        // Maps the numeric status to the text form: 0 wrong, 1 right, 2 partRight, 3 noAnswer, 4
        // none.
        switch (record.getAnswerStatus()) {
            case 0:
                record.setUserAnswerStatus("wrong");
                break;
            case 1:
                record.setUserAnswerStatus("right");
                break;
            case 2:
                record.setUserAnswerStatus("partRight");
                break;
            case 3:
                record.setUserAnswerStatus("noAnswer");
                break;
            case 4:
                record.setUserAnswerStatus("none");
                break;
            default:
                break;
        }

        record.setMetas(practiceList.getMetas());
        record.setType(practiceList.getType());
        record.setDifficulty(practiceList.getDifficulty());
        record.setFillCount(practiceList.getFillCount());
        record.setId(practiceList.getId());
        record.setScore(practiceList.getScore());
        record.setStem(practiceList.getStem());

        // Storing the record on the slot switches later loads of this position to
        // loadAnswerAnalysisUrl. It also makes setTrueFalse count it.
        SequencePracticeAnswerBean mBean = mRecordMap.get(mQuestionIndex);
        mBean.setRecord(record);
        mRecordMap.put(mQuestionIndex, mBean);
    }

    @Override
    public void onError(String msg, int httpCode) {
        mIsRequest = false;
        if (httpCode == 1002) {
            return;
        }
        super.onError(msg, httpCode);
    }
}
