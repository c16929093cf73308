package com.zaltenex.ghost.image.picker;

/**
 * The photo picker fixed to landscape (screenOrientation in the manifest).
 */
public class LandscapePhotoPickerActivity extends PhotoPickerActivity {
}
