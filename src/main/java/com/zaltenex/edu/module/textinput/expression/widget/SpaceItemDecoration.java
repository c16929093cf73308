/*
 * Sets per-item top and left spacing for a RecyclerView grid, using one pair of spacings for the
 * leading items and another for the rest. The choice depends only on the item's layout position,
 * so it does not depend on which layout manager is used.
 */
package com.zaltenex.edu.module.textinput.expression.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mFirstLineTopSpace;
    private int mOtherLineTopSpace;

    private int mFirstColumnLeftSpace;
    private int mOtherColumnLeftSpace;

    /**
     * Spacing on the left stays 0 for every item here and in the two-value constructor, because
     * the column fields are never assigned.
     */
    public SpaceItemDecoration(int topSpace) {
        this.mFirstLineTopSpace = topSpace;
        this.mOtherLineTopSpace = topSpace;
    }

    public SpaceItemDecoration(int mFirstLineTopSpace, int mOtherLineTopSpace) {
        this.mFirstLineTopSpace = mFirstLineTopSpace;
        this.mOtherLineTopSpace = mOtherLineTopSpace;
    }

    public SpaceItemDecoration(int mFirstLineTopSpace, int mOtherLineTopSpace, int mFirstColumnLeftSpace, int mOtherColumnLeftSpace) {
        this.mFirstLineTopSpace = mFirstLineTopSpace;
        this.mOtherLineTopSpace = mOtherLineTopSpace;
        this.mFirstColumnLeftSpace = mFirstColumnLeftSpace;
        this.mOtherColumnLeftSpace = mOtherColumnLeftSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 0 to 14 get the first-line top spacing and all later ones get the other value,
        // so position 3 gets mFirstLineTopSpace and position 20 gets mOtherLineTopSpace.
        if (parent.getChildLayoutPosition(view) < 15) {
            outRect.top = mFirstLineTopSpace;
        } else {
            outRect.top = mOtherLineTopSpace;
        }

        // Positions 0, 15, 30 and so on get the first-column left spacing; position 17 gives 17 %
        // 15 = 2, so it gets mOtherColumnLeftSpace.
        if (parent.getChildLayoutPosition(view) % 15 == 0) {
            outRect.left = mFirstColumnLeftSpace;
        } else {
            outRect.left = mOtherColumnLeftSpace;
        }
    }
}
