/*
 * Shows a consultation chat with an assistant as a dialog whose size and position follow screen
 * orientation, and renders what a ConsultationContract.Presenter pushes into it: the opened
 * conversation, older and newer messages, status changes and the assistant list. User actions flow
 * back either as presenter calls (pull to refresh, picking an assistant from the popup list) or as
 * EventBus posts (hiding the panel, opening the text input, sending pictures, click reports).
 * setPresenter must run before any control that calls mPresenter is used. initView ends in the
 * closed state, so input and refresh stay off until openConversation runs. Photos from the picker
 * or the camera return through onActivityResult and leave as an OnPictureSelectedEvent.
 */
package com.zaltenex.edu.module.consultation.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.consultation.message.OnPictureSelectedEvent;
import com.zaltenex.edu.module.consultation.widget.UserListAdapter;
import com.zaltenex.edu.module.consultation.widget.UserListPopup;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.image.picker.PhotoPicker;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.User;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dialog side of the consultation contract; between calls it keeps the presenter, the assistant
 * popup, the selected index and the pending camera file.
 */
public class ConsultationView extends FineDialog
        implements ConsultationContract.View {
    private static final String TAG = "ConsultationView";
    /**
     * Request code for the camera intent, compared in onActivityResult alongside
     * PhotoPicker.REQUEST_CODE to tell the two results apart.
     */
    private static final int ACTION_TAKE_PHOTO = 100;
    private View rootView;

    private ConsultationContract.Presenter mPresenter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mCloseView;
    private MessageListView mMessageList;
    private ImageView mLogoView;

    private View mNameHolder;//列表依赖对象
    private View mRedDot;//未读红点
    private View mNameLayout;//支持展开整个view
    private ImageView mArrow;//展开后的小箭头

    private TextView mAssistantName;
    private TextView mTxtMessage;

    private View dialogView;
    private View contentView;

    private GroupManager mGroupManager;
    private UserListPopup mUserListPopup;
    private List<User> mUserList;
    /**
     * Position in the assistant list that the popup shows as selected; openConversation sets it
     * from the assistant uid, and setAssistantList sets it only when passed a positive index.
     */
    private int selectIndex = 0;
    private long dismissTime;//上次消失的时间，为了防止多递引起重新打开
    /**
     * The camera output file is named before the camera starts, so its path is kept here and read
     * back when the result arrives; the returned intent is not used to locate the photo.
     */
    private Uri mPhotoFileUri;
    private String mPhotoPath;

    private Activity mActivity;
    /**
     * Null until the first orientation update, so the portrait-only height changes in the input
     * handlers are skipped until then.
     */
    private ScreenOrientation mOrientation;

    /**
     * The window is configured and the dialog grouped before initView runs; mActivity is assigned
     * ahead of initView because its listeners convert dp with it and launch the picker and
     * permission requests on it.
     */
    public ConsultationView(Activity activity,
                            GroupManager groupManager) {
        super(activity);

        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning this window; text
        // entry is opened elsewhere through OpenPortraitTextInputEvent.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setNoTitle();
        setFullscreen();
        setTransparent();

        setup(groupManager);
        setGroupPriority(500);

        mGroupManager = groupManager;
        mActivity = activity;
        initView();
    }

    @Override
    public void setPresenter(ConsultationContract.Presenter presenter) {
        // Links both ways: the view keeps the presenter for its callbacks, and the presenter
        // receives this view to push updates into.
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // The presenter is detached first and dismiss runs after, so dismiss still calls
        // closeConversation on it and still posts the close click report.
        mPresenter.detachView();
        dismiss();
    }

    /**
     * Inflates the layout, wires every control and then calls closeConversation, so the panel
     * starts with no name, input disabled and refresh disabled.
     */
    public void initView() {
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                mOrientation = orientation;
                // Portrait gives a bottom panel with the close button; landscape gives a 375dp
                // column pinned to the bottom right with no close button. rootView and mCloseView
                // are only assigned later in initView, after this listener is registered, so both
                // are null-checked.
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    dialog.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, ViewLayout.PORTRAIT_SCREEN_HEIGHT);
                    if (mCloseView != null) {
                        mCloseView.setVisibility(View.VISIBLE);
                    }
                } else {
                    dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    dialog.setSize(DisplayUtils.dip2px(mActivity, 375), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
                    if (mCloseView != null) {
                        mCloseView.setVisibility(View.GONE);
                    }
                }

                if (rootView != null){
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    if (orientation == ScreenOrientation.Portrait){
                        p.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        p.height = ViewLayout.PORTRAIT_BOTTOM_HEIGHT;
                        dialogView.getLayoutParams().height = ViewLayout.PORTRAIT_SCREEN_HEIGHT;
                        // The content area gets the panel height minus 102dp; setInputMessage uses
                        // the same formula to restore the height after text input.
                        contentView.getLayoutParams().height = p.height - DisplayUtils.dip2px(mActivity, 102);
                    }else{
                        p.width = DisplayUtils.dip2px(mActivity, 375);
                        p.height = RelativeLayout.LayoutParams.MATCH_PARENT;

                        dialogView.getLayoutParams().height = ViewLayout.LANDSCAPE_SCREEN_HEIGHT;
                        contentView.getLayoutParams().height = ViewLayout.LANDSCAPE_SCREEN_HEIGHT - DisplayUtils.dip2px(mActivity, 102);
                    }
                    rootView.setLayoutParams(p);
                }
            }
        });

        setContentView(R.layout.lc_p_fragment_consultation);
        rootView = findViewById(R.id.rootView);
        dialogView = findViewById(R.id.dialogView);
        // Tapping the area around the panel posts a hide event instead of calling dismiss, leaving
        // the decision to whoever handles ConsultationShowOrHideEvent.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(false));
            }
        });
        contentView = findViewById(R.id.lc_p_consultation_content);
        mMessageList = (MessageListView) findViewById(R.id.lc_p_consultation_recyclerview);
        mMessageList.setup(true, true);
        mSwipeRefreshLayout = findViewById(R.id.lc_p_consultation_status_swipe);
        // The refresh spinner starts 50px from the top and is pulled down to 200px, scaling as it
        // appears.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks the presenter for more history; the spinner keeps running until the
                // presenter calls finishQueryMessages.
                mPresenter.queryMessages();
            }
        });

        mCloseView = findViewById(R.id.closeIv);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(false));
            }
        });
        mLogoView = findViewById(R.id.lc_p_login_view);

        mNameHolder = findViewById(R.id.lc_p_consultation_user_list_anchor);
        mNameLayout = findViewById(R.id.lc_p_consultation_name_layout);
        mNameLayout.setClickable(true);
        mNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stamps dismissTime when it closes, including when a tap on this layout
                // closes it as an outside touch; clicks within 200ms are dropped. Example: a
                // dismiss at 1000ms means a click at 1150ms is ignored and one at 1250ms toggles.
                // The first click always passes because dismissTime starts at 0.
                if (System.currentTimeMillis() > (dismissTime + 200)) {
                    switchUserListShowing();
                }
            }
        });
        mAssistantName = (TextView) findViewById(R.id.lc_p_consultation_consultation_name);
        mArrow = (ImageView) findViewById(R.id.lc_p_consultation_arrow);
        mRedDot = findViewById(R.id.lc_p_consultation_red_dot);
        mRedDot.setVisibility(View.GONE);

        mTxtMessage = (TextView) findViewById(R.id.lc_p_consultation_input_msg);
        mTxtMessage.setClickable(true);
        mTxtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In portrait the content area collapses to 60dp before the text input is
                // requested; setInputMessage sets it back when text returns.
                if (mOrientation == ScreenOrientation.Portrait){
                    contentView.getLayoutParams().height = DisplayUtils.dip2px(mActivity, 60);
                }
                EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.Consultation
                        , mTxtMessage.getText().toString()));
            }
        });

        findViewById(R.id.lc_p_btn_send_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage read permission is requested first. Only on grant does the picker open,
                // with at most 9 photos, the original-size option on and preview off. It is
                // started on the activity, so its result comes back through onActivityResult.
                AndPermission.with(mActivity).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                CLog.i("ConsultationView", "checkPermissions READ_EXTERNAL_STORAGE Granted");
                                // 打开多图选择,自定义
                                PhotoPicker.Builder()
                                        .setOrientation(ScreenOrientation.Portrait)
                                        .setMaxSelectedNumber(9)
                                        .setOriginPhotoEnable(true)
                                        .setPreviewEnable(false)
                                        .setActionName("发送")
                                        .start(mActivity, PhotoPicker.REQUEST_CODE);
                                eventReport(getContext().getResources().getString(R.string.event_button_consultation_photo));
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        CLog.i("ConsultationView", "checkPermissions READ_EXTERNAL_STORAGE Denied");
                        // A permanently denied permission can no longer be requested, so the user
                        // is sent to the settings prompt; otherwise a long toast explains why,
                        // listing the permission names separated by commas.
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                            showSetting(permissions);
                        } else {
                            List<String> permissionsText = Permission.transformText(getContext(), permissions);
                            String message = getContext().getString(R.string.lc_message_permission_rationale, TextUtils.join(",", permissionsText));
                            showMessage(message);
                        }
                    }
                }).start();
            }
        });

        findViewById(R.id.lc_p_btn_send_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grant and deny flow as the picture button but for CAMERA; on grant
                // takePhoto launches the capture and the click is reported.
                AndPermission.with(mActivity).permission(Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Log.i("laucher", "checkPermissions Granted");
                                takePhoto();
                                eventReport(getContext().getResources().getString(R.string.event_button_consultation_camera));
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.i("laucher", "checkPermissions Denied");
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                            showSetting(permissions);
                        } else {
                            List<String> permissionsText = Permission.transformText(getContext(), permissions);
                            String message = getContext().getString(R.string.lc_message_permission_rationale, TextUtils.join(",", permissionsText));
                            showMessage(message);
                        }
                    }
                }).start();
            }
        });
        closeConversation();
    }

    /**
     * Shows a non-cancelable prompt listing the denied permissions one per line. The right button
     * opens app settings through AndPermission and falls back to a toast with the second message
     * if that throws; the left button cancels the setting request.
     */
    private void showSetting(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mActivity, permissions);
        String message = getContext().getString(R.string.lc_message_permission_always_failed, TextUtils.join("\n", permissionNames));
        String message2 = getContext().getString(R.string.lc_message_permission_always_failed2, TextUtils.join("\n", permissionNames));
        final SettingService settingService = AndPermission.permissionSetting(mActivity);

        new CommonDialogView.Builder(new DialogExt(mActivity, R.style.lc_dialog_fullscreen_dim)).setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示").setMessage(message).setRightButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    settingService.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(message2);
                }
            }
        }).setLeftButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    settingService.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setCancelable(false).show();
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Every report is a LiveRoomClick under the consultation seat, with the given button name and
     * no extra data.
     */
    private void eventReport(String button){
        EventBus.getDefault().post(new LiveReportEvent(
                "LiveRoomClick", getContext().getResources().getString(R.string.event_belong_seat_consultation)
                , button, null));
    }

    @Override
    public void showView() {
        setCanceledOnTouchOutside(true); //点击外部隐藏；
        // The back key also closes the dialog, which goes through dismiss below.
        setCancelable(true);
        show();
    }

    @Override
    public void hideView() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Every close, whether from hideView, destroy, back or an outside touch, also hides the
        // assistant popup, ends the conversation in the presenter when one is set, and reports a
        // close click.
        super.dismiss();
        hideUserList();
        if (mPresenter != null) {
            mPresenter.closeConversation();
        }
        eventReport(getContext().getResources().getString(R.string.event_button_close));
    }

    @Override
    public void setInputMessage(String content) {
        // Receives the text back from the input; in portrait the content height returns to the
        // value the orientation listener gives it.
        mTxtMessage.setText(content);
        if (mOrientation == ScreenOrientation.Portrait){
            contentView.getLayoutParams().height = ViewLayout.PORTRAIT_BOTTOM_HEIGHT - DisplayUtils.dip2px(mActivity, 102);
        }
    }

    @Override
    public void setAssistantState(AssistantState state) {
        // 显示不显示小箭头,与列表多人简单
        boolean multiTalkEnable = state.isMultiTalkEnable();
        if (multiTalkEnable) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.GONE);
        }
        // 非多人模式时不能点击
        mNameLayout.setClickable(multiTalkEnable);

        // The popup is closed when either assistants or multi-talk are disabled, since the name
        // layout then can no longer toggle it.
        if (!state.isAssistantEnable() || !state.isMultiTalkEnable()) {
            hideUserList();
        }
    }

    @Override
    public void setAssistantList(AssistantList assistantList, int index) {
        //只在列表是展开是刷新；非列表展开状态下，不对列表进行更新
        if (isUserListShowing()) {
            // An index of 0 or less keeps the earlier selection. For example, index 2 selects the
            // third user, while index 0 keeps whatever openConversation set.
            if (index > 0) {
                selectIndex = index;
            }
            showUserList(assistantList.getUsers());
        }
        //更新红点
        int visibility = View.GONE;
        List<User> users = assistantList.getUsers();
        // The red dot shows if at least one user is unread; an empty list leaves it hidden.
        for (User user : users) {
            if (user.isUnread()) {
                visibility = View.VISIBLE;
                break;
            }
        }
        mRedDot.setVisibility(visibility);
    }

    @Override
    public void openConversation(long myUid, String assistantName, long assistantUid,
                                 List<Message> messages) {
        // 指定和某个人聊天
        mNameLayout.setVisibility(View.VISIBLE);
        mAssistantName.setText(assistantName);
        mTxtMessage.setHint("欢迎咨询...");
        mTxtMessage.setClickable(true);
        // Opening re-enables the input and pull-to-refresh that closeConversation turned off. The
        // list is cleared before the local messages are added, so the previous assistant's
        // messages don't remain.
        mSwipeRefreshLayout.setEnabled(true);
        mMessageList.setMyUid(myUid);
        mMessageList.removeAllMessages();
        mMessageList.addOldMessages(messages);

        // 如果本地无历史记录则后台获取一次历史记录
        if (ListUtils.isEmpty(messages)) {
            // With no local history the presenter fetches some, and the logo stays visible until
            // addOldMessages or addNewMessages delivers a non-empty batch.
            mPresenter.queryMessages();
            mLogoView.setVisibility(View.VISIBLE);
        } else {
            mLogoView.setVisibility(View.GONE);
        }

        // 记录列表选中index
        if (ListUtils.isEmpty(mUserList)) {
            // mUserList is filled from the presenter only when it is empty; after showUserList it
            // holds the list last shown.
            mUserList = mPresenter.getAssistantList();
        }
        if (!ListUtils.isEmpty(mUserList)) {
            // Linear search by uid; if no user matches, selectIndex keeps its previous value.
            for (int i = 0; i < mUserList.size(); i++) {
                if (mUserList.get(i).getUid() == assistantUid) {
                    selectIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public void closeConversation() {
        // Only clears the name and disables input and refresh; messages already shown stay in the
        // list.
        mAssistantName.setText("");
        mTxtMessage.setClickable(false);
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void finishQueryMessages() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addOldMessages(List<Message> messages) {
        // The logo is hidden when the first non-empty batch arrives; empty or null batches leave
        // it as it is.
        if (mLogoView.getVisibility() == View.VISIBLE
                && !ListUtils.isEmpty(messages)) {
            mLogoView.setVisibility(View.GONE);
        }
        mMessageList.addOldMessages(messages);
    }

    @Override
    public void addNewMessages(List<Message> messages) {
        if (mLogoView.getVisibility() == View.VISIBLE
                && !ListUtils.isEmpty(messages)) {
            mLogoView.setVisibility(View.GONE);
        }
        mMessageList.addNewMessages(messages);
    }

    @Override
    public void updateStatus(Message imMessage) {
        mMessageList.updateStatus(imMessage);
    }

    @Override
    public void updateRecall(Message imMessage) {
        mMessageList.updateRecall(imMessage);
    }

    @Override
    public void updateProgress(Message imMessage, long progress, long total) {
        mMessageList.updateProgress(imMessage, progress, total);
    }

    /**
     * 用户列表
     */
    private boolean isUserListShowing() {
        // The popup is created lazily, so this reports false until the first successful
        // showUserList.
        return mUserListPopup != null && mUserListPopup.isShowing();
    }

    private void showUserList(List<User> userList) {
        // A null or empty list closes any open popup instead of showing an empty one.
        if (userList == null || userList.size() <= 0) {
            hideUserList();
            return;
        }
        // Listeners are attached once, at creation. Dismissal flips the arrow back up and stamps
        // dismissTime for the click guard; choosing a user closes the popup and has the presenter
        // open that user's conversation.
        if (mUserListPopup == null) {
            mUserListPopup = new UserListPopup(mActivity, R.layout.lc_popup_im_user_list_portrait, R.layout.lc_list_item_im_user);
            mUserListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mArrow.setImageResource(R.drawable.lc_tabbar_up_enb_icon);
                    dismissTime = System.currentTimeMillis();
                }
            });
            mUserListPopup.setOnUserClickListener(new UserListPopup.OnUserClickListener() {
                @Override
                public void onUserClick(User user, int index) {
                    hideUserList();
                    mPresenter.openConversation(user.getUid());
                }
            });
            mUserListPopup.setItemTypeView(UserListAdapter.CONSULTATION_TYPE);
        }
        // The shown list replaces mUserList, so openConversation later searches the same list the
        // popup displays.
        mUserList = userList;
        mUserListPopup.setSelectIndex(selectIndex);
        mUserListPopup.setUserList(userList);
        mUserListPopup.setOutsideTouchable(true);
        // Anchored directly below mNameHolder with no offset; the arrow points down while the list
        // is open.
        mUserListPopup.showAsDown(mNameHolder, 0, 0);
        mArrow.setImageResource(R.drawable.lc_tabbar_down_enb_icon);
    }

    private void hideUserList() {
        if (mUserListPopup != null && mUserListPopup.isShowing()) {
            mUserListPopup.dismiss();
        }
    }

    private void switchUserListShowing() {
        if (isUserListShowing()) {
            hideUserList();
        } else {
            // Opening always asks the presenter for a fresh list rather than reusing mUserList.
            showUserList(mPresenter.getAssistantList());
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mPhotoFileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
        // If no output file can be made, the camera is not started and the user sees nothing.
        if (mPhotoFileUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoFileUri);
            mActivity.startActivityForResult(intent, ACTION_TAKE_PHOTO);
        }
    }

    private static final int MEDIA_TYPE_IMAGE = 1;

    private Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile(type);
        if (file == null) {
            return null;
        }
        // Storing the absolute path here is a side effect that handleTakePhoto depends on later.
        mPhotoPath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = mActivity.getPackageName() + ".edu.provider";
            return FileProvider.getUriForFile(mActivity.getApplicationContext(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private File getOutputMediaFile(int type) {
        // Files go under the app's external cache in liveclass/cam; the directory is created on
        // first use, and a failed mkdirs returns null.
        File mediaStorageDir = new File(mActivity.getExternalCacheDir().getAbsolutePath(), "liveclass/cam");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                CLog.w(TAG, "failed to create directory");
                return null;
            }
        }
        // Names follow IMG_yyyyMMdd_HHmmss.jpg with one-second resolution, so two shots within the
        // same second get the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        // Only MEDIA_TYPE_IMAGE yields a file; any other type returns null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp
                    + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }

    private void setSelectIndex() {

    }

    /**
     * 图片发送
     */
    private void handlePickImage(Intent data) {
        CLog.i(TAG, "handlePickImage");
        // Reads the chosen paths and the original-size flag (false when absent) and posts them for
        // the consultation page.
        ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_PHOTOS);
        boolean isOriginPhoto = data.getBooleanExtra(PhotoPicker.KEY_ORIGIN, false);
        EventBus.getDefault().post(new OnPictureSelectedEvent(PortraitPage.Consultation, selectedPhotos, isOriginPhoto));
    }

    private void handleTakePhoto(Intent data) {
        CLog.i(TAG, "handleTakePhoto " + mPhotoFileUri);

        // An empty path means no output file was prepared, so nothing is sent. data is not read,
        // so a null result intent still works.
        if (TextUtils.isEmpty(mPhotoPath)) {
            return;
        }
        String path = mPhotoPath;
        List<String> selectedPhotos = new ArrayList<>();
        selectedPhotos.add(path);
        // A camera shot is sent as a one-item list and is never flagged as original size.
        EventBus.getDefault().post(new OnPictureSelectedEvent(PortraitPage.Consultation, selectedPhotos, false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.i(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // Picker results need data because the paths are in its extras; camera results are handled
        // even when data is null, since the path was saved before the capture.
        if (requestCode == PhotoPicker.REQUEST_CODE
                && resultCode == Activity.RESULT_OK && data != null) {
            handlePickImage(data);
        }
        if (requestCode == ACTION_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            handleTakePhoto(data);
        }
    }
}
