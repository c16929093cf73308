/*
 * Reports screen orientation for a grouped dialog to an optional listener. A report is made each
 * time content is set, using the value from Orientation.getOrientation(), and again whenever an
 * OnScreenOrientationChangedEvent is posted on the default EventBus. The dialog registers with the
 * bus in setup and unregisters in destroy. So it receives change events only after setup has run,
 * and destroy must follow to release the registration.
 */
package com.zaltenex.edu.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.edu.common.group.GroupDialog;
import com.zaltenex.edu.common.group.IGroupManager;
import com.zaltenex.edu.common.group.IGroupView;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

public class FineDialog extends GroupDialog implements IGroupView {

    public FineDialog(Context context) {
        super(context);
    }

    public FineDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setup(IGroupManager groupManager) {
        super.setup(groupManager);

        // Init EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus finds this method by its name and calls it for each posted
     * OnScreenOrientationChangedEvent while the dialog is registered.
     */
    public void onEvent(OnScreenOrientationChangedEvent event) {
        onOrientationUpdate(event.getOrientation());
    }

    @Override
    public void destroy() {
        // UnInit EventBus
        EventBus.getDefault().unregister(this);

        super.destroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Reporting right after the content is attached lets the listener adjust the new views at
        // once, without waiting for a later change event; the other two overloads do the same.
        onOrientationUpdate(Orientation.getOrientation());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        onOrientationUpdate(Orientation.getOrientation());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        onOrientationUpdate(Orientation.getOrientation());
    }

    public interface OnOrientationListener {
        void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation);
    }

    private OnOrientationListener mOnOrientationListener;

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        mOnOrientationListener = onOrientationListener;
    }

    /**
     * Subclasses may override this; the default does nothing when no listener has been set.
     */
    protected void onOrientationUpdate(ScreenOrientation orientation) {
        if (mOnOrientationListener != null) {
            mOnOrientationListener.onOrientationUpdate(this, orientation);
        }
    }
}
