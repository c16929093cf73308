/*
 * The public compress runs every path through the private helper on one new thread, collecting
 * output paths in input order, then posts either the whole list or the first failure to a Handler
 * on the main looper. The helper first reads only the image bounds, picks a power-of-two sample
 * size from them, decodes at that size and writes the JPEG file.
 */
package com.zaltenex.edu.module.consultation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales pictures down to at most MAX_SIDE pixels on the longer side and stores them as JPEG in the
 * cache directory, on a worker thread; the callback runs on the main thread. Original pictures are
 * passed on as they are.
 */
public class Compressor {
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale passed to Bitmap.compress.
     */
    private static final int QUALITY = 80;

    public interface Callback {
        void onFinish(List<String> results);

        void onError(String code, String error);
    }

    public static void compress(final Context context, final boolean isOrigin, final List<String> paths,
                                final Callback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> results = new ArrayList<>();
                try {
                    // A failure on any path ends the loop, and the paths already done are not
                    // delivered.
                    for (String path : paths) {
                        results.add(isOrigin ? path : compress(context, path));
                    }
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("图片压缩失败", e.getMessage());
                        }
                    });
                    // Returning here keeps onFinish from also being posted after onError.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(results);
                    }
                });
            }
        }).start();
    }

    private static String compress(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until the longer side divided by the sample fits: for 4000x3000, 4000/2 is 2000,
        // still above 1280, and 4000/4 is 1000, so sampleSize ends at 4. If the bounds could not
        // be read, the sizes stay negative, the loop ends at 1 and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap means the file could not be decoded; throwing IOException routes it to
        // onError.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // The millisecond time plus the source name keeps repeated outputs apart; .jpg is appended
        // to the whole name, so a.png becomes compress_<time>_a.png.jpg.
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_"
                + new File(path).getName() + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        // The finally block closes the stream and recycles the bitmap even when writing throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }
}
