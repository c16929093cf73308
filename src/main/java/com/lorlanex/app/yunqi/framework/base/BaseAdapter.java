/*
 * Subclasses supply a binding per row with getViewBinding and fill it in doBindViewHolder. The
 * adapter keeps its own copy of the rows, and each BaseViewHolder keeps the binding it was created
 * with.
 */
package com.lorlanex.app.yunqi.framework.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, one ViewBinding V per row. setData replaces the rows
 * (null clears them), addData appends.
 */
public abstract class BaseAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder<V>> {

    protected List<T> mData = new ArrayList<>();

    public void setData(List<T> data) {
        // Rows are copied into mData, so later changes to the caller's list are not seen.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // The whole list is refreshed even when rows were only appended.
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        // Only the new last row is announced: with 3 rows, the item lands and is notified at
        // position 3.
        notifyItemInserted(mData.size() - 1);
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(getViewBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        // position indexes mData directly, so it must be below getItemCount.
        doBindViewHolder(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void doBindViewHolder(BaseViewHolder<V> viewHolder, int position, T data);

    protected abstract V getViewBinding(ViewGroup parent, int viewType);

    public static class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
        public final V mBinding;

        public BaseViewHolder(V binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }
}
