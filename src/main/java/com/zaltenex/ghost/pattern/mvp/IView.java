/*
 * View contract: receives its presenter of type P and can be destroyed.
 */
package com.zaltenex.ghost.pattern.mvp;

public interface IView<P> {
    void setPresenter(P presenter);

    void destroy();
}
