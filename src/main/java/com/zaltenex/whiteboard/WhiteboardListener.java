/*
 * Whiteboard callbacks covering login, image upload, frame creation, navigation and state, text
 * editing, edit permissions, operation enablement, opening and closing, and the frame count.
 */
package com.zaltenex.whiteboard;

public interface WhiteboardListener {
    void onLoginSuccess(String cid);

    void onLoginFail(int statusCode);

    void onUploadImageFinish(boolean success, String url);

    void onAddFrame(String frameId);

    void onGoFrame(String frameId, int pageCount);

    void onFrameStateUpdate(String frameId, String thumbImagePath, int frameState);

    void onEditText(int fontSize, String text);

    /**
     * Identifies the frame by an int, unlike the other frame callbacks, which pass a String
     * frameId.
     */
    void onWhiteboardEnableEditDidChange(int type, int frameId);

    void onStateChange(int prevState, int currentState);

    void onAllowedOPListChange(int op, int[] allowedOP);

    void onOPEnabledChange(int op, boolean enabledType);

    void onWhiteboardOpen();

    void onWhiteboardClose();

    void onFrameCountDidChange(int count);
}
