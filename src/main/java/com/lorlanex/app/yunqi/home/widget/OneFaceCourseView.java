/*
 * Card for one session of an in-person course. setData fills in the name, time range and address
 * from the given detail object and shows the clock-in button only inside the sign window. Tapping
 * the button re-checks that window and either opens the sign dialog for this course and session or
 * shows a toast.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityFaceCourseBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogSign;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.bean.FaceCourseBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class OneFaceCourseView extends LinearLayout {

    private ModuleActivityFaceCourseBinding mBinding;
    private final RxAppCompatActivity mContext;
    private int mSignInStartDuration;
    private int mSignOutEndDuration;
    private long mSessionStartTime;
    private long mSessionEndTime;
    private String mFaceCourseId;
    private int mSessionId;

    public OneFaceCourseView(RxAppCompatActivity context) {
        super(context);
        mContext = context;
        init();
    }

    public void setData(int signInStartDuration, int signOutEndDuration,
                        String faceCourseId,
                        FaceCourseBean.TrainPlanFaceCourseDetailDto dto) {
        // setData must run before the button is tapped, because the click handler reads these
        // fields.
        mSignInStartDuration = signInStartDuration;
        mSignOutEndDuration = signOutEndDuration;
        mFaceCourseId = faceCourseId;
        mSessionId = dto.getSessionId();
        mSessionStartTime = dto.getStartTime();
        mSessionEndTime = dto.getEndTime();

        mBinding.tvOneCourseName.setText(dto.getSessionName());
        String startTime = DateUtil.timestampToTimeForService(mSessionStartTime, "yyyy-MM-dd HH:mm");
        String endTime = DateUtil.timestampToTimeForService(mSessionEndTime, "yyyy-MM-dd HH:mm");
        mBinding.tvOneCourseTime.setText(startTime + " 至 " + endTime);
        mBinding.tvCourseAddress.setText(dto.getFullAddress());

        // Visibility is decided once here; the click handler checks the window again because time
        // passes while the card stays on screen.
        if (isInSignTime()) {
            mBinding.tvClock.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvClock.setVisibility(View.GONE);
        }

    }

    private boolean isInSignTime() {
        // Durations are minutes and times are epoch milliseconds; the 60000L literal makes the
        // products long. Example: a 10:00 start with 30 opens the window after 9:30, and a 12:00
        // end with 15 closes it before 12:15, both bounds exclusive.
        boolean isInTime = System.currentTimeMillis() > mSessionStartTime - mSignInStartDuration * 60000L
            && System.currentTimeMillis() < mSignOutEndDuration * 60000L + mSessionEndTime;
        return isInTime;
    }

    private void init() {
        mBinding = ModuleActivityFaceCourseBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.tvClock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInSignTime()) {
                    DialogSign.showDialog(mContext, mFaceCourseId, mSessionId, false);
                } else {
                    // 当前时间不属于签到时间
                    ToastUtil.showShortToast(R.string.module_sign_out_time);
                }
            }
        });
    }
}
