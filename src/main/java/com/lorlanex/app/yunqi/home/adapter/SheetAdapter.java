/*
 * Fills a grid of answer-sheet cells, one per ExamSheetBean, each showing the question's sequence
 * number. The type given to the constructor picks the colouring rule. Type 1 gives the "true"
 * style to cells whose numeric status is 1. Other types give the true style to a status string of
 * "right", and type 2 also gives the "false" style to "wrong" or "partRight". Cells that match
 * neither rule get the neutral circle style.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.bean.ExamSheetBean;

import java.util.List;

/**
 * Description : 答题卡格子适配器. Type 1 marks answered questions (status 1); type 2 marks right
 * and wrong answers by their status string.
 */
public class SheetAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ExamSheetBean> mList;
    private final int mType;

    public SheetAdapter(Context context, List<ExamSheetBean> list, int type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the grid offers one and inflates only on first use.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_grid_item_sheet, parent, false);
        }
        TextView tvNum = convertView.findViewById(R.id.item_tv_num);
        ExamSheetBean bean = mList.get(position);
        tvNum.setText(bean.getSeq() + "");
        // With type 1 only status 1 counts and wrong is always false, so each cell is either
        // highlighted or neutral. With type 2 and statusStr "partRight", right is false and wrong
        // is true, so the cell gets the false style.
        boolean right = mType == 1 ? bean.getStatus() == 1 : "right".equals(bean.getStatusStr());
        boolean wrong = mType == 2 && ("wrong".equals(bean.getStatusStr()) || "partRight".equals(bean.getStatusStr()));
        // Every branch sets both the background and the text colour, because a recycled cell still
        // carries the previous cell's style.
        if (right) {
            tvNum.setBackgroundResource(R.drawable.module_pop_sheet_true_bg_shape);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.module_exam_analysis_answer_true_color));
        } else if (wrong) {
            tvNum.setBackgroundResource(R.drawable.module_pop_sheet_false_bg_shape);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.module_exam_analysis_answer_false_color));
        } else {
            tvNum.setBackgroundResource(R.drawable.module_pop_circle2_shape);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.module_pop_text_color));
        }
        return convertView;
    }
}
