/*
 * Only records its view on attach and clears it on detach; destroy defers to EventPresenter, and
 * no event handlers are declared here.
 */
package com.zaltenex.edu.module.camcontrol.view;

import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class CameraControlPresenter extends EventPresenter implements CameraControlContract.Presenter {
    private CameraControlContract.View mView;

    @Override
    public void attachView(CameraControlContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
