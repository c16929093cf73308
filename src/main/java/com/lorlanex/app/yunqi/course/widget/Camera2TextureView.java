/*
 * A TextureView subclass that adds nothing beyond the two-argument constructor, so a layout can
 * inflate it by class name.
 */
package com.lorlanex.app.yunqi.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview of module_activity_face_verify.
 */
public class Camera2TextureView extends TextureView {

    public Camera2TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
