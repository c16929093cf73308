/*
 * Callback for a long press that receives only the pressed View, with no position or data.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.View;

public interface OnModuleItemLongClickListener {
    void onItemLongClick(View view);
}
