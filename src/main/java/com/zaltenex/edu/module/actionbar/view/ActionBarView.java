/*
 * A fragment that shows the action bar's video and discussion checkboxes and forwards their
 * changes to the presenter. onCreateView inflates the layout and wires both checkbox listeners. It
 * then calls attachView, which pushes the initial states back through the setters. Any setChecked
 * call that changes a box fires the listener just installed, so the presenter can receive those
 * initial values again. showView and hideView switch the fragment's visibility with a fragment
 * transaction. destroy only detaches the presenter; it does not remove the fragment.
 */
package com.zaltenex.edu.module.actionbar.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;

public class ActionBarView extends Fragment implements
        ActionBarContract.View {
    private final static String TAG = "LC:ActionBarView";

    /**
     * Must be set through setPresenter before onCreateView, which calls attachView on it without a
     * null check.
     */
    private ActionBarContract.Presenter mPresenter;

    /**
     * The three widgets stay null until onCreateView. The setters check for null, so calls made
     * earlier are ignored.
     */
    private CheckBox mVideoCheckbox;
    private TextView mVideoCheckboxLab;
    private CheckBox mDiscussCheckbox;

    @Override
    public void setPresenter(ActionBarContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.lc_fragment_action_bar,
                container, false);
        CLog.i(TAG, "onCreateView");
        mVideoCheckbox = (CheckBox) contentView
                .findViewById(R.id.lc_actionbar_checkbox_video);
        mVideoCheckboxLab = (TextView) contentView
                .findViewById(R.id.lc_actionbar_checkbox_lab);
        mDiscussCheckbox = (CheckBox) contentView
                .findViewById(R.id.lc_actionbar_checkbox_discuss);
        mVideoCheckbox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The listener stays silent toward the presenter when none is set, but the
                        // view itself still updates.
                        if (mPresenter != null) {
                            mPresenter.changeSlideVideoView(isChecked);
                        }
                    }
                });

        mDiscussCheckbox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (mPresenter != null) {
                            mPresenter.changeSlideDiscussView(isChecked);
                        }
                        // Unchecking discussion disables the video box and picks a disabled
                        // drawable that matches its check state. A checked box gets
                        // lc_checkbox_check_dis and an unchecked one gets lc_checkbox_dis.
                        // Checking discussion again restores lc_title_dam and re-enables the box.
                        if (!isChecked) {
                            if (mVideoCheckbox.isChecked()) {
                                mVideoCheckbox
                                        .setButtonDrawable(R.drawable.lc_checkbox_check_dis);
                            } else {
                                mVideoCheckbox
                                        .setButtonDrawable(R.drawable.lc_checkbox_dis);
                            }
                        } else {
                            mVideoCheckbox
                                    .setButtonDrawable(R.drawable.lc_title_dam);
                        }
                        mVideoCheckbox.setEnabled(isChecked);
                    }
                });

        // Runs after the listeners are set, so the initial state pushed by the presenter also
        // updates the video box's enabled state and drawable.
        mPresenter.attachView(this);
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setDiscussCheckbox(boolean visibility) {
        if (mDiscussCheckbox != null) {
            mDiscussCheckbox.setChecked(visibility);
        }
    }

    @Override
    public void setVideoCheckbox(boolean visibility) {
        if (mVideoCheckbox != null) {
            mVideoCheckbox.setChecked(visibility);
        }
    }

    @Override
    public void setSlideVideoVisible(boolean isSlide) {
        // The label is covered only by the checkbox null check. Both are assigned together in
        // onCreateView, so one check covers both.
        if (mVideoCheckbox != null) {
            mVideoCheckbox.setVisibility(isSlide ? View.VISIBLE : View.GONE);
            mVideoCheckboxLab
                    .setVisibility(isSlide ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showView() {
        // The isVisible guard avoids committing a transaction when the fragment is already shown.
        if (!isVisible()) {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.show(this);
            // commitAllowingStateLoss permits the commit after the activity's state is saved, at
            // the cost of losing this change if that state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideView() {
        // Mirrors showView: a transaction is committed only when the fragment is currently
        // visible.
        if (isVisible()) {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }

    }

}
