/*
 * Shows a full-screen settings popup for a live class and turns taps in it into bus events for
 * camera, microphone, camera facing, video quality and quitting. SettingView is the MVP view:
 * setPresenter attaches it to the presenter, showView creates the popup lazily, and each state
 * setter is passed to the popup only while one exists. A tap never changes the popup's own state.
 * It posts a request, and the display changes only when the presenter calls the matching setter
 * after the components report back. Dismissing the popup drops it, so the next showView builds a
 * fresh one.
 */
package com.zaltenex.edu.module.setting.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.camcontrol.message.ChangeCameraTypeEvent;
import com.zaltenex.edu.module.camcontrol.message.SetCameraOpenEvent;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.module.videoquality.message.ChangeVideoQualityEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SettingView implements SettingContract.View {
    private static final String TAG = "LC:SettingView";

    /**
     * Must be an Activity, because showView casts it to find the root view the popup is shown
     * over.
     */
    private Context mContext;

    protected SettingContract.Presenter mPresenter;

    private SettingPopup mPopup;

    public SettingView(Context context) {
        mContext = context;
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // dismiss fires the OnDismissListener, which clears mPopup, before the presenter is
        // detached.
        if (mPopup != null) {
            mPopup.dismiss();
        }
        mPresenter.detachView();
    }

    @Override
    public void showView() {
        // Because mPopup is cleared on dismiss, a reopened popup starts from its layout defaults;
        // the presenter refills it after this method returns.
        if (mPopup == null) {
            mPopup = new SettingPopup(mContext);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopup = null;
                }
            });
        }

        // Prevents a second showAtLocation when the show event arrives while the popup is already
        // on screen.
        if (!mPopup.isShowing()) {
            View parent = ((Activity) mContext).findViewById(R.id.lc_liveclass_root);
            mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void setCamOpen() {
        if (mPopup != null) {
            mPopup.setCamOpen();
        }
    }

    @Override
    public void setCamClose() {
        if (mPopup != null) {
            mPopup.setCamClose();
        }
    }

    @Override
    public void setCamNoAppPermission() {
        if (mPopup != null) {
            mPopup.setCamNoAppPermission();
        }
    }

    @Override
    public void setCamNoTeacherPermission() {
        if (mPopup != null) {
            mPopup.setCamNoTeacherPermission();
        }
    }

    @Override
    public void setMicOpen() {
        if (mPopup != null) {
            mPopup.setMicOpen();
        }
    }

    @Override
    public void setMicClose() {
        if (mPopup != null) {
            mPopup.setMicClose();
        }
    }

    @Override
    public void setMicNoAppPermission() {
        if (mPopup != null) {
            mPopup.setMicNoAppPermission();
        }
    }

    @Override
    public void setMicNoTeacherPermission() {
        if (mPopup != null) {
            mPopup.setMicNoTeacherPermission();
        }
    }

    @Override
    public void setCameraType(CameraType cameraType) {
        if (mPopup != null) {
            mPopup.setCameraType(cameraType);
        }
    }

    @Override
    public void setVideoQuality(QualityLevel quality) {
        if (mPopup != null) {
            mPopup.setVideoQuality(quality);
        }
    }

    /**
     * Holds the popup's widgets; the selected state of the camera and mic buttons stands for open.
     */
    public static class SettingPopup extends PopupWindow {
        private Button mBtnCam;
        private TextView mTvCamNote;
        private Button mBtnMic;
        private TextView mTvMicNote;

        private RadioButton mRbtFrontCam;
        private RadioButton mRbtBackCam;
        private List<RadioButton> mQualityButtons;

        public SettingPopup(Context context) {
            // MATCH_PARENT in both directions makes the popup cover the window, so a tap on the
            // empty region, not outside the popup, is what closes it.
            super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.lc_popup_setting, null, false);
            setContentView(contentView);

            setOutsideTouchable(true);
            // Focusable lets the popup take key events, so the back key dismisses it.
            setFocusable(true);

            // empty
            View empty = contentView.findViewById(R.id.lc_setting_empty);
            empty.setClickable(true);
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingPopup.this.dismiss();
                }
            });

            // exit
            View vExit = contentView.findViewById(R.id.lc_setting_exit);
            vExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only asks for a quit confirmation through the bus; the popup stays open.
                    EventBus.getDefault().post(new ConfirmQuitClassEvent());
                }
            });

            // camera
            mBtnCam = (Button) contentView.findViewById(R.id.lc_setting_camera);
            mBtnCam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for the opposite of the shown state, so a selected (open) button posts
                    // false; the button itself stays unchanged until setCamOpen or setCamClose
                    // runs.
                    EventBus.getDefault().post(new SetCameraOpenEvent(!v.isSelected()));
                }
            });
            mTvCamNote = (TextView) contentView.findViewById(R.id.lc_setting_camera_note);

            // mic
            mBtnMic = (Button) contentView.findViewById(R.id.lc_setting_mic);
            mBtnMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SetMicOpenEvent(!v.isSelected()));
                }
            });
            mTvMicNote = (TextView) contentView.findViewById(R.id.lc_setting_mic_note);

            // front camera
            mRbtFrontCam = (RadioButton) contentView.findViewById(R.id.lc_setting_front_camera);
            mRbtFrontCam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setCameraType's setChecked also runs this listener when it checks the
                    // button, so a refresh posts ChangeCameraTypeEvent for the type already in
                    // use; unchecking posts nothing.
                    if (isChecked) {
                        EventBus.getDefault().post(new ChangeCameraTypeEvent(CameraType.Front));
                    }
                }
            });

            // back camera
            mRbtBackCam = (RadioButton) contentView.findViewById(R.id.lc_setting_back_camera);
            mRbtBackCam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        EventBus.getDefault().post(new ChangeCameraTypeEvent(CameraType.Back));
                    }
                }
            });

            // video quality
            mQualityButtons = new ArrayList<>();
            // The two arrays are paired by index (origin id with Origin, and so on) and must have
            // the same length, since the loop walks RESID_QUALITY and reads QUALITY_LEVELS at the
            // same index.
            final int[] RESID_QUALITY = {
                    R.id.lc_setting_quality_origin,
                    R.id.lc_setting_quality_high,
                    R.id.lc_setting_quality_stand};
            final QualityLevel[] QUALITY_LEVELS = {
                    QualityLevel.Origin,
                    QualityLevel.High,
                    QualityLevel.Stand
            };
            // One listener serves all three buttons and reads the level from the button's tag, so
            // it needs no index lookup.
            CompoundButton.OnCheckedChangeListener changeListener =
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                QualityLevel qualityLevel = (QualityLevel) buttonView.getTag();
                                EventBus.getDefault().post(new ChangeVideoQualityEvent(qualityLevel));
                            }
                        }
                    };
            for (int i = 0; i < RESID_QUALITY.length; ++i) {
                RadioButton rb = (RadioButton) contentView.findViewById(RESID_QUALITY[i]);
                rb.setTag(QUALITY_LEVELS[i]);
                rb.setOnCheckedChangeListener(changeListener);

                mQualityButtons.add(rb);
            }
        }

        public void setCamOpen() {
            mBtnCam.setEnabled(true);
            mBtnCam.setSelected(true);
            mTvCamNote.setVisibility(View.GONE);
        }

        public void setCamClose() {
            mBtnCam.setEnabled(true);
            mBtnCam.setSelected(false);
            mTvCamNote.setVisibility(View.GONE);
        }

        /**
         * Leaves the enabled flag as the last setter left it; the note reads '未授权' (not
         * authorized), unlike '不可用' (unavailable) in the teacher case.
         */
        public void setCamNoAppPermission() {
            mBtnCam.setSelected(false);
            mTvCamNote.setVisibility(View.VISIBLE);
            mTvCamNote.setText("未授权");
        }

        public void setCamNoTeacherPermission() {
            // The button stays disabled until setCamOpen or setCamClose re-enables it, or the
            // fresh popup built on the next show starts enabled.
            mBtnCam.setEnabled(false);
            mBtnCam.setSelected(false);
            mTvCamNote.setVisibility(View.VISIBLE);
            mTvCamNote.setText("不可用");
        }

        public void setMicOpen() {
            mBtnMic.setEnabled(true);
            mBtnMic.setSelected(true);
            mTvMicNote.setVisibility(View.GONE);
        }

        public void setMicClose() {
            mBtnMic.setEnabled(true);
            mBtnMic.setSelected(false);
            mTvMicNote.setVisibility(View.GONE);
        }

        public void setMicNoAppPermission() {
            mBtnMic.setSelected(false);
            mTvMicNote.setVisibility(View.VISIBLE);
            mTvMicNote.setText("未授权");
        }

        public void setMicNoTeacherPermission() {
            // Disables the button as in the camera case; setMicOpen, setMicClose or a new popup
            // enables it again.
            mBtnMic.setEnabled(false);
            mBtnMic.setSelected(false);
            mTvMicNote.setVisibility(View.VISIBLE);
            mTvMicNote.setText("不可用");
        }

        public void setCameraType(CameraType type) {
            // One button is checked for Front and the other for Back; any other type unchecks
            // both.
            mRbtFrontCam.setChecked(type == CameraType.Front);
            mRbtBackCam.setChecked(type == CameraType.Back);
        }

        public void setVideoQuality(QualityLevel quality) {
            // Matches the tags set in the constructor by identity and checks the first match; a
            // level with no button leaves all buttons as they are. Checking a button that was
            // unchecked posts ChangeVideoQualityEvent through the shared listener.
            for (RadioButton rb : mQualityButtons) {
                if ((QualityLevel) rb.getTag() == quality) {
                    rb.setChecked(true);
                    break;
                }
            }
        }
    }
}
