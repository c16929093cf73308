/*
 * Java handle for a native scene: each method passes the stored pointer to a native call, and
 * destroy frees the native side and zeroes the pointer, so later calls pass 0.
 */
package com.zaltenex.glove;

/**
 * Glove 场景
 */

public class GloveScene {
    /**
     * Native scene pointer; it is 0 once destroy has run.
     */
    long native_scene_;

    GloveScene(long scene) {
        native_scene_ = scene;
    }

    public long getNativeScene() {
        return native_scene_;
    }

    public void resize(int width, int height) {
        resizeScene(native_scene_, width, height);
    }

    public int width() {
        return getWidth(native_scene_);
    }

    public int height() {
        return getHeight(native_scene_);
    }

    public void destroy() {
        destroyNativeScene(native_scene_);
        native_scene_ = 0;
    }

    private native void resizeScene(long nativeScene, int width, int height);
    private native int getWidth(long nativeScene);
    private native int getHeight(long nativeScene);
    private native void destroyNativeScene(long nativeScene);
}
