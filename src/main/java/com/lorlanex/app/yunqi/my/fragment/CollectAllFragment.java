/*
 * Shows a summary of the user's collected items in six sections: courses, documents, news, daily
 * practice questions, question bank practice, and a sixth question list of type 6. Pull to
 * refresh, a posted CollectEvent, or a resume after the first news result all call getData, which
 * sends one list request per section plus three question-total requests to the presenter. Each
 * success callback fills one adapter, hides its section when it has no records, and then rechecks
 * the shared empty label. Tapping a section header asks the hosting MyCollectActivity to switch
 * tabs. Tapping a course first asks the presenter to open it, and the detail screen launches only
 * from onOpenCourseSuccess.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCollectAllBinding;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.event.CollectEvent;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.document.adapter.DocumentSerachAdapter;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectCourseAdapter;
import com.lorlanex.app.yunqi.my.adapter.CollectNewsAdapter;
import com.lorlanex.app.yunqi.my.adapter.CollectQuestionBankPracticeAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.MyCollectPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own contract view, so every presenter callback below lands on this instance
 * and writes straight into mBinding.
 */
public class CollectAllFragment extends BaseFragment<MyContract.IMyCollectView, MyContract.AbstractMyCollectPresenter, ModuleFragmentCollectAllBinding> implements OnRefreshListener, MyContract.IMyCollectView, View.OnClickListener, CollectCourseAdapter.OnItemClickListener {
    /**
     * Holds the course records currently shown by mCollectCourseAdapter. onItemClick indexes into
     * it, so it must always be the same list passed to the adapter.
     */
    private List<CollectBean.Collect> mCourseList;
    private CollectCourseAdapter mCollectCourseAdapter;
    private CollectNewsAdapter mCollectNewsAdapter;
    private CollectQuestionBankPracticeAdapter mCollectDailyOneQuestionAdapter;
    private CollectQuestionBankPracticeAdapter mCollectQuestionBankPracticeAdapter;
    private CollectQuestionBankPracticeAdapter mCollectFcbkQuestionAdapter;
    private DocumentSerachAdapter mDocumentAdapter;
    /**
     * Carries the chosen course id from onItemClick to onOpenCourseSuccess, because that callback
     * receives no arguments. A second tap before success overwrites it.
     */
    private String mCourseId;
    /**
     * Stays false until the first news response arrives, so the first onResume does not repeat the
     * load already started by autoRefresh in init. If the news request fails, resume-time refresh
     * stays off.
     */
    private boolean mResume;
    @Override
    protected ModuleFragmentCollectAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentCollectAllBinding.inflate(inflater, container, false);
    }

    private int mNoDataCont;

    @Override
    public MyContract.AbstractMyCollectPresenter createPresenter() {
        return new MyCollectPresenter(mContext);
    }

    @Override
    public MyContract.IMyCollectView createView() {
        return this;
    }

    /**
     * Registers with EventBus, wires the header and refresh listeners, and creates every adapter
     * before autoRefresh. Response callbacks dereference these adapters, so autoRefresh must stay
     * last.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mBinding.smartRefresh.setOnRefreshListener(this);
        // Each section shows a short fixed preview, and the full lists live in the activity's
        // other tabs, so paging is turned off here.
        mBinding.smartRefresh.setEnableLoadMore(false);
        TextUtil.setTextMedium(mBinding.tvCollectAllCourseTitle);
        TextUtil.setTextMedium(mBinding.tvCollectAllDocumentTitle);
        TextUtil.setTextMedium(mBinding.tvCollectAllNewsTitle);
        TextUtil.setTextMedium(mBinding.tvCollectAllDailyOneQuestionTitle);
        TextUtil.setTextMedium(mBinding.tvCollectAllQuestionBankPracticeTitle);
        mBinding.rlCollectAllCourseTitle.setOnClickListener(this);
        mBinding.rlCollectAllDocumentTitle.setOnClickListener(this);
        mBinding.rlCollectAllNewsTitle.setOnClickListener(this);
        mBinding.rlCollectAllDailyOneQuestionTitle.setOnClickListener(this);
        mBinding.rlCollectAllQuestionBankPracticeTitle.setOnClickListener(this);
        mBinding.rlCollectAllFcbkQuestionTitle.setOnClickListener(this);
        mBinding.rvCollectAllCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is disabled on every list, so the outer container scrolls all six
        // sections as one page.
        mBinding.rvCollectAllCourse.setNestedScrollingEnabled(false);
        mBinding.rvCollectAllDocument.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectAllDocument.setNestedScrollingEnabled(false);
        mBinding.rvCollectAllNews.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectAllNews.setNestedScrollingEnabled(false);
        mBinding.rvCollectAllDailyOneQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectAllDailyOneQuestion.setNestedScrollingEnabled(false);
        mBinding.rvCollectAllQuestionBankPractice.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectAllQuestionBankPractice.setNestedScrollingEnabled(false);
        mBinding.rvCollectAllFcbkQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectAllFcbkQuestion.setNestedScrollingEnabled(false);
        mCollectCourseAdapter = new CollectCourseAdapter(mContext);
        mBinding.rvCollectAllCourse.setAdapter(mCollectCourseAdapter);
        mCollectCourseAdapter.setOnItemClickListener(this);
        mCourseList = new ArrayList<>();
        mDocumentAdapter = new DocumentSerachAdapter(mContext);
        mBinding.rvCollectAllDocument.setAdapter(mDocumentAdapter);
        mCollectNewsAdapter = new CollectNewsAdapter(mContext);
        mBinding.rvCollectAllNews.setAdapter(mCollectNewsAdapter);
        // The integer given to each question adapter (3, 4, 6) is the same type used in getData
        // and switched on in the question callbacks, so all three places must stay in step.
        mCollectDailyOneQuestionAdapter = new CollectQuestionBankPracticeAdapter(mContext, 3);
        mBinding.rvCollectAllDailyOneQuestion.setAdapter(mCollectDailyOneQuestionAdapter);
        mCollectQuestionBankPracticeAdapter = new CollectQuestionBankPracticeAdapter(mContext, 4);
        mBinding.rvCollectAllQuestionBankPractice.setAdapter(mCollectQuestionBankPracticeAdapter);
        mCollectFcbkQuestionAdapter = new CollectQuestionBankPracticeAdapter(mContext, 6);
        mBinding.rvCollectAllFcbkQuestion.setAdapter(mCollectFcbkQuestionAdapter);
        // Goes through onRefresh, so the first load uses the same getData path as a manual pull.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mResume is true only after news has loaded once, so coming back from another screen
        // reloads every section to reflect changes made there.
        if (mResume) {
            onRefresh(mBinding.smartRefresh);
        }
    }

    /**
     * Fires all nine requests at once without waiting on any of them. Each result arrives through
     * its own callback, which touches only its own section, so the order of the replies does not
     * matter.
     */
    public void getData() {
        getPresenter().onGetCollectCourse(1, 3, false);
        getPresenter().onGetCollectNews(1, 3, false);
        //资料
        getPresenter().onGetCollectDocument(1, 3, false);
        //每日一练
        getPresenter().onGetCollectQuestion(3, 1, 3, false);
        //题库练习
        getPresenter().onGetCollectQuestion(4, 1, 3, false);

        // The three question lists send their type first, followed by the same 1, 3, false
        // arguments used for the other lists.
        getPresenter().onGetCollectQuestion(6, 1, 3, false);

        // Question sections get their count from these separate total requests rather than from
        // getTotal, which is why onGetCollectQuestionSuccess never sets a number.
        getPresenter().onGetCollectQuestionTotalNumber(3, false);

        getPresenter().onGetCollectQuestionTotalNumber(4, false);

        getPresenter().onGetCollectQuestionTotalNumber(6, false);

    }

    @Override
    public void onClick(View v) {
        // Each header maps to a tab index, from 1 for courses to 6 for the type 6 questions. The
        // cast assumes this fragment is hosted by MyCollectActivity; any other host throws
        // ClassCastException.
        switch (v.getId()) {
            case R.id.rl_collect_all_course_title:
                ((MyCollectActivity) mContext).changeTab(1);
                break;
            case R.id.rl_collect_all_document_title:
                ((MyCollectActivity) mContext).changeTab(2);
                break;
            case R.id.rl_collect_all_news_title:
                ((MyCollectActivity) mContext).changeTab(3);
                break;
            case R.id.rl_collect_all_daily_one_question_title:
                ((MyCollectActivity) mContext).changeTab(4);
                break;
            case R.id.rl_collect_all_question_bank_practice_title:
                ((MyCollectActivity) mContext).changeTab(5);
                break;
            case R.id.rl_collect_all_fcbk_question_title:
                ((MyCollectActivity) mContext).changeTab(6);
                break;
            default:
                break;
        }

    }

    /**
     * The greenrobot EventBus delivers every posted CollectEvent here on the main thread. Its
     * contents are ignored and all sections are reloaded.
     */
    public void onEventMainThread(CollectEvent event) {
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onGetCollectNewsSuccess(CollectNewsBean bean) {
        // This is the only place mResume turns true, which enables the reload in onResume.
        mResume = true;
        mBinding.smartRefresh.finishRefresh();
        // A null bean, null records or an empty list all collapse the section. setNoData then
        // decides whether the whole screen shows the empty label.
        if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
            mBinding.rlCollectAllNews.setVisibility(View.GONE);
        } else {
            mBinding.rlCollectAllNews.setVisibility(View.VISIBLE);
            // The count comes from getTotal, not from the preview size. For example, 12 collected
            // items with 3 records returned displays "12".
            mBinding.tvNewsNum.setText(bean.getTotal() + "");
            List<CollectNewsBean.CollectNews> records = bean.getRecords();
            mCollectNewsAdapter.setData(records);
        }
        setNoData();
    }

    @Override
    public void onGetCollectCourseSuccess(CollectBean bean) {
        mBinding.smartRefresh.finishRefresh();
        if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
            mBinding.rlCollectAllCourse.setVisibility(View.GONE);
        } else {
            mBinding.rlCollectAllCourse.setVisibility(View.VISIBLE);
            mBinding.tvCourseNum.setText(bean.getTotal() + "");
            // The field is replaced, not appended to, so the positions reported by the adapter
            // line up with mCourseList.
            mCourseList = bean.getRecords();
            mCollectCourseAdapter.setData(mCourseList, false);
        }
        setNoData();
    }

    @Override
    public void onGetCollectDocumentSuccess(DocumentBean bean) {
        mBinding.smartRefresh.finishRefresh();
        if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
            mBinding.rlCollectAllDocument.setVisibility(View.GONE);
        } else {
            mBinding.rlCollectAllDocument.setVisibility(View.VISIBLE);
            mBinding.tvDocumentNum.setText(bean.getTotal() + "");
            mDocumentAdapter.setData(bean.getRecords());
        }
        setNoData();
    }

    @Override
    public void onGetCollectQuestionSuccess(int type, CollectQuestionBean bean) {
        mBinding.smartRefresh.finishRefresh();
        // The type chooses which section to update. Any type other than 3, 4 or 6 only finishes
        // the refresh and rechecks the empty state.
        if (type == 3) {
            if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
                mBinding.rlCollectAllDailyOneQuestion.setVisibility(View.GONE);
            } else {
                mBinding.rlCollectAllDailyOneQuestion.setVisibility(View.VISIBLE);
                mCollectDailyOneQuestionAdapter.setData(bean.getRecords());
            }
        } else if (type == 4) {
            if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
                mBinding.rlCollectAllQuestionBankPractice.setVisibility(View.GONE);
            } else {
                mBinding.rlCollectAllQuestionBankPractice.setVisibility(View.VISIBLE);
                mCollectQuestionBankPracticeAdapter.setData(bean.getRecords());
            }
        } else if (type == 6) {
            if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
                mBinding.rlCollectAllFcbkQuestion.setVisibility(View.GONE);
            } else {
                mBinding.rlCollectAllFcbkQuestion.setVisibility(View.VISIBLE);
                mCollectFcbkQuestionAdapter.setData(bean.getRecords());
            }
        }
        setNoData();
    }

    /**
     * The empty label shows only when all six sections are GONE. For example, if news returns 2
     * records and the other five are empty, the label stays hidden. It runs after each callback,
     * so it reflects whichever replies have arrived so far.
     */
    private void setNoData() {
        if (mBinding.rlCollectAllNews.getVisibility() == View.GONE &&
                mBinding.rlCollectAllCourse.getVisibility() == View.GONE &&
                mBinding.rlCollectAllDocument.getVisibility() == View.GONE &&
                mBinding.rlCollectAllDailyOneQuestion.getVisibility() == View.GONE &&
                mBinding.rlCollectAllQuestionBankPractice.getVisibility() == View.GONE &&
                mBinding.rlCollectAllFcbkQuestion.getVisibility() == View.GONE) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Indexes mCourseList with the adapter position, then asks the presenter to open the
        // course. Navigation waits for the success callback.
        mCourseId = mCourseList.get(position).getContentId();
        getPresenter().onOpenCourse(mCourseId, true);
    }

    @Override
    public void onOpenCourseSuccess() {
        // Uses the id saved in onItemClick, since the presenter reports success without it.
        CourseDetailActivity.startActivity(mContext, mCourseId);
    }

    /**
     * Required by the contract. This screen never requests deletion, so nothing happens here.
     */
    @Override
    public void onDeleteCollectSuccess() {

    }

    /**
     * Totals arrive as strings and are shown unchanged. Types other than 3, 4 and 6 are ignored.
     */
    @Override
    public void onGetCollectQuestionTotalNumberSuccess(int type, String total) {
        if (type == 3) {
            mBinding.tvDailyOneQuestionNum.setText(total);
        }else if (type == 4) {
            mBinding.tvQuestionBankPracticeNum.setText(total);
        }else if (type == 6) {
            mBinding.tvFcbkQuestionNum.setText(total);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // After the base class handles the message, the header closes marked as failed, so the
        // spinner does not keep running after an error.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy to match the registration in init. Otherwise EventBus
        // would keep delivering events to a destroyed fragment whose binding is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
