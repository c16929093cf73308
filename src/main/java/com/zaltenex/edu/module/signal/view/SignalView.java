/*
 * Shows a network-warning dialog while the signal level is Bad or VeryBad and hides it at any
 * other level. The presenter drives updateLevel, and the dialog is built on first need and then
 * reused.
 */
package com.zaltenex.edu.module.signal.view;

import android.app.Dialog;
import android.content.Context;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class SignalView implements SignalContract.View {
    private static final String TAG = "LC:SignalView";
    private Context mContext;

    protected SignalContract.Presenter mPresenter;
    /**
     * Built lazily in showDialog and never cleared, so later warnings reuse the same dialog.
     */
    private Dialog mDialog;

    public SignalView(Context context) {
        mContext = context;
    }

    @Override
    public void setPresenter(SignalContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // The dialog is dismissed before detaching, so none outlives the view. Detaching then
        // stops later updates from reopening it.
        dismissDialog();
        mPresenter.detachView();
    }

    @Override
    public void updateLevel(SignalLevel level) {
        if (level == SignalLevel.Bad ||
                level == SignalLevel.VeryBad) {
            showDialog();
        } else {
            dismissDialog();
        }
    }

    private void showDialog() {
        // In picture-in-picture mode, no warning is shown and the dialog is not built.
        if (OrientationSetting.isInPictureInPictureMode) {
            return;
        }
        if (mDialog == null) {
            mDialog = new CommonDialogView.Builder(
                    new DialogExt(mContext, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common)
                    .setTitle("网络状况")
                    .setIcon(R.drawable.lc_icon_alert)
                    .setMessage("当前网络状况较差，为不影响课程体验，" +
                            "请务必检查网络情况或及时更新网络")
                    .setCloseVisible(true)
                    .setup();
        }
        mDialog.show();
    }

    private void dismissDialog() {
        // Only a dialog that exists and is showing gets dismissed, so calling this repeatedly, or
        // before any warning, does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
