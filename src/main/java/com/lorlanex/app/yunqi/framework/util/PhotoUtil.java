package com.lorlanex.app.yunqi.framework.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the picture picker; the chosen pictures come back in onActivityResult under requestCode
 * and are read with Matisse.obtainPathResult.
 */
public class PhotoUtil {

    public static void openAlbum(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
