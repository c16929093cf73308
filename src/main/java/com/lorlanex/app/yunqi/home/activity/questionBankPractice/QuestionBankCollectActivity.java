/*
 * Shows the user's collected questions as a list that refreshes and pages, plus a total count, and
 * opens an answer screen over the whole collection. init wires the views and calls autoRefresh,
 * which leads to onRefresh. onRefresh and onLoadMore both go through getData, which asks the
 * presenter for one page of questions and for the total count, both with type 4. The presenter
 * answers through the two success callbacks or onError. Each answer closes the refresh or
 * load-more spinner, and the question callback keeps the page counter and the shared list in step
 * with what the server has returned.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityQuestionBankCollectBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.my.adapter.CollectQuestionClassifyAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectQuestionBankPracticePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankCollectActivity extends BaseActivity<MyContract.ICollectQuestionBankPracticeView, MyContract.AbstractCollectQuestionBankPracticePresenter, ModuleActivityQuestionBankCollectBinding>
    implements View.OnClickListener,
    OnRefreshLoadMoreListener, MyContract.ICollectQuestionBankPracticeView {

    /**
     * Draws the list held in mCollectQuestions; it is built with the same type 4 that getData
     * sends.
     */
    private CollectQuestionClassifyAdapter mCollectQuestionClassifyAdapter;
    /**
     * Holds every page loaded since the last page-1 load and is handed to the adapter on each
     * success. The "all collect" button reads its size to decide whether to open the answer
     * screen.
     */
    private List<CollectQuestionBean.CollectQuestion> mCollectQuestions;
    /**
     * Number of the next page to request. It resets to 1 on refresh and goes up only after a full
     * page arrives.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Turns true only once a total-count response has come back. Until then, onResume does not
     * start a second fetch on top of the one started by autoRefresh.
     */
    private boolean mResume;

    @Override
    protected ModuleActivityQuestionBankCollectBinding getViewBinding() {
        return ModuleActivityQuestionBankCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractCollectQuestionBankPracticePresenter createPresenter() {
        return new CollectQuestionBankPracticePresenter(this);
    }

    @Override
    public MyContract.ICollectQuestionBankPracticeView createView() {
        return this;
    }

    @Override
    public void init() {
        mSwipeBackHelper.setSwipeBackEnable(true);
        mBinding.rlPageTitle.tvTitle.setText("我的收藏");
        TextUtil.setTextMedium(mBinding.tvCollectQuestionTitle);
        TextUtil.setTextMedium(mBinding.tvCollectQuestionClassify);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvAllCollect.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvCollectQuestionClassify.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCollectQuestionClassify.setNestedScrollingEnabled(false);
        mCollectQuestionClassifyAdapter = new CollectQuestionClassifyAdapter(this, 4);
        mBinding.rvCollectQuestionClassify.setAdapter(mCollectQuestionClassifyAdapter);
        mCollectQuestions = new ArrayList<>();
        // Starts the first load through the refresh listener, so onRefresh resets the page and
        // calls getData.
        mBinding.smartRefresh.autoRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 when the user returns to this screen, for example after answering in the
        // collection, so the list and count pick up any changes.
        if (mResume){
            onRefresh(mBinding.smartRefresh);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_all_collect:
                // With nothing collected there is nothing to answer, so the tap is ignored.
                if (mCollectQuestions.size() == 0) {
                    return;
                }
                Intent intent = new Intent(this, CollectQuestionBankPracticeAnswerActivity.class);
                intent.putExtra("questionBankName", "全部收藏");
                // Type 4 matches the type used for the requests in getData.
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
        }
    }

    private void getData(){
        getPresenter().onGetCollectQuestion(4, mPageNo, mPageSize, false);
        // The count request goes out alongside every page request, including load-more, so the
        // total label is refreshed each time.
        getPresenter().onGetCollectQuestionTotalNumber(4,  false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current mPageNo. That number was already moved past the last full page, so this
        // fetches the next page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        getData();
    }

    @Override
    public void onGetCollectQuestionSuccess(CollectQuestionBean collectQuestionBean) {
        // Both spinners are closed because this callback serves both refresh and load-more.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A null response shows the empty view but leaves the list and adapter as they were.
        if (collectQuestionBean == null) {
            mBinding.slContent.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Page 1 replaces the list. Later pages are added to the end of it.
        if (mPageNo == 1) {
            mCollectQuestions.clear();
        }
        if (collectQuestionBean.getRecords() != null) {
            mCollectQuestions.addAll(collectQuestionBean.getRecords());
        }

        // A full page means more may follow. With mPageSize 10, getting 10 records on page 1 moves
        // mPageNo to 2 and keeps load-more on. Getting 7 records leaves mPageNo at 1 and marks
        // that there is no more data.
        if (collectQuestionBean.getRecords() != null && collectQuestionBean.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mCollectQuestionClassifyAdapter.setData(mCollectQuestions);
        // An empty list switches to the empty view and greys out the progress background, the "all
        // collect" button and its shadow.
        if (mCollectQuestions.size() == 0) {
            mBinding.slContent.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.rlProgressBar.setBackgroundResource(R.drawable.icon_wrong_no_question_bg);
            mBinding.tvAllCollect.setBackgroundResource(R.drawable.module_all_no_wrong_question_shape);
            mBinding.slCollectAll.setShadowColor(getResources().getColor(R.color.comm_transparent_color));
        } else {
            mBinding.slContent.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.rlProgressBar.setBackgroundResource(R.drawable.icon_question_num_bg);
            mBinding.tvAllCollect.setBackgroundResource(R.drawable.module_all_collect_shape);
            mBinding.slCollectAll.setShadowColor(getResources().getColor(R.color.module_59ffb664_color));
        }
    }

    @Override
    public void onGetCollectQuestionTotalNumberSuccess(String number) {
        // From here on, onResume triggers a reload.
        mResume = true;
        // The count may arrive before or after the question list, so this callback also closes the
        // spinners.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        mBinding.tvTotalNum.setText(number);
    }

    @Override
    public void onError(String msg, int resultCode) {
        super.onError(msg, resultCode);
        // Passing false closes the spinners in their failed state rather than as a success.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
