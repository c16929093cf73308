/*
 * Provides one process-wide entry point for image loading and forwards every request to a
 * pluggable IImageLoaderStrategy. setStrategy must be called before use; until then each method
 * logs a warning through CLog and returns null or does nothing. The overloads differ only in the
 * host object passed on, which lets the strategy tie a request to an Activity, a framework
 * Fragment, an AndroidX Fragment or a plain Context.
 */
package com.zaltenex.edu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static ImageLoader sLoader;
    private IImageLoaderStrategy mStrategy;

    private ImageLoader() {
    }

    /**
     * Double-checked locking: the lock is taken only while sLoader is still null. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (sLoader == null) {
            synchronized (ImageLoader.class) {
                if (sLoader == null) {
                    sLoader = new ImageLoader();
                }
            }
        }
        return sLoader;
    }

    /**
     * Replaces the strategy for every user of the singleton. Passing null puts all methods back on
     * the warn-and-skip path.
     */
    public void setStrategy(IImageLoaderStrategy strategy) {
        mStrategy = strategy;
    }

    /**
     * Returns whatever the strategy returns, or null when no strategy is set, so callers must
     * handle a null Bitmap.
     */
    public Bitmap loadImageSync(Context context, String url, int width, int height) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return null;
        }
        return mStrategy.loadImageSync(context, url, width, height);
    }

    /**
     * Returns null without a strategy. Otherwise the File and its meaning come from the strategy.
     */
    public File downloadImage(Context context, String url, int width, int height) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return null;
        }
        return mStrategy.downloadImage(context, url, width, height);
    }

    /**
     * This overload passes no host object, so the strategy gets only the url, the view and the
     * options.
     */
    public void load(String url, ImageView imageView, ImageLoaderOption option) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return;
        }
        mStrategy.load(url, imageView, option);
    }

    public void load(Context context, String url, ImageView imageView, ImageLoaderOption option) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return;
        }
        mStrategy.load(context, url, imageView, option);
    }

    public void load(Activity activity, String url, ImageView imageView, ImageLoaderOption option) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return;
        }
        mStrategy.load(activity, url, imageView, option);
    }

    public void load(Fragment fragment, String url, ImageView imageView, ImageLoaderOption option) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return;
        }
        mStrategy.load(fragment, url, imageView, option);
    }

    public void load(androidx.fragment.app.Fragment fragment, String url, ImageView imageView, ImageLoaderOption option) {
        if (mStrategy == null) {
            CLog.w(TAG, "ImageLoaderStrategy is null," +
                    "you must call setStrategy first! ");
            return;
        }
        mStrategy.load(fragment, url, imageView, option);
    }

    /**
     * Plain holder of per-request settings that only the strategy reads. Fields left unset keep
     * Java defaults: 0, false or null.
     */
    public static class ImageLoaderOption {
        public float thumbSizeMultiplier;
        public int overrideWidth;
        public int overrideHeight;
        public BitmapOptions bitmapOptions;
        public int holderResId;
        public int errorResId;
        public int thumbnailResId;
        public boolean dontAnimate;
    }

    public enum BitmapOptions {
        fitCenter,
        centerCrop
    }

    /**
     * Every method mirrors one ImageLoader method with the same parameters, and ImageLoader passes
     * arguments through unchanged.
     */
    public interface IImageLoaderStrategy {
        public Bitmap loadImageSync(Context context, String url, int width, int height);

        public File downloadImage(Context context, String url, int width, int height);

        public void load(String url, ImageView imageView, ImageLoaderOption option);

        public void load(Context context, String url, ImageView imageView, ImageLoaderOption option);

        public void load(Activity activity, String url, ImageView imageView, ImageLoaderOption option);

        public void load(Fragment fragment, String url, ImageView imageView, ImageLoaderOption option);

        public void load(androidx.fragment.app.Fragment fragment, String url, ImageView imageView, ImageLoaderOption option);
    }
}
