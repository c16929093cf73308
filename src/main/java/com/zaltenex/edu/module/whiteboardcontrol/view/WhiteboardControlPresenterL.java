/*
 * Drives the whiteboard toolbar view from live-class and whiteboard service callbacks and from bus
 * events, and forwards user actions (undo, redo, text edits, blank and image frames) to the
 * whiteboard service. Page and paint permission lists arrive through onAllowedOPListChange, or are
 * copied from the component in attachView. authDataChange stores them, updates the view and moves
 * the current tool to one the paint list allows. The selected tool lives in mPaintingState and is
 * mirrored to the service through setDrawingType. Picked images are compressed into a cache
 * directory and uploaded in batches, and each batch becomes image frames once all its paths are
 * resolved.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.Edu;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.component.whiteboard.model.PaintingState;
import com.zaltenex.edu.component.whiteboard.model.PaintingTool;
import com.zaltenex.edu.module.whiteboardcontrol.ImageUploader;
import com.zaltenex.edu.module.whiteboardcontrol.message.OnWhiteboardAppSlotChangedEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.UpdatePaintingStateEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.WhiteboardPermissionChangedEvent;
import com.zaltenex.edu.module.whiteboardthumb.message.OnWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WhiteboardControlPresenterL extends EventPresenter
        implements WhiteboardControlContractL.Presenter {

    private static final String TAG = "LC:WhiteboardControlPresenterL";

    private Context mContext;
    private CourseService mCourseService;
    private SuiteService mSuiteService;
    private WhiteboardService mWhiteboardService;
    private WhiteboardComponent mWbComponent;

    private WhiteboardControlContractL.View mView;

    /**
     * Latest permission arrays as passed to authDataChange; the class-end callback clears them
     * while a view is attached.
     */
    private int[] mPageList;
    private int[] mPaintList;
    /**
     * Last value from the edit-permission callback, read by updateWhiteboardAuth about 10 ms
     * later.
     */
    private int curAuth;
    /**
     * Kept even while no view is attached, so authDataChange can push it to the view again on
     * every permission update.
     */
    private int curFrameType;

    /**
     * Shared "no tool, not painting" state used as the reset target for mPaintingState.
     */
    private PaintingState mNonePaintingState = new PaintingState(false, PaintingTool.None);
    /**
     * The presenter's current tool; the boolean returned by updateState decides whether the view
     * is told about a change.
     */
    private PaintingState mPaintingState = new PaintingState(false, PaintingTool.None);

    private SuiteListener mSuiteListener;
    private WhiteboardListener mWhiteboardListener;

    private MyEventHandler mEventHandler = new MyEventHandler();

    private ImageUploader mImageUploader;
    private MyImageUploaderListener mImageUploaderListener;
    /**
     * One map per upload batch, from compressed path to uploaded URL, where an empty string means
     * still pending; LinkedHashMap keeps pick order, so frames are added in that order.
     */
    private List<LinkedHashMap<String, String>> mImageDatas = new ArrayList<>();
    private String mCacheDirPath;

    /**
     * Resolves the cache directory, then registers both service listeners; mEventHandler is bound
     * to this presenter last, after the listeners that post to it exist.
     */
    public WhiteboardControlPresenterL(Context context,
                                       CourseService courseService,
                                       SuiteService suiteService,
                                       WhiteboardService whiteboardService,
                                       WhiteboardComponent wbComponent) {
        mContext = context;
        File cacheDir = mContext.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (cacheDir == null) {
            cacheDir = mContext.getCacheDir();
        }
        // For example a cache dir of /data/x/cache gives /data/x/cache/whiteboard/tmp; a failed
        // mkdirs is only logged.
        mCacheDirPath = cacheDir.getAbsolutePath() + "/whiteboard/tmp";
        File dirFile = new File(mCacheDirPath);
        if (!dirFile.exists()) {
            boolean success = dirFile.mkdirs();
            if (!success) {
                CLog.e(TAG, "cant't create cache dir");
            }
        }

        mCourseService = courseService;
        mWbComponent = wbComponent;

        mSuiteService = suiteService;
        mSuiteListener = new SuiteListenerImpl() {
            // At class end the view hides all controls (type -1, null list) and the service
            // drawing type is reset; nothing changes if no view is attached.
            @Override
            public void onClassEnd(int reason) {
                if (mView != null) {
                    WhiteboardControlPresenterL.this.mView.setWhiteboardControlVisible(-1, null);
                    WhiteboardControlPresenterL.this.mView.setPaintingState(mNonePaintingState);
                    setDrawingType(null);
                    mPageList = null;
                    mPaintList = null;
                }
            }
        };
        mSuiteService.addListener(mSuiteListener);

        mWhiteboardService = whiteboardService;
        mWhiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onEditText(int fontSize, String text) {
                if (mView != null) {
                    mView.editText(fontSize, text);
                }
            }

            // Ignored while there is no teacher uid. The bus event lets the other presenter show
            // its prompt. The toast is debounced: any pending message is dropped and a new one is
            // queued 10 ms out, so two changes within 10 ms produce a single toast using the
            // second curAuth.
            @Override
            public void onWhiteboardEnableEditDidChange(int oldAuth, int curAuth) {
                if (mCourseService.getTeacherUid() <= 0) {
                    return;
                }
                EventBus.getDefault().post(new WhiteboardPermissionChangedEvent(oldAuth, curAuth));
                WhiteboardControlPresenterL.this.curAuth = curAuth;
                mEventHandler.removeMessages(MyEventHandler.EVENT_DELAY_UPDATE_AUTH);
                mEventHandler.sendEmptyMessageDelayed(MyEventHandler.EVENT_DELAY_UPDATE_AUTH, 10);
            }

            @Override
            public void onGoFrame(String frameID, int frameType) {
                curFrameType = frameType;
                if (mView != null) {
                    mView.setFrameType(frameType);
                }
            }

            // Same teacher-uid gate as the permission callback; the list then goes through
            // authDataChange.
            @Override
            public void onAllowedOPListChange(int type, int[] opList) {
                if (mCourseService.getTeacherUid() <= 0) {
                    return;
                }
                authDataChange(type, opList);
            }

            @Override
            public void onOPEnabledChange(int type, boolean enabled) {
                updateUndoRedo(type, enabled);
            }
        };
        mWhiteboardService.addListener(mWhiteboardListener);

        mEventHandler.set(this);
    }

    /**
     * EventBus main-thread handler. Returning to the Main slot restores the tool still held in
     * mPaintingState. Any other slot hides the controls and sets the service to Unknown, but keeps
     * mPaintingState so the tool comes back later.
     */
    public void onEventMainThread(OnWhiteboardAppSlotChangedEvent event) {
        if (mSuiteService.getTeacherUid() <= 0) {
            return;
        }
        if (mView != null) {
            if (event.getAppSlot() == AppSlot.Main) {
                setViewVisible(true);
                setDrawingType(mPaintingState.getPaintingTool());
            } else {
                setViewVisible(false);
                setDrawingType(null);
            }
        }
    }

    /**
     * Hiding the thumbnail shows the controls again; a visible event has no effect here.
     */
    public void onEventMainThread(OnWhiteboardThumbVisibleEvent event) {
        if (!event.isVisible()) {
            setViewVisible(true);
        }
    }

    /**
     * Showing the thumbnail hides the controls; a hidden event has no effect here.
     */
    public void onEventMainThread(SetWhiteboardThumbVisibleEvent event) {
        if (event.isVisible()) {
            setViewVisible(false);
        }
    }

    /**
     * The service drawing type is pushed only when the incoming state differs: a non-painting
     * state maps to Unknown. The view is updated separately, only when updateState reports a
     * change.
     */
    public void onEventMainThread(UpdatePaintingStateEvent event) {
        if (!mPaintingState.equals(event.getState())) {
            if (event.getState().isPainting()) {
                setDrawingType(event.getState().getPaintingTool());
            } else {
                setDrawingType(null);
            }
        }

        if (mView != null && mPaintingState.updateState(event.getState())) {
            mView.setPaintingState(event.getState());
        }
    }

    /**
     * null maps to Unknown. Any tool not listed here, such as PaintingTool.None, leaves the
     * service's drawing type unchanged.
     */
    private void setDrawingType(PaintingTool tool) {
        if (tool == null) {
            mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Unknown);
        } else if (tool == PaintingTool.Erase) {
            mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Erase);
        } else if (tool == PaintingTool.Text) {
            mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Text);
        } else if (tool == PaintingTool.Ellipse) {
            mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Ellipse);
        } else if (tool == PaintingTool.Rectangle) {
            mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Rectangle);
        } else if (tool == PaintingTool.Brush) {
            mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Brush);
        }
    }

    @Override
    public void attachView(WhiteboardControlContractL.View view) {
        // Set before the replays below, because authDataChange does nothing while mView is null.
        this.mView = view;
        authDataChange(WhiteboardService.OPType.PAGE_TYPE, mWbComponent.mPageList);
        authDataChange(WhiteboardService.OPType.PAINT_TYPE, mWbComponent.mPaintList);
    }

    @Override
    public void detachView() {
        // Resets the tool and the service drawing type before the view is dropped; the view itself
        // is not told.
        mPaintingState.updateState(mNonePaintingState);
        setDrawingType(null);
        this.mView = null;
    }

    @Override
    public void destroy() {
        // Unregisters both service listeners and detaches the delay handler and upload listener
        // from this presenter, so late callbacks find no presenter.
        super.destroy();
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
        mWhiteboardService.removeListener(mWhiteboardListener);
        mWhiteboardListener = null;
        mEventHandler.unset();
        if (mImageUploaderListener != null) {
            mImageUploaderListener.unset();
        }
        mContext = null;
    }

    // UI
    @Override
    public void setExtendVisible(boolean v) {
        if (mView != null) {
            mView.setExtendVisible(v);
        }
    }

    @Override
    public void setViewVisible(boolean v) {
        if (mView != null) {
            mView.setViewVisible(v);
        }
    }

    // Logic
    private void checkPaintingStateWithAuth(int[] itemList) {
        // Builds the set of tools the paint list allows and a fallback tool. Paint allows Brush,
        // Ellipse and Rectangle and always makes Brush the fallback. Erase or Text becomes the
        // fallback only if none is set yet. Example: [Text, Erase] gives Text, and [Erase, Paint]
        // gives Brush.
        Map<PaintingTool, Integer> opMap = new HashMap<>();
        // 优先级了解下
        PaintingTool priority = null;
        for (Integer item : itemList) {
            if(item == WhiteboardService.PaintOpType.Paint){
                opMap.put(PaintingTool.Brush, 1);
                opMap.put(PaintingTool.Ellipse, 1);
                opMap.put(PaintingTool.Rectangle, 1);
                priority = PaintingTool.Brush;
            } else if (item == WhiteboardService.PaintOpType.Erase){
                opMap.put(PaintingTool.Erase, 1);
                if (priority == null) {
                    priority = PaintingTool.Erase;
                }
            } else if (item == WhiteboardService.PaintOpType.Text){
                opMap.put(PaintingTool.Text, 1);
                if (priority == null) {
                    priority = PaintingTool.Text;
                }
            }
        }
        // A still-allowed tool is kept. PaintingTool.None is never a key, so from None this always
        // switches, e.g. to Brush (not painting) for [Paint], or to mNonePaintingState for a list
        // with no known items.
        if (!opMap.containsKey(mPaintingState.getPaintingTool())) {
            PaintingState state;
            if (priority != null) { // 如果权限列表优先级最高的不为空的话，切换到这个权限对应的工具
                state = new PaintingState(false, priority);
            } else { // 如果权限列表优先级最高的是空的话，切换到空工具
                state = mNonePaintingState;
            }
            if (mView != null && mPaintingState.updateState(state)) {
                mView.setPaintingState(state);
            }
        }
    }

    /**
     * Does nothing without a view, so lists delivered then are not stored here. Each call also
     * re-sends curFrameType. Page lists are just stored and shown. Paint lists also re-check the
     * current tool.
     */
    private void authDataChange(int type, int[] data) {
        if (mView == null) {
            return;
        }
        mView.setFrameType(curFrameType);
        if (type == WhiteboardService.OPType.PAGE_TYPE) {
            mPageList = data;
            mView.setWhiteboardControlVisible(WhiteboardService.OPType.PAGE_TYPE, data);
        } else if (type == WhiteboardService.OPType.PAINT_TYPE) {
            mPaintList = data;
            mView.setWhiteboardControlVisible(WhiteboardService.OPType.PAINT_TYPE, data);
            // 白板权限
            if (mPaintList != null && mPaintList.length > 0) {   // 重新设置自己的白板权限
                checkPaintingStateWithAuth(mPaintList);
            } else {    // 关掉自己的白板权限
                // Null or empty paint list: the tool resets and the view is always updated,
                // whether or not updateState reported a change.
                mPaintingState.updateState(mNonePaintingState);
                mView.setPaintingState(mPaintingState);
                setDrawingType(null);
            }
        }
    }

    /**
     * Types other than Undo and Redo are ignored.
     */
    private void updateUndoRedo(int type, boolean enabled) {
        if (mView != null) {
            if (type == WhiteboardService.PaintOpType.Undo) {
                mView.setUndoEnable(enabled);
            } else if (type == WhiteboardService.PaintOpType.Redo) {
                mView.setRedoEnable(enabled);
            }
        }
    }

    private void updateWhiteboardAuth() {
        // Runs from the delayed handler message; no toast unless a suite service exists and the
        // class is in progress.
        if (Edu.INSTANCE.getSuiteService() == null
                || !mCourseService.isClassProgressing()) {
            return;
        }

        if (curAuth > 0) {
            if (mView != null) {
                mView.showWhiteboardToast("老师已开启你的白板权限，请开始使用吧");
            }
        } else {
            if (mView != null) {
                mView.showWhiteboardToast("老师已关闭你的白板权限");
                setDrawingType(null);
            }
        }
    }

    // 显示控制
    @Override
    public void undo() {
        mWhiteboardService.undo();
    }

    @Override
    public void redo() {
        mWhiteboardService.redo();
    }

    float screenScaledDensity;
    private Paint mPaint;

    /**
     * Measures the text at its on-screen size so the service gets its pixel bounds; the Paint and
     * scaled density are created on first use and reused.
     */
    @Override
    public void updateText(String text, int size) {
        if (mPaint == null) {
            screenScaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
            mPaint = new Paint();
        }
        // size is treated as sp: with scaledDensity 2 and size 16, the text size is 32 px.
        mPaint.setTextSize(size * screenScaledDensity);
        // ascent is negative, so ascent -20 and descent 5 give a height of 25; width and height
        // are truncated to int.
        float height = mPaint.descent() - mPaint.ascent(); //获取字符串高度
        float width = mPaint.measureText(text); //获取字符串宽度
        mWhiteboardService.updateEditText(text, size, (int) width, (int) height);
    }

    @Override
    public void addBlankFrame() {
        mWhiteboardService.addBlankFrame();
    }

    /**
     * Loading shows before compression starts; the uploader and its listener are created on first
     * use and reused for later batches.
     */
    @Override
    public void addImageFrames(List<String> images) {
        if (mView != null) {
            mView.setLoadingVisible(true);
        }

        if (mImageUploader == null) {
            mImageUploader = new ImageUploader(mCourseService.getMyUid(), 0, 0);
            mImageUploaderListener = new MyImageUploaderListener(this);
        }
        prepareImageForUpload(images);
    }

    /**
     * Missing files are skipped. Each file is compressed to JPEG, at most 1440x1440 and quality
     * 75, into the cache directory. Failed compressions are dropped, and if none survive nothing
     * is uploaded.
     */
    private void prepareImageForUpload(List<String> images) {
        List<String> pathList = new ArrayList<>();
        for (String imagePath : images) {
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                continue;
            }
            File compressedFile = new Compressor.Builder(mContext)
                    .setMaxWidth(1440)
                    .setMaxHeight(1440)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(mCacheDirPath)
                    .build()
                    .compressToFile(imageFile);
            if (compressedFile != null && compressedFile.exists()) {
                pathList.add(compressedFile.getAbsolutePath());
            }
        }

        if (pathList.size() > 0) {
            uploadImages(pathList);
        }
    }

    /**
     * Every path enters the batch as pending ("") and its upload starts; duplicate paths share one
     * map entry.
     */
    private void uploadImages(List<String> images) {
        if (images.size() <= 0) {
            return;
        }
        LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();
        for (String path : images) {
            imageMap.put(path, "");
            mImageUploader.start(path, mImageUploaderListener);
        }
        mImageDatas.add(imageMap);
    }

    private void handleImageUploadSuccess(String sourceFilePath, String alidFileUrl) {
        List<LinkedHashMap<String, String>> finishedList = new ArrayList<>();
        // Every pending batch holding this path gets the URL; a null URL (failed upload) takes the
        // path out of its batch. A batch is finished only when no value is empty.
        for (LinkedHashMap<String, String> it : mImageDatas) {
            if (it.containsKey(sourceFilePath)) {
                if (alidFileUrl == null) {
                    it.remove(sourceFilePath);
                } else {
                    it.put(sourceFilePath, alidFileUrl);
                }
                // 同一批的图片全部上传完成才添加
                boolean allUploaded = true;
                for (String s : it.values()) {
                    if (TextUtils.isEmpty(s)) {
                        allUploaded = false;
                        break;
                    }
                }
                if (allUploaded) {
                    finishedList.add(it);
                }
            }
        }
        // Finished batches leave the pending list before their frames are added; a batch emptied
        // by failures adds no frames.
        mImageDatas.removeAll(finishedList);

        // Example: batch {a:"", b:""}. After a succeeds it is {a:url, b:""}, still pending. After
        // b fails it is {a:url}, finished, so one frame (url, a) is added.
        for (LinkedHashMap<String, String> it : finishedList) {
            if (it.size() > 0) {
                for (Map.Entry<String, String> entry : it.entrySet()) {
                    mWhiteboardService.addImageFrame(entry.getValue(), entry.getKey());
                }
            }
        }

        // Loading hides only once no batch is pending.
        if (mView != null && mImageDatas.isEmpty()) {
            mView.setLoadingVisible(false);
        }
    }

    private void handleImageUploadFail(String sourceFilePath, String error) {
        // The rest of the failed path's batch can still finish and be added.
        handleImageUploadSuccess(sourceFilePath, null);
        // Unlike the success path, a failure hides loading even if other batches are still
        // pending; the error toast needs the context, which destroy clears.
        if (mView != null) {
            mView.setLoadingVisible(false);
        }
        if (mContext != null) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the presenter weakly through WeakEventHandler and handles only the delayed
     * permission-toast message.
     */
    private static class MyEventHandler extends WeakEventHandler<WhiteboardControlPresenterL> {

        private static final int EVENT_DELAY_UPDATE_AUTH = 101;

        @Override
        public void handleEvent(WhiteboardControlPresenterL reference, int msgType) {
            switch (msgType) {
                case EVENT_DELAY_UPDATE_AUTH: {
                    reference.updateWhiteboardAuth();
                }
                break;
            }
        }
    }

    /**
     * Keeps the presenter weakly, so the uploader does not hold it alive; after unset, every
     * callback finds no presenter and is ignored. Progress is ignored.
     */
    private static class MyImageUploaderListener implements ImageUploader.Listener {
        private WeakReference<WhiteboardControlPresenterL> mRef;

        public MyImageUploaderListener(WhiteboardControlPresenterL presenter) {
            mRef = new WeakReference<>(presenter);
        }

        public void unset() {
            mRef = new WeakReference<>(null);
        }

        @Override
        public void onProgress(String sourceFilePath, long progress, long total) {
            // do nothing.
        }

        @Override
        public void onSucceed(String sourceFilePath, String aliPath) {
            WhiteboardControlPresenterL presenter = mRef.get();
            if (presenter != null) {
                presenter.handleImageUploadSuccess(sourceFilePath, aliPath);
            }
        }

        @Override
        public void onFailed(String sourceFilePath, String error) {
            WhiteboardControlPresenterL presenter = mRef.get();
            if (presenter != null) {
                presenter.handleImageUploadFail(sourceFilePath, error);
            }
        }
    }

}
