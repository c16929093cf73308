/*
 * Shows gesture feedback as a dialog with an icon, a title and a progress bar, and passes each
 * presenter call through to that dialog. setPresenter also attaches this view to the presenter.
 * destroy detaches from the presenter before it dismisses and drops the dialog.
 */
package com.zaltenex.edu.module.gesture.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class GestureView implements GestureContract.View {
    private static final String TAG = "GestureView" ;
    private SeekBarDialog mDialog ;
    private GestureContract.Presenter mPresenter ;

    public GestureView(Context context) {
        mDialog = new SeekBarDialog(context) ;
    }

    @Override
    public void setPresenter(GestureContract.Presenter presenter) {
        // Attaching here means a single setPresenter call wires both directions.
        mPresenter = presenter ;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops the presenter from calling into the dialog while it is being
        // dismissed.
        mPresenter.detachView();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null ;
        }
    }

    @Override
    public void showSeekBarView() {
        mDialog.show();
    }

    @Override
    public void hideSeekBarView() {
        mDialog.dismiss();
    }

    @Override
    public void switchToVolume() {
        mDialog.switchToVolume();
    }

    @Override
    public void switchToBrightness() {
        mDialog.switchToBrightness();
    }

    @Override
    public void setProgress(int progress) {
        mDialog.setProgress(progress);
    }

    private class SeekBarDialog extends DialogExt {
        private ImageView mIcon ;
        private TextView mTitle ;
        private ProgressBar mProgressBar ;

        public SeekBarDialog(Context context) {
            super(context);
            // Set up as a transparent overlay with no dimming, not modal, with no title, and not
            // closed by outside touches.
            setDim(false);
            setModal(false);
            setNoTitle();
            setTransparent();
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.lc_layout_window_seekbar);

            mTitle = (TextView) findViewById(R.id.lc_seek_bar_title);
            mIcon = (ImageView) findViewById(R.id.lc_seek_bar_icon);
            mProgressBar = (ProgressBar) findViewById(R.id
                    .lc_seek_bar_progressbar);
        }

        public void switchToVolume() {
            // The titles are fixed literals rather than string resources; each switch swaps the
            // title and the icon together.
            mTitle.setText("音量");
            mIcon.setImageResource(R.drawable.lc_icon_voice);
        }

        public void switchToBrightness() {
            mTitle.setText("亮度");
            mIcon.setImageResource(R.drawable.lc_icon_bright);
        }

        public void setProgress(int progress) {
            // Receives the percentage that the presenter computes from the current value and the
            // range maximum.
            mProgressBar.setProgress(progress);
        }
    }
}
