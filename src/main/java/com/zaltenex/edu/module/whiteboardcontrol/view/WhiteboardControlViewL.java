/*
 * Fragment that draws the whiteboard toolbar and turns its taps into presenter calls or EventBus
 * events. setPresenter must run before onCreateView, because onCreateView binds every button and
 * then calls attachView on the presenter. The presenter then drives the view through the contract
 * setters: permission codes decide which buttons are visible, and the painting state decides the
 * main tool button's icon, selection and tag. mPaintAuth and the main button's tag are shared
 * state that the tool popup reads each time it opens. Camera and gallery results arrive in
 * onActivityResult and go back to the presenter as lists of image file paths.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.whiteboard.model.PaintingState;
import com.zaltenex.edu.component.whiteboard.model.PaintingTool;
import com.zaltenex.edu.module.whiteboardcontrol.message.UpdatePaintingStateEvent;
import com.zaltenex.edu.module.whiteboardcontrol.widget.LoadingDialog;
import com.zaltenex.edu.module.whiteboardcontrol.widget.TextInputDialog;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.ghost.image.picker.PhotoPicker;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View side and holds no whiteboard data of its own; every action is
 * delegated to mPresenter or posted on the default EventBus.
 */
public class WhiteboardControlViewL extends Fragment implements WhiteboardControlContractL.View {

    private static final String TAG = "LC:WhiteboardControlViewL";

    /**
     * Request code that onActivityResult uses to recognise the camera result; picker results are
     * matched by PhotoPicker.REQUEST_CODE instead.
     */
    private static final int ACTION_TAKE_PHOTO = 100;
    private static final int ACTION_PICK_IMAGE = 200;

    /**
     * Root panel of the toolbar; setViewVisible toggles it between VISIBLE and INVISIBLE, so it
     * keeps its layout space while hidden.
     */
    private View mBarContainer;
    private Button mBtnUndo;
    private Button mBtnRedo;
    /**
     * Main tool button; its tag holds the PaintingTool last set by setPaintingState, which the
     * click listener sends back and the tool popup uses to hide the tool already in use.
     */
    private Button mBtnPainting;
    private Button mBtnErase;
    private Button mBtnEllipse;
    private Button mBtnRectangle;
    private Button mBtnText;
    private Button mBtnBrush;
    /**
     * Popup row of alternative drawing tools, opened by a long press on mBtnPainting.
     */
    private View mLayoutPaintingExt;

    private Button mBtnCamera;
    private Button mBtnGallery;
    private Button mBtnThumb;
    private Button mBtnBlankPage;
    /**
     * Toggles mLayoutPageExt; its selected state is kept equal to that panel's visibility.
     */
    private Button mBtnMorePage;
    // 扩展页操作栏
    private View mLayoutPageExt;
    /**
     * Copies of the page actions inside the page popup; their listeners act directly and, unlike
     * mPageClickListener, do not close the popups first.
     */
    private Button mBtnCamera2;
    private Button mBtnGallery2;
    private Button mBtnThumb2;
    private Button mBtnBlankPage2;

    /**
     * Two alternative tool rows; setFrameType shows exactly one of them.
     */
    private View mLayout1;
    private View mLayout2;

    private WhiteboardControlContractL.Presenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private TextInputDialog mTextInputDialog;

    /**
     * Uri handed to the camera app as EXTRA_OUTPUT, so the camera writes the photo to the file at
     * mPhotoPath.
     */
    private Uri mPhotoFileUri;
    /**
     * Absolute path of the last file created by getOutputMediaFile; handleTakePhoto sends it to
     * the presenter.
     */
    private String mPhotoPath;
    /**
     * Set to a non-empty marker before the picker starts; handlePickImage does nothing while it is
     * empty.
     */
    private String mPickImage;
    // Permission codes last applied to the painting buttons.
    private int[] mPaintAuth;

    @Override
    public void setPresenter(WhiteboardControlContractL.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Only detaches the presenter; the views and dialogs are left as they are.
     */
    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CLog.i(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.lc_fragment_wb_control, container, false);
        mBarContainer = view.findViewById(R.id.chat_tools_panel);

        mBtnUndo = view.findViewById(R.id.lc_wbc_btn_undo);
        mBtnUndo.setOnClickListener(mUndoRedoClickListener);
        mBtnRedo = view.findViewById(R.id.lc_wbc_btn_redo);
        mBtnRedo.setOnClickListener(mUndoRedoClickListener);

        mBtnErase = view.findViewById(R.id.lc_wbc_btn_erase);
        mBtnErase.setOnClickListener(mPaintingExtClickListener);
        // Each popup button carries its PaintingTool as a tag, so the single
        // mPaintingExtClickListener can serve all five.
        mBtnErase.setTag(PaintingTool.Erase);
        mBtnEllipse = view.findViewById(R.id.lc_wbc_btn_ellipse);
        mBtnEllipse.setOnClickListener(mPaintingExtClickListener);
        mBtnEllipse.setTag(PaintingTool.Ellipse);
        mBtnRectangle = view.findViewById(R.id.lc_wbc_btn_rectangle);
        mBtnRectangle.setOnClickListener(mPaintingExtClickListener);
        mBtnRectangle.setTag(PaintingTool.Rectangle);
        mBtnText = view.findViewById(R.id.lc_wbc_btn_text);
        mBtnText.setOnClickListener(mPaintingExtClickListener);
        mBtnText.setTag(PaintingTool.Text);
        mBtnBrush = view.findViewById(R.id.lc_wbc_btn_brush);
        mBtnBrush.setOnClickListener(mPaintingExtClickListener);
        mBtnBrush.setTag(PaintingTool.Brush);
        mBtnPainting = view.findViewById(R.id.lc_wbc_btn_painting);
        mBtnPainting.setOnClickListener(mPaintingClickListener);
        mBtnPainting.setOnLongClickListener(mLongClickListener);
        mLayoutPaintingExt = view.findViewById(R.id.lc_wbc_painting_ext);

        mBtnCamera = view.findViewById(R.id.lc_wbc_btn_page_camera);
        mBtnCamera.setOnClickListener(mPageClickListener);
        mBtnGallery = view.findViewById(R.id.lc_wbc_btn_page_gallery);
        mBtnGallery.setOnClickListener(mPageClickListener);
        mBtnThumb = view.findViewById(R.id.lc_wbc_btn_page_thumb);
        mBtnThumb.setOnClickListener(mPageClickListener);
        mBtnBlankPage = view.findViewById(R.id.lc_wbc_btn_page_blank);
        mBtnBlankPage.setOnClickListener(mPageClickListener);
        mBtnMorePage = view.findViewById(R.id.lc_wbc_btn_page_more);
        mBtnMorePage.setOnClickListener(mMoreClickListener);
        mLayoutPageExt = view.findViewById(R.id.lc_wbc_page_ext);
        mBtnCamera2 = view.findViewById(R.id.lc_wbc_btn_page_camera_2);
        mBtnCamera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        mBtnGallery2 = view.findViewById(R.id.lc_wbc_btn_page_gallery_2);
        mBtnGallery2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        mBtnThumb2 = view.findViewById(R.id.lc_wbc_btn_page_thumb_2);
        mBtnThumb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(true, true));
            }
        });
        mBtnBlankPage2 = view.findViewById(R.id.lc_wbc_btn_page_blank_2);
        mBtnBlankPage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addBlankFrame();
            }
        });

        mLayout1 = view.findViewById(R.id.lc_wbc_tools_1);
        mLayout2 = view.findViewById(R.id.lc_wbc_tools_2);

        // Starts with both popups closed.
        setExtendVisible(false);
        // With -1 both permission branches run, and a null code array makes getPaintAuth false
        // everywhere, so every permission-gated button starts GONE and mPaintAuth starts null.
        setWhiteboardControlVisible(-1, null);
        // Runs after every field above is bound, so view methods called on this fragment from now
        // on find non-null buttons.
        mPresenter.attachView(this);
        // Runs after attachView, so undo and redo start disabled whatever state was set during
        // attach.
        setUndoEnable(false);
        setRedoEnable(false);
        return view;
    }

    @Override
    public void setViewVisible(boolean visible) {
        mBarContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setExtendVisible(boolean visible) {
        // Opens or closes the page popup and the tool popup together.
        setPageExtendVisible(visible);
        setPaintingExtendVisible(visible);
    }

    private void setPageExtendVisible(boolean visible) {
        mBtnMorePage.setSelected(visible);
        mLayoutPageExt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setPaintingExtendVisible(boolean visible) {
        // Hiding the popup leaves its children's visibility as it was; the children are recomputed
        // only when it opens.
        mLayoutPaintingExt.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // May be null before the first setPaintingState, or None, in which case no popup
            // button matches and none is hidden for being the current tool.
            PaintingTool currentTool = (PaintingTool) mBtnPainting.getTag();
            // 隐藏当前使用的工具
            View[] tools = new View[]{
                    mBtnErase, mBtnEllipse, mBtnRectangle, mBtnText, mBtnBrush
            };
            for (View tool : tools) {
                // Erase needs the Erase code, Text needs the Text code, and ellipse, rectangle and
                // brush need the Paint code, all checked against mPaintAuth. Example: if the
                // current tool is Brush and mPaintAuth holds Paint but not Text or Erase, only
                // Ellipse and Rectangle stay visible.
                boolean allowed = tool == mBtnErase ? getPaintAuth(mPaintAuth, WhiteboardService.PaintOpType.Erase)
                        : tool == mBtnText ? getPaintAuth(mPaintAuth, WhiteboardService.PaintOpType.Text) : getPaintAuth(mPaintAuth, WhiteboardService.PaintOpType.Paint);
                tool.setVisibility(tool.getTag() != currentTool && allowed ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setWhiteboardControlVisible(int roomAuth, int[] pptAuth) {
        boolean hasPptAuth;
        boolean enable;
        // roomAuth: 1 更新页面按钮, 0 更新画笔按钮, -1 全部更新
        if (roomAuth == WhiteboardService.OPType.PAGE_TYPE || roomAuth == -1) {
            // Example with roomAuth set to the page type and pptAuth {3}: both thumbnail buttons
            // become visible, camera, gallery and blank-page buttons become GONE, and More stays
            // visible because one page permission is held.
            boolean hasRoomAuth = getPaintAuth(pptAuth, 3);
            enable = hasRoomAuth;
            // 缩略图, 在没有权限3时不可见
            mBtnThumb.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnThumb2.setVisibility(enable ? View.VISIBLE : View.GONE);

            // pptAuth: 0 有权添加新页面, 1 有权撤销, 重做, 2 有权使用画笔, 椭圆等, 3 有权橡皮擦, 清除画布, 4 有权使用文字功能
            hasPptAuth = getPaintAuth(pptAuth, 0);
            enable = hasPptAuth;
            mBtnCamera.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnGallery.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnBlankPage.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnCamera2.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnGallery2.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnBlankPage2.setVisibility(enable ? View.VISIBLE : View.GONE);

            // 更多button在有任一页面权限时可见
            enable = hasRoomAuth || hasPptAuth;
            mBtnMorePage.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        if (roomAuth == WhiteboardService.OPType.PAINT_TYPE || roomAuth == -1) {
            // Saved only in the paint branch, so a page-only update never changes the codes the
            // tool popup uses; the array reference itself is kept.
            mPaintAuth = pptAuth;
            // pptAuth: 0 有权添加新页面, 1 有权撤销, 重做, 2 有权使用画笔, 椭圆等, 3 有权橡皮擦, 清除画布, 4 有权使用文字功能
            boolean hasShapeAuth = getPaintAuth(pptAuth, WhiteboardService.PaintOpType.Paint);
            enable = hasShapeAuth;
            // These set the popup buttons directly even while the popup is closed; opening it
            // recomputes them from mPaintAuth and the current tool.
            mBtnEllipse.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnRectangle.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnBrush.setVisibility(enable ? View.VISIBLE : View.GONE);

            boolean hasTextAuth = getPaintAuth(pptAuth, WhiteboardService.PaintOpType.Text);
            mBtnText.setVisibility(hasTextAuth ? View.VISIBLE : View.GONE);

            boolean hasEraseAuth = getPaintAuth(pptAuth, WhiteboardService.PaintOpType.Erase);
            mBtnErase.setVisibility(hasEraseAuth ? View.VISIBLE : View.GONE);

            // 只有拥有权限1时, 才有回退, 重做按钮
            enable = getPaintAuth(pptAuth, 1);
            mBtnUndo.setVisibility(enable ? View.VISIBLE : View.GONE);
            mBtnRedo.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Linear membership test: true as soon as any element equals targetValue. A null or empty
     * array gives false, and duplicate codes make no difference.
     */
    private boolean getPaintAuth(int[] pptAuth, int targetValue) {
        if (pptAuth == null || pptAuth.length == 0) return false;

        boolean hasPptAuth = false;
        for (int auth : pptAuth) {
            if (auth == targetValue) {
                hasPptAuth = true;
                break;
            }
        }
        return hasPptAuth;
    }

    @Override
    public void setUndoEnable(boolean enable) {
        // Enabled state comes from the presenter's undo history, while visibility is set
        // separately by permission code 1 in setWhiteboardControlVisible.
        mBtnUndo.setEnabled(enable);
    }

    @Override
    public void setRedoEnable(boolean enable) {
        mBtnRedo.setEnabled(enable);
    }

    @Override
    public void showWhiteboardToast(String toast) {
        // Long toast centred on screen, built from the hosting activity.
        Toast toastView = Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG);
        toastView.setGravity(Gravity.CENTER, 0, 0);
        toastView.show();
    }

    @Override
    public void editText(int fontSize, String text) {
        // The dialog is created once, its listener is attached once, and it is reused for every
        // later edit.
        if (mTextInputDialog == null) {
            mTextInputDialog = new TextInputDialog(getActivity());
            mTextInputDialog.setTextInputListener(mTextInputListener);
        }
        mTextInputDialog.show(fontSize, text);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Created on first use; the isShowing checks make repeated show or hide calls harmless,
        // and hiding before it was ever created does nothing.
        if (visible) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity());
            }

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void setPaintingState(PaintingState paintingState) {
        // With no tool the button is hidden, but its tag is still set to None below.
        if (paintingState.getPaintingTool() == PaintingTool.None) {
            mBtnPainting.setVisibility(View.GONE);
        } else {
            mBtnPainting.setVisibility(View.VISIBLE);
            // Maps each tool to its button drawable; the map is rebuilt on every call.
            Map<PaintingTool, Integer> dict = new HashMap<>();
            dict.put(PaintingTool.Erase, R.drawable.lc_wbc_btn_erase);
            dict.put(PaintingTool.Ellipse, R.drawable.lc_wbc_btn_ellipse);
            dict.put(PaintingTool.Rectangle, R.drawable.lc_wbc_btn_rectangle);
            dict.put(PaintingTool.Text, R.drawable.lc_wbc_btn_text);
            dict.put(PaintingTool.Brush, R.drawable.lc_wbc_btn_brush);
            mBtnPainting.setBackgroundResource(dict.get(paintingState.getPaintingTool()));
            // Selected means painting is on; mPaintingClickListener inverts this value when it
            // builds the next state.
            mBtnPainting.setSelected(paintingState.isPainting());
        }
        // The tag is written in both branches, after the icon, so listeners and the popup always
        // read the latest tool.
        mBtnPainting.setTag(paintingState.getPaintingTool());
    }

    @Override
    public void setFrameType(int frameType) {
        // Frame types 4 and 5 show the second tool row; every other value, unknown ones included,
        // shows the first row.
        if (4 == frameType || 5 == frameType) {
            mLayout1.setVisibility(View.GONE);
            mLayout2.setVisibility(View.VISIBLE);
        } else {
            mLayout1.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.GONE);
        }
    }

    private void takePhoto() {
        // If no output Uri can be made, for example because the directory could not be created,
        // nothing is launched and no message is shown.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // create a file to save the image
        mPhotoFileUri = getOutputMediaFileUri(1);
        if (mPhotoFileUri != null) {
            // set the image file name
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoFileUri);
            // start the image capture Intent
            this.startActivityForResult(takePhotoIntent, ACTION_TAKE_PHOTO);
        }
    }

    /**
     * Create a file Uri for saving an image
     */
    private Uri getOutputMediaFileUri(int type) {
        // Records mPhotoPath as a side effect before building the Uri, so the path and the Uri
        // point at the same file.
        File file = getOutputMediaFile(type);
        if (file == null) {
            return null;
        }
        mPhotoPath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 'nougat' API 24
            // the authority is the package name followed by .edu.provider
            String applicationId = getActivity().getPackageName();
            // Example: for package name "a.b" the authority is "a.b.edu.provider".
            String authority = applicationId + ".edu.provider";
            return FileProvider.getUriForFile(getActivity().getApplicationContext(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Create a File for saving an image
     */
    private File getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir = new File(getActivity().getExternalCacheDir().getAbsolutePath(), "whiteboard/photo");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                CLog.w(TAG, "failed to create directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        // Only builds the File object; the camera app creates the file when it writes the photo.
        if (type == 1) {
            // Image
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }

    /**
     * Sends the captured photo to the presenter as a one-element path list.
     */
    private void handleTakePhoto() {
        CLog.i(TAG, "handleTakePhoto " + mPhotoFileUri);
        // mPhotoPath is empty only if no output file has been created yet.
        if (TextUtils.isEmpty(mPhotoPath)) return;

        ArrayList<String> paths = new ArrayList<>();
        paths.add(mPhotoPath);
        mPresenter.addImageFrames(paths);
    }

    private void pickImage() {
        // Marks that a pick was started from this fragment; the marker is not cleared in this
        // class.
        mPickImage = "hack";
        // Landscape picker limited to one image, with the original-photo and preview options
        // turned off. Passing this fragment makes the result arrive in its onActivityResult under
        // PhotoPicker.REQUEST_CODE.
        PhotoPicker.Builder()
                .setOrientation(ScreenOrientation.Landscape)
                .setMaxSelectedNumber(1)
                .setOriginPhotoEnable(false) // 是否显示原图按钮
                .setPreviewEnable(false) // 是否可预览图片
                .setActionName("完成")
                .start(getActivity(), this, PhotoPicker.REQUEST_CODE);
    }

    private void handlePickImage(Intent data) {
        CLog.i(TAG, "handlePickImage " + mPickImage);
        if (TextUtils.isEmpty(mPickImage)) return;

        // The chosen paths from the KEY_PHOTOS extra are passed to the presenter unchanged.
        List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_PHOTOS);
        mPresenter.addImageFrames(photos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.i(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        if (requestCode == ACTION_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            handleTakePhoto();
        }
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handlePickImage(data);
        }
    }

    /**
     * Like the other click listeners, this one closes both popups before acting.
     */
    private OnClickListener mUndoRedoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setExtendVisible(false);
            int id = v.getId();
            if (id == R.id.lc_wbc_btn_undo) {
                mPresenter.undo();
            } else if (id == R.id.lc_wbc_btn_redo) {
                mPresenter.redo();
            }
        }
    };

    private OnClickListener mPaintingClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setExtendVisible(false);
            // Toggles painting on the current tool. The button's own look changes only when
            // setPaintingState is called, not here.
            boolean isPainting = !v.isSelected();
            PaintingTool paintingTool = (PaintingTool) v.getTag();
            PaintingState paintingState = new PaintingState(isPainting, paintingTool);
            EventBus.getDefault().post(new UpdatePaintingStateEvent(paintingState));
        }
    };

    private OnClickListener mPaintingExtClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setExtendVisible(false);
            PaintingTool paintingTool = (PaintingTool) v.getTag();
            // Choosing a tool from the popup always turns painting on, whatever the current state.
            PaintingState paintingState = new PaintingState(true, paintingTool);
            EventBus.getDefault().post(new UpdatePaintingStateEvent(paintingState));
        }
    };

    /**
     * Dispatches by view id; the thumbnail action opens the thumbnail view through an event
     * instead of a presenter call.
     */
    private OnClickListener mPageClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setExtendVisible(false);
            int id = v.getId();
            if (id == R.id.lc_wbc_btn_page_camera) {
                takePhoto();
            } else if (id == R.id.lc_wbc_btn_page_gallery) {
                pickImage();
            } else if (id == R.id.lc_wbc_btn_page_blank) {
                mPresenter.addBlankFrame();
            } else if (id == R.id.lc_wbc_btn_page_thumb) {
                EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(true, true));
            }
        }
    };

    /**
     * Returning true consumes the long press, so no click event follows it.
     */
    private OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.lc_wbc_btn_painting) {
                setPaintingExtendVisible(true);
                return true;
            }
            if (id == R.id.lc_wbc_btn_page_blank) {
                setPageExtendVisible(true);
                return true;
            }
            return false;
        }
    };

    private OnClickListener mMoreClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the tool popup, then toggles the page popup according to its current
            // visibility.
            setPaintingExtendVisible(false);
            setPageExtendVisible(!(mLayoutPageExt.getVisibility() == View.VISIBLE));
        }
    };

    /**
     * Only a confirmed input reaches the presenter; changes made while typing and cancelled input
     * are ignored.
     */
    private TextInputDialog.Listener mTextInputListener = new TextInputDialog.Listener() {
        @Override
        public void onTextChanged(int fontSize, String text) {

        }

        @Override
        public void onInputConfirm(int fontSize, String text) {
            // The presenter takes text before fontSize, the reverse of this callback's order.
            mPresenter.updateText(text, fontSize);
        }

        @Override
        public void onInputCancel(int fontSize, String text) {
        }
    };
}
