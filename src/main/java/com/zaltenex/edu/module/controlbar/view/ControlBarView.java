/*
 * A fragment that renders the portrait control bar: mic and camera toggle buttons, a
 * hold-to-raise-hand button, and picture and camera send actions. User input is turned into
 * EventBus posts (toggle mic or camera, set hand up, pictures selected). The presenter drives the
 * button states, send-action visibility and bar height back through the contract methods. The bar
 * shows and hides by animating the root view's layout height between 0 and a dimension resource.
 * Photos come back through onActivityResult, either as a picker result list or as the file path
 * prepared before the camera launched, and are posted as a Consultation picture-selected event.
 */
package com.zaltenex.edu.module.controlbar.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.handup.message.SetHandUpEvent;
import com.zaltenex.edu.component.handup.message.SwitchHandUpEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.camcontrol.message.SwitchCameraEvent;
import com.zaltenex.edu.module.consultation.message.OnPictureSelectedEvent;
import com.zaltenex.edu.module.miccontrol.message.SwitchMicEvent;
import com.zaltenex.ghost.image.picker.PhotoPicker;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ControlBarView extends Fragment implements ControlBarContract.View,
        View.OnClickListener,
        ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LC:ControlBarView";

    /**
     * Request code for the camera capture intent; onActivityResult matches it to tell camera
     * results apart from picker results.
     */
    private static final int ACTION_TAKE_PHOTO = 100;
    private static final int MEDIA_TYPE_IMAGE = 1;

    private View mRootView;
    private View mBtnMic;
    private View mBtnCamera;
    private View mBtnHandUp;
    private View mViewHasHandUp;
    private List<View> mSendActionViews;

    /**
     * Last target height requested for the bar: -1 before any animation, 0 when hidden, the
     * control height when shown. switchVisible reads this target rather than the current layout
     * height.
     */
    private int mMoreAnimationDstHeight = -1;
    private ValueAnimator mMoreAnimator;

    private ControlBarContract.Presenter mPresenter;

    /**
     * Both are set when the camera is launched: the URI is handed to the camera app as its output,
     * and the path is what gets posted once the shot succeeds.
     */
    private Uri mPhotoFileUri;
    private String mPhotoPath;

    @Override
    public void setPresenter(ControlBarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Detaches the hand-up touch listener; nothing else is released here.
     */
    @Override
    public void destroy() {
        if (mBtnHandUp != null) {
            mBtnHandUp.setOnTouchListener(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_fragment_control, container, false);
        mRootView = view;

        mSendActionViews = new ArrayList<>();
        // These four views are shown and hidden together by showSendAction and hideSendAction.
        int viewIds[] = new int[] {
                R.id.lc_p_control_btn_send_pic_layout,
                R.id.lc_p_control_btn_send_pic_divider,
                R.id.lc_p_control_btn_send_cam_layout,
                R.id.lc_p_control_btn_send_cam_divider,
        };
        for (int i = 0; i < viewIds.length; i++) {
            View v = view.findViewById(viewIds[i]);
            mSendActionViews.add(v);
        }

        view.findViewById(R.id.lc_p_control_btn_send_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo picker for up to nine pictures with the original-photo option,
                // started with this fragment and PhotoPicker.REQUEST_CODE, which onActivityResult
                // checks.
                PhotoPicker.Builder()
                        .setOrientation(ScreenOrientation.Portrait)
                        .setMaxSelectedNumber(9)
                        .setOriginPhotoEnable(true)
                        .setPreviewEnable(false)
                        .setActionName("发送")
                        .start(getActivity(), ControlBarView.this, PhotoPicker.REQUEST_CODE);
            }
        });

        view.findViewById(R.id.lc_p_control_btn_send_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        mBtnMic = view.findViewById(R.id.lc_p_control_btn_mic_with_guide);
        mBtnMic.setClickable(true);
        mBtnMic.setOnClickListener(this);

        mBtnCamera = view.findViewById(R.id.lc_p_control_btn_cam_with_guide);
        mBtnCamera.setClickable(true);
        mBtnCamera.setOnClickListener(this);

        mBtnHandUp = view.findViewById(R.id.lc_p_control_btn_hand_with_guide);
        // Hand up is held, not toggled. A press shows the marker and posts SetHandUpEvent(true);
        // release or cancel hides it and posts false. Returning true for ACTION_DOWN is what lets
        // the view receive the later UP or CANCEL, and other actions such as moves return false.
        mBtnHandUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mViewHasHandUp.setVisibility(View.VISIBLE);
                    mBtnHandUp.setSelected(true);
                    EventBus.getDefault().post(new SetHandUpEvent(true));

                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    mViewHasHandUp.setVisibility(View.INVISIBLE);
                    mBtnHandUp.setSelected(false);
                    EventBus.getDefault().post(new SetHandUpEvent(false));

                    return true;
                }
                return false;
            }
        });
        // Found after the touch listener is set, which works because the listener reads it only
        // once a touch arrives.
        mViewHasHandUp = view.findViewById(R.id.lc_p_control_btn_has_hand_up);

        // Must come after all views are found, since attachView immediately pushes mic, camera and
        // page state into them.
        mPresenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator is stopped before the view goes away, so no further frame resizes the
        // destroyed root view.
        cancelMoreAnimation();

        mPresenter.detachView();
    }

    @Override
    public void switchVisible() {
        int visibleHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.lc_portrait_control_height);
        int dstHeight;
        // Treats the initial -1 the same as hidden: the first call slides the bar open to the
        // control height, and the next one collapses it to 0.
        if (mMoreAnimationDstHeight < 0
                || mMoreAnimationDstHeight == 0) {// Is gone
            dstHeight = visibleHeight;
        } else {// Is visible
            dstHeight = 0;
        }
        startMoreAnimation(dstHeight);
    }

    @Override
    public void setVisible(boolean isVisible) {
        int visibleHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.lc_portrait_control_height);
        int dstHeight;
        if (isVisible) {
            dstHeight = visibleHeight;
        } else {
            dstHeight = 0;
        }
        startMoreAnimation(dstHeight);
    }

    @Override
    public void setMicOpen() {
        // Enabled plus selected marks an open device; close keeps the button enabled but
        // unselected, and disable turns both off.
        mBtnMic.setEnabled(true);
        mBtnMic.setSelected(true);
    }

    @Override
    public void setMicClose() {
        mBtnMic.setEnabled(true);
        mBtnMic.setSelected(false);
    }

    @Override
    public void setMicDisable() {
        mBtnMic.setEnabled(false);
        mBtnMic.setSelected(false);
    }

    @Override
    public void setCameraOpen() {
        mBtnCamera.setEnabled(true);
        mBtnCamera.setSelected(true);
    }

    @Override
    public void setCameraClose() {
        mBtnCamera.setEnabled(true);
        mBtnCamera.setSelected(false);
    }

    @Override
    public void setCameraDisable() {
        mBtnCamera.setEnabled(false);
        mBtnCamera.setSelected(false);
    }

    @Override
    public void showSendAction() {
        for (View v : mSendActionViews) {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSendAction() {
        for (View v : mSendActionViews) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap does not change the button itself. It posts a toggle event, and the selected state
        // follows when the presenter receives OnMicStateChangedEvent or OnCameraStateChangedEvent.
        int viewId = v.getId();
        if (viewId == R.id.lc_p_control_btn_mic_with_guide) {
            EventBus.getDefault().post(new SwitchMicEvent());
        } else if (viewId == R.id.lc_p_control_btn_cam_with_guide) {
            EventBus.getDefault().post(new SwitchCameraEvent());
        } else if (viewId == R.id.lc_p_control_btn_hand_with_guide) {
            EventBus.getDefault().post(new SwitchHandUpEvent());
        }
    }

    /**
     * A request made while an animation runs is dropped, not queued, and a repeat of the current
     * target is ignored. The target is stored before the height check, so if the bar already has
     * that height nothing animates, yet later toggles still see the new target.
     */
    private void startMoreAnimation(int dstHeight) {
        if (mMoreAnimator != null && mMoreAnimator.isRunning()) {
            return;
        }

        if (dstHeight == mMoreAnimationDstHeight) {
            return;
        }

        mMoreAnimationDstHeight = dstHeight;
        int srcHeight = mRootView.getLayoutParams().height;
        if (srcHeight == dstHeight) {
            return;
        }
        CLog.d(TAG, "start more animation");

        // Animates from the current layout height to the target over 200 ms; each frame lands in
        // onAnimationUpdate.
        mMoreAnimator = ValueAnimator.ofInt(srcHeight, mMoreAnimationDstHeight);
        mMoreAnimator.setDuration(200);
        mMoreAnimator.addUpdateListener(this);
        mMoreAnimator.setTarget(this);
        mMoreAnimator.start();
    }

    private void cancelMoreAnimation() {
        if (mMoreAnimator != null && mMoreAnimator.isRunning()) {
            mMoreAnimator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        // The cast holds because the animator was built with ofInt.
        lp.height = (int) animation.getAnimatedValue();
        mRootView.setLayoutParams(lp);
    }

    private void handlePickImage(Intent data) {
        CLog.i(TAG, "handlePickImage");

        // The picker returns the chosen file paths and whether originals were requested; both go
        // straight into the picture-selected event for the Consultation page.
        ArrayList<String> selectPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_PHOTOS);
        boolean isOriginPhoto = data.getBooleanExtra(PhotoPicker.KEY_ORIGIN, false);
        EventBus.getDefault().post(new OnPictureSelectedEvent(
                PortraitPage.Consultation,
                selectPhotos,
                isOriginPhoto
        ));
    }

    private void takePhoto() {
        // If no output file can be prepared, the camera is not launched and the tap does nothing.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mPhotoFileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
        if (mPhotoFileUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoFileUri);
            startActivityForResult(intent, ACTION_TAKE_PHOTO);
        }
    }

    private Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile(type);
        if (file == null) {
            return null;
        }
        mPhotoPath = file.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getActivity().getPackageName() + ".edu.provider";
            uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    private File getOutputMediaFile(int type) {
        // Photos are written under liveclass/cam in the app's external cache directory, which is
        // created on demand; if it cannot be created, null is returned and the capture is
        // abandoned.
        File mediaStorageDir = new File(getActivity().getExternalCacheDir().getAbsolutePath(), "liveclass/cam");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                CLog.w(TAG, "failed to create directory");
                return null;
            }
        }

        // Names carry the capture time to the second, so two shots in the same second reuse one
        // file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;
        // Any type other than MEDIA_TYPE_IMAGE yields null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }

    private void handleTakePhoto(Intent data) {
        CLog.i(TAG, "handleTakePhoto " + mPhotoFileUri);

        // The result intent is not read. With EXTRA_OUTPUT the camera writes to the prepared file,
        // so the path saved in getOutputMediaFileUri is what gets posted, with the original-photo
        // flag false.
        if (!TextUtils.isEmpty(mPhotoPath)) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(mPhotoPath);
            EventBus.getDefault().post(new OnPictureSelectedEvent(
                    PortraitPage.Consultation,
                    photos,
                    false
            ));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.i(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // Picker results need a data intent; camera results do not, since the photo is found
        // through the saved path.
        if (requestCode == PhotoPicker.REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                handlePickImage(data);
            }
        }
        if (requestCode == ACTION_TAKE_PHOTO
                && resultCode == Activity.RESULT_OK) {
            handleTakePhoto(data);
        }
    }

}
