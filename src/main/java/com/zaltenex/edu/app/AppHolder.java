/*
 * Placeholder overlay that shows a background, an image, a loading indicator with text, and a
 * failure view with a retry button. isLoading starts true, so show() displays the indicator until
 * setLoading(false) is called. setLoading shows or hides the indicator only when the flag actually
 * changes. hide and showFailView hide the indicator without touching isLoading, so a later show()
 * brings it back if loading is still set.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.third.avi.AVLoadingIndicatorView;
import com.zaltenex.ghost.utils.DisplayUtils;

public class AppHolder extends LinearLayout {

    private static final String TAG = "LC:AppHolder";

    private View mBackground;
    private LinearLayout failView;
    private TextView retryView;
    private AVLoadingIndicatorView progressBar;
    private TextView loadingTv;
    private ImageView mImage;
    private boolean isLoading = true;

    public AppHolder(Context context) {
        super(context);
        initView(context);
    }

    public AppHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        CLog.d(TAG, "initView");
        // Inflates with attachToRoot true, so the returned view is this holder and each id is
        // looked up inside it. Every other method depends on these fields being assigned here
        // first.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.lc_view_app_holder, this, true);
        mBackground = view.findViewById(R.id.lc_app_holder_background);
        mImage = (ImageView) view.findViewById(R.id.lc_app_holder_image);
        progressBar = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        failView = (LinearLayout)view.findViewById(R.id.lc_fail_view);
        retryView = (TextView)view.findViewById(R.id.lc_retry_view);
        loadingTv=(TextView)view.findViewById(R.id.loadingTv);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    public void setLoadingMsg(String msg){
        loadingTv.setText(msg);
    }

    public void show(int resId) {
        setImage(resId);
        show();
    }

    public void setLoading(boolean loading){
        if (isLoading != loading) {
            isLoading = loading;
            if (!loading) {
                hideProgressBar();
            } else {
                showProgressBar();
            }
        }
    }

    public void show() {
        CLog.d(TAG, "show");
        mBackground.setVisibility(View.VISIBLE);
        // Only the loading state decides whether showing also starts the indicator.
        if(isLoading) {
            showProgressBar();
        }
    }

    public void hide() {
        CLog.d(TAG, "hide");
        mBackground.setVisibility(View.GONE);
        // Also clears the failure view, so the next show() starts without it.
        failView.setVisibility(GONE);
        hideProgressBar();
    }

    public void showFailView(){
        mBackground.setVisibility(View.VISIBLE);
        failView.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    /**
     * The label is hidden together with the indicator, so loading text never shows on its own.
     */
    private void hideProgressBar(){
        progressBar.setVisibility(GONE);
        loadingTv.setVisibility(GONE);
        progressBar.hide();
    }

    private void showProgressBar(){
        progressBar.setVisibility(VISIBLE);
        loadingTv.setVisibility(VISIBLE);
        progressBar.show();
    }

    public void setRetryClick(View.OnClickListener listener){
        retryView.setOnClickListener(listener);
    }

    /**
     * Full screen uses a 48dp indicator and a 12sp label, otherwise 28dp and 9sp. setTextSize with
     * a bare float is in sp, and the params are reassigned so the new size takes effect.
     */
    public void setProgressBarSize(boolean isFullScreen){
        ViewGroup.LayoutParams progressParam = progressBar.getLayoutParams();
        if (isFullScreen){
            progressParam.width = DisplayUtils.dip2px(getContext(), 48);
            progressParam.height = DisplayUtils.dip2px(getContext(), 48);
            loadingTv.setTextSize(12);
        }else {
            progressParam.width = DisplayUtils.dip2px(getContext(), 28);
            progressParam.height = DisplayUtils.dip2px(getContext(), 28);
            loadingTv.setTextSize(9);
        }
        progressBar.setLayoutParams(progressParam);
    }
}
