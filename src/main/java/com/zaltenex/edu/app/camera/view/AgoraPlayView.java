/*
 * Hosts the Agora renderer surface inside a frame layout and exposes it through IRenderView.
 * addSurfaceView creates a fresh renderer view on each call, discarding any earlier one, and
 * clearViews empties the layout. getSurfaceView returns null before the first add and after
 * clearing.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zaltenex.edu.service.media.IRenderView;

import io.agora.rtc.RtcEngine;

/**
 * 负责承载Agora的playview
 */
public class AgoraPlayView extends FrameLayout implements IRenderView {
    private SurfaceView mSurfaceView;

    public AgoraPlayView(Context context) {
        super(context);
        initView();
    }

    public AgoraPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AgoraPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    public void addSurfaceView() {
        if (mSurfaceView != null) {
            //先清理之前的view
            clearViews();
        }
        // The renderer comes from the Agora engine on the application context. Media overlay
        // ordering puts this surface above regular surface views in the window.
        mSurfaceView = RtcEngine.CreateRendererView(getContext().getApplicationContext());
        mSurfaceView.setZOrderMediaOverlay(true);
        // Index 0 places the surface beneath any other children of this layout.
        addView(mSurfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Mirrors the visibility onto the surface too; when no surface exists, only the layout
        // changes.
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(visibility);
        }
    }

    /**
     * 清理所有view
     */
    public void clearViews() {
        // Removes every child, not only the surface, and forgets the reference so the next add
        // starts fresh.
        removeAllViews();
        mSurfaceView = null;
    }
}
