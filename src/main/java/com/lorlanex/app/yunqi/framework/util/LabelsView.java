/*
 * Builds one TextView per label in a flow layout. Each view's selected flag is the only record of
 * the choice: tapping changes it along with its look, and getSelectLabelDatas reads the flags
 * back.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.flow.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels in rows; a tap selects or unselects one, and several may be selected.
 */
public class LabelsView extends FlowLayout {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        // Setting labels removes the old views, so earlier selections are lost.
        removeAllViews();
        int padding = DisplayUtil.dpToPx(10);
        for (String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            // Each tap flips the label's current state.
            textView.setOnClickListener(view -> showSelected((TextView) view, !view.isSelected()));
            // Every label starts unselected, with the grey look.
            showSelected(textView, false);
            addView(textView, params);
        }
    }

    private void showSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
        // Background and text colour follow the selected flag, so the look and the data stay in
        // step.
        textView.setBackgroundResource(selected ? R.drawable.module_blue_2dp_shape : R.drawable.module_e3e3e3_2dp_shape);
        textView.setTextColor(getResources().getColor(selected ? R.color.comm_white_color : R.color.comm_color_333));
    }

    /**
     * Texts come back in display order; each child is read as a TextView, which is what setLabels
     * adds.
     */
    public List<String> getSelectLabelDatas() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return selected;
    }
}
