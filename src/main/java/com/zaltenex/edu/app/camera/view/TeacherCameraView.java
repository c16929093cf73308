/*
 * Teacher variant of the camera view: it sets the teacher holder image, colour, icon and close
 * button, and it brings the camera back when the panel moves to the main slot. If the display is
 * hidden and a positive uid is bound, it resumes a paused stream and shows the video. It also
 * stores the video size reported by the presenter. After the first real size, each further size
 * change calls onResize with the view's current dimensions.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppSlot;

public class TeacherCameraView extends CameraView {
    private int videoWidth = 0;
    private int videoHeight = 0;

    public TeacherCameraView(Context context) {
        super(context);
        setHolder(R.drawable.lc_content_type_camera_teacher);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        hideArrow();
        setLeftButton(R.drawable.lc_btn_close_3);
    }

    @Override
    protected void onAppSlotChanged(AppSlot slot) {
        super.onAppSlotChanged(slot);
        if (slot == AppSlot.Main) {
            // 没有显示的时候
            if (!isDisplayViewShowing()) {
                // uid大于0时就说明有结果,要显示摄像头
                if (mUid > 0) {
                    // The mUid check is always true here because mUid is already known to be
                    // positive. Only the paused flag decides whether the stream is resumed.
                    if (isStopStream && mUid != 0) {
                        setStopStream(false);
                    }
                    showDisplayView();
                    showVideo(mUid);
                }
            }
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
        if (width == 0 && height == 0) {
            videoWidth = 0;
            videoHeight = 0;
        } else {
            // For example, going from 0x0 to 640x480 only stores the size. A later 1280x720 stores
            // it and also calls onResize with the view's current width and height, and onResize is
            // empty in this class.
            boolean init = videoWidth == 0 && videoHeight == 0;
            videoWidth = width;
            videoHeight = height;

            if (!init) {
                onResize(getWidth(), getHeight());
            }
        }
    }

    @Override
    public void endApp() {
        super.endApp();
    }

    @Override
    public void onResize(int width, int height) {
    }
}
