// Stand-in for SmartRefreshLayout 1.x InternalClassics (not served on Maven Central): the spinner and title row shared by ClassicsHeader and ClassicsFooter.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {
    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;

    public InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = dp2px(16);
        setPadding(0, padding, 0, padding);
        mProgressView = new ProgressBar(context);
        int size = dp2px(20);
        addView(mProgressView, new LayoutParams(size, size));
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp2px(8);
        addView(mTitleText, titleParams);
    }

    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = params.height = dp2px(dp);
        mProgressView.setLayoutParams(params);
        return (T) this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The second color tints only the title here. The library's version also applies it to the
     * arrow and progress drawables.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    protected void showState(CharSequence title, boolean working) {
        mTitleText.setText(title);
        mProgressView.setVisibility(working ? VISIBLE : GONE);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
