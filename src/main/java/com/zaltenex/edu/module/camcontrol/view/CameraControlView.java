/*
 * Holds the activity and a GroupManager but only takes part in the presenter handshake:
 * setPresenter stores the presenter and attaches this view, destroy detaches it. setPresenter must
 * run before destroy, because destroy calls the presenter without a null check.
 */
package com.zaltenex.edu.module.camcontrol.view;

import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.common.group.GroupManager;

public class CameraControlView implements CameraControlContract.View {
    private EduActivity mActivity;
    private GroupManager mGroupManager;
    private CameraControlContract.Presenter mPresenter;

    public CameraControlView(EduActivity activity, GroupManager groupManager) {
        mActivity = activity;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(CameraControlContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }
}
