/*
 * Coordinates the on-screen arrangement of four app groups (Course, Teacher, Other, Student), each
 * held as an AppCollect. EventBus events arriving on the main thread ask to swap the main app,
 * show or hide an app view, or show or hide the slide. Each request becomes DisplayManager slot
 * changes and then layouts from ViewLayout.getAppLayout for the current orientation, slot and
 * display count. The orientation is null until updateOrientation is first called, and destroy must
 * be called to unregister from the bus.
 */
package com.zaltenex.edu.app;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppPositionCountChangedEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.common.message.OnAppViewVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AppControl {

    private DisplayManager mDisplayManager = new DisplayManager();

    private Map<AppType, AppCollect> mAppCollects;

    private ScreenOrientation mOrientation;

    public AppControl() {
        mAppCollects = new HashMap<>();
        mAppCollects.put(AppType.Course, new AppCollect(AppType.Course));
        mAppCollects.put(AppType.Teacher, new AppCollect(AppType.Teacher));
        mAppCollects.put(AppType.Other, new AppCollect(AppType.Other));
        mAppCollects.put(AppType.Student, new AppCollect(AppType.Student));

        // Registration makes the onEventMainThread methods receive posted events on the main
        // thread; it must be balanced by destroy, or the bus keeps a reference to this instance.
        EventBus.getDefault().register(this);
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    //-----------------------------------------------------
    // EventBus Events
    //-----------------------------------------------------

    public void onEventMainThread(ChangeMainDisplayEvent event) {
        AppType type = event.getType();
        updateMainDisplay(type);
    }

    public void onEventMainThread(OnAppViewVisibilityChangedEvent event) {
        AppType type = event.getType();
        boolean visibility = event.isVisible();
        updateAppViewVisibility(type, visibility);
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        if (event.isVisible()) {
            onLandscapeSlideShow();
        } else {
            onLandscapeSlideHide();
        }
    }

    /**
     * Answers with the raw DisplayManager count, without the adjustment made in getDisplayCount.
     */
    public void onEventMainThread(OnAppUsingEvent event) {
        OnAppPositionCountChangedEvent countChangedEvent =
                new OnAppPositionCountChangedEvent(mDisplayManager.getDisplayCount());
        EventBus.getDefault().post(countChangedEvent);
    }

    public void addView(AppType type, AppView view) {
        AppCollect collect = mAppCollects.get(type);
        if (collect != null) {
            collect.addView(view);
        }
    }

    /**
     * False whenever nothing occupies the Second slot; otherwise true only if the Other group is
     * showing or the Third slot is occupied.
     */
    public boolean isSecondDisplayShowing() {
        if (mDisplayManager.getApp(AppSlot.Second) == AppType.None) {
            return false;
        }

        if (isMainDisplayShowing()
                || isThirdDisplayShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isMainDisplayShowing() {
        return mAppCollects.get(AppType.Other).isShowing();
    }

    public boolean isThirdDisplayShowing() {
        return mDisplayManager.getApp(AppSlot.Third) != AppType.None;
    }

    public void updateOrientation(ScreenOrientation orientation) {
        mOrientation = orientation;

        // Portrait always re-lays out; landscape does so only in picture-in-picture mode.
        if (orientation == ScreenOrientation.Portrait) {
            updateAllLayout();
        }

        if (OrientationSetting.isInPictureInPictureMode
                && mOrientation == ScreenOrientation.Landscape) {
            updateAllLayout();
        }
    }

    private void updateMainDisplay(AppType type) {
        AppType lastType = mDisplayManager.getApp(AppSlot.Main);
        // Only when the switch succeeds are both the outgoing and incoming apps re-laid out, each
        // at the slot it now holds.
        boolean isSwitched = mDisplayManager.switchApp(lastType, type);
        if (isSwitched) {
            int displayCount = getDisplayCount();
            updateAppLayout(lastType, mDisplayManager.getSlot(lastType), displayCount);
            updateAppLayout(type, mDisplayManager.getSlot(type), displayCount);
        }
    }

    private void updateAppViewVisibility(AppType type, boolean visibility) {
        AppSlot slot = mDisplayManager.getSlot(type);
        // A FixedMain app is re-laid out on any visibility change and is never inserted or
        // removed. Other types get a slot when shown without one, and lose it when hidden only
        // once no view of that type is still showing.
        if (slot == AppSlot.FixedMain) {
            updateAppLayout(type, slot, mDisplayManager.getDisplayCount());
        } else if (visibility) {
            if (slot == AppSlot.None) {
                insertAppTypeToPosition(type);
            } else if (type == AppType.Other) {
                mAppCollects.get(type).isShowing();
            }
        } else {
            if (slot != AppSlot.None || type == AppType.Other) {
                if (type == AppType.Other) {
                    mAppCollects.get(type).isShowing();
                } else if (!mAppCollects.get(type).isShowing()) {
                    removeAppTypeFromPosition(type);
                }
            }
        }

    }

    private void insertAppTypeToPosition(AppType type) {
        if (mDisplayManager.insertApp(type)) {
            updateAllLayout(getDisplayCount());
        }
    }

    private void removeAppTypeFromPosition(AppType type) {
        if (mDisplayManager.removeApp(type)) {
            // The posted event carries this raw count while the layouts use the adjusted one, e.g.
            // three occupied slots with Other hidden lay out for 2 but report 3.
            int displayCount = mDisplayManager.getDisplayCount();
            updateAllLayout(getDisplayCount());

            OnAppPositionCountChangedEvent event =
                    new OnAppPositionCountChangedEvent(displayCount);
            event.isRemoveApp = true;
            EventBus.getDefault().post(event);
        }
    }

    private void onLandscapeSlideShow() {
        // Slide changes affect layout only in landscape.
        if (mOrientation != ScreenOrientation.Landscape) {
            return;
        }

        for (Map.Entry<AppType, AppSlot> entry : mDisplayManager.getDisplays().entrySet()) {
            // The count is fixed at 2 while the slide shows and at 1 when it hides, whatever the
            // number of occupied slots.
            updateAppLayout(entry.getKey(), entry.getValue(), 2);
        }
    }

    private void onLandscapeSlideHide() {
        if (mOrientation != ScreenOrientation.Landscape) {
            return;
        }

        for (Map.Entry<AppType, AppSlot> entry : mDisplayManager.getDisplays().entrySet()) {
            updateAppLayout(entry.getKey(), entry.getValue(), 1);
        }
    }

    private void updateAllLayout() {
        int displayCount = getDisplayCount();
        for (Map.Entry<AppType, AppSlot> entry : mDisplayManager.getDisplays().entrySet()) {
            updateAppLayout(entry.getKey(), entry.getValue(), displayCount);
        }
    }

    private void updateAllLayout(int displayCount) {
        for (Map.Entry<AppType, AppSlot> entry : mDisplayManager.getDisplays().entrySet()) {
            updateAppLayout(entry.getKey(), entry.getValue(), displayCount);
        }
    }

    private void updateAppLayout(AppType type, AppSlot slot, int displayCount) {
        // Steps run in this order: layout first, then slot and orientation, whose AppView setters
        // fire their hooks only when the value changes.
        AppLayout layout = ViewLayout.getAppLayout(mOrientation, slot, displayCount);
        AppCollect collect = mAppCollects.get(type);
        collect.setLayout(layout);
        collect.setSlot(slot);
        collect.setScreenOrientation(mOrientation);
    }

    private void updateAppLayout(
            AppType type, AppSlot slot, int displayCount, long duration) {

        AppLayout layout = ViewLayout.getAppLayout(mOrientation, slot, displayCount);
        AppCollect collect = mAppCollects.get(type);
        // Same as the overload above, but the collect animates to the new layout over duration
        // milliseconds.
        collect.setLayout(layout, duration);
        collect.setSlot(slot);
        collect.setScreenOrientation(mOrientation);
    }

    /**
     * Occupied slots, less one when the Other group is not showing and at least two are occupied,
     * e.g. 3 becomes 2 but 1 stays 1.
     */
    private int getDisplayCount() {
        int count = mDisplayManager.getDisplayCount();
        if (!mAppCollects.get(AppType.Other).isShowing()
                && count >= 2) {
            count --;
        }
        return count;
    }
}
