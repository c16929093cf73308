/*
 * Base RxJava observer that decides success from the response fields and hands failures to
 * onError(String, int). onNext accepts several success shapes and otherwise reports the response's
 * message and code, while onError(Throwable) turns network and parsing exceptions into fixed
 * message and code pairs. Subclasses supply onSuccess and onError(String, int).
 */
package com.lorlanex.app.yunqi.framework.progress;

import com.google.gson.JsonParseException;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求回调，用于处理data中数据
 */
public abstract class HttpObserver<T extends BaseResponse> implements Observer<T>, ObserverResponseListener<T> {
  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(T t) {
    if (t == null) {
      // 返回的数据可能为null
      return;
    }
    // 这里是yunqi的返回规定格式
    if (t.getCode() == 0 && t.isSuccess()) {
      onSuccess(t);
    } else if (t.getCode() == 200) {
      // 返回数据无success字段，只有200，所以此处如果是200的话成功
      onSuccess(t);
    } else if (t.getCode() == 0 && "OK".equals(t.getMsg())) {
      onSuccess(t);
    } else if (t.getData() != null && t.getrCode() == 1) {
      onSuccess(t);
    } else if (t.getMessage() == null && t.getMsg() == null) {
      onError((String) t.getInfo(), t.getCode());
    } else {
      onError(t.getMessage() == null ? t.getMsg() : t.getMessage(), t.getCode());
    }
  }

  /**
   * Subclasses must handle success: the listener's default onSuccess calls onNext, which here
   * dispatches back to onSuccess.
   */
  @Override
  public abstract void onSuccess(T t);

  @Override
  public void onError(Throwable e) {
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
  public void onComplete() {

  }

}
