/*
 * Implements a screen-cast panel as a FineDialog with a close button. The dialog takes the same
 * group and priority setup as the toolbar overflow menu. changeOrientation sizes both the window
 * and the inner root. It runs once in the constructor from the current OrientationSetting, so the
 * first show already has the right size, and again on each rotation after the dialog is dismissed.
 */
package com.zaltenex.edu.module.toolbarmore.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

public class TouPingDialog extends FineDialog {
    private View rootView;
    public TouPingDialog(Context context, final GroupManager groupManager) {
        super(context);

        setDim(true);
        setNoTitle();
        setFullscreen();
        setTransparent();

        setup(groupManager);
        setGroupPriority(450);
        setContentView(R.layout.lc_dlg_touping);

        rootView = findViewById(R.id.lc_dlg_touping_root);
        findViewById(R.id.lc_dlg_touping_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // On rotation the panel is closed first and then resized, so it reappears only when
        // showView is called again.
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                dialog.dismiss();
                changeOrientation(orientation);
            }
        });
        // Applies the current orientation immediately rather than waiting for the first rotation
        // callback.
        changeOrientation(OrientationSetting.getOrientation(getContext()));
    }

    private void changeOrientation(ScreenOrientation orientation) {
        // In portrait the window and root share the fixed height PORTRAIT_NEW_BOTTOM_HEIGHT,
        // unlike the overflow menu, which wraps its content. Landscape matches the overflow menu:
        // bottom-right, dip2px(375) wide and at landscape screen height.
        if (orientation == ScreenOrientation.Portrait) {
            setGravity(Gravity.BOTTOM);
            setSize(ViewLayout.PORTRAIT_SCREEN_WIDTH,
                    ViewLayout.PORTRAIT_NEW_BOTTOM_HEIGHT);
            if (rootView != null) {
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.height = ViewLayout.PORTRAIT_NEW_BOTTOM_HEIGHT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                rootView.setLayoutParams(params);
            }
        } else {
            setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            setSize(DisplayUtils.dip2px(getContext(), 375),
                    ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
            if (rootView != null) {
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = DisplayUtils.dip2px(getContext(), 375);
                rootView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
