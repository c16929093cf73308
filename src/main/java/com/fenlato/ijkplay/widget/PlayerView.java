/*
 * Drives one IjkMediaPlayer inside an existing view tree. The player is created lazily on the
 * first allowed startPlay and prepared asynchronously; start and seek requests made before
 * preparation are parked in fields and replayed by onPrepared. A main-looper Handler runs a
 * one-second tick that updates the progress UI, tracks the last and furthest positions, and pauses
 * at the trial limit, face marks, hang marks and unanswered question times, in that priority.
 * Before opening, startPlay applies the mobile-network prompt and then the optional countdown. The
 * host answers checks through OnCheckListener, resumes through sendFaceCheckMessage,
 * sendBulletQuestionMessage or startPlay, and calls onDestroy to release the player.
 */
package com.fenlato.ijkplay.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlato.ijkplay.bean.BulletQuestionBean;
import com.fenlato.ijkplay.bean.CourseAnswer;
import com.fenlato.ijkplay.bean.VideoijkBean;
import com.fenlato.ijkplay.listener.OnShowThumbnailListener;
import com.fenlato.ijkplay.utils.NetworkUtils;
import com.lorlanex.app.yunqi.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Lesson player over ijkplayer, bound to the views of module_player_view_player. Besides play, pause and
 * seek it enforces the study rules it is given: no dragging past the furthest point played, the speed
 * option, face checks and idle checks at minute marks, pop-up questions at their times, and the
 * mobile-network prompt. Reaching the end is reported to the info listener as what = 336.
 */
public class PlayerView implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {

    /**
     * Handler message codes: TICK runs onTick once a second, COUNT_DOWN steps the pre-play
     * countdown.
     */
    private static final int MESSAGE_TICK = 1;
    private static final int MESSAGE_COUNT_DOWN = 2;
    /**
     * Sent as what to the info listener from onCompletion, alongside the player's own info codes
     * that onInfo forwards.
     */
    private static final int MEDIA_INFO_PLAY_COMPLETE = 336;
    /**
     * Choices cycled by the speed button; index 0 (normal speed) is forced when the option is
     * turned off.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};

    /**
     * onFaceCheck is called with false both when a face mark is reached and when play is pressed
     * while that check is pending; onAnswerCheck receives a question's questionId and id.
     */
    public interface OnCheckListener {
        void onFaceCheck(boolean isContinue);

        void onAnswerCheck(String questionId, String id);
    }

    private final Activity mActivity;
    private final SurfaceView mSurfaceView;
    private final ImageView mIvThumbnail;
    private final View mTopBar;
    private final TextView mTvTitle;
    private final ImageView mIvCenterPlay;
    private final View mTipBar;
    private final TextView mTvTip;
    private final TextView mTvTipAction;
    private final ImageView mIvPlay;
    private final TextView mTvCurrent;
    private final SeekBar mSbProgress;
    private final TextView mTvTotal;
    private final TextView mTvSpeed;
    private final TextView mTvStream;

    /**
     * Null until open succeeds, and null again after onDestroy or a failed setDataSource; a
     * non-null player is not necessarily prepared, see mPrepared.
     */
    private IjkMediaPlayer mMediaPlayer;
    private String mUrl;
    private boolean mIsLocal;
    private boolean mPrepared;
    /**
     * Set when startPlay runs before preparation so that onPrepared starts playback; pausePlay
     * clears it, so a pause made before preparation wins.
     */
    private boolean mStartWhenPrepared;
    /**
     * Milliseconds of a seek requested before preparation, replayed by onPrepared; -1 means none,
     * and a later request overwrites an earlier one.
     */
    private int mPendingSeek = -1;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private OnCheckListener mOnCheckListener;

    private boolean mForbidDrag;
    private boolean mForbidTouch;
    private int mSpeedIndex;
    private int mScaleType;
    private boolean mCharge;
    /**
     * Trial limit in seconds, compared against the position in milliseconds by onTick.
     */
    private int mMaxPlaytime;
    private boolean mNetWorkTypeTie;
    /**
     * Set once the user accepts the mobile-network prompt and never reset here, so after
     * acceptance the prompt does not return for this PlayerView.
     */
    private boolean mNetworkAllowed;
    private boolean mCountDown;
    /**
     * Seconds left in the countdown; each COUNT_DOWN message decrements it.
     */
    private int mCountDownLeft;
    /**
     * Face and hang mark positions in milliseconds, converted from minutes by toMarks;
     * setFaceCheck and setHangCheck replace the whole list.
     */
    private final List<Integer> mFaceMarks = new ArrayList<>();
    private final List<Integer> mHangMarks = new ArrayList<>();
    private final List<BulletQuestionBean> mQuestions = new ArrayList<>();
    /**
     * Ids checked against each BulletQuestionBean id so that question no longer pops up; filled
     * from answered question sets and from answers given in this session, and never cleared.
     */
    private final Set<String> mAnsweredIds = new HashSet<>();
    /**
     * The question that paused playback; while it is set and not cancel, the play button raises it
     * again instead of resuming.
     */
    private BulletQuestionBean mPendingQuestion;
    /**
     * The play button raises the face check again while this is set; startPlay and
     * sendFaceCheckMessage clear it.
     */
    private boolean mWaitingFaceCheck;
    /**
     * Blocks startPlay entirely until the tip action clears it.
     */
    private boolean mWaitingHangCheck;

    /** Position at the last tick; a mark between it and the current position has just been passed. */
    private int mLastPosition;
    /** Furthest position played; with the drag ban a seek may not go beyond it. */
    private int mMaxPlayed;

    /**
     * Bound to the main looper so ticks and countdown steps touch views on the UI thread;
     * onDestroy drops all of its pending messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TICK) {
                onTick();
            } else if (msg.what == MESSAGE_COUNT_DOWN) {
                // Starting at 3, the first two messages show 2 and then 1, and the third reaches 0
                // and starts play, about three seconds after the first tip.
                mCountDownLeft--;
                if (mCountDownLeft > 0) {
                    mTvTip.setText(mCountDownLeft + "秒后播放下一课时");
                    sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
                } else {
                    mTipBar.setVisibility(View.GONE);
                    // mCountDown was cleared when the countdown began, so this call opens the
                    // player instead of counting again.
                    startPlay();
                }
            }
        }
    };

    /**
     * rootView must contain every id looked up below; the tip bar and speed button start hidden
     * and both time labels show 00:00.
     */
    public PlayerView(Activity activity, View rootView) {
        mActivity = activity;
        mSurfaceView = rootView.findViewById(R.id.sv_video);
        mIvThumbnail = rootView.findViewById(R.id.iv_thumbnail);
        mTopBar = rootView.findViewById(R.id.ll_top);
        mTvTitle = rootView.findViewById(R.id.tv_player_title);
        mIvCenterPlay = rootView.findViewById(R.id.iv_center_play);
        mTipBar = rootView.findViewById(R.id.ll_tip);
        mTvTip = rootView.findViewById(R.id.tv_tip);
        mTvTipAction = rootView.findViewById(R.id.tv_tip_action);
        mIvPlay = rootView.findViewById(R.id.iv_play);
        mTvCurrent = rootView.findViewById(R.id.tv_current);
        mSbProgress = rootView.findViewById(R.id.sb_progress);
        mTvTotal = rootView.findViewById(R.id.tv_total);
        mTvSpeed = rootView.findViewById(R.id.tv_speed);
        mTvStream = rootView.findViewById(R.id.tv_stream);
        mTipBar.setVisibility(View.GONE);
        mTvSpeed.setVisibility(View.GONE);
        mSbProgress.setProgress(0);
        mTvCurrent.setText(format(0));
        mTvTotal.setText(format(0));

        // Shared by both play buttons, in priority order: pause if playing; otherwise raise a
        // pending face check again, or a pending uncancelled question, when a listener is set;
        // otherwise resume unless a hang check is waiting.
        View.OnClickListener playClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mForbidTouch) {
                    return;
                }
                if (isPlaying()) {
                    pausePlay();
                } else if (mWaitingFaceCheck && mOnCheckListener != null) {
                    mOnCheckListener.onFaceCheck(false);
                } else if (mPendingQuestion != null && !mPendingQuestion.isCancel() && mOnCheckListener != null) {
                    mOnCheckListener.onAnswerCheck(mPendingQuestion.getQuestionId(), mPendingQuestion.getId());
                } else if (!mWaitingHangCheck) {
                    // A cancel question falls through to here, so pressing play skips it; it is
                    // not added to mAnsweredIds and can pop up again if its time is crossed again.
                    mPendingQuestion = null;
                    startPlay();
                }
            }
        };
        mIvPlay.setOnClickListener(playClick);
        mIvCenterPlay.setOnClickListener(playClick);
        mTvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four speeds, index 3 (2x) becomes (3 + 1) % 4 = 0 (1x).
                mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
                applySpeed();
            }
        });
        mTvTipAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button serves two prompts: a waiting hang check is cleared, and
                // otherwise the tip was the mobile-network prompt and consent is recorded. Both
                // then retry startPlay.
                mTipBar.setVisibility(View.GONE);
                if (mWaitingHangCheck) {
                    mWaitingHangCheck = false;
                } else {
                    mNetworkAllowed = true;
                }
                startPlay();
            }
        });
        mSbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; ticks set it themselves.
                if (fromUser) {
                    mTvCurrent.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Without a prepared player, or with touch forbidden, the thumb snaps back to the
                // current position, which is 0 when there is no player.
                if (mMediaPlayer == null || !mPrepared || mForbidTouch) {
                    seekBar.setProgress(getCurrentPosition());
                    return;
                }
                // mMaxPlayed grows only on ticks and app seeks, so with the ban a learner can drag
                // back freely but never past the furthest point watched.
                if (mForbidDrag && seekBar.getProgress() > mMaxPlayed) {
                    seekBar.setProgress(getCurrentPosition());
                    Toast.makeText(mActivity, "本课时禁止拖动进度", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A user seek keeps mLastPosition, so marks passed by the jump are still checked.
                mMediaPlayer.seekTo(seekBar.getProgress());
                mTvCurrent.setText(format(seekBar.getProgress()));
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    /**
     * @param isForbid true: the bar may not be dragged beyond the furthest point played
     */
    public void setProgressBarTouch(boolean isForbid) {
        mForbidDrag = isForbid;
    }

    public void forbidTouch(boolean forbidTouch) {
        mForbidTouch = forbidTouch;
    }

    /**
     * @param isOpen true: the speed option is offered; otherwise playback stays at normal speed
     */
    public void setOpeningTimes(boolean isOpen) {
        // Turning the option off also resets playback to 1x, and applySpeed applies that to a
        // prepared player at once.
        mTvSpeed.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (!isOpen) {
            mSpeedIndex = 0;
        }
        applySpeed();
    }

    /**
     * @param minutes the play positions, in minutes, at which the learner's face is checked
     */
    public void setFaceCheck(boolean isCheck, List<String> minutes) {
        // With isCheck false every mark is cleared; toMarks drops minutes that are empty or not
        // plain digits.
        mFaceMarks.clear();
        if (isCheck) {
            mFaceMarks.addAll(toMarks(minutes));
        }
    }

    /**
     * @param minutes the play positions, in minutes, at which the learner must confirm being present
     */
    public void setHangCheck(boolean isCheck, List<String> minutes) {
        mHangMarks.clear();
        if (isCheck) {
            mHangMarks.addAll(toMarks(minutes));
        }
    }

    public void hideHideTopBar(boolean isHide) {
        mTopBar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public void hideCenterPlayer(boolean isHide) {
        mIvCenterPlay.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * @param isCharge    true: playback stops at maxPlaytime seconds
     */
    public void setChargeTie(boolean isCharge, int maxPlaytime) {
        mCharge = isCharge;
        // maxPlaytime is in seconds; for example 30 stops playback at the first tick at or past
        // 30000 ms.
        mMaxPlaytime = maxPlaytime;
    }

    /**
     * @param isTie true: on a mobile network a streamed source waits for the user to agree
     */
    public void setNetWorkTypeTie(boolean isTie) {
        mNetWorkTypeTie = isTie;
    }

    public void showThumbnail(OnShowThumbnailListener listener) {
        // The thumbnail stays visible until the player reports that video rendering has started
        // (see onInfo).
        mIvThumbnail.setVisibility(View.VISIBLE);
        listener.onShowThumbnail(mIvThumbnail);
    }

    /**
     * Plays the selected source, or the first one when none is selected.
     */
    public void setPlaySource(List<VideoijkBean> list) {
        // An empty list throws; the url test is a prefix check, so https sources count as
        // streamed.
        VideoijkBean source = list.get(0);
        for (VideoijkBean bean : list) {
            if (bean.isSelect()) {
                source = bean;
                break;
            }
        }
        // The new url is used the next time open creates a player; a player that already exists
        // keeps its source.
        mUrl = source.getUrl();
        // A local source skips the mobile-network prompt; an empty url counts as streamed, but
        // startPlay returns early for it anyway.
        mIsLocal = !TextUtils.isEmpty(mUrl) && !mUrl.startsWith("http");
        mTvStream.setText(source.getStream());
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        mOnCheckListener = listener;
    }

    /**
     * @param isCountDown true: the next startPlay counts down three seconds first
     */
    public void setCountDown(boolean isCountDown) {
        mCountDown = isCountDown;
    }

    /**
     * @param list the pop-up questions with their times in seconds
     */
    public void setVideoBulletQuestionTime(List<BulletQuestionBean> list) {
        mQuestions.clear();
        // Copies the references, so later changes to these beans, such as cancel, are seen by
        // onTick.
        mQuestions.addAll(list);
    }

    /**
     * @param list the question sets with the user's state; answered ones (userStatus 1) no longer pop up
     */
    public void setVideoBulletQuestionList(List<CourseAnswer> list) {
        // Only adds ids: ids from earlier calls are kept, and a status other than 1 never removes
        // one.
        for (CourseAnswer answer : list) {
            if (answer.getUserStatus() == 1) {
                mAnsweredIds.add(answer.getId());
            }
        }
    }

    public void startPlay() {
        if (TextUtils.isEmpty(mUrl) || mWaitingHangCheck) {
            return;
        }
        // Both gates run only while no player exists, so the network prompt and the countdown come
        // before the first open, not before each resume.
        if (mMediaPlayer == null) {
            if (mNetWorkTypeTie && !mIsLocal && !mNetworkAllowed && NetworkUtils.isMobileConnected(mActivity)) {
                showTip("当前为移动网络，播放将消耗流量", "继续播放");
                return;
            }
            if (mCountDown) {
                mCountDown = false;
                mCountDownLeft = 3;
                showTip(mCountDownLeft + "秒后播放下一课时", null);
                mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
                return;
            }
            open();
        }
        // Any start attempt clears a pending face-check wait, even one that is deferred until
        // preparation.
        mWaitingFaceCheck = false;
        // open prepares asynchronously, so the first call normally stops here and onPrepared calls
        // back in; after a failed open the flag is set but nothing calls back.
        if (!mPrepared) {
            mStartWhenPrepared = true;
            return;
        }
        mMediaPlayer.start();
        mIvPlay.setImageResource(R.drawable.icon_voice_pause);
        mIvCenterPlay.setVisibility(View.GONE);
        // Removing first keeps a single tick chain alive when startPlay is called while already
        // playing.
        mHandler.removeMessages(MESSAGE_TICK);
        mHandler.sendEmptyMessageDelayed(MESSAGE_TICK, 1000);
    }

    public void pausePlay() {
        // Clearing this cancels a start still waiting for preparation.
        mStartWhenPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        mHandler.removeMessages(MESSAGE_TICK);
        mIvPlay.setImageResource(R.drawable.icon_voice_play);
    }

    /**
     * A seek made by the app (resume, rewind) moves the allowed point with it and checks no mark on the way.
     */
    public void seekTo(int msec) {
        // Before preparation only the last requested position is kept; onPrepared replays it
        // through this method.
        if (mMediaPlayer == null || !mPrepared) {
            mPendingSeek = msec;
            return;
        }
        mMediaPlayer.seekTo(msec);
        // Example: a resume seek to 600000 with a face mark at 300000 gives from = 600000 on the
        // next tick, so the mark is skipped, and drags up to 600000 become allowed.
        mLastPosition = msec;
        mMaxPlayed = Math.max(mMaxPlayed, msec);
        mSbProgress.setProgress(msec);
        mTvCurrent.setText(format(msec));
    }

    public int getCurrentPosition() {
        // Milliseconds from the player narrowed to int; 0 when there is no player.
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getDuration();
    }

    /**
     * The face check is over (passed, or rewound by the caller): playback may pass the marks again.
     */
    public void sendFaceCheckMessage() {
        mWaitingFaceCheck = false;
        // Example: rewound to 250000 with a mark at 300000, the next tick that crosses 300000
        // pauses again; without a rewind the position already lies past the mark.
        mLastPosition = getCurrentPosition();
    }

    /**
     * The pending pop-up question was answered.
     */
    public void sendBulletQuestionMessage() {
        if (mPendingQuestion != null) {
            // Records the id so the same question is not raised again, then resumes; with no
            // pending question it only resumes.
            mAnsweredIds.add(mPendingQuestion.getId());
            mPendingQuestion = null;
        }
        startPlay();
    }

    public void onDestroy() {
        // Drops ticks and any countdown before releasing; a later startPlay opens a fresh player,
        // with positions, marks and answered ids left as they were.
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Must be set before seekTo and startPlay below, or both would defer again.
        mPrepared = true;
        mSbProgress.setMax(getDuration());
        mTvTotal.setText(format(getDuration()));
        // Applies the speed chosen before preparation.
        applySpeed();
        if (mPendingSeek >= 0) {
            seekTo(mPendingSeek);
            // Cleared after seekTo, which no longer defers now that mPrepared is set.
            mPendingSeek = -1;
        }
        if (mStartWhenPrepared) {
            mStartWhenPrepared = false;
            startPlay();
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Hides the thumbnail on the first rendered frame, then forwards every info event and
        // returns the listener's result, or false when there is none.
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mIvThumbnail.setVisibility(View.GONE);
        }
        return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Stops ticks and pins the bar and label to the duration, then reports completion to the
        // info listener with extra 0.
        mHandler.removeMessages(MESSAGE_TICK);
        mSbProgress.setProgress(getDuration());
        mTvCurrent.setText(format(getDuration()));
        mIvPlay.setImageResource(R.drawable.icon_voice_play);
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(mp, MEDIA_INFO_PLAY_COMPLETE, 0);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Toast.makeText(mActivity, "视频加载失败", Toast.LENGTH_SHORT).show();
        return true;
    }

    private void open() {
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Reuses the error toast with what = 1, then releases the player so mMediaPlayer is
            // null again and a later startPlay tries to open once more.
            onError(mMediaPlayer, 1, 0);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void onTick() {
        // A paused or missing player ends the tick chain; startPlay starts a new one.
        if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
            return;
        }
        int position = getCurrentPosition();
        mSbProgress.setProgress(position);
        mTvCurrent.setText(format(position));
        // A mark fires when from < mark <= position. Example: from 299500, position 300400 and a
        // face mark at 300000 (5 minutes) fires; the next tick has from 300400 and does not fire
        // again.
        int from = mLastPosition;
        mLastPosition = position;
        mMaxPlayed = Math.max(mMaxPlayed, position);
        // The trial check comes first, so at the limit no other check runs; a limit of 60 stops
        // once the position reaches 60000.
        if (mCharge && position >= mMaxPlaytime * 1000) {
            pausePlay();
            showTip("试看结束", null);
            return;
        }
        // At most one check fires per tick, face before hang before question; one skipped this way
        // fires only if its mark is crossed again, because mLastPosition has already moved past
        // it.
        for (int mark : mFaceMarks) {
            if (from < mark && position >= mark) {
                pausePlay();
                mWaitingFaceCheck = true;
                if (mOnCheckListener != null) {
                    mOnCheckListener.onFaceCheck(false);
                }
                return;
            }
        }
        for (int mark : mHangMarks) {
            if (from < mark && position >= mark) {
                pausePlay();
                mWaitingHangCheck = true;
                showTip("您还在学习吗？", "继续学习");
                return;
            }
        }
        for (BulletQuestionBean question : mQuestions) {
            // Question time is in seconds; 90 becomes the mark 90000.
            int mark = question.getTime() * 1000;
            if (from < mark && position >= mark && !mAnsweredIds.contains(question.getId())) {
                pausePlay();
                mPendingQuestion = question;
                if (mOnCheckListener != null) {
                    mOnCheckListener.onAnswerCheck(question.getQuestionId(), question.getId());
                }
                return;
            }
        }
        // Rescheduled only when no check paused playback, so every such pause ends the chain.
        mHandler.sendEmptyMessageDelayed(MESSAGE_TICK, 1000);
    }

    private void applySpeed() {
        // mSpeedIndex stays inside SPEEDS because the button wraps it and the off switch zeroes
        // it; 1f is shown as 1.0X and 1.25f as 1.25X.
        float speed = SPEEDS[mSpeedIndex];
        mTvSpeed.setText(speed + "X");
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    private void showTip(String tip, String action) {
        mTipBar.setVisibility(View.VISIBLE);
        mTvTip.setText(tip);
        // A null action hides the button, as for the countdown and trial-end tips, so those tips
        // offer no button.
        mTvTipAction.setVisibility(action == null ? View.GONE : View.VISIBLE);
        mTvTipAction.setText(action);
    }

    private boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Keeps entries that are plain digits after trimming and converts minutes to milliseconds: " 5
     * " becomes 300000, while "1.5" and "-2" are dropped; values above 35791 minutes overflow int.
     */
    private static List<Integer> toMarks(List<String> minutes) {
        List<Integer> marks = new ArrayList<>();
        for (String minute : minutes) {
            if (!TextUtils.isEmpty(minute) && TextUtils.isDigitsOnly(minute.trim())) {
                marks.add(Integer.parseInt(minute.trim()) * 60 * 1000);
            }
        }
        return marks;
    }

    private static String format(int msec) {
        int seconds = msec / 1000;
        // There is no hour field and minutes are not capped at 59, so 3725000 ms gives 62:05.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
