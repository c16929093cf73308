/*
 * Renders whiteboard frames into thumbnail bitmaps through WhiteboardService and keeps them as PNG
 * files in a per-app cache folder. checkAndGenerateThumbs compares each frame's update counter
 * from the service with the last counter it asked for, and requests an image only for frames that
 * have moved forward. The image arrives in a callback that holds the generator and the caller's
 * listener weakly. The callback turns the raw pixels into a bitmap, writes it to the cache and
 * hands it to the listener. Cached files are read back by frame id and deleted when a generator is
 * built.
 */
package com.zaltenex.edu.module.whiteboardthumb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaltenex.edu.CLog;
import com.zaltenex.whiteboard.WhiteboardService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbGenerator {
    private static final String TAG = "LC:ThumbGenerator";
    private WhiteboardService mWhiteboardService;
    private String mCacheDirPath;
    /**
     * Last update counter requested for each frame id. A missing entry counts as 0, so any counter
     * above 0 triggers a first request.
     */
    private Map<String, Integer> mFrameUpdateTimes = new HashMap<String, Integer>();

    public ThumbGenerator(Context context, WhiteboardService whiteboardService) {
        mWhiteboardService = whiteboardService;

        // External cache storage can be unavailable, so the internal cache directory is used
        // instead.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        // After the folder is made, resetCache runs, so thumbnails cached by an earlier generator
        // are removed and only this instance's files remain.
        mCacheDirPath = externalCacheDir.getAbsolutePath() + "/whiteboard" + "/thumb";
        File cacheDir = new File(mCacheDirPath);
        if (!cacheDir.exists()) {
            boolean createSuccess = cacheDir.mkdirs();
            if (!createSuccess) {
                CLog.e(TAG, "cant't create cache dir");
            }
        }

        // 删除缓存目录中旧的缩略图文件
        resetCache();
    }

    public void uninit() {
        // After this, checkAndGenerateThumbs has no service to call, so it must not be used again.
        mWhiteboardService = null;
    }

    public void checkAndGenerateThumbs(List<String> frameIds, int thumbWidth, int thumbHeight, final Listener listener) {
        // The returned list is read by position, so its entry i must belong to frameIds entry i.
        List<Integer> frameUpdateTimes = mWhiteboardService.getFrameUpdateTimes(frameIds);

        for (int i = 0; i < frameIds.size(); i++) {
            String frameId = frameIds.get(i);
            int oldUpdateTime;
            if (mFrameUpdateTimes.containsKey(frameId)) {
                oldUpdateTime = mFrameUpdateTimes.get(frameId);
            } else {
                oldUpdateTime = 0;
            }
            int newUpdateTime = frameUpdateTimes.get(i);
            // Example: if the stored counter is 3 and the service reports 5, one request goes out
            // and 5 is stored; a later report of 5 sends nothing.
            if (oldUpdateTime < newUpdateTime) {
                // The counter is stored as soon as the request is sent, not when the image
                // arrives, so a request whose callback is dropped is not sent again until the
                // counter rises.
                mFrameUpdateTimes.put(frameId, newUpdateTime);
                // Each request gets its own wrapper that holds the generator and listener weakly,
                // so a pending callback does not keep either of them alive.
                mWhiteboardService.getFrameImageData(frameId, thumbWidth, thumbHeight, new WrappedFrameImageListener(this, listener));
            }
        }
    }

    public Bitmap generateThumbFromCache(String frameId) {
        return getBitmapFromFile(frameId);
    }

    private static class WrappedFrameImageListener implements WhiteboardService.FrameImageListener {

        private WeakReference<ThumbGenerator> mGeneratorRef;
        private WeakReference<Listener> mListenerRef;

        public WrappedFrameImageListener(ThumbGenerator generator, Listener listener) {
            mGeneratorRef = new WeakReference<ThumbGenerator>(generator);
            mListenerRef = new WeakReference<Listener>(listener);
        }

        @Override
        public void onFrameImage(byte[] frameIdBytes, int width, int height, byte[] pixelBuf) {
            ThumbGenerator generator = mGeneratorRef.get();
            Listener listener = mListenerRef.get();
            // If either object has been garbage-collected, the image is dropped: it is neither
            // cached nor reported.
            if (generator == null || listener == null) {
                return;
            }
            ByteBuffer buffer = ByteBuffer.wrap(pixelBuf);
            int[] pixelIntBuf = new int[width * height];
            // The bytes are read as big-endian ints, the ByteBuffer default, one per pixel, so
            // pixelBuf must hold at least 4 × width × height bytes.
            buffer.asIntBuffer().get(pixelIntBuf);

            // setPixels takes ARGB ints, and RGB_565 drops alpha and lowers colour depth to keep
            // the thumbnail small.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixelIntBuf, 0, width, 0, 0, width, height);
            // Frame ids come as UTF-8 bytes, and the decoded string names both the cache file and
            // the listener callback.
            String frameId = new String(frameIdBytes, Charset.forName("UTF-8"));
            generator.saveBitmapToFile(frameId, bitmap);
            listener.onThumbGenerated(frameId, bitmap);
        }
    }

    private void saveBitmapToFile(String frameId, Bitmap bitmap) {
        try {
            // File names are the frame id plus a fixed suffix; getBitmapFromFile and resetCache
            // rely on that same pattern.
            String path = mCacheDirPath + File.separator + frameId + ".thumb_cache";
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                // PNG ignores the quality value, and the stream is closed in finally even when
                // writing fails; IO errors are only printed.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap getBitmapFromFile(String frameId) {
        Bitmap bitmap = null;
        String path = mCacheDirPath + File.separator + frameId + ".thumb_cache";
        try {
            File file = new File(path);
            // A missing or unreadable file gives null, which callers must treat as no cached
            // thumbnail.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            // 读取失败，返回null
        }
        return bitmap;
    }

    private void resetCache() {
        File file = new File(mCacheDirPath);
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles == null) {
                return;
            }
            String hit = ".thumb_cache"; // 只删除该文件夹下文件名包含 .thumb_cache 的文件
            for (File subFile : subFiles) {
                // Only files whose names contain the cache suffix are deleted, so any other files
                // in the folder are left alone.
                if (subFile.isFile() && subFile.getName().contains(hit)) {
                    subFile.delete();
                }
            }
        }
    }

    interface Listener {
        /**
         * Called on the thread that runs the service callback, after the bitmap has been written
         * to the cache.
         */
        void onThumbGenerated(String frameId, Bitmap bitmap);
    }
}
