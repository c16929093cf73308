/*
 * Centered confirmation dialog asking whether to mark one user as viewed. It keeps the user id and
 * a StudentListAdapter callback from construction. Cancel closes silently. Confirm closes and then
 * passes the id to the callback's onMark.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.adapter.StudentListAdapter;

/**
 * 设置成已查看
 *
 */
public class DialogMarkComplete extends BaseDialog {

    /**
     * Required, because confirm calls it without a null check.
     */
    private final StudentListAdapter.OnDialogBtClickListener mOnBtClickListener;
    private final long mUserId;

    public DialogMarkComplete(Context context, long userId, StudentListAdapter.OnDialogBtClickListener onDialogBtClickListener) {
        super(context);
        mUserId = userId;
        mOnBtClickListener = onDialogBtClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_mark_complete);
        int paddingCustom = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_79dp);
        setCenterDialog(paddingCustom);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so any work onMark starts
                // happens with the dialog already closing.
                dismiss();
                mOnBtClickListener.onMark(mUserId);
            }
        });
    }
}
