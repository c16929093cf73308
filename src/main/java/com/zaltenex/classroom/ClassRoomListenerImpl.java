/*
 * Implements every ClassRoomListener callback with an empty body, so each classroom event is
 * accepted and ignored. A caller can extend it and override only the callbacks it needs. It keeps
 * no state and calls nothing back.
 */
package com.zaltenex.classroom;

public class ClassRoomListenerImpl implements ClassRoomListener {

    @Override
    public void onLogin(boolean success, int errCode, String msg) {

    }

    @Override
    public void onEnterClassroom(boolean success, boolean isFree, String tokenOrMsg) {

    }

    @Override
    public void onRoomInfoChanged(long id) {

    }

    @Override
    public void onLivePlatformChange(LiveProperty liveProperty) {

    }

    @Override
    public void onUserCountChanged(int userNums) {

    }

    @Override
    public void onNetStatusChanged(int status) {

    }

    @Override
    public void onLeaveClassroom(int leaveReason) {

    }

    @Override
    public void onBekickOut(String msg) {

    }

    @Override
    public void onBeOther(String msg) {

    }

    /**
     * The token array is neither stored nor copied here, so an override must keep it if it needs
     * it later.
     */
    @Override
    public void onUpdateLiveToken(byte[] liveToken) {

    }

    @Override
    public void onTokenExpire() {

    }

    @Override
    public void onNickName(String nickname) {

    }

    @Override
    public void onSwitchLiveToken(int errType, int errCode, String token) {

    }
}
