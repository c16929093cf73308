/*
 * Builds the Intent that opens the photo picker screen, gathering options (landscape flag,
 * selection cap, preview, original-photo toggle, action label) in a Bundle and starting the screen
 * for a result from an Activity or a Fragment. getIntent launches LandscapePhotoPickerActivity
 * when the orientation is Landscape and PhotoPickerActivity otherwise, including when no
 * orientation was set. KEY_PHOTOS and KEY_ORIGIN name the result extras that PhotoPickerActivity
 * fills in.
 */
package com.zaltenex.ghost.image.picker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltenex.ghost.model.ScreenOrientation;

public class PhotoPicker {

    public static final String KEY_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_ORIGIN = "ORIGIN_PHOTO";

    public static final int REQUEST_CODE = 2334;

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private Bundle pickerOptionsBundle = new Bundle();
        private Intent pickerIntent = new Intent();

        private ScreenOrientation orientation;

        public Builder setOrientation(ScreenOrientation orientation) {
            this.orientation = orientation;
            // The orientation field picks which activity is launched, while this flag tells that
            // activity how to lay out; the key strings here must match the ones
            // PhotoPickerActivity reads.
            this.pickerOptionsBundle.putBoolean("isLandscape", orientation == ScreenOrientation.Landscape);
            return this;
        }

        public Builder setMaxSelectedNumber(int max) {
            pickerOptionsBundle.putInt("maxSelectedNumber", max);
            return this;
        }

        public Builder setPreviewEnable(boolean enable) {
            pickerOptionsBundle.putBoolean("previewEnable", enable);
            return this;
        }

        public Builder setOriginPhotoEnable(boolean enable) {
            pickerOptionsBundle.putBoolean("originPhotoEnable", enable);
            return this;
        }

        public Builder setActionName(String actionName) {
            pickerOptionsBundle.putString("actionName", actionName);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(getIntent(context), requestCode);
        }

        /**
         * The same Intent and Bundle are reused, so a second start after changing orientation only
         * retargets the class and keeps all earlier extras.
         */
        private Intent getIntent(Context context) {
            if (orientation == ScreenOrientation.Landscape) {
                pickerIntent.setClass(context, LandscapePhotoPickerActivity.class);
            } else {
                pickerIntent.setClass(context, PhotoPickerActivity.class);
            }
            pickerIntent.putExtras(pickerOptionsBundle);
            return pickerIntent;
        }
    }
}
