/*
 * An abstract RecyclerView adapter that keeps its items in its own list and leaves view creation
 * and binding to subclasses through doCreateViewHolder and doBindViewHolder. Each insert method
 * adds items and then sends the matching fine-grained change notice, while the insertWithoutNotify
 * variants only change the list. When item clicks are turned on, every item view shares one click
 * listener. The item view's tag holds its view holder, and at click time the listener reads the
 * current adapter position from that holder.
 */
package com.zaltenex.ghost.widget.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} 基类
 *
 * @param <T> item 数据类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* 数据 */
    private List<T> mData = new ArrayList<>();
    /* 布局解析器 */
    private LayoutInflater mInflater = null;
    /* item 状态 */
    private boolean mItemClickAble = false;
    /**
     * Read at click time, so a listener set after the holders are created still receives clicks.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /* 点击事件监听器 */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The tag holds the view holder, set in onCreateViewHolder together with this
                // listener, so the position is read from the holder at click time.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION when the item has been removed or an
                // adapter update has not been laid out yet, so such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        }
    };

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show here. A null list just clears the items. The whole list is redrawn.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so any change made through it needs a manual notify call.
     */
    public List<T> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void insert(T t) {
        if (t == null) {
            return;
        }
        // The new item's index is the old size. With 3 items, the new item lands at index 3.
        int insertStartPos = mData.size();
        mData.add(t);
        notifyItemInserted(insertStartPos);
    }

    public void insert(List<T> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        // With 3 items and a list of 2 added, this sends notifyItemRangeInserted(3, 2).
        int insertStartPos = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(insertStartPos, data.size());
    }

    public void insert(int position, T t) {
        if (t == null) {
            return;
        }

        // position must be between 0 and size inclusive, or ArrayList throws
        // IndexOutOfBoundsException before any notice is sent.
        mData.add(position, t);
        notifyItemInserted(position);
    }

    public void insert(int position, List<T> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    /**
     * Changes only the list. The caller must notify the adapter afterwards so RecyclerView learns
     * of the new items.
     */
    public void insertWithoutNotify(T t) {
        if (t == null) {
            return;
        }
        mData.add(t);
    }

    public void insertWithoutNotify(List<T> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        mData.addAll(data);
    }

    public void insertWithoutNotify(int position, T t) {
        if (t == null) {
            return;
        }

        mData.add(position, t);
    }

    public void insertWithoutNotify(int position, List<T> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        mData.addAll(position, data);
    }

    /**
     * The listener is attached in onCreateViewHolder, so only view holders created after this call
     * are affected.
     */
    public void setItemClickable(boolean clickable) {
        mItemClickAble = clickable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later view holder.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }

        // The subclass returns the holder. The click listener and tag below are attached to its
        // itemView.
        RecyclerView.ViewHolder holder = doCreateViewHolder(mInflater, parent, viewType);

        if (mItemClickAble) {
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(mItemClickListener);
            holder.itemView.setTag(holder);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mItemClickAble) {
            // Stores the holder for the single click listener shared by all item views.
            holder.itemView.setTag(holder);
        }
        // Gives the subclass the element at the bound position, taken from the same list that
        // getItemCount counts.
        doBindViewHolder(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void doBindViewHolder(RecyclerView.ViewHolder holder, int position, T t);

    public interface OnItemClickListener {
        /**
         * RecyclerView.Adapter item 点击事件
         *
         * @param position 点击 item 位置
         * @param view     点击 view
         */
        void onItemClick(int position, View view);
    }

}
