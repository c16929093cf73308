/*
 * Bottom list of five removal counts, built entirely in the constructor. A RecyclerView with an
 * inline adapter is the whole content view, and the row matching the current setting gets the
 * selected icon. Tapping a row closes the dialog and passes that row's count.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemRemoveSettingBinding;

/**
 * 错题移除设置: a wrong question leaves the book after it is answered right this many times;
 * choosing a count tells the listener and closes the dialog.
 */
public class DialogRemoveSetting extends BaseDialog {
    /**
     * Rows show counts 1 to MAX_COUNT, so position 0 is count 1 and position 4 is count 5.
     */
    private static final int MAX_COUNT = 5;

    public interface OnRemoveSettingSelectFinishListener {
        void onSelectFinish(int number);
    }

    public DialogRemoveSetting(Context context, String current, final OnRemoveSettingSelectFinishListener listener) {
        super(context);
        // Trimmed, so " 3 " still marks row 3. Null becomes empty, and an empty, non-numeric or
        // out-of-range value marks no row.
        final String selected = current == null ? "" : current.trim();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundResource(R.color.comm_white_color);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(ModuleRecyclerItemRemoveSettingBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final int number = position + 1;
                // The binding is rebuilt from the recycled item view on each bind, so the icon and
                // the click handler are always reset for the new position.
                ModuleRecyclerItemRemoveSettingBinding binding = ModuleRecyclerItemRemoveSettingBinding.bind(holder.itemView);
                binding.tvName.setText("答对" + number + "次后移除");
                binding.ivSelect.setImageResource(String.valueOf(number).equals(selected)
                        ? R.drawable.icon_collect_select : R.drawable.icon_collect_unselect);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        listener.onSelectFinish(number);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return MAX_COUNT;
            }
        });
        setContentView(list);
        // Set after setContentView, as BaseDialog requires. 0 leaves no margin, so the list spans
        // the full width and sits flush with the bottom.
        setBottomDialog(0);
    }
}
