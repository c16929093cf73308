/*
 * Shows the user's collected practice questions for the question type passed in the "targetType"
 * argument, together with a total count and a button that opens all collected questions for
 * answering. Each refresh or load-more sends two presenter requests, one for a page of entries and
 * one for the total. Both success callbacks end the refresh spinners and update the list or the
 * count. Pages accumulate in mCollectQuestions and are passed to CollectQuestionClassifyAdapter. A
 * CollectEvent posted on the EventBus reloads page 1; the fragment subscribes from init until
 * onDestroy.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCollectQuestionBankPracticeBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.event.CollectEvent;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.CollectQuestionBankPracticeAnswerActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectQuestionClassifyAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectQuestionBankPracticePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-题库
 */
public class CollectQuestionFragment extends BaseFragment<MyContract.ICollectQuestionBankPracticeView, MyContract.AbstractCollectQuestionBankPracticePresenter, ModuleFragmentCollectQuestionBankPracticeBinding> implements OnRefreshLoadMoreListener, View.OnClickListener, MyContract.ICollectQuestionBankPracticeView {

    /**
     * Created in init together with the target type, which it receives once.
     */
    private CollectQuestionClassifyAdapter mCollectQuestionClassifyAdapter;
    private List<CollectQuestionBean.CollectQuestion> mCollectQuestions;
    /**
     * Read from the arguments in init and sent with every request and with the "全部收藏" intent.
     */
    private int mTargetType;
    /**
     * Next page to request, starting at 1; it is reset on refresh and advanced only after a full
     * page arrives.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;

    @Override
    protected ModuleFragmentCollectQuestionBankPracticeBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return ModuleFragmentCollectQuestionBankPracticeBinding.inflate(inflater, viewGroup,false);
    }

    @Override
    public MyContract.AbstractCollectQuestionBankPracticePresenter createPresenter() {
        return new CollectQuestionBankPracticePresenter(mContext);
    }

    @Override
    public MyContract.ICollectQuestionBankPracticeView createView() {
        return this;
    }

    @Override
    public void init() {
        // getArguments() must be non-null here; if the key is missing, Bundle.getInt returns 0.
        mTargetType = getArguments().getInt("targetType");
        //注册订阅者
        EventBus.getDefault().register(this);
        TextUtil.setTextMedium(mBinding.tvCollectQuestionTitle);
        TextUtil.setTextMedium(mBinding.tvCollectQuestionClassify);
        mBinding.tvAllCollect.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvCollectQuestionClassify.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollectQuestionClassify.setNestedScrollingEnabled(false);
        // 创建adapter适配器
        mCollectQuestionClassifyAdapter = new CollectQuestionClassifyAdapter(mContext,mTargetType);
        mBinding.rvCollectQuestionClassify.setAdapter(mCollectQuestionClassifyAdapter);
        mCollectQuestions = new ArrayList<>();
        // The first load goes through onRefresh by way of the refresh layout.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when data was already shown; the first load comes from autoRefresh in
        // init.
        if (mCollectQuestions.size()>0){
            onRefresh(mBinding.smartRefresh);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全部收藏
            case R.id.tv_all_collect:
                // The button does nothing while no collected entries are loaded.
                if (mCollectQuestions.size() == 0)
                    return;
                Intent intent = new Intent(mContext, CollectQuestionBankPracticeAnswerActivity.class);
                // The answer screen receives a fixed title and the same type used for this list.
                intent.putExtra("questionBankName", "全部收藏");
                intent.putExtra("type", mTargetType);
                startActivity(intent);
                break;
        }
    }

    //使用onEventMainThread订阅者方法名，在响应事件的时候，会在主线程被调用
    public void onEventMainThread(CollectEvent event) {
        // Any CollectEvent reloads page 1 and the total count; the onEventMainThread name makes
        // EventBus deliver it on the main thread.
        onRefresh(mBinding.smartRefresh);
    }

    private void getData() {
        // Two separate requests are sent, and both of their callbacks finish the refresh spinners.
        getPresenter().onGetCollectQuestion(mTargetType, mPageNo, mPageSize, false);
        getPresenter().onGetCollectQuestionTotalNumber(mTargetType, false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the next result replace the list instead of being appended to
        // it.
        mPageNo = 1;
        getData();
    }

    @Override
    public void onGetCollectQuestionSuccess(CollectQuestionBean data) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A null result on page 1 shows the empty view; any null result returns without touching
        // the list, the adapter or mPageNo.
        if (data == null){
            if (mPageNo == 1) {
                mBinding.slContent.setVisibility(View.GONE);
                mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Page 1 replaces earlier entries; later pages are appended.
        if (mPageNo == 1) {
            mCollectQuestions.clear();
        }
        if (data.getRecords() != null) {
            mCollectQuestions.addAll(data.getRecords());
        }
        // A full page (10 of 10) advances mPageNo; fewer records, or none, ends load-more.
        if (data.getRecords() != null && data.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mCollectQuestionClassifyAdapter.setData(mCollectQuestions);
        // Besides swapping the list and the empty text, the two states change the count
        // background, the button shape and the shadow colour to match whether anything is
        // collected.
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
    public void onGetCollectQuestionTotalNumberSuccess(String data) {
        // Also ends the spinners, since this result answers the same refresh or load-more as the
        // list request.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // The total arrives as a string and is shown as received.
        mBinding.tvTotalNum.setText(data);
    }

    @Override
    public void onError(String error, int code) {
        super.onError(error, code);
        // false marks the refresh or load-more as failed; mPageNo is unchanged, so the next
        // load-more asks for the same page.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    /**
     * Unregisters from EventBus, matching the register call in init, so events stop reaching this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        //解除订阅者
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
