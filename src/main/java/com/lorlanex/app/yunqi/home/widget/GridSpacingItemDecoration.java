/*
 * Gives each grid cell left and right offsets by column, so each gap between columns sums to one
 * spacing. The bottom offset is 0 until setBottomSpacing is called.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even horizontal spacing between the columns of a grid; with includeEdge the outer edges get the
 * same spacing. Rows are separated by the bottom spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;
    private int mBottomSpacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    public void setBottomSpacing(int bottomSpacing) {
        mBottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With 3 columns and spacing 30: left offsets are 30, 20, 10 and right offsets 10, 20,
            // 30, so every gap is 10 + 20 = 30 and each edge 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
        } else {
            // Same example without edges: left 0, 10, 20 and right 20, 10, 0, so the outer edges
            // get nothing and each inner gap is 20 + 10 = 30.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
        }
        outRect.bottom = mBottomSpacing;
    }
}
