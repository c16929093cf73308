package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a favourites list. In edit mode a tap selects or unselects the row; otherwise it goes to
 * the listener.
 */
public abstract class CollectSelectAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    protected final Context mContext;
    protected List<T> mList;
    private boolean mEdit;
    private final List<Integer> mSelected = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public CollectSelectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the list; edit turns selection on. The selection starts empty.
     */
    public void setData(List<T> list, boolean edit) {
        mList = list;
        mEdit = edit;
        mSelected.clear();
        notifyDataSetChanged();
    }

    public void setAllSelect(boolean all) {
        mSelected.clear();
        for (int i = 0; all && i < getItemCount(); i++) {
            mSelected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions of the selected rows.
     */
    public List<Integer> getSelected() {
        return mSelected;
    }

    /**
     * Shows the row's selection mark and handles a tap on the row.
     */
    protected void bindSelect(H holder, final int position, ImageView select) {
        select.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        select.setImageResource(mSelected.contains(position) ? R.drawable.icon_collect_select : R.drawable.icon_collect_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEdit) {
                    if (!mSelected.remove(Integer.valueOf(position))) {
                        mSelected.add(position);
                    }
                    notifyItemChanged(position);
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
