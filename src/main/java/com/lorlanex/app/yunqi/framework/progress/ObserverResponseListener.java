package com.lorlanex.app.yunqi.framework.progress;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;

/**
 * HttpObserver回调通知接口
 */
public interface ObserverResponseListener<T extends BaseResponse> {
  /**
   * 成功回调需要操作data中数据. Listeners override either this or onNext; by default it goes to
   * onNext.
   */
  default void onSuccess(T t) {
    onNext(t);
  }

  default void onNext(T t) {
  }

  /**
   * 失败回调
   */
  void onError(String errorMsg, int errorCode);

}
