/*
 * Fragment that shows the whiteboard frame thumbnails as a horizontal list moved in and out
 * through its Y translation. It attaches to the presenter while its view exists and starts and
 * stops list updates on resume and pause. Taps, retries and deletes are forwarded to the
 * presenter. Show and hide move the list, with an optional 500 ms animation. When an animation
 * ends, the presenter is told whether the list is fully shown, and a tap on the empty area behind
 * the list posts an animated hide request.
 */
package com.zaltenex.edu.module.whiteboardthumb.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.module.whiteboardthumb.widget.ThumbAdapter;
import com.zaltenex.edu.module.whiteboardthumb.widget.ThumbHListView;
import com.zaltenex.whiteboard.FrameInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WhiteboardThumbView extends Fragment implements WhiteboardThumbContract.View,
        ThumbAdapter.ThumbItemListener, View.OnClickListener, Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LC:WBTV";

    /**
     * Must be set before onCreateView, which uses it to initialise the list and to attach.
     */
    private WhiteboardThumbContract.Presenter mPresenter;
    private ThumbHListView mThumbList;
    private View mEmptyHolder;

    private ValueAnimator mTranslationAnimator;
    // 默认隐藏
    private float mTranslationY = 2000;

    @Override
    public void setPresenter(WhiteboardThumbContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CLog.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.lc_fragment_wb_thumb, container, false);
        mThumbList = view.findViewById(R.id.lc_wbc_thumb_list);
        mThumbList.init(mPresenter.getWhiteboardService());
        mThumbList.setOnFrameClickedListener(this);
        // Applying the stored offset keeps the list hidden, or in its last position if the view is
        // recreated.
        mThumbList.setTranslationY(mTranslationY);
        mEmptyHolder = view.findViewById(R.id.lc_wbc_thumb_list_empty);
        mEmptyHolder.setOnClickListener(this);
        // The area behind the list only catches taps while the list is shown; setThumbListVisible
        // toggles this.
        mEmptyHolder.setClickable(false);
        // Attaching last means the presenter's initial updateFrames call finds mThumbList ready.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mThumbList.startUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        mThumbList.stopUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroy();
    }

    public void uninit() {
        try {
            if (mThumbList != null) {
                mThumbList.uninit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setFrameSelected(String frameId) {
        mThumbList.setSelect(frameId);
    }

    @Override
    public void updateFrames(List<FrameInfo> frameList) {
        mThumbList.updateFrames(frameList);
    }

    @Override
    public void updateFrameState(String frameId, String thumbImagePath, int frameState) {
        mThumbList.updateFrameState(frameId, thumbImagePath, frameState);
    }

    @Override
    public void setThumbListVisible(boolean visible, boolean animation) {
        mEmptyHolder.setClickable(visible);
        float y;
        if (visible) {
            y = 0;
        } else {
            // Hiding moves the list down by its own height.
            y = mThumbList.getHeight();
            if (y == 0) {
                // Not laid out yet: use the default hidden offset.
                y = 2000;
            }
        }
        startAnimation(y, animation);
    }

    private void startAnimation(float y, boolean animation) {
        // Repeated requests for the same target are ignored, so an animation in progress is not
        // restarted.
        if (mTranslationY == y) {
            return;
        }
        mTranslationY = y;
        if (animation) {
            // Clamps the large default offset to the height so the animation starts just out of
            // view. Example: with a height of 300 and a translation of 2000, the translation
            // becomes 300 and then animates from 300 to 0 over 500 ms.
            if (mThumbList.getTranslationY() > mThumbList.getHeight()) {
                mThumbList.setTranslationY(mThumbList.getHeight());
            }
            if (mTranslationAnimator != null
                    && mTranslationAnimator.isRunning()) {
                // Cancelling also delivers onAnimationEnd on Android, so the presenter hears about
                // the interrupted position before the new animation starts.
                mTranslationAnimator.cancel();
            }
            CLog.d(TAG, "start animation");
            // Starts from the current translation, so a reversed animation continues from where
            // the cancelled one stopped.
            mTranslationAnimator = ValueAnimator.ofFloat(mThumbList.getTranslationY(), y);
            mTranslationAnimator.setDuration(500);
            mTranslationAnimator.addUpdateListener(this);
            mTranslationAnimator.setTarget(this);
            mTranslationAnimator.addListener(this);
            mTranslationAnimator.start();
        } else {
            mThumbList.setTranslationY(y);
        }
    }

    @Override
    public void onFrameClicked(String frameId) {
        mPresenter.goFrame(frameId);
    }

    @Override
    public void onRetryPrepare(String frameId) {
        mPresenter.retryPrepare(frameId);
    }

    @Override
    public void onFrameDelete(String frameId) {
        mPresenter.delFrame(frameId);
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(false, true));
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Reported as visible only when the list came to rest at translation 0.
        mPresenter.notifyThumbVisible(mThumbList.getTranslationY() == 0);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        mThumbList.setTranslationY(value);
    }
}
