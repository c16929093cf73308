/*
 * Reports device and whiteboard states to the suite service as numbered tail lights. onInit
 * fetches the suite and whiteboard services and registers one listener on each. A successful suite
 * login publishes whether the microphone and camera permissions are granted, and whiteboard login
 * and edit-permission changes set the whiteboard light. onUninit removes both listeners and relies
 * on onInit having filled the service fields.
 */
package com.zaltenex.edu.component.taillight;

import android.Manifest;
import android.content.Context;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

public class TailLightComponent extends BaseComponent {

    public static final String TRUE = "true";
    public static final String FALSE = "false";

    public static final int LIGHT_MIC_AVAILABLE = 10;
    public static final int LIGHT_MIC_OPEN = 11;

    public static final int LIGHT_CAM_AVAILABLE = 6;
    public static final int LIGHT_CAM_OPEN = 13;

    public static final int LIGHT_WHITEBOARD = 7;

    private Context mContext;

    private SuiteService mSuiteService;
    private WhiteboardService mWhiteboardService;

    private SuiteListener mSuiteListener;
    private WhiteboardListener mWhiteboardListener;

    public TailLightComponent(Context context) {
        this.mContext = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TailLight;
    }

    @Override
    protected void onInit() {
        // mSuiteService is assigned first because the whiteboard listener created below also
        // reports through it.
        mSuiteService = (SuiteService) getService(ServiceType.Suite);
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onLoginResp(boolean ok, int statusCode, String result, long myUid) {
                if (ok) {
                    // Permissions are checked only at login, so a permission granted or revoked
                    // later is not reported by this listener.
                    boolean hasRecordPermission = PermissionUtils.checkPermission(mContext, Manifest.permission.RECORD_AUDIO);
                    mSuiteService.addTlight(LIGHT_MIC_AVAILABLE, hasRecordPermission);
                    boolean hasCameraPermission = PermissionUtils.checkPermission(mContext, Manifest.permission.CAMERA);
                    mSuiteService.addTlight(LIGHT_CAM_AVAILABLE, hasCameraPermission);
                }
            }
        };
        mSuiteService.addListener(mSuiteListener);

        mWhiteboardService = (WhiteboardService) getService(ServiceType.Whiteboard);
        mWhiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onLoginSuccess(String result) {
                // Whiteboard login turns the light off until an edit-enable change arrives.
                mSuiteService.addTlight(LIGHT_WHITEBOARD, false);
            }

            @Override
            public void onWhiteboardEnableEditDidChange(int oldValue, int newValue) {
                // Any positive value counts as enabled: 1 gives true, while 0 or a negative value
                // gives false.
                mSuiteService.addTlight(LIGHT_WHITEBOARD, newValue > 0);
            }
        };
        mWhiteboardService.addListener(mWhiteboardListener);
    }

    @Override
    protected void onUninit() {
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;

        mWhiteboardService.removeListener(mWhiteboardListener);
        mWhiteboardListener = null;
    }
}
