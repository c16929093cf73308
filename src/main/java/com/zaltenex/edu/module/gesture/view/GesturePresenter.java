/*
 * Turns one-finger drags into screen-brightness or music-volume changes, and turns each finger
 * lift into a toggle of the action bar. onTouchEvent sends down, move and up/cancel to their
 * handlers. The first move after a down picks brightness or volume from the horizontal position of
 * the down point, takes a snapshot of the current value and its range, and shows the seek-bar
 * view. Each later move, and the final up, recomputes the value from the vertical distance
 * travelled. A main-looper Handler hides the seek-bar view 1 s after a drag and the action bar 5 s
 * after it is shown, posting visibility changes on the EventBus.
 */
package com.zaltenex.edu.module.gesture.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class GesturePresenter extends EventPresenter implements
        GestureContract.Presenter {
    private static final String TAG = "GesturePresenter" ;
    //----------------View----------------//
    private GestureContract.View mView ;
    //-------------Activity-------------//
    private Activity mActivity ;
    //-----------UI刷新处理------------//
    /***  隐藏手势 */
    private static final int DISMISS_GESTURE_VIEW = 1234 ;
    /**
     * 隐藏ActionBar
     */
    private static final int HIDE_ACTIONBAR_VIEW = 1001;
    /**
     * Bound to the main looper, so both delayed hides run on the UI thread, whatever thread
     * scheduled them.
     */
    private Handler mDelayHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == DISMISS_GESTURE_VIEW) {
                // The view may have been detached during the 1 s delay, so the dismiss is skipped
                // when it is gone.
                if (mView != null) {
                    mView.hideSeekBarView();
                }
            } else if (msg.what == HIDE_ACTIONBAR_VIEW) {
                // A tap can hide the bar before this timer fires, because hiding does not cancel
                // the timer, so this guard stops a second "hidden" event from being posted.
                if (!isActionBarShow)
                    return;
                isActionBarShow = false;
                EventBus.getDefault().post(new OnActionBarVisibleChangeEvent(
                        isActionBarShow));
            }
        }
    };
    /**
     * The presenter's own record of action-bar visibility: flipped on every up or cancel, and
     * cleared only by the timed hide.
     */
    private boolean isActionBarShow = false;
    //---------处理数据---------//
    private float mDownX ;
    private float mDownY ;
    private float mNowX ;
    private float mNowY ;
    /**
     * Snapshot taken on the first move of a drag; every update is measured from mStartValue, not
     * from the previous move.
     */
    private float mStartValue ;
    private float mMaxValue ;
    private float mMinValue ;
    /**
     * isStartDown marks a down whose first move has not run its setup yet; isStartMove marks that
     * a drag happened, so the up must apply a final update.
     */
    private boolean isStartDown = false ;
    private boolean isStartMove = false ;
    /**
     * Brightness is kept as a window fraction from 0 to 1, and volume as a music-stream index from
     * 0 to the stream maximum.
     */
    private float mMinBrightness ;
    private float mMaxBrightness ;
    private ContentResolver mContentResolver ; //亮度系统值
    private float mMinVolume ;
    private float mMaxVolume ;
    private AudioManager mAudioManager ;  //音量系统值

    public GesturePresenter(Activity activity) {
        // The ranges are read once here, so a stream maximum that changes later is not picked up.
        resetData();
        mActivity = activity ;
        mAudioManager = (AudioManager) activity.getSystemService
                (Context.AUDIO_SERVICE);
        mMaxVolume = getMaxVolume();
        mMinVolume = getMinVolume();
        mContentResolver = activity.getContentResolver();
        mMaxBrightness = getMaxBrightness();
        mMinBrightness = getMinBrightness();
    }

    //-----------------------------MVP-View--------------------------//
    @Override
    public void attachView(GestureContract.View view) {
        mView = view ;
    }

    @Override
    public void detachView() {
        mView = null ;
    }

    @Override
    public void destroy() {
        super.destroy();
        cancelDelayActionBarHideView(); //取消隐藏工具栏
        mActivity = null ;
    }
    //-----------------------------Gesture--------------------------//
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both early exits, and the normal path, return false, so the event is never reported as
        // consumed.
        if (event == null) {
            return false ;
        }

        if (mView == null)
            return false ;

        // The raw action is compared without masking, so multi-touch pointer actions match none of
        // the branches and are ignored.
        int action = event.getAction() ;
        if (action == MotionEvent.ACTION_DOWN) {
            handleDown(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            handleMove(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            handleUp(event.getX(), event.getY());
        }

        return false ;
    }

    //-----------------------------Private method--------------------------//

    private void handleDown(float x, float y) {
        mDownX = x ;
        mDownY = y ;
        isStartDown = true ;
    }

    private void handleMove(float x, float y) {
        // The setup runs on the first move rather than on down, so a plain tap never shows the
        // seek bar or reads system values.
        if (isStartDown) {
            mView.showSeekBarView();
            //根据手势确定需要改变的是亮度还是音量
            if (isBrightnessMode()) {
                mStartValue = getCurBrightness() ;
                mMaxValue = mMaxBrightness ;
                mMinValue = mMinBrightness ;
                mView.switchToBrightness();
            } else {
                mStartValue = getCurVolume() ;
                mMaxValue = mMaxVolume ;
                mMinValue = mMinVolume ;
                mView.switchToVolume();
            }
            // Progress is a percentage of the maximum; for example, volume 7 of 15 gives 7*100/15
            // = 46.
            mView.setProgress((int) (mStartValue*100/mMaxValue));
            // Cancels a dismiss still pending from the previous drag, so the bar does not vanish
            // in the middle of this one.
            cancelDelayDismiss();
            isStartDown = false ;
        }
        isStartMove = true ;
        mNowX = x ;
        mNowY = y ;
        updateSetting();
    }

    private void handleUp(float x, float y) {
        // Only a drag gets a final update and a 1 s delayed dismiss; a tap goes straight to the
        // action-bar toggle.
        if (isStartMove) {
            mNowX = x ;
            mNowY = y ;
            updateSetting();
            resetData();
            startDelayDismiss();
            isStartMove = false ;
        }

        // Every up or cancel flips the bar, including the end of a drag.
        isActionBarShow = !isActionBarShow ;
        EventBus.getDefault().post(new OnActionBarVisibleChangeEvent(
                isActionBarShow));
        // The hide timer is started or restarted only when the bar becomes visible.
        if (isActionBarShow) {
            startDelayActionBarHideView();
        }
    }

    private boolean isBrightnessMode() {
        // The left half of the landscape width selects brightness; with a width of 1920, a down at
        // x=900 adjusts brightness and one at x=1000 adjusts volume.
        return mDownX < ViewLayout.LANDSCAPE_SCREEN_WIDTH/2;
    }

    private void updateSetting() {
        float value = mStartValue ;
        // Upward travel adds a share of the whole range equal to the fraction of screen height
        // moved. With a height of 1080, dragging 270 px up from brightness 0.4 gives 0.4 + 0.25*1
        // = 0.65; for volume with a maximum of 15 it adds 3.75.
        value += (mDownY - mNowY)/(float)ViewLayout
                .LANDSCAPE_SCREEN_HEIGHT*(mMaxValue - mMinValue);
        // The result is clamped into [mMinValue, mMaxValue], so a drag past the screen edge stops
        // at the limit.
        if (value > mMaxValue) {
            value = mMaxValue ;
        }
        if (value < mMinValue) {
            value = mMinValue ;
        }
        //调节系统
        if (isBrightnessMode()) {
            setBrightness(value);
        } else {
            setVolume(value);
        }
        //UI刷新
        mView.setProgress((int)(value*100/mMaxValue));
    }

    private void resetData() {
        // -1 marks "no touch"; the range is zeroed until the next first move sets it again.
        mDownX = mDownY = mNowX = mNowY = -1 ;
        mStartValue = mMaxValue = 0 ;
    }

    private float getCurBrightness() {
        float brightness = mActivity.getWindow().getAttributes()
                .screenBrightness ;
        // -1 means the window has no brightness override, so the system setting (0 to 255) is read
        // and scaled; 125 is used if the setting is absent.
        if (brightness == -1) {
            int defaultValue = 125 ;
            int intBrightness = Settings.System.getInt
                    (mContentResolver,Settings.System.SCREEN_BRIGHTNESS,
                            defaultValue) ;
            // Scales to the window range; for example, 255 becomes 1.0 and 125 becomes about 0.49.
            brightness = (float)intBrightness*1.0f/255 ;
        }

        return brightness ;
    }

    private float getMinBrightness() {
        return 0.0f ;
    }

    private float getMaxBrightness() {
        return 1f;
    }

    private float getCurVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) ;
    }

    private float getMinVolume() {
        return 0 ;
    }

    private float getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private void setBrightness(float brightness) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes() ;
        // Changes only this window's brightness override; the system brightness setting is left as
        // it is.
        lp.screenBrightness = brightness ;
        window.setAttributes(lp);
    }

    private void setVolume(float value) {
        // The float is truncated, so 3.9 sets index 3; FLAG_PLAY_SOUND plays the feedback tone on
        // each change.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                (int)value,AudioManager.FLAG_PLAY_SOUND);
    }

    private void startDelayDismiss() {
        // Cancelling first keeps at most one dismiss pending, timed from the latest drag.
        cancelDelayDismiss();
        mDelayHandler.sendEmptyMessageDelayed
                (DISMISS_GESTURE_VIEW, 1000);
    }

    private void cancelDelayDismiss() {
        if (mDelayHandler != null) {
            mDelayHandler.removeMessages(DISMISS_GESTURE_VIEW);
        }
    }

    /**
     * 5s后隐藏工具栏
     */
    private void startDelayActionBarHideView() {
        // Restarts the 5 s countdown each time the bar is shown.
        cancelDelayActionBarHideView();
        mDelayHandler.sendEmptyMessageDelayed(HIDE_ACTIONBAR_VIEW, 5000);
    }

    /**
     * 取消隐藏工具栏
     */
    private void cancelDelayActionBarHideView() {
        if (mDelayHandler != null) {
            mDelayHandler.removeMessages(HIDE_ACTIONBAR_VIEW);
        }
    }
}
