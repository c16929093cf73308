/*
 * Presents fail-handling notices as modal dialogs built with CommonDialogView, each on a new
 * full-screen dim Dialog. Every show method returns at once while the app is in picture-in-picture
 * mode, so those notices are lost, not queued. The buttons do not act directly. They post
 * QuitClassEvent, ReenterClassEvent, RetryClassEvent or ReSendMessageEvent on the default EventBus
 * for other code to handle. setPresenter links the two sides by attaching this view, and destroy
 * undoes that after dismissing the cached disconnect dialog.
 */
package com.zaltenex.edu.module.failhandle.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.edu.component.message.message.ReSendMessageEvent;
import com.zaltenex.edu.module.activity.message.QuitClassEvent;
import com.zaltenex.edu.module.activity.message.ReenterClassEvent;
import com.zaltenex.edu.module.activity.message.RetryClassEvent;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;

import de.greenrobot.event.EventBus;

public class FailHandleView implements FailHandleContract.View {

    private static final String TAG = "FailHandleView";
    private Context mContext;
    protected FailHandleContract.Presenter mPresenter;
    private Dialog mReconnectDialog;
    /**
     * Cached so that repeated disconnect notices reuse one dialog instead of stacking several.
     */
    private Dialog mDisconnectDialog;

    public FailHandleView(Context context) {
        mContext = context;
    }

    @Override
    public void setPresenter(FailHandleContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter can only call back into this view after this attach. destroy calls
        // detachView, so setPresenter must run before it.
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Only the disconnect dialog is tracked; dialogs from the other show methods are not
        // dismissed here.
        if (mDisconnectDialog != null) {
            mDisconnectDialog.dismiss();
        }
        mPresenter.detachView();
    }

    @Override
    public void showReSendMessage(final CheckReSendMessageEvent message) {
        if (OrientationSetting.isInPictureInPictureMode){
            return;
        }
        // The event is carried inside ReSendMessageEvent so the handler knows which message to
        // send again. The cancel button has no listener and posts nothing.
        new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("重新发送消息？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new ReSendMessageEvent(message));
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void showMessageTip(String msg) {
        if (OrientationSetting.isInPictureInPictureMode){
            return;
        }
        new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage(msg)
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showMessageFail(String msg, boolean isRender) {
        if (OrientationSetting.isInPictureInPictureMode){
            return;
        }
        // A non-render failure is final, and its only button quits the class. With isRender true,
        // the user can confirm to re-enter or choose to quit.
        if (!isRender) {
            new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_5)
                    .setMessage(msg)
                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new QuitClassEvent());
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_5)
                    .setMessage(msg)
                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new ReenterClassEvent(false, 0L, 0L));
                        }
                    })
                    .setLeftButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new QuitClassEvent());
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void showMessageRetry(String msg, final int type) {
        if (OrientationSetting.isInPictureInPictureMode){
            return;
        }
        // type comes from the presenter (1 for the suite login, 2 for the interactive login) and
        // is passed unchanged in RetryClassEvent. The ignore button posts nothing.
        new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage(msg)
                .setRightButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new RetryClassEvent(type));
                    }
                })
                .setLeftButton("忽略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showMessageReenter(String msg) {
        if (OrientationSetting.isInPictureInPictureMode){
            return;
        }
        // The single button re-enters the class; this dialog has no quit option.
        new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage(msg)
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new ReenterClassEvent(false, 0L, 0L));
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onNetworkDisconnected() {
        if (OrientationSetting.isInPictureInPictureMode){
            return;
        }
        if (mDisconnectDialog == null) {
            // setup() builds the dialog without showing it. The check below shows it only if it is
            // not already on screen, so a burst of disconnects produces one dialog.
            mDisconnectDialog = new CommonDialogView.Builder(new Dialog(mContext, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_5)
                    .setMessage("当前网络不稳定，连接已断开。是否尝试重新进入直播？")
                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new ReenterClassEvent(false, 0L, 0L));
                        }
                    })
                    .setLeftButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new QuitClassEvent());
                        }
                    })
                    .setCancelable(false)
                    .setup();
        }
        if (!mDisconnectDialog.isShowing()) {
            mDisconnectDialog.show();
        }
    }

}
