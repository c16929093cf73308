/*
 * RxJava observer that shows a loading dialog while a request runs and turns the response or
 * failure into calls on an ObserverResponseListener. The dialog is requested in onSubscribe and
 * dismissed in onComplete or onError through ProgressDialogHandler messages. onNext applies
 * HttpObserver's success rules plus code 0 with message "success". The context is cast to
 * Activity, and results are dropped once that activity is finishing.
 */
package com.lorlanex.app.yunqi.framework.progress;

import android.app.Activity;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求回调，用于处理页面UI
 * 该类中注意内存泄漏
 */
public class ProgressObserver<T extends BaseResponse> implements Observer<T>, ProgressCancelListener {
  private static final String TAG = "onResponse";

  private ProgressDialogHandler mProgressDialogHandler;

  private final ObserverResponseListener listener;
  private final Context context;
  private Disposable disposable;

  public ProgressObserver(Context context, ObserverResponseListener mObserverResponseListener, boolean isShowProgress) {
    this.listener = mObserverResponseListener;
    this.context = context;
    if (isShowProgress) {
      // With cancelable false the user cannot dismiss the dialog, and the handler installs no
      // dismiss listener.
      mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }
  }

  private void showProgressDialog() {
    if (mProgressDialogHandler != null) {
      mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }
  }

  private void dismissProgressDialog() {
    if (mProgressDialogHandler != null) {
      mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
      // Clearing the handler makes dismissal one-shot: a second dismiss, or any later show, sends
      // nothing.
      mProgressDialogHandler = null;
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    this.disposable = d;
    showProgressDialog();
  }

  @Override
  public void onNext(T t) {
    // Here a null context also discards the result, unlike in onError; onNext never dismisses the
    // dialog, which waits for onComplete.
    if (context == null || ((Activity) context).isFinishing()) {
      return;
    }
    // 定义的返回格式
    if (t.getCode() == 0 && t.isSuccess()) {
      listener.onSuccess(t);
    } else if (t.getCode() == 200) {
      // 返回数据无success字段，只有200，所以此处如果是200的话成功
      listener.onSuccess(t);
    } else if (t.getCode() == 0 && "OK".equals(t.getMsg())) {
      listener.onSuccess(t);
    } else if (t.getData() != null && t.getrCode() == 1) {
      listener.onSuccess(t);
    } else if (t.getCode() == 0 && "success".equals(t.getMessage())) {
      listener.onSuccess(t);
    } else if (t.getMessage() == null && t.getMsg() == null) {
      listener.onError((String) t.getInfo(), t.getCode());
    } else {
      listener.onError(t.getMessage() == null ? t.getMsg() : t.getMessage(), t.getCode());
    }
  }

  @Override
  public void onError(Throwable e) {
    XLog.e("网络请求失败：", e);
    // A finishing activity returns before dismissProgressDialog, leaving the dialog to the
    // handler's own finishing check; a null context still gets the mapped error.
    if (context != null && ((Activity) context).isFinishing()) {
      return;
    }
    dismissProgressDialog();
    // 请求失败
    if (e instanceof UnknownHostException) {
      listener.onError("请打开网络", 1002);
    } else if (e instanceof ConnectException) {
      listener.onError("连接失败", 1006);
    } else if (e instanceof SocketTimeoutException) {
      listener.onError("请求超时", 1007);
    } else if (e instanceof JsonParseException) {
      listener.onError("解析失败", 1001);
    } else if (e instanceof HttpException) {
      listener.onError("网络错误", 1003);
    } else {
      listener.onError("请求失败", 1000);
    }
  }

  @Override
  public void onComplete() {
    dismissProgressDialog();
  }

  @Override
  public void onCancelProgress() {
    // disposable is assigned in onSubscribe, which RxJava calls before any other callback.
    if (!disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
