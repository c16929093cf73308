/*
 * Shows notice ads in a modal, full-screen dialog that holds an AdWebView and two close buttons,
 * one per orientation. The presenter calls showAd: a non-null Notice creates or reuses the dialog
 * and loads the ad's link, while null hides the dialog. Closing through a button or from inside
 * the page posts an IgnoreAdEvent that carries the ad being shown. setPresenter must run before
 * any ad arrives, because attachView may call showAd at once and showNotice reads the token from
 * the presenter.
 */
package com.zaltenex.edu.module.ad.view;

import android.content.Context;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.ad.message.IgnoreAdEvent;
import com.zaltenex.edu.module.ad.widget.AdWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.liveclass.Notice;

import de.greenrobot.event.EventBus;

public class AdView implements AdContract.View {
    private final static String TAG = "AdView";

    private Context mContext;
    private GroupManager mGroupManager;

    /**
     * Created lazily for the first ad and reused for later ones. It stays alive after dismiss
     * until destroy() releases it.
     */
    private AdDialog mDialog;

    private AdContract.Presenter mPresenter;

    public AdView(Context context, GroupManager groupManager) {
        mContext = context;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(AdContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops later ad-change events from reaching this view while the dialog is
        // torn down.
        mPresenter.detachView();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.destroy();
            mDialog = null;
        }
    }

    @Override
    public void showAd(Notice ad) {
        if (ad == null) {
            dismissNotice();
        } else {
            showNotice(ad);
        }
    }

    private void showNotice(Notice notice) {
        if (mDialog == null) {
            mDialog = new AdDialog(mContext, mGroupManager);
            // The token is set only when the dialog is built. Later ads reuse the same web view,
            // so they keep that token.
            mDialog.setEduToken(mPresenter.getEduToken());
        }
        mDialog.show();
        mDialog.setAd(notice);
    }

    private void dismissNotice() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Dialog sized to the full screen, with the web view keeping a fixed 480:630 width-to-height
     * ratio in both orientations. Its view references are looked up lazily because the orientation
     * callback can fire before the constructor finds them itself.
     */
    private class AdDialog extends FineDialog {

        private View mBtnCloseP;
        private View mBtnCloseL;
        private AdWebView mWebView;

        private Notice mAd;

        public AdDialog(Context context, GroupManager groupManager) {
            super(context);

            // Modal, dimmed, and not cancelable by outside touches, so the only ways out are the
            // close buttons, the page's own close request, or the view being dismissed.
            setDim(true);
            setModal(true);
            setNoTitle();
            setFullscreen();
            setTransparent();
            setCanceledOnTouchOutside(false);
            setup(groupManager);
            setGroupPriority(500);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog d, ScreenOrientation screenOrientation) {
                    if (screenOrientation == ScreenOrientation.Portrait) {
                        setSize(ViewLayout.PORTRAIT_SCREEN_WIDTH, ViewLayout.PORTRAIT_SCREEN_HEIGHT);
                        // Views must be resolved here because this listener can run before the
                        // lookup at the end of the constructor.
                        checkAndFindView();
                        mBtnCloseP.setVisibility(View.VISIBLE);
                        mBtnCloseL.setVisibility(View.GONE);

                        // Width is 80% of the portrait screen width, and the height follows the
                        // 480:630 ratio. For example, a width of 720 gives 576 by 756.
                        int width = (int) (ViewLayout.PORTRAIT_SCREEN_WIDTH * 0.8f);
                        int height = (int) (width * 630f / 480f);
                        LayoutHelper.setSize(mWebView, width, height);
                    } else {
                        setSize(ViewLayout.LANDSCAPE_SCREEN_WIDTH, ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
                        checkAndFindView();
                        mBtnCloseP.setVisibility(View.GONE);
                        mBtnCloseL.setVisibility(View.VISIBLE);

                        // Height is 90% of the landscape screen height, and the width follows the
                        // same ratio. For example, a height of 720 gives 648 high by 493 wide,
                        // truncated by the int cast.
                        int height = (int) (ViewLayout.LANDSCAPE_SCREEN_HEIGHT * 0.9f);
                        int width = (int) (height * 480f / 630f);
                        LayoutHelper.setSize(mWebView, width, height);

                    }
                }
            });

            setContentView(R.layout.lc_dlg_ad);

            int[] closeBtnIds = {
                    R.id.lc_ad_close_p,
                    R.id.lc_ad_close_l,
            };

            // Both buttons share one handler. Only one of them is visible at a time, depending on
            // orientation.
            for (int id : closeBtnIds) {
                View closeBtn = findViewById(id);
                closeBtn.setClickable(true);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // The event carries whichever ad was set last, which is null if no ad has
                        // been set yet.
                        EventBus.getDefault().post(new IgnoreAdEvent(mAd));
                    }
                });
            }

            checkAndFindView();
            mWebView.setTouchable(true);
            mWebView.setCallback(new AdWebView.Callback() {
                @Override
                public void onClose() {
                    // Unlike the buttons, this path only posts the event and does not dismiss the
                    // dialog.
                    EventBus.getDefault().post(new IgnoreAdEvent(mAd));
                }
            });
        }

        public void setEduToken(String token) {
            mWebView.setEduToken(token);
        }

        /**
         * Stores the ad so a later close can report it, then loads its link with the ad's open
         * mode, which decides how the page's links are handled.
         */
        public void setAd(Notice ad) {
            mAd = ad;
            mWebView.setAd(mAd.link, mAd.openMode);
        }

        public Notice getAd() {
            return mAd;
        }

        private void checkAndFindView() {
            if (mBtnCloseP == null) {
                mBtnCloseP = findViewById(R.id.lc_ad_close_p);
            }
            if (mBtnCloseL == null) {
                mBtnCloseL = findViewById(R.id.lc_ad_close_l);
            }
            if (mWebView == null) {
                mWebView = (AdWebView) findViewById(R.id.lc_ad_webview);
            }
        }
    }
}
