/*
 * Owns the coupon dialog that hosts the coupon web page and implements the view side of the coupon
 * contract. setPresenter attaches this view to the presenter, which then drives showView, hideView
 * and setCouponData, and the dialog reports claimed coupons back through the presenter. The first
 * batch of coupon ids loads after a short delay behind a loading indicator; later batches load at
 * once. destroy detaches from the presenter before tearing down the dialog, which stops presenter
 * calls that would otherwise reach the nulled dialog.
 */
package com.zaltenex.edu.module.coupon.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.coupon.widget.CouponWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CouponView implements CouponContract.View {
    private static final String TAG = "LC:CouponView";

    private CouponDialog mCouponDialog;
    private CouponContract.Presenter mPresenter;
    /**
     * Created lazily on the thread that first calls setCouponData, so the delayed load runs on
     * that thread's looper.
     */
    private Handler mHandler;

    private boolean isInit = false;

    public CouponView(Context context, GroupManager groupManager) {
        mCouponDialog = new CouponDialog(context, groupManager);
    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
        if (mCouponDialog != null) {
            mCouponDialog.dismissSilently();
            mCouponDialog.destroy();
            mCouponDialog = null;
        }

        // Pending delayed loads are not removed here; the posted runnable checks mCouponDialog,
        // which is already null, so it does nothing.
        mHandler = null;
    }

    @Override
    public void setCouponData(final List<Integer> couponIds, final UrlParamsModel paramsModel) {
        if (mCouponDialog != null) {
            // isInit is set when the first load is scheduled, not when it runs. A second push
            // within the 500 ms loads directly and cancels the pending delayed first load.
            if (!isInit) {
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Cleared again by the web view's loadComplete callback.
                mCouponDialog.loadingView.setVisibility(View.VISIBLE);

                // delay the first load so the dialog can finish laying out
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCouponDialog != null) {
                            mCouponDialog.setCoupon(paramsModel, couponIds);
                        }
                    }
                },500L);

                isInit = true;
            } else {
                if (mHandler != null) {
                    // removeCallbacksAndMessages(null) clears every pending runnable on this
                    // handler, which here can only be the delayed first load.
                    mHandler.removeCallbacksAndMessages(null);
                }
                mCouponDialog.setCoupon(paramsModel, couponIds);
            }
        }
    }

    @Override
    public void showView() {
        // No null check: this is valid only before destroy, and destroy detaches the presenter
        // first so it stops calling.
        mCouponDialog.show();
    }

    @Override
    public void hideView() {
        mCouponDialog.dismissSilently();
    }

    /**
     * Full-screen transparent dialog whose layout switches between a bottom band in portrait and a
     * 375 dp right-hand panel in landscape.
     */
    private class CouponDialog extends FineDialog {
        /**
         * Public so CouponView can show it before the first load.
         */
        public View loadingView;

        private View rootView;
        private View btnClose;
        private CouponWebView mWebView;

        public CouponDialog(final Context context, GroupManager groupManager) {
            super(context);

            setNoTitle();
            setFullscreen();
            setTransparent();
            setup(groupManager);
            setGroupPriority(400);

            // rootView, btnClose and mWebView are assigned only after setContentView below, hence
            // the null checks inside this listener.
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog fineDialog, ScreenOrientation screenOrientation) {
                    if (screenOrientation == ScreenOrientation.Portrait) {
                        fineDialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        fineDialog.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT,
                                ViewLayout.PORTRAIT_BOTTOM_HEIGHT);

                        if (btnClose != null) {
                            btnClose.setVisibility(View.VISIBLE);
                        }

                        if (mWebView != null) {
                            // Ignored by the web view until its page has finished loading.
                            mWebView.fullScreenStateChange(false);
                        }
                    } else {
                        fineDialog.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        fineDialog.setSize(DisplayUtils.dip2px(context, 375), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);

                        if (btnClose != null) {
                            btnClose.setVisibility(View.GONE);
                        }

                        if (mWebView != null) {
                            mWebView.fullScreenStateChange(true);
                        }
                    }
                    // The root layout params mirror the dialog size so content fills the band in
                    // portrait or the 375 dp panel in landscape; the cast requires rootView's
                    // parent in lc_dialog_coupon to be a RelativeLayout.
                    if (rootView != null) {
                        RelativeLayout.LayoutParams rootViewParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                        if (screenOrientation == ScreenOrientation.Portrait) {
                            rootViewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            rootViewParams.height = ViewLayout.PORTRAIT_BOTTOM_HEIGHT;
                        } else {
                            rootViewParams.width = DisplayUtils.dip2px(context, 375);
                            rootViewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        }
                        rootView.setLayoutParams(rootViewParams);
                    }
                }
            });

            setContentView(R.layout.lc_dialog_coupon);

            rootView = findViewById(R.id.rootView);
            loadingView = findViewById(R.id.lc_p_loading_view);
            btnClose = findViewById(R.id.lc_dialog_coupon_close_p);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the reporting dismiss, so a close-button tap posts the close event.
                    dismiss();
                }
            });

            mWebView = (CouponWebView) findViewById(R.id.lc_dialog_coupon_webview);
            mWebView.setCallback(new CouponWebView.Callback() {
                @Override
                public void onCouponReceived(List<Integer> couponIds) {
                    // Claimed coupon ids go back through the presenter to the suite service.
                    mPresenter.reportCouponReceived(couponIds);
                }

                @Override
                public void onClose() {
                    dismiss();
                }

                @Override
                public void loadComplete() {
                    loadingView.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Delegates to the web view; it does nothing once destroy has cleared mWebView.
         */
        public void setCoupon(UrlParamsModel paramsModel, List<Integer> couponIds) {
            if (mWebView != null) {
                mWebView.setCoupon(paramsModel, couponIds);
            }
        }

        /**
         * Bypasses the overridden dismiss by calling FineDialog's directly.
         */
        private void dismissSilently() {
            super.dismiss();
        }

        /**
         * Every dismiss posts the close report. That includes the close button and the page's
         * onClose; the presenter's hideView and CouponView.destroy() use dismissSilently().
         */
        @Override
        public void dismiss() {
            super.dismiss();

            // Posts a LiveReportEvent on the default EventBus with a fixed label and the localized
            // close-button text.
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    "\u4f18\u60e0\u5238\u7a97\u53e3",
                    getContext()
                            .getResources()
                            .getString(R.string.event_button_close), null));
        }

        @Override
        public void destroy() {
            // The web view is destroyed after the dialog's own teardown and then cleared, so
            // setCoupon does nothing afterwards.
            super.destroy();

            if (mWebView != null) {
                mWebView.destroy();
                mWebView = null;
            }
        }

    }
}
