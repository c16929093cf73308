/*
 * Shows a full-screen dialog that pages through images in a ViewPager. Each page is a zoomable
 * PhotoView that Glide fills from either a list of URL strings or a list of Uris. The caller picks
 * a source with showImageUrls or showImageUris. That call stores the list, sets type to 0 or 1,
 * and then calls setData, which attaches a new PhotosAdapter, moves to the chosen page and shows
 * the dialog. The adapter reads type and the matching list on every callback, so both must be set
 * before setData runs.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorlanex.app.yunqi.R;

import java.util.List;

/**
 * 查看大图对话框
 */
public class DialogShowImage extends Dialog {
    protected Context context;
    protected List<String> imageUrls;
    protected List<Uri> imageUris;
    PhotosAdapter adapter;
    ViewPager vpPhotos;
    /**
     * 0查看url,1查看uri
     */
    int type = 0;

    /**
     * The layout is inflated and vpPhotos is looked up here, so the pager exists before any show
     * method is called.
     */
    protected DialogShowImage(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.module_dialog_image_show);
        vpPhotos = findViewById(R.id.vp_photos);
    }

    public DialogShowImage(Context context) {
        this(context, R.style.ImageFullTheme);
    }

    public void showImageUrls(List<String> imageUrls) {
        showImageUrls(imageUrls, 0);
    }

    public void showImageUrls(List<String> imageUrls, int selectIndex) {
        // Each call builds a new adapter, and setData attaches it in place of any earlier one.
        adapter = new PhotosAdapter();
        this.imageUrls = imageUrls;
        type = 0;
        // A null list returns here, so the dialog is not shown.
        if (imageUrls == null) {
            return;
        }
        setData(selectIndex);
    }

    public void showImageUris(List<Uri> imageUris) {
        showImageUris(imageUris, 0);
    }

    public void showImageUris(List<Uri> imageUris, int selectIndex) {
        adapter = new PhotosAdapter();
        this.imageUris = imageUris;
        type = 1;
        // A null or empty Uri list returns here without showing the dialog.
        if (imageUris == null || imageUris.size() == 0) {
            return;
        }
        setData(selectIndex);
    }

    protected void setData(int selectIndex) {
        // An index past the end falls back to the first page. For example, selectIndex 5 with 3
        // images opens image 0.
        boolean b = false;
        switch (type) {
            case 0:
                b = selectIndex >= imageUrls.size();
                break;
            case 1:
                b = selectIndex >= imageUris.size();
                break;
        }
        if (b) {
            selectIndex = 0;
        }
        vpPhotos.setAdapter(adapter);
        // The page is selected after setAdapter so that the pager has pages to move to.
        vpPhotos.setCurrentItem(selectIndex);
        show();
    }

    private class PhotosAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count follows type. A null list, or a type other than 0 or 1, gives 0 pages.
            switch (type) {
                case 0:
                    return imageUrls != null ? imageUrls.size() : 0;
                case 1:
                    return imageUris != null ? imageUris.size() : 0;
            }
            return 0;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            // Lets the user zoom out to half size as well as zoom in.
            photoView.setMinimumScale(0.5f);
            switch (type) {
                case 0:
                    Glide.with(getContext()).load(imageUrls.get(position)).into(photoView);
                    break;
                case 1:
                    Glide.with(getContext()).load(imageUris.get(position)).into(photoView);
                    break;
            }
            // A tap on any page closes the whole dialog.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // The PhotoView is both the added child and the page key. isViewFromObject matches the
            // key by identity, and destroyItem removes it.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
