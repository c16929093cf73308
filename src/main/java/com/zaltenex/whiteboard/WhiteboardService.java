/*
 * Wraps a native whiteboard engine behind a Java API. init must run first: it stores the cache
 * path and keeps the handle from nativeInit in mContext, which every native call then receives as
 * its first argument. The view must be attached through setWhiteboardView before login can reach
 * the native side. Background colour, drawing type and font size are cached in fields, so a value
 * set before the view exists is applied when the view is attached. The private on* methods pass
 * each incoming event to every registered WhiteboardListener.
 */
package com.zaltenex.whiteboard;

import android.util.Log;

import com.zaltenex.glove.GloveSubView;
import com.zaltenex.glove.GloveView;
import com.zaltenex.ghost.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhiteboardService {

    public interface State {
        int Disconnected = 0;
        int InClassRoom = 1;
        int Logining = 2;
        int Logined = 3;
        int SessionOpened = 4;
    }

    public interface OPType {
        int UNKNOWN_TYPE = -1;
        /// 绘图操作
        int PAINT_TYPE = 0;
        /// 页面操作
        int PAGE_TYPE = 1;
    }

    public interface PaintOpType {
        int Undo = 0; ///< 撤销
        int Redo = 1; ///< 恢复
        int Paint = 2; ///< 创建笔画
        int Erase = 3; ///< 擦除
        int Text = 4; ///< 创建文本
        int Color = 5; ///< 修改颜色
        int Cursor = 6; ///< 光标
    }

    public interface PageOpType {
        int InsertPage = 0; ///< 插入空白页
        int InsertPPT = 1; ///< 导入PPT
        int Remove = 2; ///< 删除当前页或ppt
        int GoPage = 3; ///< 跳转到相应页
        int GoPrePage = 4; ///< 跳转到上一页
        int GoNextPage = 5; ///< 跳转均下一页
    }

    public interface FrameType {
        int Unknow = 0;
        int Whiteboard = 1; ///< 白板
        int Image = 2; ///< 图片
        int Ppt = 3; ///< PPT文件
        int Audio = 4;
        int Video = 5;
    }

    public interface FrameState {
        int Init = 0; ///< frame 正在初始化
        int Preparing = 1; ///< frame 数据正在同步下载中
        int Ready = 2; ///< frame 已同步完成，frame 数据已经准备好
        int Error = 3; ///< frame 错误，无法播放
    }

    /**
     * The values are point sizes. updateEditText turns them into levels 3, 2 and 1 for the native
     * side, and onEditText turns those levels back into these sizes.
     */
    public interface FontSize {
        int Samll = 10;
        int Medium = 14;
        int Large = 18;
    }

    /**
     * setDrawingType stores and forwards these values. Unknown (9999) also means touch is off: any
     * other value turns touch on for the root view.
     */
    public interface DrawingType {
        /**
         * 画矩形
         */
        int Rectangle = 0;
        /**
         * 画椭圆
         */
        int Ellipse = 1;
        /**
         * 画直箭头
         */
        int Arrow = 2;
        /**
         * 曲线/刷子
         */
        int Brush = 3;
        /**
         * 输入文本
         */
        int Text = 4;
        /**
         * 橡皮擦
         */
        int Erase = 5;
        /**
         * 画多边形/线
         */
        int Polygon = 6;
        /**
         * 无效
         */
        int Unknown = 9999;
    }

    public interface RespCode {
        int kRespOK = 0; ///< 操作成功
        int kRespPermissionDenied = 1; ///< 无权限
        int kRespNoResource = 2; ///< 无资源
        int kRespExist = 3; ///< 已经存在
        int kRespNotFound = 4; ///< 没有找到
        int kRespMaintain = 5; ///< 白板维护
        int kRespInvalidSessionID = 6; ///< 无效的会话id
        int kRespNoRoom = 7; ///< 该房间并未创建会话
        int kRespSessionNotFound = 8; ///< 找不到该房间的会话
        int kRespServerError = 9; ///< 服务器错误
        int kRespBeyondMaxCompereCount = 10; ///< 超出最大支持数目
        int kRespAddFrameFail = 11; ///< 增加frame失败
        int kRespSessionExcep = 12; ///< 会话异常
        int kRespTimeout = 13; ///< 操作超时
        /**
         * 0xFFFF is 65535, the catch-all code for errors that have no code of their own.
         */
        int kRespUnknown = 0xFFFF; ///< 未定义的错误
    }

    private static final String TAG = "WhiteboardSDK";
    /**
     * Holds the handle from nativeInit; 0 means init has not run, the native side failed, or
     * uninit has run. setWhiteboardView treats 0 as not ready and does nothing.
     */
    private long mContext = 0;
    private String mCacahePath;
    /**
     * A copy-on-write set lets a listener add or remove listeners while a callback loop runs,
     * without a ConcurrentModificationException. Each loop walks a snapshot, and adding the same
     * listener twice keeps one entry.
     */
    private CopyOnWriteArraySet<WhiteboardListener> mListeners = new CopyOnWriteArraySet<>();
    private GloveView mRootGLView;
    private GloveSubView mWhiteSubView;
    /**
     * Opaque ARGB colour (alpha 0xFF). It is kept here so that setWhiteboardView can apply it once
     * the root view exists.
     */
    private int mBackgroundColor = 0xFF303031;
    /**
     * Starts as Unknown, so touch stays off until a real drawing type is chosen.
     */
    private int mTouchMode = DrawingType.Unknown;
    private int mFontSize = FontSize.Medium;

    public interface FrameImageListener {
        void onFrameImage(byte[] url, int width, int height, byte[] data);
    }

    static {
        // If the library fails to load, the error is only printed, so the class still loads. Each
        // native method then throws UnsatisfiedLinkError when it is first called.
        try {
            System.loadLibrary("hqwxwhiteboard");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before any other method. The icon path getters below build their paths from
     * the cache path stored here.
     */
    public void init(String whiteboardDir, String cachePath, long classroomService, long uid) {
        mCacahePath = cachePath;
        mContext = nativeInit(whiteboardDir, cachePath, classroomService, uid);
    }

    /**
     * Listeners are cleared before the native teardown, so events dispatched after this call reach
     * no one. Resetting mContext to 0 makes a later setWhiteboardView return early.
     */
    public void uninit() {
        mListeners.clear();
        nativeUninit(mContext);
        mContext = 0;
    }

    public void addListener(WhiteboardListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(WhiteboardListener listener) {
        mListeners.remove(listener);
    }

    public String getCachePath() {
        return mCacahePath;
    }

    public String getAudioPlayPath() {
        // Example: a cache path of "/x/cache" gives "/x/cache/audio_play.png". The video getter
        // builds its path the same way.
        return getCachePath() + "/audio_play.png";
    }

    public String getAudioPausePath() {
        return getCachePath() + "/audio_pause.png";
    }

    public String getVideoPath() {
        return getCachePath() + "/video.png";
    }

    public void setWhiteboardView(GloveView rootView, GloveSubView whiteView) {
        if (mContext == 0) {
            // native 未初始化成功
            return;
        }
        mRootGLView = rootView;
        mWhiteSubView = whiteView;
        // Whatever the orientation, the long side goes to the native side as width and the short
        // side as height. A 1080x2340 portrait screen attaches as 2340 wide by 1080 high.
        int screenWidth = DisplayUtils.getScreenWidth(rootView.getContext());
        int screenHeight = DisplayUtils.getScreenHeight(rootView.getContext());
        int shortSide;
        int longSide;

        if (screenHeight > screenWidth) {
            shortSide = screenWidth;
            longSide = screenHeight;
        } else {
            shortSide = screenHeight;
            longSide = screenWidth;
        }
        nativeAttachWhiteboardView(mContext, mWhiteSubView.getNativeView(), longSide, shortSide,
                getAudioPlayPath(), getAudioPausePath(), getVideoPath());
        // Applies the colour and drawing type that were cached while no view was set. The native
        // side is only told the drawing type here or in setDrawingType when a view exists.
        setBackgroundColor(mBackgroundColor);
        mRootGLView.setTouchEnable(mTouchMode != DrawingType.Unknown);
        nativeSetDrawingType(mContext, mTouchMode);
    }

    /**
     * Shows the root view on resume and hides it on stop. Both calls do nothing before
     * setWhiteboardView has stored a view.
     */
    public void onResume() {
        Log.i(TAG, "onResume");
        if (mRootGLView != null) {
            mRootGLView.show();
        }
    }

    public void onStop() {
        Log.i(TAG, "onStop");
        if (mRootGLView != null) {
            mRootGLView.hide();
        }
    }

    public void login() {
        // Without both views the call only logs a warning and returns, so login has to come after
        // setWhiteboardView.
        if (mRootGLView == null || mWhiteSubView == null) {
            Log.w(TAG, "whiteboard view is not set!");
            return;
        }
        nativeLogin(mContext);
    }

    public void logout() {
        nativeLogout(mContext);
    }

    public void setBackgroundColor(int color) {
        // Cached even when no view exists yet, so setWhiteboardView can apply it later.
        mBackgroundColor = color;
        if (mRootGLView != null) {
            mRootGLView.setBackgroundColor(mBackgroundColor);
        }
    }

    public void getFrameImageData(String frameIds, int maxWidth, int maxHeight, FrameImageListener listener) {
    }

    public List<Integer> getFrameUpdateTimes(List<String> frameIds) {
        return null;
    }

    public void addBlankFrame() {
        nativeAddBlankFrame(mContext);
    }

    public void addImageFrame(String url, String fileName) {
        nativeAddImageFrame(mContext, url, fileName);
    }

    public void delFrame(String frameId) {
        // Both null and "" are rejected with a warning and never reach the native side.
        if (frameId == null || frameId.equals("")) {
            Log.w(TAG, "delFrames with null or empty frameIds!");
        } else {
            nativeDelFrame(mContext, frameId);
        }
    }

    public String getCurrentFrameId() {
        byte[] data = nativeGetCurrentFrameId(mContext);
        // The native bytes are decoded with the platform default charset, which is UTF-8 on
        // Android. A null result becomes "".
        return data != null ? new String(data) : "";
    }

    /**
     * 跳转到指定页
     */
    public void goFrame(String frameId) {
        nativeGoFrame(mContext, frameId);
    }

    public void goPreFrame() {
        nativeGoPreFrame(mContext);
    }

    public void goNextFrame() {
        nativeGoNextFrame(mContext);
    }

    public void setDrawingType(int mode) {
        // Setting the same mode again does nothing. Without a view, only the cache changes: touch
        // and the native type are updated later by setWhiteboardView.
        if (mTouchMode != mode) {
            mTouchMode = mode;
            if (mRootGLView != null) {
                mRootGLView.setTouchEnable(mode != DrawingType.Unknown);
                nativeSetDrawingType(mContext, mode);
            }
        }
    }

    public int getDrawingType() {
        // Reads the mode from the native side, not from mTouchMode, so before a view is attached
        // the result can differ from the last value passed to setDrawingType.
        return nativeGetDrawingType(mContext);
    }

    public void setFontSize(int fontSize) {
        // Changes only the local value. onEditText falls back to it when the native side gives no
        // level.
        mFontSize = fontSize;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public void undo() {
        nativeUndo(mContext);
    }

    public void redo() {
        nativeRedo(mContext);
    }

    public void preAnimation() {
        nativePreAnimation(mContext);
    }

    public void nextAnimation() {
        nativeNextAnimation(mContext);
    }

    public void setPaintColor(int paintColor) {
        nativeSetPaintColor(mContext, paintColor);
    }

    public int getPaintColor() {
        return nativeGetPaintColor(mContext);
    }

    public void updateEditText(String content, int fontSize, int x, int y) {
        // Maps FontSize to level 3 for 18 and 2 for 14; every other size, 10 included, becomes
        // level 1. For example, 16 is sent as 1.
        int CGFontSize = 1;
        if (fontSize == FontSize.Large) {
            CGFontSize = 3;
        } else if (fontSize == FontSize.Medium) {
            CGFontSize = 2;
        }
        nativeUpdateEditText(mContext, content, CGFontSize, x, y);
    }

    public List<String> getFrameIds() {
        // The cast works only if the native array is really a String[] at runtime. Arrays.asList
        // returns a fixed-size list backed by that array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList((String[]) nativeGetFrameIds(mContext));
    }

    public List<FrameInfo> getFrameInfos() {
        try {
            byte[] jsonData = nativeGetFrameInfos(mContext);
            String jsonStr = new String(jsonData);
            // Expects a JSON array of objects with the keys read below. A missing key or a wrong
            // type throws JSONException, and the method then returns an empty list.
            JSONArray jsonArray = new JSONArray(jsonStr);
            List<FrameInfo> frameInfos = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.frameId = jsonObject.getString("frameId");
                frameInfo.isMyFrame = jsonObject.getBoolean("isMyFrame");
                frameInfo.isBlankFrame = jsonObject.getBoolean("isBlankFrame");
                frameInfo.pageNumber = jsonObject.getInt("pageNumber");
                frameInfo.type = jsonObject.getInt("type");
                frameInfo.state = jsonObject.getInt("state");
                // isNull is true both for a missing key and for a JSON null, and either case gives
                // "".
                frameInfo.thumbImagePath = jsonObject.isNull("thumbImagePath") ? "" :
                        jsonObject.getString("thumbImagePath");

                frameInfos.add(frameInfo);
            }
            return frameInfos;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Collections.emptyList is immutable, so callers must not add to the list returned after a
        // parse failure.
        return Collections.emptyList();
    }

    public void uploadImage(String imagePath, int pageNumber) {
        nativeUploadImage(mContext, imagePath, pageNumber);
    }

    public void openSession() {
        nativeOpenSession(mContext);
    }

    public void retryPrepare(String frameId) {
        nativeRetryPrepare(mContext, frameId);
    }

    public long getTeacherUid() {
        return nativeGetTeacherUid(mContext);
    }

    private void onLoginResp(int statusCode, byte[] msg) {
        // A status of 0 means success, and msg is then decoded as the cid. Any other status goes
        // to every listener's onLoginFail unchanged.
        if (statusCode == 0) {
            for (WhiteboardListener l : mListeners) {
                String cid = new String(msg);
                l.onLoginSuccess(cid);
            }
        } else {
            for (WhiteboardListener l : mListeners) {
                l.onLoginFail(statusCode);
            }
        }
    }

    /**
     * 这里只返回上传操作的结果。
     */
    private void onUploadImageFinish(boolean success, String url) {
        for (WhiteboardListener l : mListeners) {
            l.onUploadImageFinish(success, url);
        }
    }

    private void onAddFrame(byte[] frameId) {
        for (WhiteboardListener l : mListeners) {
            l.onAddFrame(new String(frameId));
        }
    }

    private void onGoFrame(byte[] frameId, int pageCount) {
        for (WhiteboardListener l : mListeners) {
            l.onGoFrame(new String(frameId), pageCount);
        }
    }

    /**
     * Both byte arrays are decoded with the default charset before each listener receives them.
     */
    private void onFrameStateUpdate(byte[] frameId, byte[] thumbImagePath, int frameState) {
        for (WhiteboardListener l : mListeners) {
            l.onFrameStateUpdate(new String(frameId), new String(thumbImagePath), frameState);
        }
    }

    /**
     * With a level of 0 or below, the size falls back to mFontSize. For example, level 0 with
     * mFontSize set to 18 reports 18, and level 2 reports Medium (14).
     */
    private void onEditText(int CGFontSize, byte[] content) {
        int fontSize;
        // 未指定字号时使用当前设置的字号
        fontSize = CGFontSize > 0 ? CGFontSize : mFontSize;
        // Levels 3, 2 and 1 map back to the sizes that updateEditText sends as them.
        if (CGFontSize == 3) {
            fontSize = FontSize.Large;
        } else if (CGFontSize == 2) {
            fontSize = FontSize.Medium;
        } else if (CGFontSize == 1) {
            fontSize = FontSize.Samll;
        }

        // The text is decoded once and the same string goes to every listener.
        String text = new String(content);
        for (WhiteboardListener l : mListeners) {
            l.onEditText(fontSize, text);
        }
    }

    private void onWhiteboardEnableEditDidChange(int type, int frameId) {
        for (WhiteboardListener l : mListeners) {
            l.onWhiteboardEnableEditDidChange(type, frameId);
        }
    }

    private void onStateChange(int prevState, int currentState) {
        for (WhiteboardListener l : mListeners) {
            l.onStateChange(prevState, currentState);
        }
    }

    private void onAllowedOPListChange(int op, int[] allowedOP) {
        for (WhiteboardListener l : mListeners) {
            l.onAllowedOPListChange(op, allowedOP);
        }
    }

    private void onOPEnabledChange(int op, boolean enabledType) {
        for (WhiteboardListener l : mListeners) {
            l.onOPEnabledChange(op, enabledType);
        }
    }

    /**
     * Listeners are told first, and then touch is restored from the cached mode, so it stays off
     * while the mode is Unknown.
     */
    private void onWhiteboardOpen() {
        for (WhiteboardListener l : mListeners) {
            l.onWhiteboardOpen();
        }
        if (mRootGLView != null) {
            mRootGLView.setTouchEnable(mTouchMode != DrawingType.Unknown);
        }
    }

    private void onWhiteboardClose() {
        // Touch is turned off before the listeners run, so none of them sees a closed board that
        // still accepts input.
        if (mRootGLView != null) {
            mRootGLView.setTouchEnable(false);
        }
        for (WhiteboardListener l : mListeners) {
            l.onWhiteboardClose();
        }
    }

    private void onFrameCountDidChange(int count) {
        for (WhiteboardListener l : mListeners) {
            l.onFrameCountDidChange(count);
        }
    }

    /**
     * Returns the handle kept in mContext. The check in setWhiteboardView treats 0 as a failed
     * init.
     */
    private native long nativeInit(String whiteboardDir, String cachePath, long classroomService, long uid);

    private native void nativeUninit(long context);

    /**
     * width receives the screen's long side and height its short side (see setWhiteboardView). The
     * three paths are the icon files built from the cache path.
     */
    private native void nativeAttachWhiteboardView(long context, long viewECtx1, int width, int height,
                                           String audioPlayImgPath, String audioPauseImgPath, String videoImgPath);

    private native void nativeLogin(long context);

    private native void nativeAddBlankFrame(long context);

    private native void nativeAddImageFrame(long context, String url, String fileName);

    private native void nativeDelFrame(long context, String frameId);

    private native byte[] nativeGetCurrentFrameId(long context);

    private native void nativeGoFrame(long context, String frameId);

    private native void nativeGoPreFrame(long context);

    private native void nativeGoNextFrame(long context);

    private native void nativeSetDrawingType(long context, int type);

    private native int nativeGetDrawingType(long context);

    private native void nativeUndo(long context);

    private native void nativeRedo(long context);

    private native void nativePreAnimation(long context);

    private native void nativeNextAnimation(long context);

    private native void nativeSetPaintColor(long context, int paintColor);

    private native int nativeGetPaintColor(long context);

    /**
     * inputCode receives the level 1, 2 or 3 computed in updateEditText, not a point size.
     */
    private native void nativeUpdateEditText(long context, String content, int inputCode, int x, int y);

    private native Object[] nativeGetFrameIds(long context);

    private native byte[] nativeGetFrameInfos(long context);

    /**
     * uploadImage discards the returned int, and the upload result reaches listeners through
     * onUploadImageFinish.
     */
    private native int nativeUploadImage(long context, String imgPath, int pageNumber);

    /**
     * openSession discards the returned long.
     */
    private native long nativeOpenSession(long context);

    private native void nativeLogout(long context);

    private native void nativeRetryPrepare(long context, String frameId);

    private native long nativeGetTeacherUid(long context);

}
