/*
 * Exposes the SurfaceView behind a render view to its callers.
 */
package com.zaltenex.edu.service.media;

import android.view.SurfaceView;

public interface IRenderView {
    SurfaceView getSurfaceView();
}
