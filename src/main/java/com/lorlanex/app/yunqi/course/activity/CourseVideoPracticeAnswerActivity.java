/*
 * Runs a paged video-practice quiz in which each ViewPager page shows one question in a WebView.
 * The quiz opens from a list of bullet-comment ids, and the presenter loads the questions. Each
 * page either shows a blank question or the answer analysis, depending on the mode and on whether
 * a record exists for that page index. Submitted answers are graded locally into mRecordMap, which
 * is keyed by page position. Each answer is saved to the local database, then posted through the
 * presenter, and the local copy is deleted once the server confirms. The web page calls back
 * through returnup, tocustomerzh, onansweranalysiszh and feedback, which all act on
 * mQuestionIndex.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.bean.CoursePracticeBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseVideoPracticePresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseVideoPracticeAnswerBinding;
import com.lorlanex.app.yunqi.framework.base.BaseWebViewActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogSheet;
import com.lorlanex.app.yunqi.framework.db.AnswerEntity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.AnswerAndAnalyticFeedbackActivity;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.SheetBean;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CourseVideoPracticeAnswerActivity extends BaseWebViewActivity<CourseContract.ICourseVideoPracticeView, CourseContract.AbstractCourseVideoPracticePresenter, ModuleActivityCourseVideoPracticeAnswerBinding>
        implements CourseContract.ICourseVideoPracticeView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Zero-based position of the page on screen; every web-page callback reads and writes the
     * question at this index.
     */
    private int mQuestionIndex = 0;
    /**
     * Questions in page order, holding only the entries that came with a question body, so a
     * position here may differ from the position in the server list.
     */
    private List<PracticeBean.PracticeList> mQuestionList;
    /**
     * 试题解析
     */
    private Map<Integer, PracticeBean.PracticeRecord> mRecordMap;
    //弹幕ids  mPracticeState 0继续作答 1查看答案解析
    private ArrayList<String> mBulletQuestionIds;
    /**
     * Holds the inverted launch value: an intent value of 1 becomes 0 (answering mode) and
     * anything else becomes 1 (analysis-only mode).
     */
    private int mPracticeState;


    @Override
    protected ModuleActivityCourseVideoPracticeAnswerBinding getViewBinding() {
        return ModuleActivityCourseVideoPracticeAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractCourseVideoPracticePresenter createPresenter() {
        return new CourseVideoPracticePresenter(this);
    }

    @Override
    public CourseContract.ICourseVideoPracticeView createView() {
        return this;
    }

    /**
     * Accepts the ids as one comma-joined string; "12,34" becomes ["12","34"], and an empty string
     * still yields a single empty element.
     */
    public static void startActivity(Context context, String ids, int practiceState) {
        Intent intent = new Intent(context, CourseVideoPracticeAnswerActivity.class);
        intent.putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList(ids.split(","))));
        intent.putExtra("practiceState", practiceState);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, ArrayList<String> ids, int practiceState) {
        Intent intent = new Intent(context, CourseVideoPracticeAnswerActivity.class);
        intent.putStringArrayListExtra("ids", ids);
        intent.putExtra("practiceState", practiceState);
        return intent;
    }

    public static void startActivity(Context context, ArrayList<String> ids, int practiceState) {
        Intent intent = getIntent(context, ids, practiceState);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, ArrayList<String> ids, int practiceState, int requestCode) {
        Intent intent = getIntent(activity, ids, practiceState);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        // The listeners and the extras are read here, before the presenter request that fills the
        // question list.
        mBinding.rlPageTitle.tvTitle.setText("视频练习");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlNum.setOnClickListener(this);
        mBinding.tvComplete.setOnClickListener(this);
        mBulletQuestionIds = getIntent().getStringArrayListExtra("ids");
        mPracticeState = getIntent().getIntExtra("practiceState", 0);
        // Inverts the caller's value, so a caller passing 1 gets answering mode (internal 0), and
        // a caller passing 0 or nothing gets analysis mode (internal 1).
        if (mPracticeState == 1) {
            mPracticeState = 0;
        } else {
            mPracticeState = 1;
        }
        getPresenter().onGetVideoCourseBulletQuestion(mBulletQuestionIds, mPracticeState, true);
        // The lists are created after the request is issued, so this relies on the success
        // callback arriving later than this method returns.
        mQuestionList = new ArrayList<>();
        mRecordMap = new HashMap<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //题号
            case R.id.rl_num:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Builds one answer-sheet cell per page; an unanswered page gets status "3", the
                // same code the record mapping treats as noAnswer.
                List<SheetBean> list = new ArrayList<>();
                for (int i = 0; i < mQuestionList.size(); i++) {
                    SheetBean bean = new SheetBean();
                    if (mRecordMap.get(i) == null) {
                        bean.setStatusStr("3");
                    } else {
                        bean.setStatusStr(mRecordMap.get(i).getAnswerStatus() + "");
                    }
                    // The id carries the zero-based page index so the click handler can parse it
                    // straight back; seq is the one-based number shown to the user.
                    bean.setId(i + "");
                    bean.setSeq(i + 1);
                    list.add(bean);
                }
                DialogSheet dialogSheet = new DialogSheet(this, 2, list, mQuestionIndex + 1);
                dialogSheet.setOnSheetItemClickListener(new DialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onSheetClick(String id) {
                        // Jumping through the sheet changes the page, and onPageSelected then
                        // reloads that page's WebView.
                        mQuestionIndex = Integer.parseInt(id);
                        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                    }
                });
                dialogSheet.show();
                break;
            case R.id.tv_left:
            // Both the back arrow and the complete button simply close the screen, with no submit
            // step.
            case R.id.tv_complete:
                finish();
                break;
        }
    }

    @Override
    public void onGetVideoCourseBulletQuestionSuccess(List<CoursePracticeBean> list) {
        // Entries without a question body are skipped, so records are keyed by
        // mQuestionList.size() - 1, the page just added. For example, with three entries where the
        // second has no body, pages 0 and 1 map to entries 0 and 2.
        for (int i = 0; i < list.size(); i++) {
            PracticeBean.PracticeList practice = list.get(i).getQuestionDto();
            if (practice != null) {
                //弹幕id
                practice.setBulletSettingId(list.get(i).getId());
                mQuestionList.add(practice);
                if (list.get(i).getUserAnswerDto() != null) {
                    PracticeBean.PracticeRecord bean = list.get(i).getUserAnswerDto();
                    // Turns the numeric status into the string the analysis page reads: 0 wrong, 1
                    // right, 2 partRight, 3 noAnswer, 4 none.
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
                    // Copies the question fields onto the record so the analysis JSON sent to the
                    // page is complete on its own.
                    bean.setMetas(practice.getMetas());
                    bean.setType(practice.getType());
                    bean.setDifficulty(practice.getDifficulty());
                    bean.setFillCount(practice.getFillCount());
                    bean.setId(practice.getId());
                    bean.setScore(practice.getScore());
                    bean.setStem(practice.getStem());
                    mRecordMap.put(mQuestionList.size() - 1, bean);
                }
            }
        }
        // The adapter is created only after the whole list is built, because it is sized by the
        // final page count.
        mBinding.vpPractice.setAdapter(new AnswerPagerAdapter(mQuestionList.size()));
        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        mBinding.vpPractice.setOffscreenPageLimit(3);
        mBinding.vpPractice.addOnPageChangeListener(this);
        initTitle();
        //答案解析正确错误题数
        setTrueFalse();
    }

    @Override
    public void onBulletQuestionPracticeSubmitAnswerSuccess(AnswerSubmitResultBean bean) {
        //删除本地记录
        DbUtils.getInstance().deleteDataFromAnswerAll(YqApplication.getContext().getUid(), 1, bean.getQuestionId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mQuestionIndex = position;
        // In answering mode a page with no record loads the blank question and one with a record
        // loads the analysis; analysis mode always loads the analysis.
        if (mPracticeState == 0) {
            //加载本地试题
            if (mRecordMap.get(position) == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.rl_type);
            // In analysis mode only the last page shows the complete button, and the pager's
            // bottom margin grows from 67 dp to 144 dp to leave room for it.
            if (mQuestionIndex == mQuestionList.size() - 1) {
                mBinding.tvComplete.setVisibility(View.VISIBLE);
                params.setMargins(0, 0, 0, DisplayUtil.dpToPx(144));
            } else {
                params.setMargins(0, 0, 0, DisplayUtil.dpToPx(67));
                mBinding.tvComplete.setVisibility(View.GONE);
            }
            mBinding.vpPractice.setLayoutParams(params);
            loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
        }
        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
        initTitle();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The current number is one-based, so index 0 shows "1" next to "/N".
        mBinding.tvTotalNum.setText("/" + mQuestionList.size());
        mBinding.tvCurrentNum.setText(mQuestionIndex + 1 + "");
        if (mQuestionList.size() > 0) {
            if (mQuestionIndex < mQuestionList.size() && mQuestionList.get(mQuestionIndex) != null && mQuestionList.get(mQuestionIndex).getType() != null) {
                String type = mQuestionList.get(mQuestionIndex).getType();
                // An unrecognised type leaves the previous label in place instead of clearing it.
                if ("single_choice".equals(type)) {
                    mBinding.tvType.setText("单项选择题");
                } else if ("choice".equals(type)) {
                    mBinding.tvType.setText("多项选择题");
                } else if ("determine".equals(type)) {
                    mBinding.tvType.setText("判断题");
                } else if ("essay".equals(type)) {
                    mBinding.tvType.setText("简答题");
                } else if ("fill".equals(type)) {
                    mBinding.tvType.setText("填空题");
                }
            }
        }
    }

    /**
     * 答案解析正确错误题数
     */
    private void setTrueFalse() {
        int rightNum = 0;
        int wrongNum = 0;
        Set<Integer> set = mRecordMap.keySet();
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            // A single record with status 4 stops the method before either counter is written, so
            // the labels keep whatever they showed before.
            if (mRecordMap.get(index).getAnswerStatus() == 4) {
                return;
            }
            // Only status 1 counts as right; partRight, wrong and noAnswer all count as wrong, so
            // statuses {1, 2, 0} give 1 right and 2 wrong.
            if (mRecordMap.get(index).getAnswerStatus() == 1) {
                rightNum++;
            } else {
                wrongNum++;
            }
        }
        mBinding.tvTrueNum.setText(rightNum + "");
        mBinding.tvFalseNum.setText(wrongNum + "");
    }

    //带回调的加载完成
    @Override
    public void onWebViewPageFinished(WebView webView) {
        // Runs after any page load finishes and reloads the current page's content by the same
        // rules as onPageSelected.
        if (mPracticeState == 0) {
            //加载本地答题
            if (mRecordMap.get(mQuestionIndex) == null) {
                loadLocalUrl(mWebViewMap.get(mQuestionIndex));
            } else {
                loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
            }
        } else {
            loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
        }
    }

    @Override
    public String returnup(String data) {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            //按照预期的方式转义
            Gson gson = gsonBuilder.disableHtmlEscaping().create();
            // An index out of range or a serialisation failure is caught, and the page then
            // receives an empty string.
            String jsons = gson.toJson(mQuestionList.get(mQuestionIndex));
            return jsons;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void tocustomerzh(final String json) {
        // The answer arrives comma-joined. A fill question with fillCount 3 that sends "a,b"
        // splits into 2 parts and is rejected like an empty answer.
        if (TextUtils.isEmpty(json)) {
            showToast("请作答后提交");
            return;
        }
        List<String> strings = parsingUserAnswerJson(json);
        if (strings.size() < mQuestionList.get(mQuestionIndex).getFillCount()) {
            showToast("请作答后提交");
            return;
        }
        //判断对错
        setAnswerAnalysis(json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTrueFalse();
                final Map<String, Object> map = new HashMap<>();
                map.put("userAnswerContent", parsingUserAnswerJson(json));
                // The answer time is in whole seconds, while the local entity time on the next
                // lines is in milliseconds.
                map.put("ansTime", System.currentTimeMillis() / 1000);
                map.put("practiceId", mQuestionList.get(mQuestionIndex).getBulletSettingId());
                map.put("questionId", mQuestionList.get(mQuestionIndex).getId());
                map.put("questionType", mQuestionList.get(mQuestionIndex).getType());
                map.put("errorQuestionHandleType", "1");
                String jsons = new Gson().toJson(map);
                //本地存储
                AnswerEntity entity = new AnswerEntity();
                entity.setUid(YqApplication.getContext().getUid());
                entity.setJsons(jsons);
                entity.setType(1);
                entity.setTime(System.currentTimeMillis());
                entity.setQuestionid(mQuestionList.get(mQuestionIndex).getId());
                // Saving locally before the network submit keeps a copy that only the success
                // callback removes.
                DbUtils.getInstance().saveAnswerData(entity);
                getPresenter().onBulletQuestionPracticeSubmitAnswer(jsons, false);
                // A right answer moves on to a blank next question. A wrong or partly right
                // answer, or a right answer on the last page, shows the analysis instead.
                if (mRecordMap.get(mQuestionIndex) != null && mRecordMap.get(mQuestionIndex).getAnswerStatus() == 1) {
                    //如果答对了进行下一题切换
                    if (mQuestionIndex < mQuestionList.size() - 1) {
                        mQuestionIndex = mQuestionIndex + 1;
                        // The next page is loaded directly and mQuestionIndex is advanced first,
                        // so the following onPageSelected sees the same index.
                        loadLocalUrl(mWebViewMap.get(mQuestionIndex));
                        mBinding.vpPractice.setCurrentItem(mQuestionIndex);
                        initTitle();
                    } else {
                        loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                    }
                } else {
                    loadAnswerAnalysisUrl(mWebViewMap.get(mQuestionIndex));
                }
                // Runs after the move so the complete button reflects the new index and the
                // updated record count.
                setVpButtom();
            }
        });
    }

    @Override
    public String onansweranalysiszh(String data) {
        PracticeBean.PracticeRecord bean = mRecordMap.get(mQuestionIndex);
        // Returns an empty string when the current page has no record, leaving the page with
        // nothing to show.
        if (bean == null) {
            return "";
        }
        if (bean.getUserAnswer() == null) {
            // Gson omits null fields by default, so an empty list is set to make userAnswer
            // serialise as [] and not be missing.
            bean.setUserAnswer(new ArrayList<>());
        }
        String jsons = new GsonBuilder().disableHtmlEscaping().create().toJson(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVpButtom();
            }
        });
        return jsons;
    }

    @Override
    public void feedback(String data) {
        // Opens feedback for the question on screen; the extra type 4 is passed through unchanged.
        startActivity(new Intent(this, AnswerAndAnalyticFeedbackActivity.class).putExtra("id", mQuestionList.get(mQuestionIndex).getId()).putExtra("type", 4));
    }

    private void setVpButtom() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.rl_type);
        // The complete button appears only on the last page, and in answering mode only once every
        // page has a record. With 5 questions and 4 records it stays hidden.
        if ((mPracticeState != 0 || mRecordMap.size() == mQuestionList.size()) && mQuestionIndex == mQuestionList.size() - 1) {
            mBinding.tvComplete.setVisibility(View.VISIBLE);
            params.setMargins(0, 0, 0, DisplayUtil.dpToPx(144));
        } else {
            mBinding.tvComplete.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, DisplayUtil.dpToPx(67));
        }
        mBinding.vpPractice.setLayoutParams(params);
    }

    private List<String> parsingUserAnswerJson(String json) {
        List<String> userAnswer = new ArrayList<>();
        //按逗号拆分用户答案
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
     * 判断对错 并存储记录
     *
     * @param json
     */
    private void setAnswerAnalysis(String json) {
        // A new record replaces any earlier one for this index, so resubmitting a page overwrites
        // its previous grade.
        PracticeBean.PracticeRecord bean = new PracticeBean.PracticeRecord();
        PracticeBean.PracticeList practice = mQuestionList.get(mQuestionIndex);
        String type = practice.getType();
        List<String> answer = practice.getAnswer();
        if ("single_choice".equals(type)) {
            // Single-choice and true/false questions compare the whole raw answer string with the
            // first correct answer.
            if (json.equals(answer.get(0))) {
                bean.setAnswerStatus(1);
            } else {
                bean.setAnswerStatus(0);
            }
        } else if ("choice".equals(type)) {
            // Multiple-choice and fill questions use Utils.compareList for a full match. When that
            // fails but the answer and the user's parts share an element, the status is 2. For
            // example, answer [A,C] and user "A,B" share A.
            boolean b = Utils.compareList(answer, parsingUserAnswerJson(json));
            if (b) {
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
            List<String> strings = parsingUserAnswerJson(json);
            //答案比较
            boolean b = Utils.compareList(answer, strings);
            if (b) {
                bean.setAnswerStatus(1);
            } else if (!Collections.disjoint(answer, parsingUserAnswerJson(json))) {
                bean.setAnswerStatus(2);
            } else {
                bean.setAnswerStatus(0);
            }
        }
        // Types other than the four handled above set no status here, but they still get the
        // analysis, answers and question fields copied.
        bean.setAnalysis(practice.getAnalysis());
        bean.setAnswer(answer);
        bean.setUserAnswer(parsingUserAnswerJson(json));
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
        mRecordMap.put(mQuestionIndex, bean);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the current page's WebView history before leaving the screen; an
        // empty WebView map falls straight through to closing.
        if (mWebViewMap.size() > 0 && mWebViewMap.get(mQuestionIndex).canGoBack()) {
            mWebViewMap.get(mQuestionIndex).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Error code 1002 is dropped without any message; every other error goes to the base
        // handling.
        if (errorCode == 1002) {
            return;
        }
        super.onError(errorMsg, errorCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the page listener so the pager no longer calls back into this activity after it
        // is destroyed.
        mBinding.vpPractice.removeOnPageChangeListener(this);
    }
}
