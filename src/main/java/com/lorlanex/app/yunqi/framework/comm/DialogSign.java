/*
 * Shows a bottom dialog for clocking in or out of a course session and sends the clock-in request.
 * showDialog first fetches the session's AppClockInfo and builds the dialog only when a result
 * arrives. onCreate renders the time windows and sign state; when the session uses positioning, it
 * checks location permission and binds LocationService with the target coordinates and radius.
 * Address status changes arrive as LocationResultEvent on the default EventBus, and mAddressStatus
 * and mSignStatus together decide the button label, background and scan link. A clock-in is sent
 * either by address after a successful fix or after a scan verification, and the server reply
 * replaces the sign state shown.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.app.ActivityCompat;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.event.LocationResultEvent;
import com.lorlanex.app.yunqi.framework.location.LocationService;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.bean.AppClockInfo;
import com.lorlanex.app.yunqi.home.bean.ClockInBean;
import com.lorlanex.app.yunqi.home.model.FaceDetailModel;
import com.lorlanex.app.yunqi.util.ScanManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 弹窗打卡
 */
public class DialogSign extends BaseDialog implements View.OnClickListener {

    private final RxAppCompatActivity mContext;
    private TextView tvCourseName;
    private TextView mTvSignInTimeRange;
    private TextView mTvSignOutTimeRange;
    private TextView mTvWhetherSignIn;
    private TextView mTvWhetherSignOut;
    private TextView mTvAddressStatus;
    private TextView mTvScanToSign;
    private TextView mTvSignInStatus;
    private TextView mTvSignOutStatus;
    /**
     * 签到图标
     */
    private ImageView mDividerLabel;
    private LinearLayout mSignGroup;
    private TextView mSignLabel;
    /**
     * When true, onCreate sends a clock-in at once with signInType 0, without waiting for a
     * location fix.
     */
    private final boolean mAutoClock;
    /**
     * 地址状态
     */
    private int mAddressStatus = AddressStatus.ADDRESS_UNABLE;
    /**
     * 签到状态
     */
    private int mSignStatus = SignStatus.CAN_SIGN_IN;

    /**
     * Session data from the server: sign-in and sign-out windows as millisecond timestamps
     * compared with System.currentTimeMillis(), the target coordinates, the attendance radius and
     * the address text shown after a successful fix.
     */
    private final AppClockInfo mAppClockInfo;
    private final String mFaceCourseId;
    private final int mSessionId;
    private final FaceDetailModel mFaceDetailModel;
    /**
     * Set from bindService's return value, so unbindService is called only while a binding exists,
     * from the permission-denied path or from onDetachedFromWindow, and the flag is cleared each
     * time.
     */
    private boolean isBindService;
    //服务连接
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Takes an already-fetched AppClockInfo; showDialog is the path that fetches it first.
     */
    public DialogSign(RxAppCompatActivity context, AppClockInfo appClockInfo, String faceCourseId, int sessionId, boolean autoClock) {
        super(context);
        mContext = context;
        mAppClockInfo = appClockInfo;
        mFaceCourseId = faceCourseId;
        mSessionId = sessionId;
        mAutoClock = autoClock;
        mFaceDetailModel = new FaceDetailModel();
    }

    /**
     * 弹窗打卡，先请求接口获取签到信息
     * @param context
     * @param faceCourseId
     * @param sessionId
     * @param autoClock
     */
    public static void showDialog(RxAppCompatActivity context, String faceCourseId, int sessionId, boolean autoClock) {
        // bindToLifecycle ties the request stream to the activity's lifecycle, so the request does
        // not outlive the screen that opened it.
        new FaceDetailModel().onGetAppClockInfo(context, faceCourseId, sessionId, true,
                context.bindToLifecycle(), new ObserverResponseListener<BaseResponse<AppClockInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<AppClockInfo> baseResponse) {
                        // A success with a null result shows nothing and no message, while an
                        // error shows the server message as a toast.
                        if(baseResponse.getResult() != null) {
                            new DialogSign(context, baseResponse.getResult(), faceCourseId, sessionId, autoClock).show();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_sign);
        setBottomDialog(getContext().getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
        // Each register here is matched by the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        initView();
        // initView has to run first because it sets mAddressStatus from getIsOpenPostion; when the
        // session does not use positioning, no permission is checked and no service is bound.
        if(mAddressStatus != AddressStatus.ADDRESS_UNABLE) {
            checkPermission();
        }
        // Runs after the views and both states are set up, because the reply handler updates those
        // views.
        if(mAutoClock) {
            clockIn(false);
        }
    }

    private void checkPermission() {
        // The request is made only when both fine and coarse are denied; holding either one goes
        // straight to binding the location service.
        if(ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RxPermissions rxPermissions = new RxPermissions(mContext);
            // RxPermissions emits true only if every requested permission is granted, so a coarse
            // grant alone is checked again before taking the denied path.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            updateAddressPermission(aBoolean || ActivityCompat.checkSelfPermission(mContext,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                        }
                    });
        } else {
            updateAddressPermission(true);
        }
    }

    /**
     * 地址权限，通过bindService定位
     *
     * @param permissionAllow
     */
    private void updateAddressPermission(boolean permissionAllow) {
        // When granted, this binds LocationService with the session's latitude, longitude and
        // attendance scope as extras and shows the locating state. When denied, it drops any
        // existing binding and shows the location-off state, leaving the scan link as the way to
        // clock in.
        if(permissionAllow) {
            Intent intent = new Intent(mContext, LocationService.class);
            intent.putExtra("latitude", mAppClockInfo.getLatitude());
            intent.putExtra("longitude", mAppClockInfo.getLongitude());
            intent.putExtra("radius", mAppClockInfo.getAttendanceScope());
            // BIND_AUTO_CREATE creates the service if it is not running; the return value records
            // whether there is a binding to release later.
            isBindService = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            mAddressStatus = AddressStatus.ADDRESS_OPEN;
        } else {
            if(isBindService) {
                mContext.unbindService(serviceConnection);
                isBindService = false;
            }
            mAddressStatus = AddressStatus.ADDRESS_CLOSED;
        }
        updateAddress();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops LocationResultEvent callbacks from updating views of a dialog
        // that is no longer on screen.
        EventBus.getDefault().unregister(this);
        if(isBindService) {
            mContext.unbindService(serviceConnection);
            isBindService = false;
        }
        mVerifyCallback = null;
    }

    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);

        tvCourseName = findViewById(R.id.tv_course_name);
        mSignGroup = findViewById(R.id.ll_sign_btn);
        mSignLabel = findViewById(R.id.tv_sign_label);
        mDividerLabel = findViewById(R.id.iv_label);
        mTvSignInTimeRange = findViewById(R.id.tv_sign_in_time);
        mTvSignOutTimeRange = findViewById(R.id.tv_sign_out_time);
        mTvWhetherSignIn = findViewById(R.id.tv_whether_sign_in);
        mTvSignInStatus = findViewById(R.id.tv_sign_in_status);
        mTvWhetherSignOut = findViewById(R.id.tv_whether_sign_out);
        mTvSignOutStatus = findViewById(R.id.tv_sign_out_status);
        mSignGroup.setOnClickListener(this);

        mTvAddressStatus = findViewById(R.id.tv_address_status);
        mTvScanToSign = findViewById(R.id.tv_scan_to_sign);
        // setFlags replaces all paint flags with underline only, which clears anti-aliasing; the
        // next line turns it back on.
        mTvScanToSign.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvScanToSign.getPaint().setAntiAlias(true);
        mTvScanToSign.setOnClickListener(this);

        // A value of 1 means the session uses position-based clock-in; any other value makes the
        // dialog scan-only (ADDRESS_UNABLE), which onCreate then uses to skip permission and
        // binding.
        if(mAppClockInfo.getIsOpenPostion() == 1) {
            mAddressStatus = AddressStatus.ADDRESS_OPEN;
        } else {
            mAddressStatus = AddressStatus.ADDRESS_UNABLE;
        }
        // mSignStatus has to be set before updateSignView, which switches on it to pick labels and
        // backgrounds.
        updateSignStatus(mAppClockInfo.getSignInStatus(), mAppClockInfo.getSignOutStatus());
        tvCourseName.setText(mAppClockInfo.getSessionName());
        // The start shows date and time and the end shows only hours and minutes, so each range
        // reads as one day.
        mTvSignInTimeRange.setText("签到："
                + DateUtil.timestampToTimeForService(mAppClockInfo.getSignInStartTime(), "yyyy-MM-dd HH:mm") + " ～ "
                + DateUtil.timestampToTimeForService(mAppClockInfo.getSignInEndTime(), "HH:mm"));
        mTvSignOutTimeRange.setText("签退："
                + DateUtil.timestampToTimeForService(mAppClockInfo.getSignOutStartTime(), "yyyy-MM-dd HH:mm") + " ～ "
                + DateUtil.timestampToTimeForService(mAppClockInfo.getSignOutEndTime(), "HH:mm"));
        // updateSignView ends with updateAddress, so this single call also renders the location
        // row, the scan link and the button label.
        updateSignView(mAppClockInfo.getSignInTime(), mAppClockInfo.getSignOutTime(),
                mAppClockInfo.getSignInStatus(), mAppClockInfo.getSignOutStatus());
    }

    /**
     * 签到状态
     * @param singInStatus
     * @param singOutStatus
     */
    private void updateSignStatus(int singInStatus, int singOutStatus) {
        // Any status above zero counts as done. For example, sign-in 1 with sign-out 0 gives
        // HAS_SIGN_IN_ONLY, sign-out alone gives HAS_SIGN_OUT_ONLY, and both 0 gives CAN_SIGN_IN.
        if(singInStatus > 0 && singOutStatus > 0) {
            mSignStatus = SignStatus.HAS_SIGN_IN_AND_OUT;
        } else if(singInStatus > 0) {
            mSignStatus = SignStatus.HAS_SIGN_IN_ONLY;
        } else if(singOutStatus > 0) {
            mSignStatus = SignStatus.HAS_SIGN_OUT_ONLY;
        } else {
            mSignStatus = SignStatus.CAN_SIGN_IN;
        }
    }

    /**
     * True from sign-in start to sign-out end, inclusive, so it spans both windows; signIn and
     * signOut both refuse to send outside this span.
     */
    private boolean inSignInTime() {
        return System.currentTimeMillis() >= mAppClockInfo.getSignInStartTime()
                && System.currentTimeMillis() <= mAppClockInfo.getSignOutEndTime();
    }

    /**
     * True inside the sign-out window, inclusive at both ends; signIn uses it to turn a sign-in
     * attempt into a sign-out.
     */
    private boolean inSignOutTime() {
        return System.currentTimeMillis() >= mAppClockInfo.getSignOutStartTime()
                && System.currentTimeMillis() <= mAppClockInfo.getSignOutEndTime();
    }

    /**
     * EventBus calls this on the main thread, so views can be changed here; the event's gps status
     * is read as an AddressStatus value.
     */
    public void onEventMainThread(LocationResultEvent event) {
        Log.d("DialogSign", "onEventMainThread=" + event.getGpsStatus());
        // Redraws only on a change, so repeated identical reports leave the views as they are.
        if(event.getGpsStatus() != mAddressStatus) {
            mAddressStatus = event.getGpsStatus();
            updateAddress();
        }
    }

    /**
     * CAN_SIGN_IN leaves the rows as laid out. The other states mark each completed row with "已打卡"
     * and its HH:mm time, set the divider icon, and show the punctuality tag for that row's status
     * code.
     */
    private void updateSignView(long signInTime, long signOutTime, int signInStatus, int signOutStatus) {
        switch(mSignStatus) {
            case SignStatus.CAN_SIGN_IN:
                //可签到
                break;
            case SignStatus.HAS_SIGN_IN_ONLY:
                mDividerLabel.setImageResource(R.drawable.icon_has_sign_in);
                mTvWhetherSignIn.setText("已打卡 " + DateUtil.timestampToTimeForService(signInTime, "HH:mm"));
                mTvWhetherSignIn.setTextColor(getContext().getResources().getColor(R.color.comm_black_color));
                mTvWhetherSignIn.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_selected), null, null, null);
                updateSignBtBg();
                updateSignInStatusView(signInStatus);
                break;
            case SignStatus.HAS_SIGN_OUT_ONLY:
                mDividerLabel.setImageResource(R.drawable.icon_has_sign_out);
                mTvWhetherSignOut.setText("已打卡 " + DateUtil.timestampToTimeForService(signOutTime, "HH:mm"));
                mTvWhetherSignOut.setTextColor(getContext().getResources().getColor(R.color.comm_black_color));
                mTvWhetherSignOut.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_selected), null, null, null);
                updateSignBtBg();
                updateSignOutStatusView(signOutStatus);
                break;
            case SignStatus.HAS_SIGN_IN_AND_OUT:
                mDividerLabel.setImageResource(R.drawable.icon_has_sign_in_out);
                mTvWhetherSignIn.setText("已打卡 " + DateUtil.timestampToTimeForService(signInTime, "HH:mm"));
                mTvWhetherSignIn.setTextColor(getContext().getResources().getColor(R.color.comm_black_color));
                mTvWhetherSignIn.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_selected), null, null, null);
                mTvWhetherSignOut.setText("已打卡 " + DateUtil.timestampToTimeForService(signOutTime, "HH:mm"));
                mTvWhetherSignOut.setTextColor(getContext().getResources().getColor(R.color.comm_black_color));
                mTvWhetherSignOut.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_selected), null, null, null);
                updateSignBtBg();

                updateSignInStatusView(signInStatus);
                updateSignOutStatusView(signOutStatus);
                break;
            default:
                //不展示
                break;
        }
        // Address rendering runs last because it sets the button label and, in several states,
        // overrides the background set above.
        updateAddress();
    }

    private void updateAddress() {
        // A value outside the five AddressStatus constants matches no branch and leaves the views
        // unchanged.
        switch(mAddressStatus) {
            // When location is not used, the address row and scan link are hidden and the sign
            // button carries the scan wording, because tapping it opens the scanner.
            case AddressStatus.ADDRESS_UNABLE:
                mTvAddressStatus.setVisibility(View.GONE);
                mTvScanToSign.setVisibility(View.GONE);
                updateSignText(false);
                updateSignBtBg();
                break;
            // Location off, locating and out of range all show red text, the error icon and the
            // disabled background. The button keeps its sign-in or sign-out label, but onClick
            // ignores taps in these states, so the scan link is the way forward.
            case AddressStatus.ADDRESS_CLOSED:
                mTvAddressStatus.setVisibility(View.VISIBLE);
                mTvAddressStatus.setText("未开启定位");
                mTvAddressStatus.setTextColor(getContext().getResources().getColor(R.color.color_bd1a1a));
                mTvAddressStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_location_error), null, null, null);
                mTvScanToSign.setVisibility(View.VISIBLE);
                updateSignText(true);
                mSignGroup.setBackground(getContext().getDrawable(R.drawable.module_sign_unable_circle_shape));
                break;
            case AddressStatus.ADDRESS_OPEN:
                mTvAddressStatus.setVisibility(View.VISIBLE);
                mTvAddressStatus.setText("定位中...");
                mTvAddressStatus.setTextColor(getContext().getResources().getColor(R.color.color_bd1a1a));
                mTvAddressStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_location_error), null, null, null);
                mTvScanToSign.setVisibility(View.VISIBLE);
                updateSignText(true);
                mSignGroup.setBackground(getContext().getDrawable(R.drawable.module_sign_unable_circle_shape));
                break;
            case AddressStatus.ADDRESS_OUT_RANGE:
                mTvAddressStatus.setVisibility(View.VISIBLE);
                mTvAddressStatus.setText("不在签到范围");
                mTvAddressStatus.setTextColor(getContext().getResources().getColor(R.color.color_bd1a1a));
                mTvAddressStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_location_error), null, null, null);
                mTvScanToSign.setVisibility(View.VISIBLE);
                updateSignText(true);
                mSignGroup.setBackground(getContext().getDrawable(R.drawable.module_sign_unable_circle_shape));
                break;
            // Only in this state does a tap on the sign button send an address-based clock-in, and
            // the background returns to the sign-in or sign-out colour.
            case AddressStatus.ADDRESS_SUCCESS:
                mTvAddressStatus.setVisibility(View.VISIBLE);
                mTvScanToSign.setVisibility(View.VISIBLE);
                mTvAddressStatus.setText(mAppClockInfo.getAddress());
                mTvAddressStatus.setTextColor(getContext().getResources().getColor(R.color.comm_color_999));
                mTvAddressStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_location_success), null, null, null);
                updateSignText(true);
                updateSignBtBg();
                break;
        }
    }

    /**
     * true labels the button for a direct sign-in or sign-out and the link for scanning; false
     * puts the scan wording on the button itself, matching onClick's scan path for ADDRESS_UNABLE.
     */
    private void updateSignText(boolean needGpsSign) {
        if(needGpsSign) {
            // Relies on CAN_SIGN_IN (11) being below every other SignStatus (12, 14, 15), so this
            // test means "already clocked in some way"; any new constant must keep that order.
            if(mSignStatus >= SignStatus.HAS_SIGN_IN_ONLY) {
                mSignLabel.setText(getContext().getString(R.string.module_sign_out));
                mTvScanToSign.setText(getContext().getString(R.string.module_scan_to_sign_out));
            } else {
                mSignLabel.setText(getContext().getString(R.string.module_sign_in));
                mTvScanToSign.setText(getContext().getString(R.string.module_scan_to_sign_in));
            }
        } else {
            if(mSignStatus >= SignStatus.HAS_SIGN_IN_ONLY) {
                mSignLabel.setText(getContext().getString(R.string.module_scan_to_sign_out));
            } else {
                mSignLabel.setText(getContext().getString(R.string.module_scan_to_sign_in));
            }
        }
    }

    /**
     * Uses the same ordering test: CAN_SIGN_IN gets the sign-in background, and the three clocked
     * states get the sign-out one.
     */
    private void updateSignBtBg() {
        if(mSignStatus >= SignStatus.HAS_SIGN_IN_ONLY) {
            mSignGroup.setBackground(getContext().getDrawable(R.drawable.module_sign_out_circle_shape));
        } else {
            mSignGroup.setBackground(getContext().getDrawable(R.drawable.module_sign_in_circle_shape));
        }
    }

    /**
     * Code 2 shows a red "迟到" tag and code 1 a blue "正常" tag; any other value, including 0 for not
     * signed in, hides the tag.
     */
    private void updateSignInStatusView(int signInStatus) {
        if(signInStatus == 2) {
            mTvSignInStatus.setVisibility(View.VISIBLE);
            mTvSignInStatus.setTextColor(getContext().getResources().getColor(R.color.color_fd3b3b));
            mTvSignInStatus.setText("迟到");
        } else if(signInStatus == 1) {
            mTvSignInStatus.setVisibility(View.VISIBLE);
            mTvSignInStatus.setTextColor(getContext().getResources().getColor(R.color.comm_blue_color));
            mTvSignInStatus.setText("正常");
        } else {
            mTvSignInStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same codes as sign-in, with 2 shown as "早退".
     */
    private void updateSignOutStatusView(int signOutStatus) {
        if(signOutStatus == 2) {
            mTvSignOutStatus.setVisibility(View.VISIBLE);
            mTvSignOutStatus.setTextColor(getContext().getResources().getColor(R.color.color_fd3b3b));
            mTvSignOutStatus.setText("早退");
        } else if(signOutStatus == 1) {
            mTvSignOutStatus.setVisibility(View.VISIBLE);
            mTvSignOutStatus.setTextColor(getContext().getResources().getColor(R.color.comm_blue_color));
            mTvSignOutStatus.setText("正常");
        } else {
            mTvSignOutStatus.setVisibility(View.GONE);
        }

    }

    /**
     * After a scan is verified, this clocks in with signInType 0, the non-address type;
     * onDetachedFromWindow sets the field to null.
     */
    private ScanManager.VerifyCallback mVerifyCallback = new ScanManager.VerifyCallback() {
        @Override
        public void verifySuccess() {
            clockIn(false);
        }
    };

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.tv_scan_to_sign: //跳转扫一扫
                ScanManager.getInstance().startActivity(mContext, mFaceCourseId, mSessionId, true, mVerifyCallback);
                break;
            case R.id.ll_sign_btn: //签到 or 签退
                // With location unused, the button opens the scanner; with a successful fix it
                // sends an address clock-in; when location is off, still locating or out of range,
                // the tap does nothing.
                if(mAddressStatus == AddressStatus.ADDRESS_UNABLE) { //跳扫一扫
                    ScanManager.getInstance().startActivity(mContext, mFaceCourseId, mSessionId, true, mVerifyCallback);
                } else if(mAddressStatus == AddressStatus.ADDRESS_SUCCESS) { //地址匹配上，签到 or 签退(地址类型打卡)
                    clockIn(true);
                }
                break;
        }
    }



    /**
     * Only CAN_SIGN_IN leads to signIn; HAS_SIGN_OUT_ONLY and the signed-in states all go to
     * signOut, which checks the time span again.
     */
    private void clockIn(boolean addressSuccess) {
        if(mSignStatus == SignStatus.CAN_SIGN_IN) { //签到
            signIn(addressSuccess);
        } else { //签退
            signOut(addressSuccess);
        }
    }

    /**
     * 签到
     */
    private void signIn(boolean addressSuccess) {
        // Outside the span from sign-in start to sign-out end, nothing is sent and a toast is
        // shown.
        if(!inSignInTime()) {
            ToastUtil.showShortToast(R.string.module_sign_out_time);
            return;
        }
        // For example, if sign-out opens at 17:00, a first tap at 17:10 is sent as a sign-out
        // (type 1) instead of a sign-in.
        if(inSignOutTime()) { //直接签退
            signOut(addressSuccess);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", mFaceCourseId);
        map.put("sessionId", mSessionId);
        map.put("signInStartTime", mAppClockInfo.getSignInStartTime());
        map.put("signInEndTime", mAppClockInfo.getSignInEndTime());
        map.put("signOutStartTime", mAppClockInfo.getSignOutStartTime());
        map.put("signOutEndTime", mAppClockInfo.getSignOutEndTime());
        map.put("type", 0);
        // type 0 marks a sign-in and type 1 a sign-out; signInType is 1 for an address-based
        // clock-in and 0 for a scan or automatic one.
        map.put("signInType", addressSuccess ? 1 : 0);
        String jsonStr = JsonUtil.getJsonStr(map);
        mFaceDetailModel.clockIn(mContext, jsonStr, true, mContext.bindToLifecycle(), new ObserverResponseListener<BaseResponse<ClockInBean>>() {
            @Override
            public void onSuccess(BaseResponse<ClockInBean> baseResponse) {
                if(baseResponse.getResult() != null) {
                    ClockInBean clockInBean = baseResponse.getResult();
                    updateSignStatus(clockInBean.getSignInStatus(), clockInBean.getSignOutStatus());
                    // The reply carries one clock time, which is passed as both times; in the
                    // signed-in-and-out state, both rows are rewritten with it.
                    updateSignView(clockInBean.getClockTime(), clockInBean.getClockTime(),
                            clockInBean.getSignInStatus(), clockInBean.getSignOutStatus());
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 签退
     */
    private void signOut(boolean addressSuccess) {
        // Checks only the full span from sign-in start to sign-out end, so this request can be
        // sent before the sign-out window opens; the reply's statuses then set the state shown.
        if(!inSignInTime()) {
            ToastUtil.showShortToast(R.string.module_sign_out_time);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", mFaceCourseId);
        map.put("sessionId", mSessionId);
        map.put("signInStartTime", mAppClockInfo.getSignInStartTime());
        map.put("signInEndTime", mAppClockInfo.getSignInEndTime());
        map.put("signOutStartTime", mAppClockInfo.getSignOutStartTime());
        map.put("signOutEndTime", mAppClockInfo.getSignOutEndTime());
        // type 1 marks this request as a sign-out; the other fields are the same as in signIn.
        map.put("type", 1);
        map.put("signInType", addressSuccess ? 1 : 0);
        String jsonStr = JsonUtil.getJsonStr(map);
        mFaceDetailModel.clockIn(mContext, jsonStr, true, mContext.bindToLifecycle(), new ObserverResponseListener<BaseResponse<ClockInBean>>() {
            @Override
            public void onSuccess(BaseResponse<ClockInBean> baseResponse) {
                if(baseResponse.getResult() != null) {
                    ClockInBean clockInBean = baseResponse.getResult();
                    updateSignStatus(clockInBean.getSignInStatus(), clockInBean.getSignOutStatus());
                    updateSignView(clockInBean.getClockTime(), clockInBean.getClockTime(),
                            clockInBean.getSignInStatus(), clockInBean.getSignOutStatus());
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    @Retention(RetentionPolicy.SOURCE) //表明这是一个编译时类型
    @IntDef({AddressStatus.ADDRESS_UNABLE, AddressStatus.ADDRESS_CLOSED, AddressStatus.ADDRESS_OPEN
            , AddressStatus.ADDRESS_OUT_RANGE, AddressStatus.ADDRESS_SUCCESS})
    public @interface AddressStatus {
        // These numbers are also compared with LocationResultEvent.getGpsStatus, so changing them
        // changes how those events are read.
        int ADDRESS_UNABLE = 1; //定位未开启
        int ADDRESS_CLOSED = 2; //未开启定位
        int ADDRESS_OPEN = 3; //定位中...
        int ADDRESS_OUT_RANGE = 4; //不在签到范围
        int ADDRESS_SUCCESS = 5; //定位成功
    }

    @Retention(RetentionPolicy.SOURCE) //表明这是一个编译时类型
    @IntDef({SignStatus.CAN_SIGN_IN, SignStatus.HAS_SIGN_IN_ONLY, SignStatus.HAS_SIGN_IN_AND_OUT
            , SignStatus.HAS_SIGN_OUT_ONLY})
    public @interface SignStatus {
        // The code tests mSignStatus >= HAS_SIGN_IN_ONLY, so CAN_SIGN_IN must stay the smallest
        // value.
        int CAN_SIGN_IN = 11; //可签到
        int HAS_SIGN_IN_ONLY = 12; //已签到
        int HAS_SIGN_OUT_ONLY = 14; //已签退
        int HAS_SIGN_IN_AND_OUT = 15; //已签到，签退
    }
}
