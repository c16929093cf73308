/*
 * Dialog that takes part in a GroupManager's priority scheme. setup registers it with the manager.
 * show reports it to the manager, which may hide it again if it is outranked. onStop reports the
 * dismissal so the manager can bring back other dialogs. setup must run before show, onStop or
 * destroy, since all of them call the manager.
 */
package com.zaltenex.edu.common.group;

import android.content.Context;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class GroupDialog extends DialogExt implements IGroupView {

    private static final String TAG = "GroupManager";

    private IGroupManager mGroupManager;
    private int mGroupPriority;

    public GroupDialog(Context context) {
        super(context);
    }

    public GroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setup(IGroupManager groupManager) {
        mGroupManager = groupManager;
        mGroupManager.onViewCreate(this);
    }

    public void destroy() {
        // Only unregisters from the manager; it does not dismiss the dialog.
        mGroupManager.onViewDestroy(this);
    }

    @Override
    public void setGroupPriority(int priority) {
        mGroupPriority = priority;
    }

    @Override
    public int getGroupPriority() {
        return mGroupPriority;
    }

    @Override
    public boolean isShowingView() {
        return isShowing();
    }

    @Override
    public void showView() {
        show();
    }

    @Override
    public void hideView() {
        hide();
    }

    @Override
    public void show() {
        // In picture-in-picture mode the dialog is neither shown nor reported, so the manager's
        // state is left unchanged.
        if (OrientationSetting.isInPictureInPictureMode) return;

        super.show();
        // The manager is told after super.show, so a view that is outranked gets hidden straight
        // after appearing.
        mGroupManager.onViewShow(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reporting from onStop rather than dismiss means the manager is told once the dialog has
        // actually stopped.
        mGroupManager.onViewDismiss(this);
    }
}
