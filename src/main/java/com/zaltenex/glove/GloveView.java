/*
 * SurfaceView root whose createSubView makes two native calls, a view handle and a scene handle,
 * and pairs them in a GloveSubView; the touch flag is set by setTouchEnable and cleared by
 * onDestroy.
 */
package com.zaltenex.glove;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Glove根控件，子控件与场景由原生层创建
 */
public class GloveView extends SurfaceView {
    private boolean mTouchEnable;

    public GloveView(Context context) {
        super(context);
    }

    public GloveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GloveSubView createSubView(int x, int y, int width, int height) {
        // Arguments evaluate left to right, so the view is created before the scene; e.g. a
        // 320x240 sub view at (10, 20) gets a 320x240 scene.
        return new GloveSubView(nativeCreateView(x, y, width, height),
                nativeCreateScene(width, height));
    }

    public void setTouchEnable(boolean enable) {
        mTouchEnable = enable;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the surface's layout space, unlike GONE.
        setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        mTouchEnable = false;
    }

    private native long nativeCreateView(int x, int y, int width, int height);

    private native long nativeCreateScene(int width, int height);
}
