/*
 * Observer for any payload type whose standard callbacks are final and forward to lowercase hooks,
 * so subclasses implement onnext and onError(String, int) and cannot override the exception
 * mapping. onError(Throwable) maps exceptions to the same message and code pairs as the other
 * observers, and onsubscribe and oncomplete default to no-ops.
 */
package com.lorlanex.app.yunqi.framework.progress;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 简单网络请求回调
 */
public abstract class SimpleObserver<T> implements Observer<T> {

  @Override
  public final void onSubscribe(Disposable d) {
    onsubscribe(d);
  }

  public void onsubscribe(Disposable d) {
  }

  @Override
  public final void onError(Throwable e) {
    // For example, a retrofit HttpException for a 404 response ends in onError("网络错误", 1003).
    if (e instanceof UnknownHostException) {
      onError("请打开网络", 1002);
    } else if (e instanceof ConnectException) {
      onError("连接失败", 1006);
    } else if (e instanceof SocketTimeoutException) {
      onError("请求超时", 1007);
    } else if (e instanceof JsonParseException) {
      onError("解析失败", 1001);
    } else if (e instanceof HttpException) {
      onError("网络错误", 1003);
    } else {
      onError("请求失败", 1000);
    }
  }

  @Override
  public final void onComplete() {
    oncomplete();
  }

  public void oncomplete() {
  }

  public abstract void onError(String errorMsg, int errorCode);

  @Override
  public final void onNext(T t) {
    onnext(t);
  }

  public abstract void onnext(T t);
}
