/*
 * A dialog styled with lc_hq_progress_dialog whose content is the loading progress-bar layout, and
 * whose window is centered once it is created.
 */
package com.zaltenex.ghost.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.zaltenex.edu.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.lc_hq_progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_loading_dialog_progress_bar);
        // The gravity change takes effect by passing the edited attributes back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

}
