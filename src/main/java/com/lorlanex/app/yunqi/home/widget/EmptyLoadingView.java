/*
 * Overlay widget that switches between three states: a spinning loading indicator, an empty-data
 * image with text, and fully hidden. Callers drive it with startLoading, then stopLoading or
 * onNetworkError when the request finishes. Each of these calls sets the visibility of the whole
 * view and of its inner parts, so the last call decides what is shown. The empty text and image
 * come from XML attributes at inflation and can be replaced later through the setters.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;

public class EmptyLoadingView extends RelativeLayout {

    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private RotationLoadingView mLoadingView;
    // 空视图文案
    private String emptyText;
    // 空视图图片
    private Drawable emptyDrawable;

    public EmptyLoadingView(Context context) {
        super(context);
        initViews(context, null);
    }

    public EmptyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EmptyLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        // Inflates the layout with this view as its parent, so the returned root is this view and
        // the child lookups below search inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_view_empty_or_error, this);
        mEmptyImage = rootView.findViewById(R.id.iv_empty);
        mEmptyText = rootView.findViewById(R.id.tv_empty);
        mLoadingView = rootView.findViewById(R.id.view_loading);
        emptyText = getResources().getString(R.string.module_load_empty);
        // Without attributes, as in code-only construction, the text and image stay as the
        // inflated layout defines them.
        if (attrs != null) {
            // 获得这个控件对应的属性。
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.EmptyLoadingView);
            // 获得属性值（索引1为文案，索引0为图片）
            emptyText = a.getString(1);
            emptyDrawable = a.getDrawable(0);
            // Recycled right after both values are read, as TypedArray requires; it must not be
            // read afterwards.
            a.recycle();

            // A missing or empty text attribute falls back to the shared default string, and a
            // missing drawable falls back to the generic empty icon below.
            if (TextUtils.isEmpty(emptyText)) {
                emptyText = getResources().getString(R.string.module_load_empty);
            }
            mEmptyText.setText(emptyText);

            if (emptyDrawable == null) {
                mEmptyImage.setImageResource(R.drawable.icon_empty_data);
            } else {
                mEmptyImage.setImageDrawable(emptyDrawable);
            }
        }
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        showView(this);
        showEmptyView(false);
        showProgressView(true);
    }

    /**
     * 结束加载
     *
     * @param requestSuccess 为true时隐藏整个视图，否则展示空视图
     */
    public void stopLoading(boolean requestSuccess) {
        // The spinner is always stopped first. On success the whole view is hidden; on failure the
        // view stays visible with the empty image and text.
        showProgressView(false);

        if (requestSuccess) {
            hideView(this);
        } else {
            showView(this);
            showEmptyView(true);
        }
    }

    /**
     * 联网失败
     *
     * @param httpSuccess 为false时展示网络异常提示
     * @param errorCode   错误码
     */
    public void onNetworkError(boolean httpSuccess, int errorCode) {
        // Delegates first so the spinner stops and, on failure, the empty state is shown; the code
        // below then swaps its image and hides its text.
        stopLoading(httpSuccess);
        if (!httpSuccess) {
            showView(this);
            int drawableResourcesId;
            // Codes 1000 and 1001 get the network-error icon; every other code, including zero,
            // gets the network-exception icon.
            if (errorCode == 1001 || errorCode == 1000) {
                drawableResourcesId = R.drawable.icon_network_error;
            } else {
                drawableResourcesId = R.drawable.icon_network_exception;
            }
            mEmptyImage.setImageResource(drawableResourcesId);
            ViewUtils.setVisibility(mEmptyText, GONE);
        }
    }

    public void setEmptyDrawable(int resId) {
        mEmptyImage.setImageResource(resId);
    }

    public void setEmptyText(String emptyTextInfo) {
        mEmptyText.setText(emptyTextInfo);
    }

    public void setEmptyTextVisible(boolean visible) {
        mEmptyText.setVisibility(visible ? VISIBLE : GONE);
    }

    private void showEmptyView(boolean show) {
        if (show) {
            ViewUtils.setVisibility(mEmptyImage, VISIBLE);
            ViewUtils.setVisibility(mEmptyText, VISIBLE);
        } else {
            ViewUtils.setVisibility(mEmptyImage, GONE);
            ViewUtils.setVisibility(mEmptyText, GONE);
        }
    }

    private void showProgressView(boolean show) {
        if (show) {
            ViewUtils.setVisibility(mLoadingView, VISIBLE);
            mLoadingView.startRotationAnimation();
        } else {
            mLoadingView.stopRotationAnimation();
            ViewUtils.setVisibility(mLoadingView, GONE);
        }
    }

    private void hideView(View view) {
        ViewUtils.setVisibility(view, GONE);
    }

    private void showView(View view) {
        ViewUtils.setVisibility(view, VISIBLE);
    }
}
