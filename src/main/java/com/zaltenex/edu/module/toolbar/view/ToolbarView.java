/*
 * Fragment for the toolbar's top and bottom bars. Tapping the root toggles the bars, and showing
 * them starts a 5 s RxJava timer that hides them again. Only one timer is kept in mTimer: it is
 * replaced on each start and cancelled on a tap and in onDestroyView. The exit and landscape
 * buttons only post EventBus events, while the signal level and course title come through the
 * presenter. The presenter must be set with setPresenter() before onCreateView, because it is
 * attached there.
 */
package com.zaltenex.edu.module.toolbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.module.signal.widget.SignalView;
import com.zaltenex.edu.module.toolbar.view.event.ShowToolbarEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ToolbarView extends Fragment implements ToolbarContract.View {
    private static final String TAG = "LC:" + ToolbarView.class.getSimpleName();

    private ToolbarContract.Presenter mPresenter;

    private View mTopView;
    private View mBottomView;
    private TextView mTvTitle;
    private View mBtnExit;
    private View mBtnLandscape;
    private SignalView mSignalView;

    /**
     * Pending auto-hide; null when no hide is scheduled.
     */
    private Subscription mTimer;

    @Override
    public void setPresenter(ToolbarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lc_p_fragment_toolbar, container, false);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap first drops the pending hide, so a hide by tap is not followed by a
                // stale timer and showing restarts the full 5 s.
                cancelDelayHideView();
                boolean isShowingView = isShowingView();
                if (isShowingView) {
                    // 隐藏
                    hideView();
                } else {
                    // 显示5s
                    showView();
                    startDelayHideView();
                }

                // The event carries the state from before the tap: true means the bars were
                // showing and have just been hidden.
                EventBus.getDefault().post(new ShowToolbarEvent(isShowingView));
            }
        });
        mBtnExit = rootView.findViewById(R.id.lc_p_toolbar_btn_eixt);
        mBtnExit.setClickable(true);
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConfirmQuitClassEvent());
            }
        });

        mBtnLandscape = rootView.findViewById(R.id.lc_p_toolbar_btn_landscape);
        mBtnLandscape.setClickable(true);
        mBtnLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Landscape));
            }
        });

        mSignalView = rootView.findViewById(R.id.lc_p_toolbar_signal);

        mTopView = rootView.findViewById(R.id.lc_top_layout);
        mBottomView = rootView.findViewById(R.id.lc_bottom_layout);
        mTvTitle = rootView.findViewById(R.id.titleTv);

        // Attaching pushes the current signal level into mSignalView, so it must come after the
        // views are looked up.
        mPresenter.attachView(this);

        // The bars hide 5 s after creation even without a tap.
        startDelayHideView();

        return rootView;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps the timer from calling hideView on the views of a destroyed layout.
        cancelDelayHideView();
        mPresenter.detachView();
    }

    private boolean isShowingView() {
        // Only the top bar is checked, because showView and hideView always change both bars
        // together.
        return mTopView.getVisibility() == View.VISIBLE;
    }

    private void showView() {
        mTopView.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.VISIBLE);
        // The title is refreshed on each show, so a course name that arrives late appears the next
        // time the bars are shown.
        updateTitle();
    }

    public void hideView() {
        mTopView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.GONE);
    }

    private void startDelayHideView() {
        cancelDelayHideView();
        // Observable.timer emits on a background scheduler by default; observeOn moves the hide to
        // the main thread, where views may be touched.
        mTimer = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                hideView();
                            }
                        });
    }

    private void cancelDelayHideView() {
        if (mTimer != null) {
            mTimer.unsubscribe();
            mTimer = null;
        }
    }

    @Override
    public void updateSignal(SignalLevel level) {
        mSignalView.setLevel(level);
    }

    @Override
    public void updateTitle() {
        String title = mPresenter.getCourseName();
        // A null name leaves the previous title text in place.
        if (title != null) {
            mTvTitle.setText(title);
        }
    }
}
