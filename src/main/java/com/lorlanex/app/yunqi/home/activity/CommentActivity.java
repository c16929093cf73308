/*
 * Shows the paged comments for one class and lets the user post a rating and text through a
 * dialog. The class id and an end flag arrive in the Intent; init reads them, wires the list and
 * starts an automatic refresh. Page requests go through loadData to the view model and return in
 * firstLoadSuccess, which fills the adapter and decides whether the bottom comment bar is shown.
 * When the view model's comment LiveData posts true, the observer hides the bar and reloads from
 * page 1.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCommentBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogCourseCommentNew;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.home.adapter.CourseCommentAdapterNew;
import com.lorlanex.app.yunqi.home.bean.ClassCommentBean;
import com.lorlanex.app.yunqi.home.viewmodel.CommentViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends NewBaseActivity<ModuleActivityCommentBinding, CommentViewModel>
        implements View.OnClickListener, OnRefreshLoadMoreListener {

    private static final String EXTRA_CLASS_ID = "classId";

    /**
     * Extra key for the flag that, when true, keeps the comment bar hidden even if the user has
     * not reviewed yet.
     */
    private static final String EXTRA_END = "end";

    private String mClassId;

    /**
     * Defaults to false when the extra is absent, so the bar can appear unless the caller passes
     * true.
     */
    private boolean mEnd;

    private CourseCommentAdapterNew mAdapter;

    /**
     * Next page to request, starting at 1; it is incremented only in firstLoadSuccess, and only
     * when more pages exist.
     */
    private int mPageNo = 1;
    private final int mPageSize = 15;

    public static void startActivity(Context context, String classId, boolean guidangOrEnd) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_END, guidangOrEnd);
        context.startActivity(intent);
    }


    @Override
    protected ModuleActivityCommentBinding getViewBinding() {
        return ModuleActivityCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<CommentViewModel> getViewModelClass() {
        return CommentViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(com.lorlanex.app.yunqi.R.string.evaluate));
        mClassId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        mEnd = getIntent().getBooleanExtra(EXTRA_END, false);
        mBinding.tvToComment.setOnClickListener(this);
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseCommentAdapterNew();
        mBinding.rvComment.setAdapter(mAdapter);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.smartRefresh.autoRefresh();

        // Registered with this activity as the lifecycle owner, so the callback runs only while
        // the activity is active.
        mViewModel.getCommentLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value triggers a reload. The bar is hidden before reloading, and the
                // first-page result then decides its visibility again.
                if (aBoolean) {
                    mBinding.slBottomComment.setVisibility(View.GONE);
                    mPageNo = 1;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        mViewModel.getClassCommentData(this, mClassId, mPageNo, mPageSize, false, bindToLifecycle());
    }

    @Override
    protected void firstLoadSuccess(Object... args) {
        super.firstLoadSuccess(args);
        mBinding.smartRefresh.finishRefresh();
        if (args == null) {
            return;
        }
        ClassCommentBean bean = (ClassCommentBean) args[0];
        // Bar visibility is decided only from the first page's myReview: hidden if the user
        // already has a review or mEnd is true, and shown otherwise.
        if (mPageNo == 1) {
            if (bean.getMyReview() == null) {
                if (mEnd) {
                    mBinding.slBottomComment.setVisibility(View.GONE);
                } else {
                    mBinding.slBottomComment.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.slBottomComment.setVisibility(View.GONE);
            }
        }
        // A null review list leaves the adapter and the page counter unchanged; the empty view is
        // still updated from the current item count.
        if (bean.getReviewList() != null) {
            int totalPage = bean.getReviewList().getPages();
            if (mPageNo == 1) {
                mAdapter.setData(bean.getReviewList().getRecords());
            } else {
                mAdapter.addData(bean.getReviewList().getRecords());
            }
            // Example: with 2 pages, page 1 advances mPageNo to 2 and keeps load-more open; on
            // page 2, 2 is not less than 2, so load-more ends with no more data.
            if (mPageNo < totalPage) {
                mPageNo++;
                mBinding.smartRefresh.finishLoadMore();
                mBinding.smartRefresh.setNoMoreData(false);
            } else {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        if (mAdapter.getItemCount() > 0) {
            mBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void firstLoadError(String errorMessage, int appErrorCode) {
        super.firstLoadError(errorMessage, appErrorCode);
        // Marks the refresh as failed and leaves the current list in place.
        mBinding.smartRefresh.finishRefresh(false);
    }

    @Override
    protected void loadMoreError(String errorMessage, int appErrorCode) {
        super.loadMoreError(errorMessage, appErrorCode);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_comment:
                DialogCourseCommentNew dialog = new DialogCourseCommentNew(this);
                dialog.setOnCommentSubmitListener(new DialogCourseCommentNew.OnCommentSubmitListener() {
                    @Override
                    public void onSubmit(int ratingCount, String results) {
                        // Builds the JSON body from a fixed type of 1, this class id, the chosen
                        // rating and the text. The reload after posting is driven by the LiveData
                        // observer set up in init.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 1);
                        map.put("classId", mClassId);
                        map.put("rating", ratingCount);
                        map.put("content", results);
                        String json = JsonUtil.getJsonStr(map);
                        mViewModel.sendCourseComment(CommentActivity.this, json, true, bindToLifecycle());
                    }
                });
                dialog.show();
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first makes firstLoadSuccess replace the list and decide the comment bar's
        // visibility again.
        mPageNo = 1;
        loadData();
    }
}
