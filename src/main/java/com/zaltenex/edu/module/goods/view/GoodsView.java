/*
 * Presents the goods panel as a transparent full-screen dialog that wraps a GoodsWebView, and
 * passes each presenter call down to the web view through the inner dialog. The dialog joins a
 * GroupManager at Goods priority and changes shape on orientation updates: a strip along the
 * bottom in portrait, a column on the right in landscape. The close button and the page's own
 * close request both go through hideView, and link-open requests from the page go back to the
 * presenter.
 */
package com.zaltenex.edu.module.goods.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.goods.widget.GoodsWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

public class GoodsView implements GoodsContract.View {
    private static final String TAG = "LC:GoodsView";
    private GoodsContract.Presenter mPresenter;
    private GoodsDialog mGoodsDialog;

    public GoodsView(Context context, GroupManager dialogGroup) {
        mGoodsDialog = new GoodsDialog(context, dialogGroup);
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        mPresenter = presenter;
        // Attaching here means a single setPresenter call wires both directions.
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detach before closing so presenter callbacks stop first. The dialog closes without a
        // close report.
        mPresenter.detachView();
        if (mGoodsDialog != null) {
            mGoodsDialog.dismissSilently();
            // Releases the dialog and its web view after the silent dismiss.
            mGoodsDialog.destroy();
            mGoodsDialog = null;
        }
    }

    @Override
    public void showView() {
        mGoodsDialog.show();
    }

    @Override
    public void hideView() {
        // Goes through the overridden dismiss of the inner dialog.
        mGoodsDialog.dismiss();
    }

    @Override
    public void initData(UrlParamsModel paramsModel) {
        mGoodsDialog.initData(paramsModel);
    }

    @Override
    public void setNumber(boolean showNumber, String allProduct, int baseNumber) {
        mGoodsDialog.setNumber(showNumber, allProduct, baseNumber);
    }

    @Override
    public void setTeams(long[] teamIds) {
        mGoodsDialog.setTeams(teamIds);
    }

    @Override
    public void setProducts(long[] productIds) {
        mGoodsDialog.setProducts(productIds);
    }

    @Override
    public void setFlashSale(long[] secKillIds) {
        mGoodsDialog.setFlashSale(secKillIds);
    }

    @Override
    public void setMyActivityBtnState(boolean isShow) {
        mGoodsDialog.setMyActivityBtnState(isShow);
    }

    private class GoodsDialog extends FineDialog {
        private GoodsWebView mWebView;
        private View loadingView;
        private View btnClose;
        private Context mContext;

        public GoodsDialog(Context context, GroupManager dialogGroup) {
            super(context);
            mContext = context;

            setNoTitle();
            setFullscreen();
            setTransparent();

            // The group is set up before the content view exists, so the orientation listener
            // below null-checks mWebView, which is assigned later in this constructor.
            setup(dialogGroup);

            setGroupPriority(GroupPriority.Goods);
            setOnOrientationListener(new FineDialog.OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                    // Portrait places the panel at the bottom centre, with the width taken from
                    // LANDSCAPE_SCREEN_HEIGHT and the height from PORTRAIT_BOTTOM_HEIGHT, and
                    // tells the page it is not full screen.
                    if (orientation == ScreenOrientation.Portrait) {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        dialog.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, ViewLayout.PORTRAIT_BOTTOM_HEIGHT);
                        if (mWebView != null){
                            mWebView.fullScreenStateChange(false);
                        }
                    } else {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        // Landscape takes a fixed 375 dp width converted to pixels, roughly 1125
                        // px at density 3, with the full landscape height, and tells the page it
                        // is full screen.
                        dialog.setSize(DisplayUtils.dip2px(mContext, 375), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
                        if (mWebView != null){
                            mWebView.fullScreenStateChange(true);
                        }
                    }
                }
            });

            setContentView(R.layout.lc_dialog_goods);

            loadingView = findViewById(R.id.lc_p_loading_view);
            btnClose = findViewById(R.id.lc_dialog_goods_close);
            btnClose.setClickable(true);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through the outer hideView, so the reporting dismiss is used.
                    GoodsView.this.hideView();
                }
            });

            mWebView = (GoodsWebView) findViewById(R.id.lc_dialog_goods_webview);
            mWebView.setCallback(new GoodsWebView.Callback() {
                @Override
                public void onClose() {
                    GoodsView.this.hideView();
                }

                @Override
                public void processOpenApp(String url) {
                    // The presenter is null until setPresenter runs; page link requests that
                    // arrive before then are dropped.
                    if (mPresenter != null) {
                        mPresenter.processOpenApp(url);
                    }
                }

                @Override
                public void loadComplete() {
                    // The loading placeholder is hidden once the page reports completion, and
                    // nothing shown here makes it visible again.
                    if(loadingView != null){
                        loadingView.setVisibility(View.GONE);
                    }
                }
            });
            // A transparent colour is set first, then the goods drawable is set as the background.
            mWebView.setBackgroundColor(0);
            mWebView.setBackground(getContext().getResources().getDrawable(R.drawable.lc_bg_goods));
        }

        private void initData(final UrlParamsModel paramsModel) {
            mWebView.initData(paramsModel);
        }

        private void setNumber(boolean isShowNumber, String productCount, int baseCount) {
            mWebView.setNumber(isShowNumber, productCount, baseCount);
        }

        private void setTeams(long[] teamIds) {
            mWebView.setTeams(teamIds);
        }

        private void setProducts(long[] productIds) {
            mWebView.setProducts(productIds);
        }

        private void setFlashSale(long[] secKillIds) {
            mWebView.setFlashSale(secKillIds);
        }

        private void setMyActivityBtnState(boolean isShow) {
            mWebView.setMyActivityBtnState(isShow);
        }

        private void dismissSilently() {
            // Calls the base dismiss directly, which skips the close report posted by the override
            // below.
            super.dismiss();
        }

        @Override
        public void dismiss() {
            // Every dismiss posts a close report. That includes the close button, the page's
            // onClose and presenter hides; destroy uses dismissSilently().
            super.dismiss();
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    mContext.getResources().getString(R.string.event_belong_seat_goods),
                    mContext.getResources().getString(R.string.event_button_close),
                    null));
        }

        @Override
        public void destroy() {
            super.destroy();
            // The web view is destroyed after the dialog's own teardown, and the reference is
            // nulled so a repeat call does not destroy it twice.
            if (mWebView != null) {
                mWebView.destroy();
                mWebView = null;
            }
        }
    }
}
