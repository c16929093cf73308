/*
 * Android view for the student's local camera preview tile, driven by a PreviewContract.Presenter.
 * It renders through either a Bigo or an Agora play view, chosen by asking the presenter which
 * platform is live. It binds that view to the media engine once, until onReset() or destroy()
 * clears isInit. The isPreview flag tracks the on-screen surface and mEnginePreview tracks the
 * engine preview, so slide, orientation and close actions can hide and re-show the surface without
 * restarting the engine, while endApp() stops both. Action buttons are recomputed from slot,
 * orientation and camera state in updateActions().
 */
package com.zaltenex.edu.app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.camera.view.AgoraPlayView;
import com.zaltenex.edu.app.camera.view.BigoPlayView;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

public class PreviewView extends AppView implements PreviewContract.View {
    private static final String TAG = "LC:PreviewView";

    private PreviewContract.Presenter mPresenter;

    private AppHolder mHolder;
    private View mDisplayView;
    private AgoraPlayView mAgoraPlayView;
    private BigoPlayView mBigoCanvas;
    private TextView mName;
    private TextView mTime;
    protected VolumeWave mVolume;
    /**
     * This is true while the preview surface is visible. The volume wave is shown only while it is
     * false.
     */
    private boolean mPreviewShowing = false;
    /**
     * Holds the uid from the last createPreView() and stays 0 until then. setPreviewVisible()
     * reads a value above 0 as "a preview has been created".
     */
    private long mUid;

    /**
     * isPreview means the surface is shown, isInit means the render view is bound to the engine,
     * and mEnginePreview means the engine preview was started.
     */
    private boolean isPreview = false;
    private boolean isInit = false;
    private boolean mEnginePreview = false;

    public PreviewView(Context context) {
        super(context);

        setAppType(AppType.Student);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);

        hideArrow();
        // mPresenter is still null here, but endApp() is safe because no preview has started, so
        // onPreviewStopped() never touches the presenter.
        endApp();
    }

    @Override
    public void onCreate(Context context) {
        CLog.d(TAG, "onCreateView");

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.lc_app_preview, this, true);

        mDisplayView = view.findViewById(R.id.lc_app_preview_display);
        mDisplayView.setClickable(true);
        mDisplayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap asks for this app to become the main display. onAppSlotChanged() makes the
                // view clickable only outside the main slot.
                EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
            }
        });

        mHolder = (AppHolder) view.findViewById(R.id.lc_app_preview_holder);
        mHolder.show(R.drawable.lc_content_type_camera_student);

        mAgoraPlayView = (AgoraPlayView) view.findViewById(R.id.loc_app_preview_agora);
        mBigoCanvas = (BigoPlayView) view.findViewById(R.id.loc_app_preview_bigo);

        mName = (TextView) view.findViewById(R.id.lc_app_preview_name);
        mTime = (TextView) view.findViewById(R.id.lc_app_preview_time);
        mVolume = (VolumeWave)view.findViewById(R.id.lc_app_preview_volume);
        // The wave stays hidden until updateVolume() runs while no preview is showing.
        mVolume.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(PreviewContract.Presenter presenter) {
        CLog.d(TAG, "setPresenter");

        mPresenter = presenter;
        // attachView() at once calls endApp() back on this view, so the tile starts hidden with
        // its preview stopped.
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // The preview and the engine preview are stopped before the play views are cleared and
        // nulled.
        endApp();
        if (mHolder != null) {
            mHolder.hide();
        }
        isInit = false;

        mAgoraPlayView.clearViews();
        mAgoraPlayView = null;

        mBigoCanvas.clearViews();
        mBigoCanvas = null;

        // The presenter is detached last, so it is still attached when endApp() above calls
        // startVideoPreView(false).
        mPresenter.detachView();
    }

    private void updatePreviewShowing(boolean showing) {
        // This acts only on a change of state. Showing the preview also hides the volume wave.
        if (mPreviewShowing != showing) {
            mPreviewShowing = showing;
            if (mPreviewShowing) {
                hideVolume();
            }
        }
    }

    @Override
    public void onPreviewCreated(long uid) {
        // The engine preview is started only when the surface is not already up, so a repeated
        // create event while previewing does nothing.
        if (!isPreview) {
            createPreView(uid);
            mPresenter.startVideoPreView(true);
            mEnginePreview = true;
        }
    }

    private void createPreView(long uid){
        if(!isPreview){
            mUid = uid;
            isPreview = true;
            // The platform is asked on every show, so after a switch the other play view is used.
            boolean isBigo = mPresenter.isBigoLive();
            if(isBigo){
                // The surface is added once and reused on later shows.
                if(mBigoCanvas.getSurfaceView() == null) {
                    mBigoCanvas.addSurfaceView();
                }
                mBigoCanvas.setVisibility(VISIBLE);
            }else {
                if(mAgoraPlayView.getSurfaceView() == null) {
                    mAgoraPlayView.addSurfaceView();
                }
                mAgoraPlayView.setVisibility(VISIBLE);
            }

            // The first show binds the render view with the uid and sets the capture orientation
            // from the screen. The loading holder then stays until the presenter's first-frame
            // callback hides it.
            if(!isInit) {
                mPresenter.setLocalVideoView(getRenderView(), uid);
                isInit = true;
                mPresenter.setVideoCaptureOrientation(getScreenOrientation() == ScreenOrientation.Landscape);
            }else {
                // 已初始化，直接隐藏加载界面
                hideLoading();
            }
            updatePreviewShowing(true);
        }
    }

    private IRenderView getRenderView(){
        if(mPresenter.isBigoLive()){
            return mBigoCanvas;
        }else{
            return mAgoraPlayView;
        }
    }

    @Override
    public void onPreviewStopped() {
        // This runs if either flag is set. An engine preview left running after a surface-only
        // clearPreView() is therefore still stopped here.
        if (isPreview || mEnginePreview) {
            clearPreView();
            mPresenter.startVideoPreView(false);
            mEnginePreview = false;
        }
    }

    private void clearPreView(){
        if (isPreview) {
            isPreview = false;
            if(mAgoraPlayView != null) {
                mAgoraPlayView.setVisibility(GONE);
            }
            if(mBigoCanvas != null){
                mBigoCanvas.setVisibility(GONE);
            }
            updatePreviewShowing(false);
            // The loading placeholder takes the place of the hidden surface.
            showLoading();
        }
    }

    @Override
    public void beginApp() {
        showAppView();

        mName.setText("");
        mTime.setText("");

        setShowing(true);
    }

    @Override
    public void endApp() {
        // The preview is stopped before the tile is hidden, so a hidden tile does not keep the
        // engine preview running.
        onPreviewStopped();
        hideAppView();

        setShowing(false);
    }

    @Override
    public void onReset() {
        // With isInit false, the next createPreView() binds the render view to the engine again.
        isInit = false;
    }

    @Override
    public void showLoading() {
        mHolder.show();
    }

    @Override
    public void hideLoading() {
        mHolder.hide();
    }

    @Override
    public void setName(String name) {
        mName.setText(name);
    }

    @Override
    public void setTime(String time) {
        mTime.setText(time);
    }

    @Override
    public void updateVolume(int volume) {
        // The wave is shown only while no preview is visible. For example, a volume of 50 gives a
        // wave height of 0.5.
        if (mPreviewShowing) {
            hideVolume();
        } else {
            showVolume(volume);
        }
    }

    @Override
    public void setPreviewVisible(boolean visible) {
        if (visible) {
            // mUid is still 0 before any preview, so visibility changes that come earlier are
            // ignored.
            if (mUid > 0) {
                createPreView(mUid);
            }
        } else {
            if (mUid > 0) {
                clearPreView();
            }
        }
    }

    private void showVolume(int volume) {
        mVolume.setVisibility(VISIBLE);
        mVolume.start();
        mVolume.setWaveHeight(volume / 100f);
    }

    private void hideVolume() {
        mVolume.stop();
        mVolume.setVisibility(GONE);
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        // 更新操作按钮
        updateActions();
    }

    @Override
    protected void onScreenOrientationChanged(ScreenOrientation orientation) {
        updateActions();

        if (orientation == ScreenOrientation.Landscape) {
            // 保持显示状态
            showDisplayView();

            // 切换摄像头按钮
            setLeftButton(R.drawable.lc_app_action_close);

            //设置摄像头方向
            if(isInit){
                mPresenter.setVideoCaptureOrientation(true);
            }

        } else {
            // 切换摄像头按钮
            setLeftButton(R.drawable.lc_btn_close_3);

            //设置摄像头方向
            if(isInit){
                mPresenter.setVideoCaptureOrientation(false);
            }
        }

        // After a rotation, the preview is shown again if a uid is known.
        setPreviewVisible(true);
    }

    @Override
    protected void onAppSlotChanged(AppSlot slot) {
        // Main插槽不允许点击，side插槽可以
        mDisplayView.setClickable(slot != AppSlot.Main);
        updateActions();

        // Main插槽显示大loading，其他只显示普通loading
        mHolder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override
    protected void onLeftCloseClick() {
        // In landscape, close turns the camera off through the presenter. In portrait it only
        // hides the display and the surface, leaving the camera and the engine preview running
        // until onRightShowClick() restores them.
        if (getScreenOrientation() == ScreenOrientation.Landscape) {
            updateActionVisible(false, true, false);
            mPresenter.closeCamera();
        } else {
            updateActionVisible(false, false, true);
            hideDisplayView();
            clearPreView();
        }
    }

    @Override
    protected void onLeftShowClick() {
        // The presenter opens the camera only while this view is attached to it.
        mPresenter.openCamera();
    }

    @Override
    protected void onRightShowClick() {
        updateActionVisible(true, false, false);
        showDisplayView();
        // Reuses the last uid. If the surface is already up, createPreView() does nothing.
        createPreView(mUid);
    }

    public void showDisplayView() {
        mDisplayView.setVisibility(VISIBLE);
    }

    public void hideDisplayView() {
        mDisplayView.setVisibility(GONE);
    }

    private boolean isDisplayViewShowing() {
        return mDisplayView.getVisibility() == VISIBLE;
    }

    @Override
    public void updateActions() {
        // 无左右按钮
        if (getAppSlot() == AppSlot.Main) {
            // The main slot shows no action buttons.
            updateActionVisible(false, false, false);
        } else {
            // 横屏竖屏区别对待
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                // In landscape, the buttons follow the camera state. An open camera gives the same
                // pattern that onRightShowClick() sets, and an openable camera gives the pattern
                // that the landscape close sets.
                if (mPresenter.isCameraOpen()) {
                    updateActionVisible(true, false, false);
                } else if (mPresenter.canOpenCamera()) {
                    updateActionVisible(false, true, false);
                } else {
                    updateActionVisible(false, false, false);
                }

            } else {
                // In portrait, the pattern depends only on whether the display view is visible,
                // matching what the close and show clicks leave behind.
                if (isDisplayViewShowing()) {
                    updateActionVisible(true, false, false);
                } else {
                    updateActionVisible(false, false, true);
                }
            }
        }
    }
}
