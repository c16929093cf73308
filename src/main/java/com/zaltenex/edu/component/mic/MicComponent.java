/*
 * Tracks whether the student's microphone is open, closed or disabled, and drives MediaService
 * audio and the mic tail light from EventBus messages. onInit must run before any event arrives,
 * because it fetches the media and suite services and registers for events; onUninit unregisters
 * and dismisses any warning dialog. Class-state and permission events go through updateSpeakable,
 * which moves the state between Disable and Close or Open, while switch and set-open events call
 * openMic or closeMic. Each state change is rebroadcast as OnMicStateChangedEvent, and each change
 * in speak permission as OnMicPermissionChangedEvent.
 */
package com.zaltenex.edu.component.mic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.component.taillight.TailLightComponent;
import com.zaltenex.edu.module.miccontrol.message.OnMicPermissionChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.module.miccontrol.message.SwitchMicEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

/**
 * Mic组件
 */
public class MicComponent extends BaseComponent {
    private static final String TAG = "LC:MicComponent";

    private MediaService mMediaService;
    private SuiteService mSuiteService;

    private Context mContext;
    /**
     * Whether the teacher currently allows speaking; it starts false, so the first grant posts a
     * permission event.
     */
    private boolean mSpeakable = false;
    /**
     * Starts disabled; Close is reached by a grant or closeMic, and Open only by openMic.
     */
    private MicState mState = MicState.Disable;

    private Dialog mDialog;

    public MicComponent(Context context) {
        mContext = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Mic;
    }

    @Override
    protected void onInit() {
        mMediaService = (MediaService) getService(ServiceType.Media);
        mSuiteService = (SuiteService) getService(ServiceType.Suite);

        EventBus.getDefault().register(this);
    }

    private void dismissDialog(){
       if(mDialog!=null&&mDialog.isShowing()){
           mDialog.dismiss();
       }
    }

    /**
     * Any class state other than On withdraws speaking, which also closes a mic that is open.
     */
    public void onEventMainThread(OnClassStateChangedEvent event){
        if(event.getState()!= ClassState.On){
            updateSpeakable(false);
        }
    }
    /**
     * A grant for student audio enables speaking; a revoke shows the warning only if speaking was
     * allowed, so repeated revokes do not pop the dialog again. Other permission types are
     * ignored.
     */
    public void onEventMainThread(OnClassPermissionChangedEvent event) {
        // permission type 6: speak
        if (event.type == SuiteService.PermissionType.kPermissionStudentAudio && event.permission) {
            updateSpeakable(true);
        } else if (event.type == SuiteService.PermissionType.kPermissionStudentAudio) {
            if(mSpeakable){
                int themeResId = R.style.lc_dialog_fullscreen_dim;
                // The dialog is built lazily once and then reused; the isShowing check keeps a
                // second revoke from showing it twice.
                if (mDialog == null)
                    mDialog = new CommonDialogView.Builder(new Dialog(mContext, themeResId))
                            .setLayout(R.layout.lc_dlg_common_6)
                            .setIcon(R.drawable.lc_warning_icon)
                            .setMessage("麦克风已被老师禁用")
                            .setRightButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setCancelable(false)
                            .setup();
                if(!mDialog.isShowing()){
                    mDialog.show();
                }
            }
            updateSpeakable(false);
        }
    }

    public void onEventMainThread(SwitchMicEvent event) {
        switchMic();
    }

    public void onEventMainThread(SetMicOpenEvent event) {
        if (event.isOpen()) {
            openMic();
        } else {
            closeMic();
        }
    }

    @Override
    protected void onUninit() {
        mMediaService = null;

        EventBus.getDefault().unregister(this);

        dismissDialog();
    }

    /**
     * Keeps the mic tail light and the dev setting flag in step with the state; it is called on
     * open, on close and on disable.
     */
    private void setMicStatus(boolean status) {
        mSuiteService.addTlight(TailLightComponent.LIGHT_MIC_OPEN, status);
        DevSettingInfo.getInstance().setMicrophoneStatus(status);
    }

    /**
     * Mic是否打开
     */
    public boolean isMicOpen() {
        return mState == MicState.Open;
    }

    public boolean canOpenMic() {
        return mSpeakable;
    }

    /**
     * Returns true whether or not the toggle changed anything.
     */
    public boolean switchMic() {
        if (isMicOpen()) {
            closeMic();
        } else {
            openMic();
        }
        return true;
    }

    /**
     * Returns false with no side effects if already open. The permission check is only logged and
     * does not gate opening.
     */
    public boolean openMic() {
        if (isMicOpen())
            return false;

        CLog.i(TAG, "check app mic permission: " +
                PermissionUtils.checkPermission(mContext, "android.permission.RECORD_AUDIO"));
        mMediaService.openAudio();
        mState = MicState.Open;
        setMicStatus(true);

        EventBus.getDefault().post(new OnMicStateChangedEvent(mState));

        return true;
    }

    /**
     * Returns false with no side effects unless the mic is open.
     */
    public boolean closeMic() {
        if (!isMicOpen())
            return false;

        mMediaService.closeAudio();
        mState = MicState.Close;
        setMicStatus(false);

        EventBus.getDefault().post(new OnMicStateChangedEvent(mState));

        return true;
    }

    /**
     * Example: mic Open, then a revoke leads to closeAudio, state Disable and the light off, and
     * posts permission(false) and state(Disable). A grant while Disable gives Close and posts both
     * events. A repeated grant while Open stays Open and posts nothing.
     */
    private synchronized void updateSpeakable(boolean speakable) {
        if (mSpeakable != speakable) {
            CLog.i(TAG, "updateSpeakable " + speakable);
            EventBus.getDefault().post(new OnMicPermissionChangedEvent(speakable));
        }

        mSpeakable = speakable;

        // Captured so a state event is posted only on a real change.
        MicState previousState = mState;
        if (speakable) {
            // isMicOpen reads mState, so this keeps Open and turns both Disable and Close into
            // Close.
            if (isMicOpen()) {
                mState = MicState.Open;
            } else {
                mState = MicState.Close;
            }
        } else {
            if (isMicOpen()) {
                mMediaService.closeAudio();
            }
            mState = MicState.Disable;
            // Runs even when already disabled, so each revoke rewrites the light to off.
            setMicStatus(false);
        }

        if (previousState != mState) {
            EventBus.getDefault().post(new OnMicStateChangedEvent(mState));
        }
    }
}
