package com.zaltenex.classroom;

/**
 * Callbacks from the classroom session for login, room entry, user counts, tokens and leaving.
 * Extend ClassRoomListenerImpl to override only the events you need.
 */
public interface ClassRoomListener {

    /**
     * 登录状态回调
     * @param success 是否登录成功
     */
    void onLogin(boolean success, int errCode, String msg);

    /**
     * 进入房间回调
     */
    void onEnterClassroom(boolean success, boolean isFree, String tokenOrMsg);

    /**
     * 更新房间信息
     * @param id
     */
    void onRoomInfoChanged(long id);

    /**
     * 切换直播平台信息回调
     *
     * @param liveProperty
     */
    void onLivePlatformChange(LiveProperty liveProperty);

    /**
     * 用户数量变化回调
     * @param userNums 在线人数
     */
    void onUserCountChanged(int userNums);

    void onNetStatusChanged(int status);

    /**
     * @param leaveReason 离开原因
     */
    void onLeaveClassroom(int leaveReason);
    void onBekickOut(String msg);
    void onBeOther(String msg);
    void onUpdateLiveToken(byte[] liveToken);
    void onTokenExpire();

    void onNickName(String nickname);

    /**
     * 切换 直播 token.
     *
     * @param errType
     * @param errCode
     * @param token
     */
    void onSwitchLiveToken(int errType, int errCode, String token);
}
