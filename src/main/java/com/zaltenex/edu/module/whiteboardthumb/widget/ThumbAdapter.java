/*
 * Shows whiteboard frames as fixed-size thumbnail cells in a RecyclerView, picking each cell's
 * image from the frame's type and preparation state. Each cell also shows a page label, a delete
 * button and a multi-select checkbox. The frame list and a parallel list of frame ids are handed
 * in through setData, and the position of an id in the id list is taken as its position in the
 * frame list. Single selection, multi-select mode and the checked frames are kept here and
 * reapplied on every bind. The adapter itself listens to every cell's background, delete button
 * and checkbox, and finds the frame through the frame id stored in the view's tag. Clicks go out
 * through ThumbItemListener.
 */
package com.zaltenex.edu.module.whiteboardthumb.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ViewHolder> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ThumbAdapter";

    /**
     * Index i of mFrameIds must be the id of mDataSet.get(i), because updateFrameState and onClick
     * find the frame by calling indexOf on the id list and then reading that index from the frame
     * list.
     */
    private List<FrameInfo> mDataSet = new ArrayList<>();
    private List<String> mFrameIds = new ArrayList<>();
    /**
     * Compared with each frame id in onBindViewHolder to decide which cell's background is drawn
     * as selected.
     */
    private String mSingleSelectFrame = "";
    private boolean mMultiSelectEnable = false;
    /**
     * Used as a set of checked frame ids, where each key maps to itself; it is rebuilt only
     * through onCheckedChanged and emptied whenever multi-select mode changes.
     */
    private Map<String, String> mMultiSelectFrames = new HashMap<>();

    private int mItemWidth;
    private int mItemHeight;

    private ThumbItemListener mThumbItemListener;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mBackground;
        public final ImageView mThumbImage;
        public final ImageView mDelete;
        public final CheckBox mSelectBox;
        public final TextView mPageNumber;

        public ViewHolder(View rootView) {
            super(rootView);

            // Clicks on the root only log; selection and retry come from the background view,
            // which onCreateViewHolder wires to the adapter.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Element " + getAdapterPosition() + " clicked.");
                }
            });

            mBackground = rootView.findViewById(R.id.lc_wbc_thumb_bg);
            mThumbImage = (ImageView)rootView.findViewById(R.id.lc_wbc_thumb);
            mSelectBox = (CheckBox)rootView.findViewById(R.id.lc_wbc_select_thumb);
            mDelete = (ImageView) rootView.findViewById(R.id.lc_wbc_thumb_del);
            mPageNumber = (TextView) rootView.findViewById(R.id.lc_wbc_thumb_page_number);
        }
    }

    /**
     * Create the adapter with the given item size.
     */
    public ThumbAdapter(int itemWidth, int itemHeight) {
        // Pixel sizes that onCreateViewHolder writes into every cell's layout params.
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    public void setData(List<FrameInfo> data, List<String> frameIds) {
        // Both lists are kept as passed, without copying and without notifying; the caller has to
        // call a notify method afterwards, as ThumbHListView.updateFrames does.
        mDataSet = data;
        mFrameIds = frameIds;
    }

    public List<String> getFrameIds() {
        return mFrameIds;
    }

    /**
     * Return the dataset(mDataSet) of the Adapter
     * @return the dataset
     */
    public List<FrameInfo> getData() {
        return mDataSet;
    }

    public void updateFrameState(String frameId, String thumbImagePath, int frameState) {
        // An id that is not in the list is ignored. Only a change of state stores the new path and
        // redraws the single cell, so a call that repeats the current state also leaves the old
        // thumbnail path in place.
        int frameIndex = mFrameIds.indexOf(frameId);
        if (frameIndex >= 0) {
            FrameInfo frameInfo = mDataSet.get(frameIndex);
            if (frameInfo != null) {
                if (frameInfo.state != frameState) {
                    frameInfo.state = frameState;
                    frameInfo.thumbImagePath = thumbImagePath;
                    notifyItemChanged(frameIndex);
                }
            }
        }
    }

    public void setSelectedFrameId(String frameId) {
        mSingleSelectFrame = frameId;
    }

    public String getSelectedFrameId() {
        return mSingleSelectFrame;
    }

    /**
     * Get the item width
     *
     * @return width
     */
    public int getItemWidth() {
        return mItemWidth;
    }

    /**
     * Get the item height
     *
     * @return height
     */
    public int getItemHeight() {
        return mItemHeight;
    }

    public void setMultiSelectEnable(boolean enable) {
        // Setting the same mode again does nothing, so the checked set survives; any real toggle
        // empties the set and rebinds every cell to show or hide its checkbox.
        if (mMultiSelectEnable == enable) {
            return;
        }
        mMultiSelectEnable = enable;
        mMultiSelectFrames.clear();
        notifyDataSetChanged();
    }

    public boolean getMultiSelectEnable() {
        return mMultiSelectEnable;
    }

    public List<String> getMultiSelectFrames() {
        // Returns a fresh list, so callers may change it. The order follows HashMap iteration and
        // not list position.
        List<String> list = new ArrayList<>();
        for (String s: mMultiSelectFrames.keySet()) {
            list.add(s);
        }
        return list;
    }

    public void setFrameClickedListener(ThumbItemListener listener) {
        mThumbItemListener = listener;
    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        // Views are told apart by id, and the frame id comes from the tag that onBindViewHolder
        // set on that same view.
        if (viewID == R.id.lc_wbc_thumb_bg) {
            String frameId = (String)view.getTag();
            if (mThumbItemListener != null) {
                mThumbItemListener.onFrameClicked(frameId);
                // The retry check only runs when a listener is set, and it runs after
                // onFrameClicked; a click on a failed frame therefore both selects the frame and
                // asks for it to be prepared again.
                int frameIndex = mFrameIds.indexOf(frameId);
                if (frameIndex >= 0) {
                    FrameInfo frameInfo = mDataSet.get(frameIndex);
                    if (frameInfo != null) {
                        // state 3: thumbnail preparation failed, retry
                        if (frameInfo.state == WhiteboardService.FrameState.Error) {
                            mThumbItemListener.onRetryPrepare(frameId);
                        }
                    }
                }
            }
        }
        else if (viewID == R.id.lc_wbc_thumb_del) {
            String frameId = (String)view.getTag();
            if (mThumbItemListener != null) {
                // Delete is only forwarded; the list changes when the owner passes in new data.
                mThumbItemListener.onFrameDelete(frameId);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // This also fires while onBindViewHolder calls setChecked on a recycled checkbox; the tag
        // is set first there, so the update goes to the frame being bound.
        String frameId = (String)compoundButton.getTag();
        if (checked) {
            mMultiSelectFrames.put(frameId, frameId);
        }
        else {
            mMultiSelectFrames.remove(frameId);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.lc_wbc_thumb_item, viewGroup, false);

        // Set the view to have the specified size for the RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // These values override the sizes given in the layout file, so every cell has the same
        // size whatever its content.
        params.width = mItemWidth;
        params.height = mItemHeight;
        // setMargins takes pixels, so these gaps do not scale with screen density, unlike the
        // dp-based item size in ThumbHListView.
        params.setMargins(5, 15, 5, 5);

        ViewHolder viewHolder = new ViewHolder(view);

        // set listeners
        viewHolder.mBackground.setOnClickListener(this);
        // A single listener object is shared by every holder, so no per-position state is captured
        // and recycled views stay correct once their tags are updated.
        viewHolder.mSelectBox.setOnCheckedChangeListener(this);
        viewHolder.mDelete.setOnClickListener(this);

        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Log.d(TAG, "Element " + position + " set.");

        // Only Ppt and Image frames have prepared thumbnails; the other branches show fixed
        // drawables.
        FrameInfo frameInfo = mDataSet.get(position);
        if (frameInfo.type == WhiteboardService.FrameType.Ppt || frameInfo.type == WhiteboardService.FrameType.Image) {
            // state 2: thumbnail ready, below 2: loading, 3: failed
            if (frameInfo.state == WhiteboardService.FrameState.Ready) {
                // The file is decoded on the calling thread at each bind. A missing file, a null
                // decode result and any exception all fall back to the same failure drawable.
                try {
                    File imageFile = new File(frameInfo.thumbImagePath);
                    if (imageFile.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(frameInfo.thumbImagePath);
                        if (bitmap != null) {
                            viewHolder.mThumbImage.setImageBitmap(bitmap);
                        }
                        else {
                            viewHolder.mThumbImage.setImageResource(R.drawable.lc_loading_fail);
                            Log.v(TAG, "load bitmap fail "+ frameInfo.thumbImagePath);
                        }
                    }
                    else {
                        viewHolder.mThumbImage.setImageResource(R.drawable.lc_loading_fail);
                        Log.v(TAG, "load bitmap not exists!");
                    }
                }
                catch (Exception exc) {
                    viewHolder.mThumbImage.setImageResource(R.drawable.lc_loading_fail);
                    Log.v(TAG, "load bitmap fail "+ frameInfo.thumbImagePath);
                }
            }
            else if (frameInfo.state < WhiteboardService.FrameState.Ready) {
                // States below Ready mean preparation is still going on.
                viewHolder.mThumbImage.setImageResource(R.drawable.lc_loading);
            }
            else if (frameInfo.state == WhiteboardService.FrameState.Error) {
                // The retry image matches onClick, which sends onRetryPrepare for frames in the
                // Error state.
                viewHolder.mThumbImage.setImageResource(R.drawable.lc_loading_retry);
            }
        }
        else if (frameInfo.type == WhiteboardService.FrameType.Audio || frameInfo.type == WhiteboardService.FrameType.Video) {
            // Audio and Video share one play icon.
            viewHolder.mThumbImage.setImageResource(R.drawable.lc_content_type_audio_play);
        }
        else {
            viewHolder.mThumbImage.setImageResource(R.color.lc_white);
        }

        // thumbnail
        viewHolder.mThumbImage.setTag(frameInfo.frameId);
        // element click
        viewHolder.mBackground.setTag(frameInfo.frameId);
        // A recycled cell is reset here, so only the frame whose id equals the stored selection
        // draws as selected.
        viewHolder.mBackground.setSelected(frameInfo.frameId.compareTo(mSingleSelectFrame) == 0);
        // check box on click
        viewHolder.mSelectBox.setTag(frameInfo.frameId);
        if (mMultiSelectEnable) {
            viewHolder.mSelectBox.setVisibility(View.VISIBLE);
            // Checked state comes from the set and not from the recycled view, so scrolling cannot
            // carry a tick over to another frame.
            viewHolder.mSelectBox.setChecked(mMultiSelectFrames.containsKey(frameInfo.frameId));
        }
        else {
            // INVISIBLE keeps the checkbox's space, so cells do not shift when the mode changes.
            viewHolder.mSelectBox.setVisibility(View.INVISIBLE);
        }
        // delete
        viewHolder.mDelete.setTag(frameInfo.frameId);
        // Only frames flagged as the user's own get a delete button; GONE also removes its space.
        viewHolder.mDelete.setVisibility(frameInfo.isMyFrame ? View.VISIBLE : View.GONE);
        // page number
        if (frameInfo.isBlankFrame) {
            // Blank frames show a fixed text label instead of a page number.
            viewHolder.mPageNumber.setText("白板");
        }
        else {
            viewHolder.mPageNumber.setText(""+frameInfo.pageNumber);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes from the frame list, so the id list must be at least as long for the
        // indexOf lookups to stay in range.
        return mDataSet.size();
    }

    public interface ThumbItemListener {
        void onFrameClicked(String frameId);
        void onFrameDelete(String frameId);
        void onRetryPrepare(String frameId);
    }
}
