/*
 * Fills the document tab of the favourites in the same way. The base drives paging and edit mode,
 * CollectDocumentPresenter fetches pages and deletes them, and onGetCollectDocumentSuccess returns
 * each page to the base. Outside edit mode a tap opens the document in DocumentPdfActivity.
 */
package com.lorlanex.app.yunqi.my.fragment;

import com.lorlanex.app.yunqi.document.activity.DocumentPdfActivity;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.my.adapter.CollectDocumentAdapter;
import com.lorlanex.app.yunqi.my.adapter.CollectSelectAdapter;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CollectDocumentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-资料: collected documents.
 */
public class CollectDocumentFragment extends CollectEditFragment<DocumentBean.DocumentList, MyContract.ICollectDocumentView, MyContract.AbstractCollectDocumentPresenter>
        implements MyContract.ICollectDocumentView {
    /**
     * Shared by the base and the adapter, so a tapped position indexes the document that row
     * shows.
     */
    public List<DocumentBean.DocumentList> mDocumentList = new ArrayList<>();

    @Override
    public MyContract.AbstractCollectDocumentPresenter createPresenter() {
        return new CollectDocumentPresenter(mContext);
    }

    @Override
    public MyContract.ICollectDocumentView createView() {
        return this;
    }

    @Override
    protected List<DocumentBean.DocumentList> getList() {
        return mDocumentList;
    }

    @Override
    protected String getTitle() {
        return "文档";
    }

    @Override
    protected CollectSelectAdapter<DocumentBean.DocumentList, ?> createAdapter() {
        CollectDocumentAdapter adapter = new CollectDocumentAdapter(mContext);
        // Taps only reach this listener outside edit mode; in edit mode the adapter toggles the
        // selection instead.
        adapter.setOnItemClickListener(position -> DocumentPdfActivity.startActivity(mContext, mDocumentList.get(position)));
        return adapter;
    }

    @Override
    protected String getFavoriteId(DocumentBean.DocumentList item) {
        // Documents are deleted by favId, not by the document's own id.
        return item.getFavId();
    }

    @Override
    protected void getData(int pageNo, int pageSize) {
        getPresenter().onGetCollectDocument(pageNo, pageSize, false);
    }

    @Override
    protected void onDeleteCollect(String json) {
        getPresenter().onDeleteCollect(json, true);
    }

    @Override
    public void onGetCollectDocumentSuccess(DocumentBean data) {
        // Null data is treated as an empty page.
        onGetPageSuccess(data == null ? null : data.getRecords());
    }
}
