/*
 * Shows the address web form in a dialog that sits at the bottom in portrait and in the center in
 * landscape. Closing through the close button or the page's own close request runs hideView. That
 * path dismisses and destroys the dialog, tells the presenter, and drops the reference, so the
 * next showView builds a fresh dialog and reloads the page. A dialog stopped any other way tears
 * itself down through destroy() without notifying the presenter.
 */
package com.zaltenex.edu.module.address.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;

public class AddressView implements AddressContract.View {
    private static final String TAG = "LC:GoodsView";

    private Context mContext;
    private GroupManager mGroupManager;

    private AddressContract.Presenter mPresenter;
    private AddressDialog mAddressDialog;

    public AddressView(Context context, GroupManager groupManager) {
        mContext = context;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    /**
     * Releases the dialog without posting the close event; onStop also reaches this.
     */
    @Override
    public void destroy() {
        if (mAddressDialog != null) {
            mAddressDialog.dismiss();
            // Re-checked because dismissing can reach onStop, which may call destroy() and clear
            // the field before control returns here.
            if (mAddressDialog != null) {
                mAddressDialog.destroy();
            }
            mAddressDialog = null;
        }
    }

    @Override
    public void showView() {
        if (mAddressDialog == null) {
            mAddressDialog = new AddressDialog(mContext, mGroupManager);
        }
        mAddressDialog.show();
    }

    /**
     * User-driven close: tears the dialog down like destroy() but also notifies the presenter, so
     * a CloseAddressEvent is posted. That notification still runs even if dismissal's onStop has
     * already cleared the dialog.
     */
    @Override
    public void hideView() {
        if (mAddressDialog != null) {
            mAddressDialog.dismiss();
            if (mAddressDialog != null) {
                mAddressDialog.destroy();
            }
            if (mPresenter != null) {
                mPresenter.closeView();
            }
            mAddressDialog = null;
        }
    }

    private class AddressDialog extends FineDialog {
        private AddressWebView mWebView;
        /**
         * Set once the close has been handled, so that onStop does not start a second teardown
         * through destroy().
         */
        private boolean isHandClose = false;

        public AddressDialog(Context context, GroupManager groupManager) {
            super(context);

            setNoTitle();
            setFullscreen();
            setTransparent();
            setup(groupManager);
            setGroupPriority(500);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog d, ScreenOrientation screenOrientation) {
                    if (screenOrientation == ScreenOrientation.Portrait) {
                        d.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        d.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, ViewLayout.PORTRAIT_BOTTOM_HEIGHT);
                    } else {
                        d.setGravity(Gravity.CENTER);
                        d.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, ViewLayout.LANDSCAPE_SCREEN_HEIGHT - 50);
                    }
                }
            });
            setContentView(R.layout.lc_dialog_address);
            View close = findViewById(R.id.lc_dialog_address_close);
            close.setClickable(true);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideView();
                }
            });
            mWebView = (AddressWebView) findViewById(R.id.lc_dialog_address_webview);
            mWebView.setCallback(new AddressWebView.Callback() {
                @Override
                public void onClose() {
                    // Marked before hideView so that the dismissal's onStop skips destroy() and
                    // teardown runs only once.
                    isHandClose = true;
                    hideView();
                }
            });
        }

        @Override
        public void show() {
            super.show();
        }

        /**
         * Covers stops not caused by the page's close request. The flag is set first, so a nested
         * dismiss-and-stop from destroy() cannot recurse.
         */
        @Override
        protected void onStop() {
            super.onStop();
            if (!isHandClose) {
                isHandClose = true;
                AddressView.this.destroy();
            }
        }

        @Override
        public void destroy() {
            // Destroys the web view along with the dialog. The field is nulled so that a repeated
            // destroy skips it.
            if(mWebView != null) {
                mWebView.destroy();
                mWebView = null;
            }
            super.destroy();
        }
    }
}
