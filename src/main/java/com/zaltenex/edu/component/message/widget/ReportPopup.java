/*
 * Popup that inflates a report layout. A tap anywhere on its content shows a fixed success toast
 * and dismisses the popup. It is made touchable and focusable so that the content view receives
 * the click.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.PopupWindowExt;

public class ReportPopup extends PopupWindowExt {

    public ReportPopup(final Context ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflated without a parent, so layout parameters on the XML root are not applied.
        View view = inflater.inflate(R.layout.lc_report_popup_view, null, false);
        setContentView(view);
        setTouchable(true);
        setFocusable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ctx, "举报成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

}
