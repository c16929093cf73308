/*
 * Banner image loader: each image is cropped to fill its view, and the path, of whatever type the
 * banner holds, goes to GlideUtils.setImages.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pictures with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.setImages(path, imageView);
    }
}
