/*
 * Shows a non-modal, undimmed, title-less dialog at the top centre that asks to switch to
 * landscape after whiteboard permission is opened, and hides it on request. setPresenter attaches
 * this view to the presenter, and destroy detaches it before tearing down the dialog. The dialog
 * is built on first show and reused afterwards. "是" posts a landscape orientation change on
 * EventBus; the "否" handler does nothing.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupDialog;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;

import de.greenrobot.event.EventBus;

/**
 * @description 白板权限控制view
 */

public class WhiteboardControlView implements WhiteboardControlContract.View {

    private static final String TAG = "LC:WhiteboardControlView";

    private Context mContext;
    private GroupManager mGroupManager;

    private WhiteboardControlContract.Presenter mPresenter;

    private GroupDialog mDialog;

    public WhiteboardControlView(Context context, GroupManager groupManager) {
        this.mContext = context;
        this.mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(WhiteboardControlContract.Presenter presenter) {
        // setPresenter must run before destroy, which dereferences mPresenter.
        this.mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops the presenter from calling show or hide on a dialog that is being
        // destroyed.
        mPresenter.detachView();

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.destroy();
            mDialog = null;
        }
    }

    @Override
    public void showConfirmOpenWhiteboardControl() {
        // Built once, registered with the group manager under the Whiteboard priority, and placed
        // at the portrait display offset; later calls only show it again.
        if (mDialog == null) {
            mDialog = new GroupDialog(mContext);
            mDialog.setup(mGroupManager);
            mDialog.setGroupPriority(GroupPriority.Whiteboard);
            mDialog.setDim(false);
            mDialog.setModal(false);
            mDialog.setNoTitle();
            mDialog.setTransparent();
            mDialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            mDialog.setPositiveY(ViewLayout.PORTRAIT_2_DISPLAY_Y);

            CommonDialogView contentView = new CommonDialogView.Builder(mDialog)
                    .setLayout(R.layout.lc_dlg_common_3)
                    .setIcon(R.drawable.lc_icon_switch_orientation)
                    .setMessage("老师已开启你的白板权限，需要切换到横屏才能操作，是否要自动切换？")
                    .setLeftButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }
                    )
                    .setRightButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 切换屏幕方向
                                    EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Landscape));
                                }
                            }
                    )
                    .create();
            mDialog.setContentView(contentView);
        }
        mDialog.show();
    }

    @Override
    public void hideConfirmOpenWhiteboardControl() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
