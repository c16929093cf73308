/*
 * Lists documents found by a search. setData takes the caller's list, and each row shows its title
 * as HTML, its hit count and its date. A click opens the document through
 * DocumentPdfActivity.startActivity, which picks the PDF or HTML screen.
 */
package com.lorlanex.app.yunqi.document.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemSerachDocumentBinding;
import com.lorlanex.app.yunqi.document.activity.DocumentPdfActivity;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.util.DateUtil;

import java.util.List;

/**
 * 搜索结果里的文档
 */
public class DocumentSerachAdapter extends RecyclerView.Adapter<DocumentSerachAdapter.DocumentHolder> {
    private Context mContext;
    /**
     * The caller's list itself, not a copy; it stays null until setData, and getItemCount treats
     * that as no rows.
     */
    private List<DocumentBean.DocumentList> mList;

    public DocumentSerachAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<DocumentBean.DocumentList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocumentHolder(ModuleRecyclerItemSerachDocumentBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {
        DocumentBean.DocumentList document = mList.get(position);
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text; a
        // null title becomes empty.
        holder.mBinding.tvDocumentTitle.setText(Html.fromHtml(document.getTitle() == null ? "" : document.getTitle()));
        // Appending "" makes a String; an int passed to setText would be read as a string resource
        // id.
        holder.mBinding.tvDocumentBrowseNum.setText(document.getHits() + "");
        holder.mBinding.tvDocumentDate.setText(DateUtil.timestampToTimeForService(document.getPublishedTime(), "yyyy-MM-dd"));
        // The listener captures this row's document, and each bind sets a fresh one, so a recycled
        // holder opens its current document.
        holder.itemView.setOnClickListener(v -> DocumentPdfActivity.startActivity(mContext, document));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class DocumentHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemSerachDocumentBinding mBinding;

        public DocumentHolder(ModuleRecyclerItemSerachDocumentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
