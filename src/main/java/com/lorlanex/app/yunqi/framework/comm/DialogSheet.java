/*
 * Answer-sheet grid shown at the bottom of the screen. onCreate sets a GridView whose adapter
 * styles one cell per SheetBean from its seq and status. A tap closes the dialog and then passes
 * that bean's id to the listener. The list and the mode are fixed at construction, while the
 * listener is only read at tap time, so it can be set any time before a tap.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.bean.SheetBean;

import java.util.List;

/**
 * 答题卡: one numbered cell per question. Type 1 marks answered questions; type 2 marks right and
 * wrong answers. The current question is shown in bold; a tap reports the cell's id and closes.
 */
public class DialogSheet extends BaseDialog {

    private final int mType;
    private final List<SheetBean> mList;
    /**
     * Compared with each bean's seq, not with its position in the list.
     */
    private final int mCurrent;
    private OnSheetItemClickListener mOnSheetItemClickListener;

    public DialogSheet(Context context, int type, List<SheetBean> list, int current) {
        super(context);
        mType = type;
        mList = list;
        mCurrent = current;
    }

    public void setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
        mOnSheetItemClickListener = onSheetItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_sheet);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        GridView gvSheet = findViewById(R.id.gv_sheet);
        gvSheet.setAdapter(new SheetGridAdapter());
        gvSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mOnSheetItemClickListener != null) {
                    // The grid position indexes mList directly, the same way getView and getItemId
                    // use it.
                    mOnSheetItemClickListener.onSheetClick(mList.get(position).getId());
                }
            }
        });
        setBottomFullScreenDialog();
    }

    private class SheetGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives an empty grid, so getView and the click handler are never reached
            // with it.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.module_grid_item_sheet, parent, false);
            }
            TextView tvNum = convertView.findViewById(R.id.item_tv_num);
            SheetBean bean = mList.get(position);
            tvNum.setText(bean.getSeq() + "");
            // Bold and normal are both set explicitly, so a reused cell loses the bold of a former
            // current question; the branches below reset the colours in the same way.
            tvNum.setTypeface(bean.getSeq() == mCurrent ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            String status = bean.getStatusStr();
            // A null status or "3" counts as unanswered and gets the plain circle. Otherwise type
            // 1 gives every answered cell the true style, while any other type gives it only to
            // status "1". For example, status "2" shows as true with type 1 and as false with type
            // 2.
            boolean answered = status != null && !"3".equals(status);
            if (answered && (mType == 1 || "1".equals(status))) {
                tvNum.setBackgroundResource(R.drawable.module_pop_sheet_true_bg_shape);
                tvNum.setTextColor(getContext().getResources().getColor(R.color.module_exam_analysis_answer_true_color));
            } else if (answered) {
                tvNum.setBackgroundResource(R.drawable.module_pop_sheet_false_bg_shape);
                tvNum.setTextColor(getContext().getResources().getColor(R.color.module_exam_analysis_answer_false_color));
            } else {
                tvNum.setBackgroundResource(R.drawable.module_pop_circle2_shape);
                tvNum.setTextColor(getContext().getResources().getColor(R.color.module_pop_text_color));
            }
            return convertView;
        }
    }

    public interface OnSheetItemClickListener {
        void onSheetClick(String id);
    }
}
