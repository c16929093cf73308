/*
 * Merges several single-item changes into one RecyclerView notification that covers the smallest
 * and largest changed positions.
 */
package com.lorlanex.app.yunqi.framework.util;

import androidx.recyclerview.widget.RecyclerView;

/***
 * 处理根据数据position 刷新更新 Adapter
 */
public class AdapterUtils {

    /**
     * The sentinels start inverted so that min greater than max means no position has been
     * recorded since the last flush.
     */
    int minPosition = Integer.MAX_VALUE;
    int maxPosition = Integer.MIN_VALUE;

    //每次更新后记录最小与最大的position，以便RecyclerView进行性能优化的更新
    public void updateItemChangeRange(final int currentPosition) {
        minPosition = Math.min(minPosition, currentPosition);
        maxPosition = Math.max(maxPosition, currentPosition);
    }

    public <T extends RecyclerView.Adapter> void updateItem(final T adapter) {
        if (adapter == null) return;
        if (minPosition > maxPosition) return;
        if (minPosition == maxPosition) {
            adapter.notifyItemChanged(minPosition);
        } else {
            // The range spans from the lowest to the highest position, including any unchanged
            // items between them, e.g. positions 3 and 7 give notifyItemRangeChanged(3, 5).
            adapter.notifyItemRangeChanged(minPosition, maxPosition - minPosition + 1);
        }
        // Resetting to the sentinels starts a fresh batch, so a second call with no new positions
        // returns early.
        minPosition = Integer.MAX_VALUE;
        maxPosition = Integer.MIN_VALUE;
    }

}
