/*
 * Lets the user pick an event and returns it to the caller, with categories on one side, their
 * events beside them, and a search list above both. init wires three adapters and starts the
 * category and event load. firstLoadSuccess prepends a "全部" category holding every event and shows
 * its events first. Non-empty search text shows the search list and asks the view model to search,
 * and LiveData results are applied only while that list is visible. Choosing an event from either
 * list sets RESULT_OK with the event's content, id and level, then finishes.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityBreakEventListBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.adapter.BreakCategoryListAdapter;
import com.lorlanex.app.yunqi.home.adapter.BreakEventListAdapter;
import com.lorlanex.app.yunqi.home.adapter.BreakEventSearchAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakEventListBean;
import com.lorlanex.app.yunqi.home.viewmodel.BreakRulesViewModel;

import java.util.ArrayList;
import java.util.List;

public class BreakEventActivity extends NewBaseActivity<ModuleActivityBreakEventListBinding, BreakRulesViewModel>
        implements View.OnClickListener {

    private BreakCategoryListAdapter mCategoryAdapter;
    private BreakEventListAdapter mEventAdapter;
    private List<BreakEventListBean> mBreakEventListBeans;
    private BreakEventSearchAdapter mSearchAdapter;

    /**
     * Started for a result, so the caller receives the chosen event in onActivityResult under this
     * request code.
     */
    public static void startActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, BreakEventActivity.class);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ModuleActivityBreakEventListBinding getViewBinding() {
        return ModuleActivityBreakEventListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<BreakRulesViewModel> getViewModelClass() {
        return BreakRulesViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("事件选择");
        mBinding.ivClear.setOnClickListener(this);
        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
        // A category click shows that category's events. The position indexes
        // mBreakEventListBeans, whose entry 0 is "全部" once loaded.
        mCategoryAdapter = new BreakCategoryListAdapter(position -> mEventAdapter.setData(mBreakEventListBeans.get(position).getEventList()));
        mBinding.rvCategory.setAdapter(mCategoryAdapter);
        mBinding.rvEvent.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the search adapter's listener type, so picks from the event list and the search
        // list end the same way.
        mEventAdapter = new BreakEventListAdapter(new BreakEventSearchAdapter.OnEventItemClickListener() {
            @Override
            public void onEventItemClick(BreakEventListBean.EventList eventList) {
                finishCurrentActivity(eventList);
            }
        });
        mBinding.rvEvent.setAdapter(mEventAdapter);
        // An empty name requests every category; the result arrives through firstLoadSuccess.
        loadData("");
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear button, the search list and the empty view,
                // uncovering the category and event lists.
                if (TextUtils.isEmpty(editable.toString())) {
                    ViewUtils.setVisibility(mBinding.ivClear, View.GONE);
                    ViewUtils.setVisibility(mBinding.rvSearch, View.GONE);
                    ViewUtils.setVisibility(mBinding.emptyView, View.GONE);
                } else {
                    ViewUtils.setVisibility(mBinding.ivClear, View.VISIBLE);
                    ViewUtils.setVisibility(mBinding.rvSearch, View.VISIBLE);
                    // The adapter receives the keyword at the same time as the search request is
                    // made.
                    mSearchAdapter.setKeyword(editable.toString());
                    mViewModel.startSearchEvent(editable.toString());
                }
            }
        });
        mViewModel.getSearchEventLiveData().observe(this, new Observer<List<BreakEventListBean>>() {
            @Override
            public void onChanged(List<BreakEventListBean> breakEventListBeans) {
                // Results that arrive after the text has been cleared are dropped, and the search
                // adapter is emptied. A null list starts the empty view's loading state, while
                // non-empty and empty lists stop it with true and false respectively.
                if (mBinding.rvSearch.getVisibility() == View.VISIBLE) {
                    mSearchAdapter.setData(breakEventListBeans);
                    if (breakEventListBeans == null) {
                        mBinding.emptyView.startLoading();
                    } else if (breakEventListBeans.size() > 0) {
                        mBinding.emptyView.stopLoading(true);
                    } else {
                        mBinding.emptyView.stopLoading(false);
                    }
                } else {
                    mSearchAdapter.setData(null);
                }
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new BreakEventSearchAdapter(new BreakEventSearchAdapter.OnEventItemClickListener() {
            @Override
            public void onEventItemClick(BreakEventListBean.EventList eventList) {
                finishCurrentActivity(eventList);
            }
        });
        mBinding.rvSearch.setAdapter(mSearchAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses the search field every time the screen resumes.
        mBinding.etSearch.requestFocus();
    }

    /**
     * The caller reads the extras "event", "eventId" and "level".
     */
    private void finishCurrentActivity(BreakEventListBean.EventList eventList) {
        Intent intent = new Intent();
        intent.putExtra("event", eventList.getContent());
        intent.putExtra("eventId", eventList.getId());
        intent.putExtra("level", eventList.getLevel());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadData(String eventName) {
        mViewModel.getCategoryAndEvent(this, eventName, true, bindToLifecycle());

    }

    @Override
    protected void firstLoadSuccess(Object... model) {
        super.firstLoadSuccess(model);
        // model[0] is cast to the category list without a type check.
        if (model == null) {
            return;
        }
        // The category adapter and its click handler index this same list, so the "全部" entry
        // inserted below shifts every real category up by one.
        mBreakEventListBeans = (List<BreakEventListBean>) model[0];
        if (mBreakEventListBeans.size() > 0) {
            addAllEvent(mBreakEventListBeans);
            mCategoryAdapter.setData(mBreakEventListBeans);
            mEventAdapter.setData(mBreakEventListBeans.get(0).getEventList());
        }
    }

    @Override
    public void firstLoadError(String errorMsg, int errorCode) {
        super.firstLoadError(errorMsg, errorCode);
    }

    /**
     * Creates a category with id 0 whose events are all categories' events, concatenated in order,
     * and inserts it at the head of the given list, changing that list. For example, A with 2
     * events and B with 3 become [全部 (5), A, B]. The loop runs before the insert, so the new entry
     * does not include itself.
     */
    private void addAllEvent(List<BreakEventListBean> breakEventListBeans) {
        BreakEventListBean breakEventListBean = new BreakEventListBean();
        breakEventListBean.setName("全部");
        breakEventListBean.setId(0L);
        List<BreakEventListBean.EventList> tempEventLists = new ArrayList<>();
        breakEventListBean.setEventList(tempEventLists);
        for (BreakEventListBean eachEventListBean : breakEventListBeans) {
            tempEventLists.addAll(eachEventListBean.getEventList());
        }
        breakEventListBeans.add(0, breakEventListBean);
    }

    @Override
    public void onClick(View view) {
        // Only the clear button is handled. Setting empty text fires afterTextChanged, which hides
        // the search views.
        switch (view.getId()) {
            case R.id.iv_clear:
                mBinding.etSearch.setText("");
                break;

        }
    }
}
