/*
 * RecyclerView that lists emoji through an EmotionGridViewAdapter, created lazily by the first
 * call to setTextSize or setData. The adapter copies the text size once, when it is created. So
 * setTextSize has an effect only if it is called before setData.
 */
package com.zaltenex.edu.module.textinput.expression.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class EmojiGridView extends RecyclerView {
    private EmotionGridViewAdapter mAdapter;
    private int mTextSize;

    public EmojiGridView(Context context) {
        this(context, null);
    }

    public EmojiGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getTextSize() {
        return mTextSize;
    }

    /**
     * Once the adapter exists, this only updates mTextSize, and the adapter keeps the size it was
     * given at creation.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        init();
    }

    private void init() {
        initAdapter();
    }

    private void initAdapter() {
        // Over-scroll is turned off on every call, but a new adapter is created only the first
        // time.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (mAdapter == null) {
            mAdapter = new EmotionGridViewAdapter();
            mAdapter.setEmojiTextSize(mTextSize);
            setAdapter(mAdapter);
        }
    }

    /**
     * Replaces the adapter's data with the list and redraws every item. The adapter is created
     * first if no earlier setTextSize call did it.
     */
    public void setData(ArrayList<EmojiIcon> list) {
        initAdapter();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }
}
