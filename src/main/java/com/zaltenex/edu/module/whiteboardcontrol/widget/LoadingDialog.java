/*
 * Full-screen dialog that shows the loading layout in the chat-input dialog style and cannot be
 * dismissed by the user, so the code that opens it must also close it.
 */
package com.zaltenex.edu.module.whiteboardcontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;

public class LoadingDialog extends Dialog {
    private static final String TAG = "LC:LoadingDialog";
    public LoadingDialog(Context context) {
        super(context, R.style.lc_ChatInputDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_dialog_loading);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches are ignored, so only a dismiss() call from code removes
        // the dialog.
        setCancelable(false);
    }
}
