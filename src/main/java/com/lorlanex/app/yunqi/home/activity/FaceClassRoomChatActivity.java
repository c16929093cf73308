/*
 * Runs the chat room for one face-to-face class session. It reads the session details from the
 * launching Intent and sends a signed request for live-room info. When the view model publishes
 * that info, it logs into the IM room and stores the user's nickname and uid for outgoing
 * messages. Sent text is added to the list at once and then sent through IMServiceManager, while
 * incoming messages arrive through onNewMessage. A text watcher swaps the sign-in icon and the
 * send button with a short width and alpha animation.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltenex.im.message.Message;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.databinding.ModuleActivityFaceClassRoomChatBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogSign;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.DeviceIdUtil;
import com.lorlanex.app.yunqi.framework.util.EquipmentUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.IMServiceManager;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.KeyboardUtil;
import com.lorlanex.app.yunqi.framework.util.SHA1Util;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.adapter.ChatListAdapter;
import com.lorlanex.app.yunqi.home.viewmodel.FaceTeachViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 面授课堂聊天
 */
public class FaceClassRoomChatActivity extends NewBaseActivity<ModuleActivityFaceClassRoomChatBinding, FaceTeachViewModel>
        implements View.OnClickListener, IMServiceManager.IMessageCallback {

    /**
     * Extra keys shared by startActivity and init; a key written in one place must be read under
     * the same key and type in the other.
     */
    private static final String EXTRA_SMALL_AVATAR = "smallAvatar";
    private static final String EXTRA_SESSION_NAME = "sessionName";
    private static final String EXTRA_TEACHER_NAME = "teacherName";
    private static final String EXTRA_FACE_COURSE_ID = "faceCourseId";
    private static final String EXTRA_ROOM_ID = "roomId";
    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_START_TIME = "startTime";
    private static final String EXTRA_END_TIME = "endTime";
    private static final String EXTRA_SIGN_IN_START_DURATION = "signInStartDuration";
    private static final String EXTRA_SIGN_OUT_END_DURATION = "signOutEndDuration";

    private String smallAvatar;
    private String sessionName;
    private String teacherName;
    private String mFaceCourseId;
    /**
     * Stays 0 when the Intent carries no room id; that value is then passed to loginIM as is.
     */
    private long mRoomId;
    private int mSessionId;
    /**
     * Session start and end are compared with System.currentTimeMillis, so they are epoch
     * milliseconds.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Minutes, converted to milliseconds in isInSignTime to widen the sign-in window.
     */
    private int mSignInStartDuration;
    private int mSignOutEndDuration;

    /**
     * Filled only by the live-info observer; until it fires, a sent message carries a null
     * nickname and uid 0.
     */
    private String myNickName;
    private long myUid;

    /**
     * Full width of the send button; the animations also divide by it to get alpha, so at this
     * width the button is fully opaque.
     */
    private int mSubmitBtWidth;
    /**
     * Collapsed width of the send button, equal to the width of the sign-in icon it replaces.
     */
    private int mSignBtWidth;

    private IMServiceManager mImServiceManager;

    private LinearLayoutManager mLinearLayoutManager;
    private ChatListAdapter mChatListAdapter;

    /**
     * Each value goes in as an extra whose Java type must match the getter used in init; for
     * example, a long extra read with getIntExtra would fall back to 0.
     */
    public static void startActivity(Context context, String smallAvatar, String sessionName,
                                     String teacherName, String faceCourseId, int sessionId, long roomId,
                                     long startTime, long endTime, int signInStartDuration, int signOutEndDuration) {
        Intent intent = new Intent(context, FaceClassRoomChatActivity.class);
        intent.putExtra(EXTRA_SMALL_AVATAR, smallAvatar);
        intent.putExtra(EXTRA_SESSION_NAME, sessionName);
        intent.putExtra(EXTRA_TEACHER_NAME, teacherName);
        intent.putExtra(EXTRA_FACE_COURSE_ID, faceCourseId);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        intent.putExtra(EXTRA_SIGN_IN_START_DURATION, signInStartDuration);
        intent.putExtra(EXTRA_SIGN_OUT_END_DURATION, signOutEndDuration);
        context.startActivity(intent);
    }


    @Override
    protected ModuleActivityFaceClassRoomChatBinding getViewBinding() {
        return ModuleActivityFaceClassRoomChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<FaceTeachViewModel> getViewModelClass() {
        return FaceTeachViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(FaceClassRoomChatActivity.this, false);
        setTitle("我的面授");

        Intent intent = getIntent();
        smallAvatar = intent.getStringExtra(EXTRA_SMALL_AVATAR);
        sessionName = intent.getStringExtra(EXTRA_SESSION_NAME);
        teacherName = intent.getStringExtra(EXTRA_TEACHER_NAME);
        mRoomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
        mFaceCourseId = intent.getStringExtra(EXTRA_FACE_COURSE_ID);
        mSessionId = intent.getIntExtra(EXTRA_SESSION_ID, 0);
        mStartTime = intent.getLongExtra(EXTRA_START_TIME, 0);
        mEndTime = intent.getLongExtra(EXTRA_END_TIME, 0);
        mSignInStartDuration = intent.getIntExtra(EXTRA_SIGN_IN_START_DURATION, 0);
        mSignOutEndDuration = intent.getIntExtra(EXTRA_SIGN_OUT_END_DURATION, 0);

        mSubmitBtWidth = getResources().getDimensionPixelSize(R.dimen.dimen_54dp);
        // Taken from the drawable's intrinsic size, so the send button grows from and shrinks to
        // the icon's width.
        mSignBtWidth = getResources().getDrawable(R.drawable.icon_chat_sign_in).getIntrinsicWidth();

        mBinding.ivToSign.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);

        //initIMService
        mImServiceManager = new IMServiceManager();
        // The manager is created and given this callback before initData, because the live-info
        // observer calls loginIM on it.
        mImServiceManager.initIMService(this);
        mImServiceManager.setMessageCallback(this);

        // The adapter and layout manager must exist before any message is added locally or arrives
        // through onNewMessage.
        initChat();
        initData();
        mBinding.etChat.addTextChangedListener(textWatcher);
    }

    private void initChat() {
        GlideUtils.setImages(smallAvatar, mBinding.ivAvatar, R.drawable.icon_jf_portrait);
        mBinding.tvCourseName.setText(sessionName);
        mBinding.tvTeacher.setText(getResources().getString(R.string.module_teacher_name, teacherName));

        mLinearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvChat.setHasFixedSize(true);
        mBinding.rvChat.setLayoutManager(mLinearLayoutManager);
        mChatListAdapter = new ChatListAdapter();
        mBinding.rvChat.setAdapter(mChatListAdapter);
    }


    private void initData() {
        // Each new LiveInfoBean refreshes the stored identity and logs in again, using the uid and
        // token from the response and the room id from the Intent.
        mViewModel.getLiveInfoLiveData().observe(this, new Observer<LiveInfoBean>() {
            @Override
            public void onChanged(LiveInfoBean liveInfoBean) {
                myNickName = liveInfoBean.getNickName();
                myUid = liveInfoBean.getUid();
                mImServiceManager.loginIM(liveInfoBean.getUid(), liveInfoBean.getToken(), mRoomId);
            }
        });

        // With no device id, a toast is shown and no request is made, so the observer never fires
        // and no IM login happens.
        if (TextUtils.isEmpty(DeviceIdUtil.getDeviceId(FaceClassRoomChatActivity.this))) {
            ToastUtil.showShortToast("设置id为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("srvName", "meikuang");//服务名
        map.put("source", "2105");
        map.put("orgid", AppConfig.LIVE_ORG_ID);
        map.put("appid", AppConfig.LIVE_APPID);
        map.put("openId", YqApplication.getContext().getUid());  //用户openId
        map.put("model", EquipmentUtil.getSystemDevice());  //设备型号
        map.put("platform", "and");  //平台类型
        map.put("appVer", EquipmentUtil.getVersion(FaceClassRoomChatActivity.this));  //版本号
        // reqSeq and uTime come from two separate clock reads, so they can differ by a
        // millisecond.
        map.put("reqSeq", System.currentTimeMillis());
        map.put("uTime", System.currentTimeMillis());
        map.put("deviceId", DeviceIdUtil.getDeviceId(FaceClassRoomChatActivity.this));

        // The map is serialized once and that exact string is both sent and signed, so the
        // signature matches the bytes in reqData.
        String reqData = JsonUtil.getJsonStr(map);
        // The signature is the SHA hash of the JSON text, a "|" separator and the configured key.
        String reqSing = SHA1Util.getSHA(reqData + "|" + AppConfig.LIVE_IM_ENCRYPT);

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("reqData", reqData);
        requestMap.put("reqSign", reqSing);

        mViewModel.onGetLiveInfo(FaceClassRoomChatActivity.this, requestMap, true, bindToLifecycle());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Only a finger-down outside the bottom tool area hides the keyboard, and the event is
        // still passed to super so the tapped view reacts.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            if (!KeyboardUtil.inRangeOfView(mBinding.slBottomTool, me)) {
                KeyboardUtil.hideKeyboard(FaceClassRoomChatActivity.this, mBinding.etChat.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_sign:
                // Outside the window the sign dialog is not shown and a toast is displayed
                // instead.
                if(isInSignTime()){
                    DialogSign.showDialog(FaceClassRoomChatActivity.this, mFaceCourseId, mSessionId, false);
                } else {
                    ToastUtil.showShortToast(R.string.module_sign_out_time);
                }
                break;
            case R.id.tv_submit:
                // Trimmed, so input made only of whitespace sends nothing.
                final String msg = mBinding.etChat.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    break;
                }
                // The message is echoed into the list and scrolled into view before sendMessage,
                // so it appears without waiting for the IM service.
                Message message = IMServiceManager.createMessage(msg, myUid, myNickName);
                mChatListAdapter.addData(message);
                mBinding.rvChat.scrollToPosition(mChatListAdapter.getItemCount() - 1);

                mImServiceManager.sendMessage(msg);
                // Clearing the field fires afterTextChanged with empty text, which animates back
                // to the sign-in icon.
                mBinding.etChat.setText("");
                break;
        }
    }

    /**
     * 判断当前是否在可签到时间内
     */
    private boolean isInSignTime() {
        // Both bounds are exclusive. For example, with a start of 10:00 and a sign-in duration of
        // 15, the window opens after 9:45; with an end of 11:00 and a sign-out duration of 10, it
        // closes before 11:10.
        return System.currentTimeMillis() > mStartTime- mSignInStartDuration *60000L && System.currentTimeMillis() < mEndTime+ mSignOutEndDuration *60000L;
    }

    /**
     * Created when the activity is constructed and attached in init, then detached in onDestroy.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows only the current length against 30; this watcher does not enforce the limit.
            mBinding.tvInputNum.setText(s.length() + "/30");

            if (TextUtils.isEmpty(s.toString())) {
                // The animation runs only when the send button is not already gone, so repeated
                // empty edits do not restart it.
                if (mBinding.tvSubmit.getVisibility() != View.GONE) {
                    ValueAnimator anim = ValueAnimator.ofFloat(mSubmitBtWidth, mSignBtWidth);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            // The width moves from the button width to the icon width. Alpha is
                            // width divided by button width, so a 27px icon against a 54px button
                            // ends near 0.5.
                            mBinding.tvSubmit.getLayoutParams().width = (int) ((float) valueAnimator.getAnimatedValue());
                            mBinding.tvSubmit.requestLayout();
                            mBinding.tvSubmit.setAlpha((float) valueAnimator.getAnimatedValue()/mSubmitBtWidth);
                        }
                    });
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Visibility changes only when the shrink finishes, so the button is
                            // seen collapsing before the icon returns.
                            mBinding.tvSubmit.setVisibility(View.GONE);
                            mBinding.ivToSign.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    anim.setDuration(100);
                    anim.start();
                }
            } else {
                // The icon is hidden at once on any non-empty text, while the button is grown in
                // its place.
                mBinding.ivToSign.setVisibility(View.GONE);
                // Checked so that typing further characters does not restart the grow animation.
                if (mBinding.tvSubmit.getVisibility() != View.VISIBLE) {
                    mBinding.tvSubmit.setVisibility(View.VISIBLE);
                    // No end listener is needed here because the button was already made visible.
                    ValueAnimator anim = ValueAnimator.ofFloat(mSignBtWidth, mSubmitBtWidth);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            mBinding.tvSubmit.getLayoutParams().width = (int) ((float) valueAnimator.getAnimatedValue());
                            mBinding.tvSubmit.requestLayout();
                            mBinding.tvSubmit.setAlpha((float) valueAnimator.getAnimatedValue()/mSubmitBtWidth);
                        }
                    });
                    anim.setDuration(100);
                    anim.start();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, while mBinding is still usable.
        mBinding.etChat.removeTextChangedListener(textWatcher);
        //解注册IMService相关操作
        mImServiceManager.unInitIMService();
    }

    @Override
    public void onNewMessage(List<com.zaltenex.im.message.Message> messages) {
        // The list scrolls to the newest message only when it cannot scroll further down, so a
        // reader who has scrolled up keeps their position.
        mChatListAdapter.addData(messages);
        //滚到最底部
        if (!mBinding.rvChat.canScrollVertically(1)) {
            mLinearLayoutManager.scrollToPositionWithOffset(mChatListAdapter.getItemCount() - 1, 0);
        }
    }

}
