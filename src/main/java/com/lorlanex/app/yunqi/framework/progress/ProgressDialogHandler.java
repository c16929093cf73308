/*
 * Shows and dismisses one loading dialog on the main thread in response to messages, so
 * ProgressObserver can request either from any thread. SHOW builds the dialog on first use and
 * shows it if hidden. DISMISS hides it and drops the reference, so the next SHOW builds a new one.
 * The context is held weakly, and a cancelable dialog reports its dismissal to the
 * ProgressCancelListener.
 */
package com.lorlanex.app.yunqi.framework.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorlanex.app.yunqi.framework.comm.DialogLoading;

import java.lang.ref.WeakReference;

/**
 * ProgressObserver使用的
 * 启动loading与关闭loading消息传输处理
 */
public class ProgressDialogHandler extends Handler {
  public static final int SHOW_PROGRESS_DIALOG = 1;
  public static final int DISMISS_PROGRESS_DIALOG = 2;

  private SweetAlertDialog sad;
  private Dialog mDialogLoading;
  private ProgressCancelListener mProgressCancelListener;
  private boolean cancelable;
  private WeakReference<Context> context;

  public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
    // Binding to the main looper makes handleMessage, and so every dialog call, run on the UI
    // thread whichever thread sent the message.
    super(Looper.getMainLooper());
    this.context = new WeakReference<>(context);
    this.mProgressCancelListener = mProgressCancelListener;
    this.cancelable = cancelable;
  }

  private void initProgressDialog() {
    if (mDialogLoading == null && context.get() != null) {
      mDialogLoading = DialogLoading.createLoadingDialog(context.get(), "正在加载...");
      mDialogLoading.setCancelable(cancelable);

      if (cancelable) {
        // This listener fires on any dismissal, including the one from dismissProgressDialog, so
        // the listener is notified when a request ends normally too.
        mDialogLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (mProgressCancelListener != null) {
              mProgressCancelListener.onCancelProgress();
            }
          }
        });
      }
    }
    if (mDialogLoading != null && !mDialogLoading.isShowing()) {
      mDialogLoading.show();
    }
  }

  private void dismissProgressDialog() {
    // Dismissal is skipped when the context has been collected, is not an Activity, or is
    // finishing; the dialog then stays referenced.
    if (context.get() instanceof Activity && !((Activity) context.get()).isFinishing()) {
      if (mDialogLoading != null && mDialogLoading.isShowing()) {
        mDialogLoading.dismiss();
        mDialogLoading = null;
      }
    }
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case SHOW_PROGRESS_DIALOG:
        initProgressDialog();
        break;
      case DISMISS_PROGRESS_DIALOG:
        dismissProgressDialog();
        break;
      default:
        break;
    }
  }

}
