/*
 * Presenter contract: attach and detach a view of type V, then destroy.
 */
package com.zaltenex.ghost.pattern.mvp;

public interface IPresenter<V> {
    void attachView(V view);

    void detachView();

    void destroy();
}
