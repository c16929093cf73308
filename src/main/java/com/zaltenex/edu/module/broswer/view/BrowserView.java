/*
 * Asks the user before opening a URL: an AlertDialog shows the URL, the positive button opens it
 * in a browser through IntentUtils, and the negative button only closes the dialog. At most one
 * dialog is kept in mDialog.
 */
package com.zaltenex.edu.module.broswer.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zaltenex.edu.EduActivity;
import com.zaltenex.ghost.utils.IntentUtils;

public class BrowserView implements BrowserContract.View {
    private EduActivity mActivity;
    private BrowserContract.Presenter mPresenter;
    private AlertDialog mDialog;

    public BrowserView(EduActivity activity) {
        mActivity = activity;
    }

    @Override
    public void setPresenter(BrowserContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // setPresenter must have run before destroy, since mPresenter is used without a null
        // check.
        mPresenter.detachView();
    }

    @Override
    public void confirmOpenUrl(final String url) {
        // Dismiss the old dialog first, so repeated requests replace it instead of stacking
        // dialogs.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setMessage(url)
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // url is the final parameter captured here, so each dialog opens the URL
                        // it showed.
                        IntentUtils.openBrowser(mActivity, url);
                    }
                })
                .show();
    }
}
