/*
 * Video render view that fits TXCloudVideoView to the app's IRenderView and exposes its
 * SurfaceView through getSurfaceView.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.zaltenex.edu.service.media.IRenderView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCPlayView extends TXCloudVideoView implements IRenderView{

    public TRTCPlayView(Context context) {
        super(context);
    }

    public TRTCPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return super.getSurfaceView();
    }

    /**
     * Returning false claims no touch, so each touch goes back to the parent view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
