/*
 * Full-screen picture viewer. goToIntent packs a URL list and a starting index into an Intent, and
 * onCreate reads them back. It feeds the list to a ViewPager through the inner adapter and keeps a
 * "current/total" label in step with the selected page. Each page is a zoomable PhotoView filled
 * by Glide, and tapping a picture finishes the activity. mUrls is assigned once in onCreate and
 * read by both the label and the adapter, so it must be set before the adapter is attached.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorlanex.app.yunqi.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: pages through the given pictures, starting at the given index; a tap closes it.
 */
public class PreviewPictureActivity extends RxAppCompatActivity {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";

    private List<String> mUrls;
    private TextView mTvIndex;

    /**
     * Copies urls into an ArrayList, the type putStringArrayListExtra requires, so urls itself
     * must not be null.
     */
    public static Intent goToIntent(Context context, List<String> urls, int index, int type) {
        return new Intent(context, PreviewPictureActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls))
                .putExtra(EXTRA_INDEX, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_preview_picture);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra falls back to an empty list. The pager then has no pages and the label
        // reads "1/0" instead of failing on null.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        mTvIndex = findViewById(R.id.tv_picture_index);
        ViewPager viewPager = findViewById(R.id.vp_picture);
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The starting index is passed on unchecked. showIndex is called directly because
        // selecting the page that is already current, e.g. index 0, does not necessarily fire
        // onPageSelected.
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        viewPager.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Converts the zero-based position for display: position 2 of 5 pictures shows "3/5".
        mTvIndex.setText((position + 1) + "/" + mUrls.size());
    }

    /**
     * Creates a fresh PhotoView for each page it is asked for. destroyItem removes that view once
     * the pager drops the page.
     */
    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(PreviewPictureActivity.this);
            // Lets the user zoom out to half the fitted size.
            photoView.setMinimumScale(0.5f);
            Glide.with(PreviewPictureActivity.this).load(mUrls.get(position)).into(photoView);
            photoView.setOnClickListener(v -> finish());
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
