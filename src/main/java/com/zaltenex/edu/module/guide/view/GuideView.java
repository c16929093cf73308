/*
 * Shows queued first-run guides one at a time in a single reused TargetGuideDialog that points at
 * an on-screen target. showGuide appends a type to mGuideList, and when no dialog is up,
 * showNextGuide walks the queue until one type can actually be shown. The dialog's onNext callback
 * runs the same walk for the next guide. Each show method works out the target point and margins
 * from view positions or layout constants, and returns false when the guide cannot be shown in the
 * current state. setPresenter must run before destroy or the switch guide, both of which use
 * mPresenter unchecked.
 */
package com.zaltenex.edu.module.guide.view;

import android.view.View;

import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.controlbar.message.SetControlBarVisibleEvent;
import com.zaltenex.edu.module.guide.model.GuideType;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.widget.guide.GuideDialog;
import com.zaltenex.ghost.widget.guide.TargetGuideDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuideView implements GuideContract.View, GuideDialog.Callback {
    private static final String TAG = "LC:GuideView";

    private EduActivity mActivity;
    private GroupManager mGroupManager;
    protected GuideContract.Presenter mPresenter;
    private TargetGuideDialog mTargetGuideDlg;
    
    /**
     * Pending guide types in arrival order. Entries leave the list once tried, whether or not they
     * were shown.
     */
    private List<GuideType> mGuideList = new ArrayList<>();

    public GuideView(EduActivity activity, GroupManager groupManager) {
        mActivity = activity;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(GuideContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
        // The shared dialog is dismissed, destroyed and cleared along with the activity reference.
        mActivity = null;
        
        if (mTargetGuideDlg != null) {
            mTargetGuideDlg.dismiss();
            mTargetGuideDlg.destroy();
            mTargetGuideDlg = null;
        }
    }

    @Override
    public void showGuide(GuideType guideType) {
        mGuideList.add(guideType);
        // 当前没有正在显示的引导图则显示下一个
        if (!isShowing()) {
            showNextGuide();
        }
    }

    private boolean isShowing() {
        return mTargetGuideDlg != null && mTargetGuideDlg.isShowing();
    }

    /**
     * The tried entries, up to and including the first one that shows, are removed, so types that
     * returned false are dropped for good. For example, with [MoreAction, HandUp], MoreAction
     * returns false and is dropped, then HandUp shows in portrait, and both leave the list.
     * Removing by value takes the first equal entry each time, which matches the tried prefix
     * because the walk starts at the front.
     */
    private boolean showNextGuide() {
        boolean show = false;
        List<GuideType> tempList = new ArrayList<>();
        for (GuideType type : mGuideList) {
            tempList.add(type);
            if (doShowGuide(type)) {
                show = true;
                break;
            }
        }
        for (GuideType type : tempList) {
            mGuideList.remove(type);
        }
        
        return show;
    }

    private boolean doShowGuide(GuideType guideType) {
        if (guideType == GuideType.MoreAction) {
            return showPortraitMoreActionGuide();
        }
        if (guideType == GuideType.HandUp) {
            return showPortraitHandUpGuide();
        }
        if (guideType == GuideType.Microphone) {
            return showPortraitMicrophoneGuide();
        }
        if (guideType == GuideType.Camera) {
            return showPortraitCameraGuide();
        }
        if (guideType == GuideType.Switch) {
            return showSwitchGuide();
        }

        // Any type not handled above returns false and is dropped by showNextGuide.
        return false;
    }

    private boolean showPortraitMoreActionGuide() {
        // Always false, so a queued MoreAction is dropped and the walk moves on to the next type.
        return false;
    }

    private boolean showPortraitHandUpGuide() {
        // Only portrait is handled; in landscape this guide is dropped from the queue.
        if (!Orientation.isPortrait()) {
            return false;
        }

        View testView = mActivity.findViewById(R.id.lc_p_control_btn_hand_with_guide);
        // The button must exist in the current layout, or no dialog is shown.
        if (testView != null) {
            // 显示引导
            int[] centerPos = new int[2];
            testView.getLocationInWindow(centerPos);
            // targetX is the button's horizontal centre in window coordinates, targetY sits 10dp
            // above the top of the portrait control bar, and the content starts 105dp above
            // targetY. For example, with screen height 1920, bar height 150, and dp2px giving 30
            // and 315, targetY is 1740 and contentTopMargin is 1425.
            int targetX = centerPos[0] + (testView.getWidth() / 2);
            int targetY = ViewLayout.PORTRAIT_SCREEN_HEIGHT
                    - mActivity.getResources().getDimensionPixelOffset(R.dimen.lc_portrait_control_height)
                    - dp2px(10);
            int caretLeftMargin = dp2px(20);
            int caretRightMargin = caretLeftMargin;
            int contentTopMargin = targetY - dp2px(105);
            showTargetGuideDialog("点击举手<font color='#31b066'>通知老师</font>",
                    targetX, targetY, contentTopMargin, caretLeftMargin, caretRightMargin);
            // Posted only after the dialog has been shown.
            EventBus.getDefault().post(new SetControlBarVisibleEvent(true));
            return true;
        } else {
            return false;
        }
    }

    private boolean showPortraitMicrophoneGuide() {
        if (!Orientation.isPortrait()) {
            return false;
        }

        View testView = mActivity.findViewById(R.id.lc_p_control_btn_mic_with_guide);
        if (testView != null) {
            // 显示引导
            int[] centerPos = new int[2];
            testView.getLocationInWindow(centerPos);
            // Same placement as the hand-up guide, here aimed at the microphone button.
            int targetX = centerPos[0] + (testView.getWidth() / 2);
            int targetY = ViewLayout.PORTRAIT_SCREEN_HEIGHT
                    - mActivity.getResources().getDimensionPixelOffset(R.dimen.lc_portrait_control_height)
                    - dp2px(10);
            int caretLeftMargin = dp2px(20);
            int caretRightMargin = caretLeftMargin;
            int contentTopMargin = targetY - dp2px(105);
            showTargetGuideDialog("点击<font color='#31b066'>打开</font>或<font color='#31b066'>关闭</font>麦克风",
                    targetX, targetY, contentTopMargin, caretLeftMargin, caretRightMargin);
            EventBus.getDefault().post(new SetControlBarVisibleEvent(true));
            return true;
        } else {
            return false;
        }
    }

    private boolean showPortraitCameraGuide() {
        if (!Orientation.isPortrait()) {
            return false;
        }

        View testView = mActivity.findViewById(R.id.lc_p_control_btn_cam_with_guide);
        if (testView != null) {
            // 显示引导
            int[] centerPos = new int[2];
            testView.getLocationInWindow(centerPos);
            // Same placement again, aimed at the camera button.
            int targetX = centerPos[0] + (testView.getWidth() / 2);
            int targetY = ViewLayout.PORTRAIT_SCREEN_HEIGHT
                    - mActivity.getResources().getDimensionPixelOffset(R.dimen.lc_portrait_control_height)
                    - dp2px(10);
            int caretLeftMargin = dp2px(20);
            int caretRightMargin = caretLeftMargin;
            int contentTopMargin = targetY - dp2px(105);
            showTargetGuideDialog("点击<font color='#31b066'>打开</font>或<font color='#31b066'>关闭</font>摄像头",
                    targetX, targetY, contentTopMargin, caretLeftMargin, caretRightMargin);
            EventBus.getDefault().post(new SetControlBarVisibleEvent(true));
            return true;
        } else {
            return false;
        }
    }

    private boolean showSwitchGuide() {
        // The target is the second slot's layout for the current orientation and display count, so
        // this guide needs at least two displayed positions.
        AppSlot switchSlot = AppSlot.Second;
        int displayCount = mPresenter.getDisplayCount();
        if (displayCount > 1) {
            AppLayout switchLayout = ViewLayout.getAppLayout(Orientation.getOrientation(), switchSlot, displayCount);
            int targetX = switchLayout.getLeft() + (switchLayout.getWidth() / 2);
            // The arrow point is 10dp below the slot's bottom centre, and the content starts 25dp
            // below that.
            int targetY = switchLayout.getTop() + switchLayout.getHeight() +
                    dp2px(10);
            int caretLeftMargin = dp2px(20);
            int caretRightMargin = caretLeftMargin;
            int contentTopMargin = targetY + dp2px(25);
            if (Orientation.isLandscape()) {
                // The expression reduces to LANDSCAPE_SCREEN_HEIGHT minus 20dp. For example, width
                // 1920, height 1080 and 60px for 20dp give 1020.
                caretLeftMargin = ViewLayout.LANDSCAPE_SCREEN_WIDTH
                        - (ViewLayout.LANDSCAPE_SCREEN_WIDTH - ViewLayout.LANDSCAPE_SCREEN_HEIGHT)
                        - dp2px(20);
            }
            showTargetGuideDialog("点击小视频任意区域<font color='#31b066'>该小视频会与主显示区切换画面</font>",
                    targetX, targetY, contentTopMargin, caretLeftMargin, caretRightMargin);
            return true;
        } else {
            return false;
        }
    }

    private void showTargetGuideDialog(String text, int targetX, int targetY,
                                       int contentTopMargin, int contentLeftMargin,
                                       int contentRightMargin) {
        // The dialog is created on first use and then reused, so only the text, target and margins
        // change per guide. The last two arguments receive the callers' caret margins.
        if (mTargetGuideDlg == null) {
            mTargetGuideDlg = new TargetGuideDialog(mActivity);
            mTargetGuideDlg.setup(mGroupManager);
            mTargetGuideDlg.setGroupPriority(500);
            mTargetGuideDlg.setCallback(this);
        }
        mTargetGuideDlg.setText(text);
        mTargetGuideDlg.setTargetPosition(targetX, targetY);
        mTargetGuideDlg.setContentMargin(contentTopMargin, contentLeftMargin, contentRightMargin);
        mTargetGuideDlg.show();
    }

    @Override
    public boolean onNext() {
        return showNextGuide();
    }

    private int dp2px(float dp) {
        return DisplayUtils.dip2px(mActivity, dp);
    }
}
