/*
 * Floating, non-modal dialog that shows an incoming video or voice call request with the caller's
 * name and avatar, then switches to an in-call control bar. Button taps go to a CameraAskListener,
 * except hide and show, which the dialog handles itself by collapsing the bar to a small icon. The
 * accept tap only notifies the listener; the switch to the in-call bar happens only when
 * acceptViewChange is called. The isAccept flag and the stored orientation together decide the
 * layout: setScreenOrientation sizes and places the window, and updateAcceptLandscapeView restyles
 * it in landscape.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.widget.CircleImageView;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class CameraAskDialog extends DialogExt implements View.OnClickListener {
    private Context mContext;
    private View mRootView;
    private View mAskLayout;
    private LinearLayout mAcceptLayout;
    private CircleImageView mAvatarView;
    private TextView mNameTv;
    private TextView mDescTv;
    private ImageView mRefuseIv;
    private ImageView mHangupIv;
    private ImageView mAcceptIv;
    private ImageView mMicIv;
    private ImageView mSwitchCameraIv;
    private ImageView mHideIv;
    private ImageView mShowIv;
    /**
     * Kept from the last updateView so that acceptViewChange shows the camera-switch button only
     * for video requests.
     */
    private boolean mIsVideoAsk;

    /**
     * Null until setCameraAskListener is called; each forwarding branch in onClick checks for
     * null, so early taps are dropped, though the mic tap still flips its icon.
     */
    private CameraAskListener mCameraAskListener;

    private ScreenOrientation mOrientation;
    /**
     * Set by acceptViewChange and cleared by resetView; it picks the landscape layout branch and
     * the vertical offset, 50dp when accepted versus 40dp while waiting.
     */
    private boolean isAccept = false;//是否已经接听

    /**
     * onMicChange receives the button's new selected state, and selected matches MicState.Close in
     * updateMicState.
     */
    public interface CameraAskListener {
        void onRefuse();

        void onHangup();

        void onAccept();

        void onMicChange(boolean isSelect);

        void onSwitchCamera();
    }

    public CameraAskDialog(Context context, boolean isVideoAsk, String nickName, String avatarUrl) {
        super(context);
        mContext = context;
        initView(isVideoAsk, nickName, avatarUrl);
    }

    /**
     * Window flags are set first, then the layout and view lookups; setScreenOrientation has to
     * come after the lookups because it touches mRootView, the icons and the text views, and
     * updateView runs last to fill in the caller's data.
     */
    private void initView(boolean isVideoAsk, String nickName, String avatarUrl) {
        setDim(false);
        setModal(false);
        setFocusable(false);
        setNoTitle();
        setTransparent();
        setContentView(R.layout.lc_dlg_camera_ask);
        mRootView = findViewById(R.id.rootView);

        mAskLayout = findViewById(R.id.lc_p_ask_layout);
        mAcceptLayout = (LinearLayout) findViewById(R.id.lc_p_accept_layout);
        mAvatarView = (CircleImageView) findViewById(R.id.lc_avatar_iv);
        mNameTv = (TextView) findViewById(R.id.lc_p_name_tv);
        mDescTv = (TextView) findViewById(R.id.lc_p_desc_tv);

        mRefuseIv = (ImageView) findViewById(R.id.lc_p_refuse_iv);
        mHangupIv = (ImageView) findViewById(R.id.lc_p_hangup_iv);
        mAcceptIv = (ImageView) findViewById(R.id.lc_p_accept_iv);
        mMicIv = (ImageView) findViewById(R.id.lc_p_mic_iv);
        mSwitchCameraIv = (ImageView) findViewById(R.id.lc_p_switch_camera_iv);
        mHideIv = (ImageView) findViewById(R.id.lc_p_hide_iv);
        mShowIv = (ImageView) findViewById(R.id.lc_p_show_iv);

        mRefuseIv.setOnClickListener(this);
        mHangupIv.setOnClickListener(this);
        mAcceptIv.setOnClickListener(this);
        mMicIv.setOnClickListener(this);
        mSwitchCameraIv.setOnClickListener(this);
        mHideIv.setOnClickListener(this);
        mShowIv.setOnClickListener(this);

        setScreenOrientation(OrientationSetting.getOrientation(mContext));
        updateView(isVideoAsk, nickName, avatarUrl);
    }

    /**
     * Returns a reused dialog to the waiting state: clears isAccept, hides the collapsed show icon
     * and reapplies orientation so landscape goes back to the top-anchored style with its
     * background. Name and avatar are not changed; call updateView for that.
     */
    public void resetView() {
        isAccept = false;
        mShowIv.setVisibility(View.GONE);
        mAskLayout.setVisibility(View.VISIBLE);
        mAcceptLayout.setVisibility(View.GONE);
        setScreenOrientation(OrientationSetting.getOrientation(mContext));
    }

    public void updateView(boolean isVideoAsk, String nickName, String avatarUrl) {
        mIsVideoAsk = isVideoAsk;
        if (mAskLayout != null) {
            mAskLayout.setVisibility(View.VISIBLE);
            mAcceptLayout.setVisibility(View.GONE);
            mNameTv.setText(nickName);
            // The avatar loads only for a non-empty URL; otherwise the image view keeps whatever
            // it showed before, so a reused dialog can still show the previous caller's picture.
            if (!StringUtils.isNullOrEmpty(avatarUrl)) {
                ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
                option.holderResId = R.drawable.default_avatar;
                option.errorResId = R.drawable.default_avatar;
                ImageLoader.getInstance().load(mContext, avatarUrl, mAvatarView, option);
            }
            if (isVideoAsk) {
                mAcceptIv.setImageResource(R.drawable.lc_camera_ask_icon);
                mDescTv.setText("邀请您进行视频通话");
            } else {
                mAcceptIv.setImageResource(R.drawable.lc_mic_ask_icon);
                mDescTv.setText(" 邀请您进行语音通话");
            }
        }

    }

    /**
     * 接听以后界面变化
     */
    public void acceptViewChange() {
        isAccept = true;
        if (mAcceptLayout != null) {
            mAskLayout.setVisibility(View.GONE);
            mAcceptLayout.setVisibility(View.VISIBLE);

            // The camera-switch button is shown only for video requests.
            mSwitchCameraIv.setVisibility(mIsVideoAsk ? View.VISIBLE : View.GONE);
            // In landscape the layout is redone by updateAcceptLandscapeView, which now takes its
            // accepted branch; in portrait only the hide button is added and the window keeps its
            // size and position.
            if (mOrientation == ScreenOrientation.Landscape) {
                updateAcceptLandscapeView();
            } else {
                mHideIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 麦克风按钮状态变化
     * @param micState
     */
    public void updateMicState(MicState micState) {
        // Selected means the microphone is closed; any other MicState leaves the button as it is.
        if (micState == MicState.Open) {
            mMicIv.setSelected(false);
        } else if (micState == MicState.Close) {
            mMicIv.setSelected(true);
        }
    }

    /**
     * Accepted: the window anchors to the bottom centre with no background and a 50dp offset, for
     * example 150px on a density-3 screen. Waiting: it anchors to the top with the landscape
     * background.
     */
    private void updateAcceptLandscapeView() {
        if (isAccept) {
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            mAcceptLayout.setVisibility(View.VISIBLE);
            mAcceptLayout.setGravity(Gravity.BOTTOM);
            mRootView.setBackground(null);
            int y = DisplayUtils.dip2px(mContext, 50);
            setPositiveY(y);
        } else {
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            mRootView.setBackgroundResource(R.drawable.lc_l_bg_camera_ask_dialog);
        }
    }

    /**
     * Stores the orientation and restyles the dialog for it. Landscape uses a fixed 359 by 88dp
     * window, dark text, landscape icons, and hides both hide and show icons, so the bar can be
     * collapsed only in portrait.
     */
    public void setScreenOrientation(ScreenOrientation o) {
        mOrientation = o;
        if (o == ScreenOrientation.Landscape) {
            // This runs before the offset below, so the later setPositiveY wins; when accepted
            // both give 50dp, while waiting the offset is 40dp.
            updateAcceptLandscapeView();
            int width = DisplayUtils.dip2px(mContext, 359);
            int height = DisplayUtils.dip2px(mContext, 88);
            setSize(width, height);
            int positiveY = DisplayUtils.dip2px(mContext, isAccept ? 50 : 40);
            setPositiveY(positiveY);
            mSwitchCameraIv.setImageResource(R.drawable.lc_l_switch_camera_icon);
            mMicIv.setImageResource(R.drawable.lc_l_icon_mic);
            mNameTv.setTextColor(getContext().getResources().getColor(R.color.lc_black1));
            mDescTv.setTextColor(0xFF82849D);
            mHideIv.setVisibility(View.GONE);
            mShowIv.setVisibility(View.GONE);
        } else {
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // The width is the portrait screen width minus 16dp; with 1080 and density 3 it is
            // 1080 - 48 = 1032px.
            int width = ViewLayout.PORTRAIT_SCREEN_WIDTH - DisplayUtils.dip2px(mContext, 16);
            int height = DisplayUtils.dip2px(mContext, 88);
            setSize(width, height);
            int positiveY = ViewLayout.PORTRAIT_2_DISPLAY_Y + DisplayUtils.dip2px(mContext, 8);
            setPositiveY(positiveY);
            mRootView.setBackgroundResource(R.drawable.lc_bg_camera_ask_dialog);
            mSwitchCameraIv.setImageResource(R.drawable.lc_switch_camera_icon);
            mMicIv.setImageResource(R.drawable.lc_icon_mic);
            mNameTv.setTextColor(Color.WHITE);
            mDescTv.setTextColor(Color.WHITE);
            mAcceptLayout.setGravity(Gravity.CENTER_VERTICAL);
            // Only an accepted dialog gets the hide button back when turning to portrait.
            if (isAccept) {
                mHideIv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCameraAskListener(CameraAskListener listener) {
        mCameraAskListener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lc_p_refuse_iv) {
            if (mCameraAskListener != null) {
                mCameraAskListener.onRefuse();
            }
        } else if (i == R.id.lc_p_hangup_iv) {
            if (mCameraAskListener != null) {
                mCameraAskListener.onHangup();
            }
        } else if (i == R.id.lc_p_accept_iv) {
            if (mCameraAskListener != null) {
                mCameraAskListener.onAccept();
            }
        } else if (i == R.id.lc_p_mic_iv) {
            // The toggled state goes to the icon before the listener is told, so the icon flips
            // even with no listener set.
            boolean isSelect = !mMicIv.isSelected();
            mMicIv.setSelected(isSelect);
            if (mCameraAskListener != null) {
                mCameraAskListener.onMicChange(isSelect);
            }
        } else if (i == R.id.lc_p_switch_camera_iv) {
            if (mCameraAskListener != null) {
                mCameraAskListener.onSwitchCamera();
            }
        } else if (i == R.id.lc_p_hide_iv) {
            // Collapses the bar to the show icon in the top-right corner with a transparent
            // background; the window size is left unchanged.
            mAcceptLayout.setVisibility(View.GONE);
            mShowIv.setVisibility(View.VISIBLE);
            setGravity(Gravity.RIGHT | Gravity.TOP);
            mRootView.setBackgroundColor(0);
        } else if (i == R.id.lc_p_show_iv) {
            mShowIv.setVisibility(View.GONE);
            mAcceptLayout.setVisibility(View.VISIBLE);
            mRootView.setBackgroundResource(R.drawable.lc_bg_camera_ask_dialog);
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void destroy() {

    }

}
