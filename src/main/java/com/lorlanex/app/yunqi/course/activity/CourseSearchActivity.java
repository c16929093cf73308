/*
 * Searches courses by keyword, one page at a time. The search button, the keyboard search action
 * and pull-to-refresh restart at page 1, while load-more asks for the page mPage already points
 * to. Every reply arrives in onGetCourseSearchResultSuccess, which clears the shared list on page
 * 1, appends the records and advances mPage only after a full page. It then switches between the
 * list and the empty view. mKeyword keeps the last submitted text, so refresh and load-more reuse
 * it even after the box is edited.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.adapter.CourseSearchAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseSearchPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseSearchBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程搜索: the courses matching the words typed, paged like the course list.
 */
public class CourseSearchActivity extends BaseActivity<CourseContract.ICourseSearchView, CourseContract.AbstractCourseSearchPresenter, ModuleActivityCourseSearchBinding>
        implements View.OnClickListener, OnRefreshLoadMoreListener, CourseContract.ICourseSearchView {

    /**
     * This is the next page to request, starting at 1. Only a full page in the success callback
     * advances it.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    /**
     * Stays empty until a search passes the blank check, so a refresh before any search sends an
     * empty keyword.
     */
    private String mKeyword = "";
    private CourseSearchAdapter mAdapter;
    private List<CourseBean.CourseList> mList = new ArrayList<>();

    @Override
    protected ModuleActivityCourseSearchBinding getViewBinding() {
        return ModuleActivityCourseSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractCourseSearchPresenter createPresenter() {
        return new CourseSearchPresenter(this);
    }

    @Override
    public CourseContract.ICourseSearchView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.tvSearchBtn.setOnClickListener(this);
        mBinding.ivDelSearch.setOnClickListener(this);
        // The keyboard search key runs the same search as the button. Returning true consumes that
        // action, and other actions fall through to default handling.
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvCourseSearch.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseSearchAdapter(this);
        mBinding.rvCourseSearch.setAdapter(mAdapter);
        // The empty view stays hidden until a first reply arrives.
        mBinding.tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_search_btn:
                search();
                break;
            case R.id.iv_del_search:
                // Clears only the input box; the shown results and mKeyword stay as they were.
                mBinding.etSearch.setText("");
                break;
        }
    }

    private void search() {
        // Input made only of whitespace counts as empty and sends nothing.
        String keyword = mBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        mKeyword = keyword;
        // Resetting to page 1 makes the success callback replace the list instead of appending to
        // it.
        mPage = 1;
        getPresenter().onGetCourseSearchResult(mKeyword, mPage, mPageSize, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts paging but keeps mKeyword, so it repeats the last submitted search.
        mPage = 1;
        getPresenter().onGetCourseSearchResult(mKeyword, mPage, mPageSize, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage already names the next page here, because it was advanced when the previous full
        // page arrived.
        getPresenter().onGetCourseSearchResult(mKeyword, mPage, mPageSize, false);
    }

    @Override
    public void onGetCourseSearchResultSuccess(CourseBean bean) {
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (mPage == 1) {
            mList.clear();
        }
        if (bean != null && bean.getRecords() != null) {
            mList.addAll(bean.getRecords());
        }
        // A full page means another may follow.
        if (bean != null && bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mList);
        mBinding.tvEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        // An empty list hides the refresh layout itself, so pull-to-refresh is unavailable until a
        // new search fills it.
        mBinding.smartRefresh.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String msg, int code) {
        // A failed request leaves mPage unchanged, so the next load-more asks for the same page
        // again.
        super.onError(msg, code);
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }
}
