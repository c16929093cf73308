/*
 * Thin wrappers that each start one Glide request from the ImageView's context with a fixed set of
 * options.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide. A model is anything Glide loads: a URL string, a drawable id, a File or
 * a Bitmap.
 */
public class GlideUtils {

    public static void setImages(Object model, ImageView imageView) {
        // Glide ties the request to the lifecycle of the context it gets, for example an activity.
        Glide.with(imageView.getContext()).load(model).into(imageView);
    }

    public static void setImages(Object model, ImageView imageView, int errorRes) {
        // The same resource is used while loading and on failure.
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes)).into(imageView);
    }

    public static void setImagesNoCache(Object model, ImageView imageView) {
        // Skips both memory and disk caches, so the image is fetched again each time and a changed
        // picture under the same model is shown.
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    public static void setImagesWithWH(Object model, ImageView imageView, int width, int height) {
        // Decodes at the given pixel size instead of the view's size.
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().override(width, height)).into(imageView);
    }

    public static void setImageCircle(Object model, ImageView imageView) {
        Glide.with(imageView.getContext()).load(model)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void setImageCircleError(Object model, ImageView imageView, int errorRes) {
        Glide.with(imageView.getContext()).load(model)
                .apply(RequestOptions.circleCropTransform().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    /** A small round avatar: scaled down before the circle crop. */
    public static void setImageSmallCircle(Object model, ImageView imageView) {
        // One override value gives a square: 40dp at density 3 is 120x120 px.
        Glide.with(imageView.getContext()).load(model)
                .apply(RequestOptions.circleCropTransform().override(DisplayUtil.dpToPx(40)))
                .into(imageView);
    }

    /** Rounded corners of radiusDp. */
    public static void setImageFillet(int radiusDp, Object model, ImageView imageView) {
        // Centre-cropping first fills the view, so the rounded corners sit on its edges; the
        // radius is converted from dp, e.g. 8dp at density 2 is 16px.
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(radiusDp))))
                .into(imageView);
    }

    public static void setImageFillet(int radiusDp, Object model, ImageView imageView, int errorRes) {
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(radiusDp)))
                        .placeholder(errorRes).error(errorRes))
                .into(imageView);
    }
}
