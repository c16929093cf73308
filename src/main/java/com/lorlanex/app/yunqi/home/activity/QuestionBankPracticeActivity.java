/*
 * Lists question bank practice sets page by page and starts a practice when one is picked. Loads
 * go through the presenter, and each response is merged into mPracticeList and handed to the
 * adapter. A PracticeStateEvent asks the presenter for that practice's status.
 * onGetPracticeStateSuccess then opens PracticeActivity directly or through PracticeStateDialog.
 * mPage is shared by every loader and only advances after a full page arrives.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleActivityQuestionBankPracticeBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.PracticeStateDialog;
import com.lorlanex.app.yunqi.framework.event.PracticeStateEvent;
import com.lorlanex.app.yunqi.home.adapter.QuestionBankPracticeAdapter;
import com.lorlanex.app.yunqi.home.bean.BulletQuestionListBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.QuestionBankPracticePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankPracticeActivity extends BaseActivity<HomeContract.IQuestionBankPracticeView, HomeContract.AbstractQuestionBankPracticePresenter, ModuleActivityQuestionBankPracticeBinding> implements View.OnClickListener, OnRefreshLoadMoreListener, HomeContract.IQuestionBankPracticeView {

    private QuestionBankPracticeAdapter mAdapter;
    private List<QuestionBankPracticeBean.QuestionBankPractice> mPracticeList;

    /**
     * Next page to request, starting at 1. mLimt is the page size and also the full-page test that
     * decides whether more pages exist.
     */
    private int mPage = 1;
    private int mLimt = 15;
    /**
     * Id from the last PracticeStateEvent, kept so the status callback can put it into the
     * PracticeActivity intent.
     */
    private String mPracticeId;
    private boolean mResumedOnce;


    @Override
    protected ModuleActivityQuestionBankPracticeBinding getViewBinding() {
        return ModuleActivityQuestionBankPracticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractQuestionBankPracticePresenter createPresenter() {
        return new QuestionBankPracticePresenter(this);
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so practice selections arrive only while
        // the activity exists.
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvTitle.setText("题库练习");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvPractice.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionBankPracticeAdapter(this);
        mBinding.rvPractice.setAdapter(mAdapter);
        mPracticeList = new ArrayList<>();

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows init, which already loads page 1. Later returns to the screen
        // reload from page 1 so the list is replaced rather than appended to.
        if (mResumedOnce) {
            mPage = 1;
            getData();
        }
        mResumedOnce = true;
    }

    private void getData() {
        getPresenter().onGetQuestionBankPracticeList(mPage, mLimt, false);
    }

    /**
     * Only the title's back view is given this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onGetQuestionBankPracticeListSuccess(QuestionBankPracticeBean bean) {
        // Both spinners are stopped first because the same callback answers refresh, load-more and
        // plain loads. A null bean ends paging without touching the list.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (bean == null) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        // Page 1 replaces the list, which covers refresh and resume reloads, while later pages are
        // appended.
        if (mPage == 1) {
            mPracticeList.clear();
        }
        if (bean.getRecords() != null)
            mPracticeList.addAll(bean.getRecords());

        // Example with mLimt 15: 15 records move mPage from 1 to 2 and keep load-more on, while 9
        // records or none leave mPage as it was and mark no more data.
        if (bean.getRecords() != null && bean.getRecords().size() == mLimt) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        mAdapter.setData(mPracticeList);
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name.
     */
    public void onEventMainThread(PracticeStateEvent event) {
        mPracticeId = event.practiceId;
        getPresenter().onGetPracticeState(event.practiceId, true);
    }

    @Override
    public void onGetPracticeStateSuccess(PracticeBean bean) {
        if (bean == null)
            return;
        // Status 0 opens PracticeActivity straight away with state 1, status 1 first shows
        // PracticeStateDialog, and any other status does nothing.
        if (bean.getStatus() == 0) {
            Intent intent = new Intent(this, PracticeActivity.class);
            intent.putExtra("id", mPracticeId);
            intent.putExtra("state", 1);
            startActivity(intent);
        } else if (bean.getStatus() == 1) {
            PracticeStateDialog dialog = new PracticeStateDialog(this);
            dialog.setOnPracticeStateClickListener(new PracticeStateDialog.OnPracticeStateClickListener() {
                @Override
                public void onPracticeStateClick(int state) {
                    dialog.dismiss();
                    startActivity(new Intent(QuestionBankPracticeActivity.this, PracticeActivity.class)
                            .putExtra("id", mPracticeId).putExtra("state", state + 1));
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Stops both spinners so a failed request does not leave the refresh layout stuck loading.
        // mPage is unchanged, so the same page is requested again.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public HomeContract.IQuestionBankPracticeView createView() {
        return this;
    }

    @Override
    public void onStartPracticeGetInfoSuccess(PracticeBean bean) {

    }

    @Override
    public void onPracticeSubmitAnswerSuccess(PracticeBean.PracticeRecord bean) {

    }

    @Override
    public void onGetErrorQuestionListSuccess(List<PracticeBean.PracticeList> bean) {

    }

    @Override
    public void onBulletQuestionPracticeSubmitAnswerSuccess(PracticeBean.PracticeRecord bean) {

    }

    @Override
    public void onGetonGetVideoCourseBulletQuestionListSuccess(List<BulletQuestionListBean> bean) {

    }
}
