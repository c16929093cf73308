/*
 * Non-cancelable centered notice that leaving the screen is forbidden, with the allowed total
 * formatted into its summary text. The total is fixed at construction and rendered once in
 * initView. The confirm button is the only control, and it just dismisses.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

/**
 * 禁止切屏提示
 *
 */
public class DialogForbidCutScreen extends BaseDialog {

    private int mTotalNum;

    public DialogForbidCutScreen(Context context, int totalNum) {
        super(context);
        this.mTotalNum = totalNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_forbid_cut_screen);
        initView();
        int paddingCustom = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_50dp);
        setCenterDialog(paddingCustom);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        TextView summaryView = findViewById(R.id.tv_summary);
        // The string resource takes the total as its format argument and is parsed as HTML, so
        // markup in it shows as styled text.
        summaryView.setText(Html.fromHtml(getContext().getResources().getString(R.string.module_forbid_cut_screen, mTotalNum) ));

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
