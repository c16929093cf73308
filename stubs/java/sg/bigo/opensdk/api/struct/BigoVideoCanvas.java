package sg.bigo.opensdk.api.struct;

import android.opengl.GLSurfaceView;

/** Stand-in for the Bigo open SDK's render target description. */
public class BigoVideoCanvas {
    public long uid;
    public GLSurfaceView view;
    public int renderMode;

    public BigoVideoCanvas(long uid, GLSurfaceView view, int renderMode) {
        this.uid = uid;
        this.view = view;
        this.renderMode = renderMode;
    }
}
