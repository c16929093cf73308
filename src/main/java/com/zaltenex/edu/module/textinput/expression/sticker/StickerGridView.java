/*
 * RecyclerView that shows a sticker grid through its own StickerGridViewAdapter. The caller
 * supplies the layout manager, padding and decorations, and setData swaps in a new list and
 * redraws every cell.
 */
package com.zaltenex.edu.module.textinput.expression.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 类    名：表情GridView
 */

public class StickerGridView extends RecyclerView {

    private StickerGridViewAdapter mAdapter;

    public StickerGridView(Context context) {
        this(context, null);
    }

    public StickerGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initAdapter();
    }

    /**
     * Can run more than once: the adapter is created and attached only the first time, while
     * over-scroll is turned off on every call.
     */
    private void initAdapter() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (mAdapter == null) {
            mAdapter = new StickerGridViewAdapter();
            setAdapter(mAdapter);
        }
    }

    /**
     * Replaces the whole adapter list and refreshes every item instead of computing individual
     * changes.
     */
    public void setData(ArrayList<Sticker> emojiIcons) {
        initAdapter();

        mAdapter.setData(emojiIcons);
        mAdapter.notifyDataSetChanged();
    }
}
