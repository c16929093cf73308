/*
 * Fills the course tab of the favourites. CollectEditFragment drives paging and edit mode by
 * calling getData and onDeleteCollect, which go to CollectPresenter. The presenter answers through
 * onGetCollectListSuccess, which hands the page back to the base. A tap outside edit mode opens
 * the course's detail screen by its content id.
 */
package com.lorlanex.app.yunqi.my.fragment;

import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.my.adapter.CollectCourseAdapter;
import com.lorlanex.app.yunqi.my.adapter.CollectSelectAdapter;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-课程: collected courses; a tap opens the course.
 */
public class CollectCourseFragment extends CollectEditFragment<CollectBean.Collect, MyContract.ICollectView, MyContract.AbstractCollectPresenter>
        implements MyContract.ICollectView, CollectCourseAdapter.OnItemClickListener {
    /**
     * The base clears and fills this list and the adapter shows it, so adapter positions index
     * straight into it.
     */
    public List<CollectBean.Collect> mList = new ArrayList<>();

    @Override
    public MyContract.AbstractCollectPresenter createPresenter() {
        return new CollectPresenter(mContext);
    }

    @Override
    public MyContract.ICollectView createView() {
        return this;
    }

    @Override
    protected List<CollectBean.Collect> getList() {
        return mList;
    }

    @Override
    protected String getTitle() {
        return "课程";
    }

    @Override
    protected CollectSelectAdapter<CollectBean.Collect, ?> createAdapter() {
        CollectCourseAdapter adapter = new CollectCourseAdapter(mContext);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected String getFavoriteId(CollectBean.Collect item) {
        // The record's own id, not its content id, is the favourite id sent for deletion.
        return item.getId();
    }

    @Override
    protected void getData(int pageNo, int pageSize) {
        getPresenter().onGetCollectList(pageNo, pageSize, false);
    }

    @Override
    protected void onDeleteCollect(String json) {
        getPresenter().onDeleteCollect(json, true);
    }

    @Override
    public void onItemClick(int position) {
        // The position is the tapped row's, and that row shows mList at the same index.
        CourseDetailActivity.startActivity(mContext, mList.get(position).getContentId());
    }

    @Override
    public void onGetCollectListSuccess(CollectBean data) {
        // A null response counts as an empty page: on page 1 the list is cleared and the empty
        // view is shown.
        onGetPageSuccess(data == null ? null : data.getRecords());
    }
}
