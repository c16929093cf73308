/*
 * Queries MediaStore's external image table for at most 200 rows, newest by date taken first, and
 * returns the DATA column paths whose files still exist on disk. An exception during the query is
 * logged and the paths gathered up to that point are returned, so the list may be empty but is
 * never null.
 */
package com.zaltenex.ghost.image.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zaltenex.edu.CLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AndroidPhotoHelper {

    public static final String TAG = "AndroidPhotoHelper";

    public static List<String> getRecentlyPhotos(Context context) {
        List<String> photos = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            // The row cap is appended to the sort order, and rows whose files are gone are skipped
            // below, so fewer than 200 paths can come back.
            cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC LIMIT 200");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (new File(path).exists()) {
                        photos.add(path);
                    }
                }
            }
        } catch (Exception e) {
            CLog.i(TAG, e.getMessage());
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return photos;
    }
}
