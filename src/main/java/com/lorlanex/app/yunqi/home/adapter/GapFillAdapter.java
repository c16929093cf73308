/*
 * Shows one answer input per entry of a string list, with a hint image beside each input. Binding
 * adds no content from the list; it only attaches a text watcher to the row's EditText. The
 * watcher toggles the hint as text changes. The holder keeps its current watcher so the next bind
 * can detach it first.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemGapFillBinding;

import java.util.List;

public class GapFillAdapter extends RecyclerView.Adapter<GapFillAdapter.GapFillHolder> {


    private Context mContext;

    /**
     * getItemCount uses its size to set how many inputs appear.
     */
    private List<String> mList;

    public GapFillAdapter(Context context, List<String> list){
        mContext = context;
        mList = list;
    }

    @Override
    public GapFillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemGapFillBinding mBinding = ModuleRecyclerItemGapFillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GapFillHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(GapFillHolder holder, int position) {
        // Removing the previous watcher before adding a new one keeps exactly one watcher per
        // EditText. Without this, a recycled holder would collect a watcher from every bind.
        if (holder.mWatcher != null) {
            holder.mBindind.etAnswers.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the hint and any character hides it. The hint only changes on a
                // text edit, not at bind time.
                if (TextUtils.isEmpty(s.toString())) {
                    holder.mBindind.ivHint.setVisibility(View.VISIBLE);
                } else {
                    holder.mBindind.ivHint.setVisibility(View.GONE);
                }
            }
        };
        holder.mBindind.etAnswers.addTextChangedListener(holder.mWatcher);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class GapFillHolder extends RecyclerView.ViewHolder {

        ModuleRecyclerItemGapFillBinding mBindind;

        /**
         * The watcher currently attached to etAnswers, kept so the next bind can remove it.
         */
        TextWatcher mWatcher;

        public GapFillHolder(ModuleRecyclerItemGapFillBinding mBinding) {
            super(mBinding.getRoot());
            this.mBindind = mBinding;
        }
    }
}
