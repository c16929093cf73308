/*
 * Shows a one-column option picker dialog from the pickerview library and passes the chosen index
 * to a caller's listener; the two listener interfaces carry one or three selection indices.
 */
package com.lorlanex.app.yunqi.framework.util.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class PickerUtils {

    public interface OnSelectedListener {
        void onSelectd(int option);
    }

    public interface OnMultilevelSelectedListener {
        void onSelectd(int option, int option2, int option3);
    }

    /**
     * The items fill a single column, select is the index highlighted at first, and the listener
     * may be null.
     */
    public static void showSinglPickers(Context context, List items, int select, final OnSelectedListener listener) {
        // Null or empty items show no dialog, and the listener is never called.
        if (items == null || items.size() == 0) {
            return;
        }
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // Only the first-level index is forwarded, because a single list is shown.
                    listener.onSelectd(options1);
                }
            }
        })
                .setOutSideColor(Color.parseColor("#B3000000"))
                .build();


        pvOptions.setSelectOptions(select);
        //set data
        pvOptions.setPicker(items);
        //show pickers
        pvOptions.show();
    }
}
