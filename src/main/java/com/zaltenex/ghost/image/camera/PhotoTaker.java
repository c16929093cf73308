/*
 * Builds the Intent that opens CameraActivity, carrying a landscape flag and a save path in an
 * extras Bundle, and starts it for a result from an Activity or a Fragment. Each Builder keeps one
 * Intent and one Bundle across all its calls, so every start reuses the same objects with whatever
 * options have been set so far.
 */
package com.zaltenex.ghost.image.camera;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltenex.ghost.model.ScreenOrientation;

public class PhotoTaker {

    public static final String KEY_SAVE_PATH = "SAVE_PATH";

    public static final int REQUEST_CODE = 11334;

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private Bundle takerOptionsBundle = new Bundle();
        private Intent takerIntent = new Intent();

        private ScreenOrientation orientation;

        public Builder setOrientation(ScreenOrientation orientation) {
            this.orientation = orientation;
            // Only this boolean reaches the camera screen; a null orientation stores false, the
            // same as portrait.
            this.takerOptionsBundle.putBoolean("isLandscape", orientation == ScreenOrientation.Landscape);
            return this;
        }

        public Builder setSavePath(String path) {
            this.takerOptionsBundle.putString("savePath", path);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(getIntent(context), requestCode);
        }

        /**
         * putExtras merges the bundle into the reused Intent, so a second start from the same
         * Builder carries every extra set before it too.
         */
        private Intent getIntent(Context context) {
            takerIntent.setClass(context, CameraActivity.class);
            takerIntent.putExtras(takerOptionsBundle);
            return takerIntent;
        }
    }
}
