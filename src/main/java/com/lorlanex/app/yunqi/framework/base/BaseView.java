/*
 * MVP view contract: error callbacks and Observable transformers that bind requests to the view's
 * lifecycle.
 */
package com.lorlanex.app.yunqi.framework.base;

import io.reactivex.ObservableTransformer;

/**
 * mvp框架中view的基类
 */
public interface BaseView {
    /**
     * Does nothing by default; a view must override it to act on showToast.
     */
    default void onError(String error, int errorCode, boolean showToast) {
    }

    /*绑定生命周期 */
    <T> ObservableTransformer<T, T> bindLifecycle();
    /*绑定生命周期 Activity界面在DESTROY时取消订阅,完成网络请求的自动取消*/
    <T> ObservableTransformer<T, T> bindToDestroyEvent();

    void onError(String error, int errorCode);
}
