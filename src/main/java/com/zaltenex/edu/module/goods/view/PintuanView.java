/*
 * Implements the view side of the pintuan goods panel with one full-screen FineDialog that hosts a
 * GoodsWebView. Presenter calls that carry data, numbers and id arrays pass through the dialog
 * straight to the web view. The web view's callbacks close the dialog, hide the loading view or
 * hand open-app requests back to the presenter. setPresenter must run before destroy. destroy
 * detaches from the presenter, then dismisses, destroys and drops the dialog, so no other method
 * may be called after it.
 */
package com.zaltenex.edu.module.goods.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.GoodsGroupInfoModel;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.goods.widget.GoodsWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

public class PintuanView implements GoodsContract.View {
    private static final String TAG = "LC:PintuanView";

    private GoodsDialog mGoodsDialog;
    private GoodsContract.Presenter mPresenter;
    /**
     * The presenter sets this before calling showView. initData passes on whatever was last set,
     * which is still null if setUrlParamsModel never ran.
     */
    private UrlParamsModel mParamsModel;

    public PintuanView(Context context, GroupManager groupManager) {
        mGoodsDialog = new GoodsDialog(context, groupManager);

    }


    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();

        if (mGoodsDialog != null) {
            mGoodsDialog.dismiss();
            mGoodsDialog.destroy();
            mGoodsDialog = null;
        }
    }

    /**
     * This method, isGoodsGroupInfoShow, onScreenOrientation and showGoodsChild do nothing here:
     * there is no group-info state, isGoodsGroupInfoShow always returns false, and no child list
     * is shown.
     */
    @Override
    public void setGoodsGroupInfoModel(GoodsGroupInfoModel infoModel) {
    }

    @Override
    public boolean isGoodsGroupInfoShow() {
        return false;
    }


    @Override
    public void onScreenOrientation(ScreenOrientation orientation) {
    }

    @Override
    public void showGoodsChild(String url) {
    }

    /**
     * isGoodsClick is ignored, and every call simply opens the dialog.
     */
    @Override
    public void showView(boolean isGoodsClick) {
        mGoodsDialog.show();
    }

    @Override
    public void hideView() {
        // Hiding goes through GoodsDialog.dismiss, which also posts the close report event.
        mGoodsDialog.dismiss();
    }


    @Override
    public void initData(boolean isFightGroup) {
        mGoodsDialog.initData(mParamsModel,isFightGroup);
    }

    @Override
    public void setUrlParamsModel(UrlParamsModel paramsModel) {
        mParamsModel = paramsModel;
    }

    @Override
    public void setNumber(boolean result, String number, int currentNum) {
        mGoodsDialog.setNumber(result, number, currentNum);
    }

    @Override
    public void setTeams(long[] teams) {
        mGoodsDialog.setTeams(teams);
    }

    @Override
    public void setProducts(long[] products) {
        mGoodsDialog.setProducts(products);
    }

    @Override
    public void setFlashSale(long[] salables) {
        mGoodsDialog.setFlashSale(salables);
    }

    @Override
    public void setMyActivityBtnState(boolean visible) {
        mGoodsDialog.setMyActivityBtnState(visible);
    }

    /**
     * In portrait the dialog is a dimmed, modal, focusable sheet at the bottom, as wide as the
     * screen. In landscape it is an undimmed, non-modal, non-focusable panel at the bottom right,
     * 375 dp wide.
     */
    private class GoodsDialog extends FineDialog {
        private View btnClose;
        private GoodsWebView mWebView;
        private Context mContext;
        private View loadingView;

        /**
         * Views can only be looked up after setContentView has run. The orientation listener is
         * installed before the web view is found, which is why it checks mWebView for null.
         */
        public GoodsDialog(Context context, GroupManager groupManager) {
            super(context);
            mContext = context;
            setNoTitle();
            setFullscreen();
            setTransparent();
            setup(groupManager);
            setGroupPriority(400);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                    if (orientation == ScreenOrientation.Portrait) {
                        setDim(true);
                        setModal(true);
                        setFocusable(true);
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        dialog.setSize(ViewLayout.PORTRAIT_SCREEN_WIDTH, ViewLayout.PORTRAIT_NEW_BOTTOM_HEIGHT);

                        // mWebView is null if the listener fires before the lookup below or after
                        // destroy, and the full-screen switch is then skipped.
                        if (mWebView != null) {
                            mWebView.fullScreenStateChange(false);
                        }
                    } else {

                        dialog.setDim(false);
                        dialog.setModal(false);
                        dialog.setFocusable(false);
                        dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        // The fixed 375 dp width is converted to pixels for this context's screen
                        // density.
                        dialog.setSize(DisplayUtils.dip2px(mContext, 375), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);

                        if (mWebView != null) {
                            mWebView.fullScreenStateChange(true);
                        }
                    }
                }
            });

            setContentView(R.layout.lc_dialog_goods);

            loadingView = findViewById(R.id.lc_p_loading_view);

            btnClose = findViewById(R.id.lc_dialog_goods_close);
            btnClose.setClickable(true);
            // The close button hides through the outer view, so dismiss posts the close report.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideView();

                }
            });

            mWebView = (GoodsWebView) findViewById(R.id.lc_dialog_goods_webview);

            mWebView.setCallback(new GoodsWebView.Callback() {
                @Override
                public void openGoodsChild(String url) {
                    //TODO 拼团不展示商品子列表
                }

                @Override
                public void onClose() {
                    hideView();
                }

                @Override
                public void processOpenApp(String pageTypePath) {
                    // Requests are dropped while no presenter is set.
                    if (mPresenter != null) {
                        mPresenter.processOpenApp(pageTypePath);
                    }
                }

                @Override
                public void loadComplete() {
                    // Nothing in this code makes the loading view visible again, so later page
                    // loads show no loading view.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            });
            mWebView.setBackgroundColor(0x00000000);
            mWebView.setBackground(getContext().getResources().getDrawable(R.drawable.lc_bg_goods));
        }

        /**
         * These pass-through methods use mWebView without a null check, so they must not be called
         * after destroy.
         */
        private void initData(UrlParamsModel paramsModel,boolean isFightGroup) {
            mWebView.initData(paramsModel,isFightGroup);
        }

        private void setNumber(boolean result, String number, int currentNum) {
            mWebView.setNumber(result, number, currentNum);
        }

        private void setTeams(long[] teams) {
            mWebView.setTeams(teams);
        }

        private void setProducts(long[] products) {
            mWebView.setProducts(products);
        }

        private void setFlashSale(long[] salables) {
            mWebView.setFlashSale(salables);
        }

        private void setMyActivityBtnState(boolean visible) {
            mWebView.setMyActivityBtnState(visible);
        }


        /**
         * Every dismiss posts a LiveRoomClick close report, whether it comes from the close
         * button, the page's onClose, hideView or the outer destroy.
         */
        @Override
        public void dismiss() {
            super.dismiss();

            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    mContext.getResources().getString(R.string.event_belong_seat_goods),
                    mContext.getResources().getString(R.string.event_button_close),
                    null));
        }

        @Override
        public void destroy() {
            // The web view is destroyed after the dialog and then set to null, so the orientation
            // listener's null checks skip it from then on.
            super.destroy();
            if (mWebView != null) {
                mWebView.destroy();
                mWebView = null;
            }
        }
    }

}
