/*
 * Shows a non-modal, transparent, undimmed countdown popup near the top of the screen through the
 * group dialog manager. When the countdown runs out it posts SetMicOpenEvent(true) on the
 * EventBus. The presenter drives it: setPresenter attaches this view, so it must be called before
 * any show or hide events can reach it, and destroy detaches it before hiding the dialog.
 */
package com.zaltenex.edu.module.miccontrol.view;

import android.content.Context;
import android.view.Gravity;

import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupDialog;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.CommonPopupView;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.module.miccontrol.widget.CountdownView;

import de.greenrobot.event.EventBus;

public class MicControlView implements MicControlContract.View {

    private final static String TAG = "LC:MicControlView";

    /**
     * Set only through setPresenter; destroy calls it without a null check.
     */
    private MicControlContract.Presenter mPresenter;
    private Context mContext;
    private GroupManager mGroupManager;
    private GroupDialog mDialog;
    private CountdownView mCountdownView;

    public MicControlView(Context context, GroupManager groupManager) {
        mContext = context;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(MicControlContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    /**
     * Detaching first stops further permission events from reopening the popup while it is being
     * torn down.
     */
    @Override
    public void destroy() {
        mPresenter.detachView();
        hideCountdown();
    }

    @Override
    public void showCountdown() {
        // The dialog and countdown view are built lazily on the first show and reused afterwards,
        // so later calls only reshow the dialog and restart the timer from its full length.
        if (mDialog == null) {
            mDialog = new GroupDialog(mContext);
            mDialog.setup(mGroupManager);
            // Places the popup under the Microphone priority in the GroupManager.
            mDialog.setGroupPriority(GroupPriority.Microphone);
            mDialog.setDim(false);
            mDialog.setModal(false);
            mDialog.setNoTitle();
            mDialog.setTransparent();
            mDialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            mDialog.setPositiveY(ViewLayout.PORTRAIT_2_DISPLAY_Y);

            mCountdownView = new CountdownView(mContext);
            mCountdownView.setCallback(new CommonPopupView.Callback() {
                @Override
                public void onDismissPopup() {
                    hideCountdown();
                    // 倒计时结束
                    EventBus.getDefault().post(new SetMicOpenEvent(true));
                }

                @Override
                public void onCancelClick() {
                    // NOP
                }

                @Override
                public void onConfirmClick() {
                    // NOP
                }
            });
            mDialog.setContentView(mCountdownView);
        }

        mDialog.show();
        mCountdownView.startCountdown();
    }

    @Override
    public void hideCountdown() {
        // Does nothing if the countdown was never shown; otherwise it also stops the update loop
        // so no further callbacks fire.
        if (mDialog != null) {
            mDialog.dismiss();
            mCountdownView.cancelCountdown();
        }
    }
}
