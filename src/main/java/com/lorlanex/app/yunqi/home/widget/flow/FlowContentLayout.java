/*
 * Inflates its binding layout into itself, hides mFontFlowLayout, and fills mFlowLayout with the
 * views passed to setViews.
 */
package com.lorlanex.app.yunqi.home.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorlanex.app.yunqi.databinding.ModuleFlowContentLayoutBinding;

import java.util.List;

/**
 * Flowing rows of tags, e.g. the search history.
 */
public class FlowContentLayout extends RelativeLayout {
    private ModuleFlowContentLayoutBinding mBinding;

    public FlowContentLayout(Context context) {
        this(context, null);
    }

    public FlowContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ModuleFlowContentLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.mFontFlowLayout.setVisibility(GONE);
    }

    public void setViews(List<View> views) {
        // Earlier views are removed first, so each call replaces the tags and an empty list clears
        // them; a view still attached to another parent makes addView throw.
        mBinding.mFlowLayout.removeAllViews();
        for (View view : views) {
            mBinding.mFlowLayout.addView(view);
        }
    }
}
