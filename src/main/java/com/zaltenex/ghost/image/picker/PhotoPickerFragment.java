/*
 * Shows a grid of image files from the device and reports which ones the user picked. The setters
 * only store options, and those options are read inside onCreateView, so the setters must be
 * called before the view is created. onCreateView wires the bar buttons, sizes square cells from
 * the screen, builds a PhotoGridAdapter and fills it through queryPhotos. Selection changes come
 * back from the adapter into updateSelectedCount. The back and action buttons end in the
 * Callback's onCancel or onSelected.
 */
package com.zaltenex.ghost.image.picker;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.model.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment extends Fragment {
    /**
     * Receives the outcome; when it is null, back and action clicks do nothing.
     */
    private Callback mCallback;
    private ScreenOrientation mOrientation = ScreenOrientation.Portrait;
    /**
     * Handed to PhotoGridAdapter when it is created, so changing it after onCreateView does not
     * reach the current adapter.
     */
    private int mMaxSelectedNumber = 9;
    private boolean mOriginPhotoEnable = true;
    private boolean mPreviewEnable = false;
    /**
     * Base label of the action button; updateSelectedCount appends the selection count to it.
     */
    private String mActionName = "完成";

    private RecyclerView mGrid;
    private TextView mTvAction;
    private CheckBox mCbOrigin;
    private TextView mTvPreview;

    private PhotoGridAdapter mAdapter;

    public interface Callback {
        void onCancel();
        void onSelected(List<String> paths, boolean originPhoto);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lc_photo_fragment_photo_picker,
                container, false);

        // Top bar
        View backButton = rootView.findViewById(R.id.lc_photo_arrow_back);
        backButton.setClickable(true);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPickingPhoto();
            }
        });
        mTvAction = rootView.findViewById(R.id.lc_photo_finish);
        mTvAction.setText(mActionName);
        mTvAction.setClickable(true);
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPickingPhoto();
            }
        });

        // Foot bar
        mCbOrigin = rootView.findViewById(R.id.lc_photo_origin_check);
        // The box is unchecked each time the view is created, and nothing else in this class
        // checks it, so onSelected gets false unless the user ticks the visible box.
        mCbOrigin.setVisibility(mOriginPhotoEnable ? View.VISIBLE : View.GONE);
        mCbOrigin.setChecked(false);
        mTvPreview = rootView.findViewById(R.id.lc_photo_preview_tv);
        mTvPreview.setVisibility(mPreviewEnable ? View.VISIBLE : View.GONE);
        mTvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View footBar = rootView.findViewById(R.id.lc_photo_foot_bar);
        // The foot bar is hidden only when both the original-photo box and the preview label are
        // disabled.
        footBar.setVisibility((mOriginPhotoEnable || mPreviewEnable) ? View.VISIBLE : View.GONE);

        // List view
        mGrid = rootView.findViewById(R.id.lc_photo_grid);
        // Four columns in portrait (and for None), five in landscape. For example, a 1080x1920
        // display gives 1080/4 = 270 px square cells in portrait and 1920/5 = 384 px in landscape.
        int numColumn = 4;
        if (mOrientation == ScreenOrientation.Landscape) {
            numColumn = 5;
        }
        Point screenSize = getScreenSize();
        // Takes the longer side in landscape and the shorter otherwise, so the result does not
        // depend on which side the display reports as x.
        int screenWidth = mOrientation == ScreenOrientation.Landscape ? Math.max(screenSize.x, screenSize.y) : Math.min(screenSize.x, screenSize.y);
        int width = screenWidth / numColumn;
        final int itemWidth = width;
        final int itemHeight = width;
        Context context = inflater.getContext();
        mAdapter = new PhotoGridAdapter(itemWidth, itemHeight, mMaxSelectedNumber);
        mAdapter.setCallback(new PhotoGridAdapter.Callback() {
            @Override
            public void onSelectedPhotosChanged(List<String> paths) {
                // Every selection change from the adapter refreshes the count shown on the action
                // and preview labels.
                updateSelectedCount(paths.size());
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, numColumn);
        mGrid.setLayoutManager(layoutManager);
        mGrid.setAdapter(mAdapter);
        // Must run after mTvAction and mTvPreview are both found, since it writes to both; with
        // zero it disables them and shows the labels with no count.
        updateSelectedCount(0);

        queryPhotos();

        return rootView;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setOrientation(ScreenOrientation orientation) {
        mOrientation = orientation;
    }

    public void setMaxSelectedNumber(int maxSelectedNumber) {
        mMaxSelectedNumber = maxSelectedNumber;
    }

    public void setOriginPhotoEnable(boolean enable) {
        mOriginPhotoEnable = enable;
    }

    public void setPreviewEnable(boolean enable) {
        mPreviewEnable = enable;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    private void cancelPickingPhoto() {
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }

    private void finishPickingPhoto() {
        if (mCallback != null) {
            // Reads mAdapter and mCbOrigin, so it relies on onCreateView having run; the list
            // passed is the adapter's current selection.
            mCallback.onSelected(mAdapter.getSelectedPhotos(), mCbOrigin.isChecked());
        }
    }

    private void queryPhotos() {
        List<String> paths = AndroidPhotoHelper.getRecentlyPhotos(getActivity());
        List<String> filteredPaths = new ArrayList<>();
        if (paths.size() > 0) {
            // Walks from the end, so the adapter gets the helper's list in reverse order, keeping
            // only paths ending in .png, .jpg, .jpeg or .bmp; the suffix test is case-sensitive,
            // so photo.JPG is left out.
            for (int i = paths.size() - 1; i >= 0; --i) {
                String path = paths.get(i);
                if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".bmp")) {
                    filteredPaths.add(path);
                }
            }
        }
        mAdapter.setPhotos(filteredPaths);
    }

    private void updateSelectedCount(int count) {
        // For count 3 the action text becomes mActionName followed by (3); for 0 no suffix is
        // added and both labels are disabled.
        String text = count > 0 ? String.format("(%d)", count) : "";
        mTvAction.setEnabled(count > 0);
        mTvAction.setText(mActionName + text);
        mTvPreview.setEnabled(count > 0);
        mTvPreview.setText("预览" + text);
    }

    private Point getScreenSize() {
        // Reads the default display size in pixels through the hosting activity, so it needs the
        // fragment to be attached.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }
}
