/*
 * Hosts an OpenGL surface for Bigo playback inside a frame layout and exposes it through
 * IRenderView as a SurfaceView. addSurfaceView replaces any earlier surface with a new one placed
 * behind other children, and clearViews removes all children.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zaltenex.edu.service.media.IRenderView;

public class BigoPlayView extends FrameLayout implements IRenderView {
    private GLSurfaceView mSurfaceView;

    public BigoPlayView(Context context) {
        super(context);
    }

    public BigoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSurfaceView() {
        if (mSurfaceView != null) {
            //先清理之前的view
            clearViews();
        }
        // Created on the application context and ordered as a media overlay, above regular surface
        // views in the window.
        mSurfaceView = new GLSurfaceView(getContext().getApplicationContext());
        mSurfaceView.setZOrderMediaOverlay(true);
        addView(mSurfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns null before the first add and after clearViews.
        return mSurfaceView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the surface's visibility in step with the layout's.
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(visibility);
        }
    }

    /**
     * 清理所有view
     */
    public void clearViews() {
        // Drops every child and the reference, so a later addSurfaceView builds a new surface.
        removeAllViews();
        mSurfaceView = null;
    }
}
