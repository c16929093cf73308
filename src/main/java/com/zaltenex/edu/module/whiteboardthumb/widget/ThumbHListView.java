/*
 * Horizontal RecyclerView strip of frame thumbnails that owns a ThumbAdapter and acts as its
 * listener. init must run before every other method here, because the layout manager and adapter
 * are only created there. Frame lists and state changes pass straight through to the adapter.
 * Selection is kept in the adapter and applied to visible cells directly. Clicks first select the
 * frame here and are then passed to an outside listener.
 */
package com.zaltenex.edu.module.whiteboardthumb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardService;

import java.util.ArrayList;
import java.util.List;

public class ThumbHListView extends RecyclerView implements ThumbAdapter.ThumbItemListener {
    private static final String TAG = "LC:THLV";

    private LinearLayoutManager mLayout;
    private ThumbAdapter mAdapter;
    /**
     * Outside receiver for events the adapter reports to this view; every event is forwarded, and
     * clicks are forwarded only after the selection is updated.
     */
    private ThumbAdapter.ThumbItemListener mThumbItemListener;

    public ThumbHListView(Context context) {
        super(context);
    }

    public ThumbHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(WhiteboardService wbs) {
        Context context = getContext();

        // false keeps left-to-right order, so position 0 is the leftmost thumbnail.
        mLayout = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(mLayout);

        // Cell size in dp, 68 by 51 (a 4:3 ratio), turned into pixels for the adapter.
        int itemWidth = DisplayUtils.dip2px(context, 68.0F);
        int itemHeight = DisplayUtils.dip2px(context, 51.0F);

        mAdapter = new ThumbAdapter(itemWidth, itemHeight);
        // The adapter reports clicks only to this view, which then passes them on through
        // mThumbItemListener.
        mAdapter.setFrameClickedListener(this);

        setAdapter(mAdapter);
    }

    public void startUpdate() {
    }

    public void stopUpdate() {
    }

    public void uninit() {
    }

    public void setOnFrameClickedListener(ThumbAdapter.ThumbItemListener listener) {
        mThumbItemListener = listener;
    }

    public void setMultiSelectEnable(boolean enable) {
        // All multi-select calls go to the adapter, so they share its rule that toggling the mode
        // clears the checked frames.
        mAdapter.setMultiSelectEnable(enable);
    }

    public boolean getMultiSelectEnable() {
        return mAdapter.getMultiSelectEnable();
    }

    public List<String> getMultiSelectFrames() {
        return mAdapter.getMultiSelectFrames();
    }

    public void updateFrames(List<FrameInfo> frames) {
        // Ids are built in the same order as frames, which keeps the index pairing the adapter's
        // lookups need.
        List<String> newFrameIds = new ArrayList<>(frames.size());
        for (FrameInfo frameInfo : frames) {
            newFrameIds.add(frameInfo.frameId);
        }

        // Always rebinds. A reorder, for example [a,b] to [b,a], or changed FrameInfo
        // contents under the same ids, must also reach the adapter.
        CLog.d(TAG, "updateFrames");
        mAdapter.setData(frames, newFrameIds);

        mAdapter.notifyDataSetChanged();
    }

    public void updateFrameState(String frameId, String thumbImagePath, int frameState) {
        mAdapter.updateFrameState(frameId, thumbImagePath, frameState);
    }

    /**
     * Set frame selected
     * @param frameId 帧 id
     */
    public void setSelect(String frameId) {
        CLog.d(TAG, "setSelect "+frameId);
        // 如果相同的 frameId 已经选中，则直接跳过
        String selectedFrame = mAdapter.getSelectedFrameId();
        // The earlier selection is kept in selectedFrame so that its cell can be cleared below.
        if (selectedFrame.compareTo(frameId) == 0) {
            return;
        }
        mAdapter.setSelectedFrameId(frameId);

        // A single pass finds both positions and stops once both are known; an id that is not
        // present stays at -1 and is skipped.
        int oldIndex = -1;
        int newIndex = -1;
        List<String> frameIds = mAdapter.getFrameIds();
        for (int i = 0; i < frameIds.size(); i++) {
            if (frameId.compareTo(frameIds.get(i)) == 0) {
                newIndex = i;
            }
            if (selectedFrame.compareTo(frameIds.get(i)) == 0) {
                oldIndex = i;
            }

            if (oldIndex >= 0 && newIndex >= 0) {
                break;
            }
        }

        if (oldIndex >= 0) {
            // Only cells on screen have holders. Off-screen cells get the right state when they
            // are bound, because onBindViewHolder compares each id with the stored selection.
            ThumbAdapter.ViewHolder oldSelected = (ThumbAdapter.ViewHolder)findViewHolderForAdapterPosition(oldIndex);
            if (oldSelected != null) {
                oldSelected.mBackground.setSelected(false);
            }
        }
        if (newIndex >= 0) {
            ThumbAdapter.ViewHolder newSelected = (ThumbAdapter.ViewHolder)findViewHolderForAdapterPosition(newIndex);
            if (newSelected != null) {
                newSelected.mBackground.setSelected(true);
            }
            // Scrolling only happens when the new frame is in the list, which brings the selected
            // thumbnail into view.
            smoothScrollToPosition(newIndex);
        }
    }

    @Override
    public void onFrameClicked(String frameId) {
        // Selecting first means the strip already shows the new selection when the outside
        // listener runs.
        setSelect(frameId);

        if (mThumbItemListener != null) {
            mThumbItemListener.onFrameClicked(frameId);
        }
    }

    @Override
    public void onFrameDelete(String frameId) {
        // Delete and retry are passed on unchanged; nothing changes here until new frames arrive
        // through updateFrames.
        if (mThumbItemListener != null) {
            mThumbItemListener.onFrameDelete(frameId);
        }
    }

    @Override
    public void onRetryPrepare(String frameId) {
        if (mThumbItemListener != null) {
            mThumbItemListener.onRetryPrepare(frameId);
        }
    }

}
