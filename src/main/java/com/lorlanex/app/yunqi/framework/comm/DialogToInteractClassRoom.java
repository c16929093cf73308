/*
 * Shows a centred two-button dialog. onCreate sets the layout, passes the 43dp dimension resource
 * to the base class's centring setup, and then wires the buttons.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorlanex.app.yunqi.R;

public class DialogToInteractClassRoom extends BaseDialog {

    public DialogToInteractClassRoom(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_to_interact_classroom);
        setCenterDialog(getContext().getResources().getDimensionPixelSize(R.dimen.dimen_43dp));
        initView();
    }


    private void initView(){
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm does nothing beyond dismissing, the same as cancel, so the caller gets no signal
        // of which button was chosen.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
