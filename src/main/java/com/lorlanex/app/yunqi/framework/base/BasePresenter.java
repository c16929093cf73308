package com.lorlanex.app.yunqi.framework.base;

/**
 * mvp框架中presenter的基类. The view is held from attachView until detachView; getView() is null
 * outside that span, so callbacks check it before use.
 */
public class BasePresenter<V extends BaseView> {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
