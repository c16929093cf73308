/*
 * Shows the sign-in dialog for the presenter and forwards the presenter's results into it.
 * SignInView is the contract view: it creates SignInDialog on the first show, reuses it for later
 * activities, and passes responses on only while a dialog exists. The dialog runs a countdown on a
 * main-thread Handler that reposts itself every 16 ms until the end time. It then switches to a
 * completed state and asks the presenter for the sign-in ranking, retrying with a growing delay
 * until a ranking parses. Button clicks call back into the presenter and post click reports on the
 * default EventBus.
 */
package com.zaltenex.edu.module.signin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.answercard.model.AnswerRanks;
import com.zaltenex.edu.module.answercard.widget.AnswerCardRankListAdapter;
import com.zaltenex.edu.third.skyfishjy.RippleBackground;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class SignInView implements SignInContract.View {
    private static final String TAG = "SignInView";

    private Context mContext;
    private SignInContract.Presenter mPresenter;
    private SignInDialog mDialog;
    private GroupManager mGroupManager;

    public SignInView(Context context, GroupManager groupManager) {
        mContext = context;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter = presenter;
        // Attaching here routes presenter callbacks to this view.
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops presenter callbacks from reaching a destroyed view. The dialog
        // closes without a close report.
        mPresenter.detachView();

        if (mDialog != null) {
            mDialog.dismissSilently();
            mDialog.destroy();
            mDialog = null;
        }
    }

    @Override
    public void show(long beginTime, long endTime, String nickName) {
        // The dialog is reused across activities, and its show resets the per-activity state each
        // time.
        if (mDialog == null) {
            mDialog = new SignInDialog(mContext, mGroupManager);
        }
        mDialog.show(beginTime, endTime, nickName);
    }

    @Override
    public void onSignInResp(boolean ret) {
        CLog.i(TAG, "onSignInResp " + ret);

        // A response that arrives before any dialog exists is ignored.
        if (mDialog != null) {
            mDialog.onResult(ret);
        }
    }

    @Override
    public void onSignSortActivity(String data) {
        if (mDialog != null) {
            mDialog.onSignSortActivity(data);
        }
    }

    /**
     * 签到弹窗
     */
    public class SignInDialog extends FineDialog {
        /**
         * isComplete blocks further sign-in taps once the window ends or a sign-in succeeds;
         * isSignIn picks the completed label.
         */
        private boolean isComplete = false;
        private boolean isSignIn;//是否签到过
        private ProgressBar mCountDown;
        private TextView mTime;
        private TextView mBtnSignIn;
        /**
         * Window length in milliseconds, used as the bar's maximum, for example 60000 for a
         * one-minute window.
         */
        private int maxProgress;
        private long mBeginTime;
        private long mEndTime;
        /**
         * Message codes for the countdown tick and the delayed ranking query; cancelUpdate removes
         * both.
         */
        private static final int EVENT_UPDATE = 0x406;
        private static final int QUERY_SIGNIN_RANK = 0x410;
        /**
         * Multiplier in seconds for the ranking retry delay; show resets it to 1 and each failed
         * parse adds 1.
         */
        private int time = 1;//发送签到排行请求时间

        /**
         * Bound to the main looper, so update and the ranking query run on the UI thread that owns
         * the views.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == EVENT_UPDATE) {
                    update();
                } else if (msg.what == QUERY_SIGNIN_RANK) {
                    if (mPresenter != null) {
                        mPresenter.querySignSortActivity();
                    }
                }
            }
        };
        private RecyclerView mRecyclerView;
        private AnswerCardRankListAdapter mRankListAdapter;
        private View mMyRankItemView;
        private View mRankingView;
        private View mRankLayout;
        private TextView mMyRankTv;
        private TextView mMyNameTv;
        private TextView mMyCreateTime;
        private RippleBackground mRippleBackground;

        public SignInDialog(Context context, GroupManager groupManager) {
            super(context);
            setNoTitle();
            setFullscreen();
            setTransparent();
            setup(groupManager);
            setGroupPriority(GroupPriority.SignIn);
            setGravity(Gravity.CENTER);
            // Not cancelable, so back presses and outside touches do not close it.
            setCancelable(false);
            setContentView(R.layout.lc_dlg_sign_in);

            View closeView = findViewById(R.id.lc_sign_in_close);
            closeView.setClickable(true);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss stops the loop and posts the close report, and disable then stores
                    // the id so this activity is not offered again.
                    dismiss();
                    mPresenter.disable();
                }
            });

            mBtnSignIn = (TextView) findViewById(R.id.lc_sign_in_sign);
            mBtnSignIn.setClickable(true);
            mBtnSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After completion the button only shows the result. Before that, a tap
                    // disables the button until onResult re-enables it on failure, so one tap
                    // sends one request.
                    if (!isComplete) {
                        mBtnSignIn.setEnabled(false);
                        mPresenter.signIn();
                        eventReprot(mContext.getResources().getString(R.string.event_button_signin_btn));
                    }
                }
            });
            mCountDown = (ProgressBar) findViewById(R.id.lc_sign_in_countdown);
            mTime = (TextView) findViewById(R.id.lc_time_view);

            mRankLayout = findViewById(R.id.lc_p_rank_layout);
            mMyRankItemView = findViewById(R.id.lc_p_my_rank_item);
            mRankingView = findViewById(R.id.lc_p_ranking_tv);
            mRecyclerView = (RecyclerView) findViewById(R.id.lc_p_rank_recyclerview);

            mMyRankTv = (TextView) findViewById(R.id.rankTv);
            mMyNameTv = (TextView) findViewById(R.id.nameTv);

            mRippleBackground = (RippleBackground) findViewById(R.id.lc_sign_ripple);

            // The shared rank row's total-count column is hidden; its right column shows the
            // user's sign-in time instead.
            findViewById(R.id.totalCountTv).setVisibility(View.GONE);

            mMyCreateTime = (TextView) findViewById(R.id.rightCountTv);

            // Fixes the own-rank row at 20 dp, converted to pixels for this display.
            mMyRankItemView.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 20);

            initRankView();
        }

        private void initRankView() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);

            mRankListAdapter = new AnswerCardRankListAdapter();
            mRecyclerView.setAdapter(mRankListAdapter);
        }


        public void show(long beginTime, long endTime, String nickName) {
            show();

            mRippleBackground.startRippleAnimation();

            mBtnSignIn.setText("签到");

            // Restarts the retry sequence: the first ranking query waits 1 s after the window
            // ends, and failed parses then wait 2 s, 3 s and so on.
            time = 1;

            // The ranking area stays hidden until complete shows it.
            mRankLayout.setVisibility(View.GONE);

            mBtnSignIn.setEnabled(true);
            mCountDown.setVisibility(View.VISIBLE);
            mTime.setVisibility(View.VISIBLE);

            // An empty nickname leaves the previous name in the own-rank row.
            if (!StringUtils.isNullOrEmpty(nickName)) {
                mMyNameTv.setText(nickName);
            }

            mBtnSignIn.setBackgroundResource(R.drawable.lc_bg_signin);

            isSignIn = false;
            isComplete = false;
            // Only a new window resets the bar. Reshowing the same window leaves it as it was,
            // and update() restarts in both cases.
            if (mBeginTime != beginTime || mEndTime != endTime) {
                mBeginTime = beginTime;
                mEndTime = endTime;
                maxProgress = (int) (endTime - beginTime);
                mCountDown.setMax(maxProgress);
                mCountDown.setProgress(maxProgress);
            }
            // Removing any pending tick first keeps a single loop running when show is called
            // during an active countdown.
            mHandler.removeMessages(EVENT_UPDATE);
            update();
        }

        public void onResult(boolean ret) {
            if (ret) {
                // complete does not cancel the loop, so ticks continue until the end time, which
                // runs complete again and schedules the ranking query.
                isSignIn = true;
                complete();
            } else {
                Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
                toast.setText("签到失败");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                // On failure the button is enabled again so the user can retry while the window
                // lasts.
                mBtnSignIn.setEnabled(true);
            }
        }

        public void onSignSortActivity(String data) {
            // Gson returns null for empty input, which takes the retry branch; a parsed ranking
            // replaces the placeholder with the list and the own-rank row.
            AnswerRanks answerRanks = new Gson().fromJson(data, AnswerRanks.class);
            if (answerRanks != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mRankingView.setVisibility(View.GONE);
                mMyRankItemView.setVisibility(View.VISIBLE);
                mRankListAdapter.setData(answerRanks.questionCardRankLists);

                // Without userRank the user is shown as not ranked, with a dash for the time.
                if (answerRanks.userRank != null) {
                    mMyRankTv.setText("" + answerRanks.userRank.index);
                    mMyNameTv.setText(answerRanks.userRank.nickName + "（我）");
                    mMyCreateTime.setText(DateUtils.getStringDate1(answerRanks.userRank.createTime));
                } else {
                    mMyRankTv.setText("未上榜");
                    mMyCreateTime.setText("--");
                }

            } else {
                // Clears any pending query so retries do not pile up, then waits time seconds:
                // with time at 1 after show, the next query comes 2 s later, then 3 s.
                cancelUpdate();
                time += 1;
                mHandler.sendEmptyMessageDelayed(QUERY_SIGNIN_RANK, 1000 * time);
            }

        }

        private void update() {
            long now = System.currentTimeMillis();
            // Elapsed milliseconds since the start. For example, begin 0, end 60000 and now 15000
            // put the bar at 45000, and the text shows 45 seconds.
            int progress = (int) (now - mBeginTime);
            mCountDown.setProgress(maxProgress - progress);

            if (now >= mEndTime) {
                cancelUpdate();
                complete();
                // The first ranking query goes out one second after the window closes.
                mHandler.sendEmptyMessageDelayed(QUERY_SIGNIN_RANK, 1000);
            } else {
                // Integer division truncates, so 45999 ms left shows as 45.
                mTime.setText("倒计时" + (int) ((mEndTime - now) / 1000) + "秒");
                // Roughly sixty ticks a second keep the bar moving smoothly; each tick posts the
                // next, so removing EVENT_UPDATE stops the loop.
                mHandler.sendEmptyMessageDelayed(EVENT_UPDATE, 16);
            }
        }

        /**
         * Switches to the finished state: it hides the countdown, marks completion so the button
         * ignores taps, and shows the ranking area with its placeholder until onSignSortActivity
         * fills the list.
         */
        private void complete() {//签到结束

            mRippleBackground.stopRippleAnimation();
            mCountDown.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);

            isComplete = true;
            mBtnSignIn.setBackgroundResource(R.drawable.lc_bg_signin1);
            if (isSignIn) {
                mBtnSignIn.setText("已签到");
            } else {
                mBtnSignIn.setText("未签到");
            }

            //签到排行部分
            mRankLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mMyRankItemView.setVisibility(View.GONE);
            mRankingView.setVisibility(View.VISIBLE);
        }

        private void cancelUpdate() {
            mHandler.removeMessages(EVENT_UPDATE);
            mHandler.removeMessages(QUERY_SIGNIN_RANK);
        }

        @Override
        protected void onStop() {
            super.onStop();

            // Dialog calls onStop on every dismiss, so the loop and pending queries also stop
            // after dismissSilently.
            cancelUpdate();
        }

        /**
         * Bypasses the overridden dismiss so that destroy closes the dialog without a close report
         * or a ripple stop.
         */
        private void dismissSilently() {
            super.dismiss();
        }

        @Override
        public void dismiss() {
            super.dismiss();

            // Every dismiss but the one from destroy, including the close button, stops the loop and
            // posts a close report.
            cancelUpdate();

            mRippleBackground.stopRippleAnimation();

            if (mContext != null) {
                eventReprot(mContext.getResources().getString(R.string.event_button_close));
            }
        }

        private void eventReprot(String labs) {
            // Every report uses the category "LiveRoomClick" and the sign-in seat label, with the
            // button label passed in as labs.
            LiveReportEvent reportEvent = new LiveReportEvent("LiveRoomClick", mContext.getResources().getString(R.string.event_belong_seat_signin), labs, null);
            EventBus.getDefault().post(reportEvent);
        }

    }
}
