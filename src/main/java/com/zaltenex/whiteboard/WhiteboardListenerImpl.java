/*
 * Empty implementation of every WhiteboardListener callback, so a subclass overrides only the
 * events it needs.
 */
package com.zaltenex.whiteboard;

public class WhiteboardListenerImpl implements WhiteboardListener {
    /**
     * Ignores the login cid; a subclass that needs it must override this method.
     */
    @Override
    public void onLoginSuccess(String cid) {
    }

    @Override
    public void onLoginFail(int statusCode) {
    }

    @Override
    public void onUploadImageFinish(boolean success, String url) {
    }

    @Override
    public void onAddFrame(String frameId) {
    }

    @Override
    public void onGoFrame(String frameId, int pageCount) {
    }

    @Override
    public void onFrameStateUpdate(String frameId, String thumbImagePath, int frameState) {
    }

    @Override
    public void onEditText(int fontSize, String text) {
    }

    @Override
    public void onWhiteboardEnableEditDidChange(int type, int frameId) {
    }

    @Override
    public void onStateChange(int prevState, int currentState) {
    }

    /**
     * Never reads allowedOP, so a null array passed here causes no error.
     */
    @Override
    public void onAllowedOPListChange(int op, int[] allowedOP) {
    }

    @Override
    public void onOPEnabledChange(int op, boolean enabledType) {
    }

    @Override
    public void onWhiteboardOpen() {
    }

    @Override
    public void onWhiteboardClose() {
    }

    /**
     * Discards the new frame count, like every other method in this class.
     */
    @Override
    public void onFrameCountDidChange(int count) {
    }
}
