/*
 * Hosts the flash sale web page in a transparent fullscreen dialog anchored at the bottom, and
 * implements the view calls made by the presenter. The first setSeckillData is delayed by half a
 * second through a handler. Later calls cancel any pending delayed load and load at once. A close
 * from the page dismisses the dialog with a report event, while hideView and destroy dismiss it
 * without one. destroy detaches from the presenter, releases the dialog and its web view, and
 * clears pending handler work.
 */
package com.zaltenex.edu.module.seckill.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.seckill.widget.SeckillWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

public class SeckillView implements SeckillContract.View {

    @SuppressWarnings("unused")
    private static final String TAG = "LC:CouponView";

    private SeckillContract.Presenter mPresenter;
    private SeckillDialog mSeckillDialog;
    /**
     * Set by the first setSeckillData and decides between a delayed and an immediate load.
     */
    private boolean isInit = false;

    public SeckillView(Context context, GroupManager groupManager) {
        mSeckillDialog = new SeckillDialog(context, groupManager);
    }

    @Override
    public void setPresenter(SeckillContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops the presenter from reaching this view while the dialog is torn
        // down.
        mPresenter.detachView();
        if (mSeckillDialog != null) {
            mSeckillDialog.dismissSilently();
            mSeckillDialog.destroy();
            mSeckillDialog = null;
        }

        if (mHandler != null) {
            // Drops a pending delayed load so it cannot run against the released dialog.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }

    @Override
    public void setSeckillData(long[] flashSaleIds, UrlParamsModel paramsModel) {
        if (mSeckillDialog != null) {
            if (!isInit) {
                if (mHandler == null) {
                    // Created lazily, so the handler uses the looper of the thread that makes the
                    // first setSeckillData call.
                    mHandler = new Handler();
                }
                // The runnable reads the dialog field when it runs after 500 ms, not when it is
                // posted.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSeckillDialog.setSeckill(paramsModel, flashSaleIds);
                    }
                }, 500L);
                isInit = true;
            } else {
                if (mHandler != null) {
                    // Cancels a first load that is still pending, so an older id list cannot
                    // overwrite this one. For example, a second list arriving 200 ms after the
                    // first replaces it.
                    mHandler.removeCallbacksAndMessages(null);
                }
                mSeckillDialog.setSeckill(paramsModel, flashSaleIds);
            }
        }
    }

    @Override
    public void pushFlashSaleId(long flashSaleId) {
        if (mSeckillDialog != null) {
            mSeckillDialog.pushFlashSaleId(flashSaleId);
        }
    }

    @Override
    public void showView() {
        // Needs the dialog built in the constructor, so it must come before destroy.
        mSeckillDialog.show();
    }

    @Override
    public void hideView() {
        // Dismisses without posting the close report.
        mSeckillDialog.dismissSilently();
    }

    private Handler mHandler;

    /**
     * Fullscreen transparent dialog set up with the given group manager at priority 400, anchored
     * bottom center and sized by orientation.
     */
    private class SeckillDialog extends FineDialog {

        private SeckillWebView mWebView;
        private View rootView;

        public SeckillDialog(Context context, GroupManager groupManager) {
            super(context);
            setNoTitle();
            setFullscreen();
            setTransparent();
            setup(groupManager);
            setGroupPriority(400);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog fineDialog, ScreenOrientation orientation) {
                    // Portrait uses a width of ViewLayout.LANDSCAPE_SCREEN_HEIGHT and a height of
                    // 275 dp. Landscape uses a 375 by 275 dp box.
                    if (orientation == ScreenOrientation.Portrait) {
                        //竖屏
                        fineDialog.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, DisplayUtils.dip2px(context, 275));
                    } else {
                        //横屏
                        fineDialog.setSize(DisplayUtils.dip2px(context, 375), DisplayUtils.dip2px(context, 275));
                    }
                }
            });
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            setContentView(R.layout.lc_dialog_seckill);
            mWebView = (SeckillWebView) findViewById(R.id.lc_dialog_seckill_webview);
            // A zero alpha background lets the transparent dialog show through behind the page.
            mWebView.setBackgroundColor(0x00000000);
            mWebView.setCallback(new SeckillWebView.Callback() {
                @Override
                public void onClose() {
                    SeckillDialog.this.dismiss();
                }

                @Override
                public void processOpenApp(String url) {
                    // Passes the page's URL on as an open action with the fixed value 2 for
                    // another handler.
                    EventBus.getDefault().post(new OpenActionEvent(url, 2));
                }

                @Override
                public void loadComplete() {

                }
            });
        }

        public void setSeckill(UrlParamsModel paramsModel, long[] flashSaleIds) {
            // Delegates to the web view, which is null after destroy.
            mWebView.setSeckill(paramsModel, flashSaleIds);

        }

        public void pushFlashSaleId(long flashSaleId) {
            mWebView.pushFlashSaleId(flashSaleId);
        }

        private void dismissSilently() {
            // Calls the base dismiss directly to skip the report that the override posts.
            super.dismiss();
        }

        /**
         * Every dismiss posts the close report, including the page's own close callback; hideView
         * and destroy use dismissSilently().
         */
        @Override
        public void dismiss() {
            super.dismiss();
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    "秒杀闪购窗口",
                    getContext().getResources().getString(R.string.event_button_close), null));

        }

        @Override
        public void destroy() {
            // Base teardown runs first, then the web view is destroyed and released.
            super.destroy();
            if (mWebView != null) {
                mWebView.destroy();
                mWebView = null;
            }
        }
    }

}
