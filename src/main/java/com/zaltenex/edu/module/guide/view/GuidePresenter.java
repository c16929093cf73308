/*
 * Decides which first-run guides the view shows, driven by bus events that arrive through the
 * onEventMainThread handlers. Each guide type is checked at most once per presenter, and it is
 * shown only if its stored preference flag is still true. The flag is cleared before the guide is
 * shown, so a guide appears once across app runs. The display count from position-count events is
 * kept for the view's switch guide.
 */
package com.zaltenex.edu.module.guide.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.edu.app.common.message.OnAppPositionCountChangedEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.module.guide.model.GuideType;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import java.util.HashMap;
import java.util.Map;

public class GuidePresenter extends EventPresenter implements GuideContract.Presenter {

    private GuideContract.View mView;
    private int mDisplayCount; // 实际显示数量

    // 是否已经检测显示过(不再显示)
    private Map<GuideType, Boolean> mCheckGuideDone = new HashMap<>();

    public GuidePresenter() {
        // 初始时均未检测
        mCheckGuideDone.put(GuideType.MoreAction, false);
        mCheckGuideDone.put(GuideType.Microphone, false);
        mCheckGuideDone.put(GuideType.Camera, false);
        mCheckGuideDone.put(GuideType.Switch, false);
    }

    @Override
    public void attachView(GuideContract.View view) {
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

    @Override
    public int getDisplayCount() {
        return mDisplayCount;
    }

    private void checkAndSetShowGuide(GuideType type) {
        // With no view attached, nothing is marked done, so a later event can still show the
        // guide. Once a type has been checked, it is never checked again, even when its flag was
        // already false.
        if (mView != null && !mCheckGuideDone.get(type)) {
            if (shouldShowGuide(type)) {
                setShowGuide(type, false);
                mView.showGuide(type);

                if (type == GuideType.MoreAction) {
                    // 更多操作引导之后接着显示举手引导
                    mView.showGuide(GuideType.HandUp);
                }
            }
            mCheckGuideDone.put(type, true);
        }
    }

    private boolean shouldShowGuide(GuideType type) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(App.getContext());

        // The key is the prefix plus the type's string form. A missing key defaults to true, so a
        // guide never recorded counts as not yet shown.
        return sharedPreferences.getBoolean("lc_show_guide_" + type, true);
    }

    private void setShowGuide(GuideType type, boolean show) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(App.getContext()).edit();

        editor.putBoolean("lc_show_guide_"+ type, show);
        // commit writes synchronously, so the flag is stored before the guide is displayed.
        editor.commit();
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        checkAndSetShowGuide(GuideType.MoreAction);
    }

    public void onEventMainThread(SetMicOpenEvent event) {
        checkAndSetShowGuide(GuideType.Microphone);
    }

    public void onEventMainThread(ShowPreviewEvent event) {
        checkAndSetShowGuide(GuideType.Camera);
    }

    public void onEventMainThread(OnAppPositionCountChangedEvent event) {
        mDisplayCount = event.getCount();
        // For example, a count of 2 triggers the switch check, while a count of 1 only updates the
        // stored count.
        if (mDisplayCount > 1) {
            checkAndSetShowGuide(GuideType.Switch);
        }
    }
}
