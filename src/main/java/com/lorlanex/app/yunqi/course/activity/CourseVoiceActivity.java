/*
 * Plays a course's audio lessons one at a time, moving between them with previous/next buttons,
 * the course directory list and automatic continuation after a track ends. Control starts in init
 * with a class-detail request. onGetClassDetailSuccess appends the media URI and prepares a shared
 * MediaPlayer. onPrepared then starts playback, asks for the saved position and starts two Handler
 * message chains. Message 123 refreshes the seek bar and time label each second, while
 * MESSAGE_SECOND counts seconds and sends a play-position report, restarting only after
 * onSendPlayNoteSuccess. The flags mIsPause, mIsCompletion, mIsBack and isMusicLoadSuccess are
 * shared between the button handlers, player callbacks and lifecycle methods, and leaving sends a
 * final report before the screen closes.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SeekBar;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.adapter.CourseDirectoryAdapter;
import com.lorlanex.app.yunqi.course.bean.BulletQuestionSettingBean;
import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.bean.VideoLastPlayBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.ClassDetailPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseVoiceBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程音频界面
 */
public class CourseVoiceActivity extends BaseActivity<CourseContract.IClassDetailView, CourseContract.AbstractClassDetailPresenter, ModuleActivityCourseVoiceBinding>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, CourseContract.IClassDetailView, ExpandableListView.OnChildClickListener {

    /**
     * Id of the lesson now shown. It is replaced by previous/next, auto-continue and directory
     * clicks before each detail request, and is sent with every start, finish and play-position
     * report.
     */
    public String mClassId;
    private String mCourseId;

    private String mTitle;
    private boolean mIsPause;       //是否暂停
    private boolean mIsBack;        //是否按下返回键
    private MediaPlayer mMediaPlayer;

    /**
     * Media URIs of loaded lessons in load order. One entry is appended per successful detail load
     * and none are removed; mCurrPostion points at the newest.
     */
    private List<String> mVoiceList;
    /**
     * Track length in milliseconds from the prepared player. It is also the seek bar maximum, so
     * bar progress and player positions share one unit.
     */
    private int mDuration;
    private int mCurrPostion = 0;
    /**
     * Ticks of the MESSAGE_SECOND chain. A report is sent when the count reaches 10, and the count
     * then restarts at 1.
     */
    private int mSecond = 1;     //音频播放计时 秒数
    private ClassDetailBean mBean;                //课程详情信息
    private List<CourseDirectoryBean> mDirectoryList;    //目录数据
    /**
     * Set when a track ends and its timer chain has been removed, so the next play press knows it
     * must restart that chain.
     */
    private boolean mIsCompletion;      //当前音频是否播放完毕
    private static final int MESSAGE_SECOND = 0;

    @Override
    protected ModuleActivityCourseVoiceBinding getViewBinding() {
        return ModuleActivityCourseVoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter(this);
    }

    @Override
    public void init() {
        // The three extras are read once; mTitle is passed on unchanged to the video, text and
        // live screens opened from the directory.
        mClassId = getIntent().getStringExtra("classId");
        mCourseId = getIntent().getStringExtra("courseId");
        mTitle = getIntent().getStringExtra("title");
        mBinding.rlPageTitle.tvTitle.setText("音频详情");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.ivVoiceLast.setOnClickListener(this);
        mBinding.ivVoiceNext.setOnClickListener(this);
        mBinding.ivPlayAndPuase.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.tvVoiceTitle);
        TextUtil.setTextMedium(mBinding.tvDirectory);
        mVoiceList = new ArrayList<>();
        mBinding.elVoiceDirectory.setOnChildClickListener(this);
        mBinding.sbProgress.setOnSeekBarChangeListener(this);
        // Starts the load chain: the detail reply prepares the player and also requests the
        // directory.
        getPresenter().onGetClassDetail(mCourseId, mClassId, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://返回键
                mIsBack = true;
                // Sends the position in seconds with the finish flag. The activity closes in
                // onSendPlayNoteSuccess or onError, once this request is answered.
                getPresenter().onSendPlayNote(mClassId, (mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() / 1000 : 0) + "", "audio", true);
                break;
            case R.id.iv_play_and_puase://播放暂停
                // Start and pause are only called once the player has reached onPrepared.
                if (isMusicLoadSuccess) {
                    if (mIsPause) {
                        mMediaPlayer.start();
                        mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_pause);
                        mHandler.sendEmptyMessage(123);
                        // A manual pause removes only message 123, so the MESSAGE_SECOND chain
                        // keeps counting. It needs a fresh post only after onCompletion has
                        // removed it.
                        if (mIsCompletion) {
                            mHandler.sendEmptyMessage(MESSAGE_SECOND);
                            mIsCompletion = false;
                        }
                    } else {
                        // Zero progress means playback has not advanced, so no pause happens and
                        // only a toast is shown.
                        if (mBinding.sbProgress.getProgress() > 0) {
                            mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_play);
                            mMediaPlayer.pause();
                            mHandler.removeMessages(123);
                        } else {
                            showToast("未开始播放");
                        }
                    }
                    mIsPause = !mIsPause;
                } else {
                    showToast("未开始播放");
                }
                break;
            case R.id.iv_voice_last://上一条音频
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
                // Both chains stop before switching, so no progress refresh or position report
                // runs for the old lesson while the new detail loads. This button is clickable
                // only when the previous lesson is audio.
                mHandler.removeMessages(123);
                mHandler.removeMessages(MESSAGE_SECOND);
                mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_play);
                mClassId = mBean.getPreLessonId();
                getPresenter().onGetClassDetail(mCourseId, mClassId, true);
                break;
            case R.id.iv_voice_next://下一条音频
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
                mHandler.removeMessages(123);
                mHandler.removeMessages(MESSAGE_SECOND);
                mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_play);
                // mClassId is updated before the request so the detail reply and later reports use
                // the new lesson id.
                mClassId = mBean.getNextLessonId();
                getPresenter().onGetClassDetail(mCourseId, mBean.getNextLessonId(), true);
                break;
        }
    }

    @Override
    public void onGetCourseDirectorySuccess(List<CourseDirectoryBean> list) {
        // The list is kept for onChildClick, which indexes it with the clicked group and child
        // positions.
        mDirectoryList = list;
        mBinding.elVoiceDirectory.setAdapter(new CourseDirectoryAdapter(this, list));
        // Groups with no lessons are expanded; onChildClick then reads such a group's own type and
        // id as a single lesson.
        for (int i = 0; i < mDirectoryList.size(); i++) {
            if (mDirectoryList.get(i).getLessons() == null || mDirectoryList.get(i).getLessons().size() == 0) {
                mBinding.elVoiceDirectory.expandGroup(i);
            }
        }
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetailBean bean) {
        // The lesson id is stored under the "vodeo_id" key on every reply. The directory is
        // requested before the null check, so it refreshes even when no detail came back.
        SpUtils.putString("vodeo_id", mClassId);
        getPresenter().onGetCourseDirectory(mCourseId, true);
        if (bean == null) {
            return;
        }
        mBinding.tvVoiceTitle.setText(bean.getTitle());
        // Next is enabled only when a next lesson exists and its type is "audio"; other lesson
        // types are opened from the directory instead.
        if (TextUtils.isEmpty(bean.getNextLessonId()) || TextUtils.isEmpty(bean.getNextLessonType())
                || !bean.getNextLessonType().equals("audio")) {
            mBinding.ivVoiceNext.setImageResource(R.drawable.icon_voice_no_next);
            mBinding.ivVoiceNext.setClickable(false);
        } else {
            mBinding.ivVoiceNext.setImageResource(R.drawable.icon_voice_next);
            mBinding.ivVoiceNext.setClickable(true);
        }
        if (TextUtils.isEmpty(bean.getPreLessonId()) || TextUtils.isEmpty(bean.getPreLessonType())
                || !bean.getPreLessonType().equals("audio")) {
            mBinding.ivVoiceLast.setImageResource(R.drawable.icon_voice_no_last);
            mBinding.ivVoiceLast.setClickable(false);
        } else {
            mBinding.ivVoiceLast.setImageResource(R.drawable.icon_voice_last);
            mBinding.ivVoiceLast.setClickable(true);
        }
        // mBean is replaced only for non-null replies. The previous/next handlers and onCompletion
        // read their neighbour ids from it.
        mBean = bean;
        if (TextUtils.isEmpty(bean.getMediaUri())) {
            showToast("文件不存在");
            return;
        }
        // Appending the URI and then pointing mCurrPostion at the last entry makes initMediaPlayer
        // load this lesson's URI.
        mVoiceList.add(bean.getMediaUri());
        mCurrPostion = mVoiceList.size() - 1;
        try {
            initMediaPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("文件不存在");
        }
    }

    /**
     * 视频上次播放时间请求成功
     *
     * @param bean
     */
    @Override
    public void onGetVideoLastPlayTimeSuccess(VideoLastPlayBean bean) {
        // The saved play time is in seconds; multiplying by 1000 gives the millisecond position
        // seekTo takes, so "75" seeks to 75000. A zero or missing value leaves playback at the
        // start.
        if (bean != null && bean.getPlaytime() != null && Integer.parseInt(bean.getPlaytime()) > 0) {
            mMediaPlayer.seekTo(Integer.parseInt(bean.getPlaytime()) * 1000);
        }
    }

    /**
     * 完成课时学习请求成功
     */
    @Override
    public void onFinishLeamClassSuccess() {
        //当前课程学习完毕，刷新课程目录数据
        getPresenter().onGetCourseDirectory(mCourseId, true);
    }

    /**
     * 发送播放记录成功
     */
    @Override
    public void onSendPlayNoteSuccess() {
        // When the user is leaving, success of the final report closes the screen. Otherwise the
        // timer chain, which stopped itself when it sent the report, restarts one second later.
        if (mIsBack)
            finish();
        else
            mHandler.sendEmptyMessageDelayed(MESSAGE_SECOND, 1000);
    }

    private void initMediaPlayer() throws IOException {
        // The player is created lazily and reused for later lessons until a directory audio click
        // or onDestroy releases it. The completion listener is attached once, at creation.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
        }
        if (!TextUtils.isEmpty(mVoiceList.get(mCurrPostion))) {
            mMediaPlayer.setLooping(false);
            // reset puts the reused player back in the idle state, which setDataSource requires.
            // prepareAsync returns at once, and onPrepared runs when the source is ready.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mVoiceList.get(mCurrPostion));
            mMediaPlayer.prepareAsync();
        }
        mMediaPlayer.setOnPreparedListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Order here: record the lesson start, fetch the saved position (its reply seeks), start
        // playing, then size the seek bar to the duration and start both message chains.
        getPresenter().onStartLeamClass(mCourseId, mClassId, true);
        getPresenter().onGetVideoLastPlayTime(mClassId, false);
        mMediaPlayer.start();
        mIsPause = false;
        isMusicLoadSuccess = true;
        mDuration = mMediaPlayer.getDuration();
        mBinding.tvTotalProgress.setText(formatDuring(mDuration));
        mBinding.sbProgress.setMax(mDuration);
        mHandler.sendEmptyMessage(123);
        mHandler.sendEmptyMessageDelayed(MESSAGE_SECOND, 1000);
        mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_pause);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A player flagged as paused is ignored.
        if (mIsPause) {
            return;
        }
        if (isFinishing()) {       //界面正在关闭时不再处理
            return;
        } else {
            // mCurrPostion is set to the newest URI on each load, so this branch runs for the
            // loaded track. It resets the timer count to 1, stops both chains, shows the play icon
            // and reports the lesson finished with the app's user id.
            if (mCurrPostion == mVoiceList.size() - 1) {
                mIsCompletion = true;
                mSecond = 1;
                mIsPause = true;
                mMediaPlayer.pause();
                mHandler.removeMessages(123);
                mHandler.removeMessages(MESSAGE_SECOND);
                mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_play);
                getPresenter().onFinishLeamClass(mCourseId, mClassId, YqApplication.getContext().getUid(), true);
            }
            //下一课时为音频时继续播放
            if (!TextUtils.isEmpty(mBean.getNextLessonId()) && !mBean.getNextLessonId().equals("-1")) {
                if ("audio".equals(mBean.getNextLessonType())) {
                    mClassId = mBean.getNextLessonId();
                    getPresenter().onGetClassDetail(mCourseId, mClassId, true);
                }
            }
        }
    }

    //更换音频
    private void changeVoice() {
        // Does nothing before any URI is loaded. Otherwise it rewinds the bar, stops the progress
        // chain and reloads the current list entry into the stopped player.
        if (mVoiceList.size() > 0) {
            mBinding.sbProgress.setProgress(0);
            mHandler.removeMessages(123);
            mMediaPlayer.stop();
            try {
                initMediaPlayer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 123：刷新播放进度；MESSAGE_SECOND：播放计时，每10秒上报一次播放位置
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The position is read from the player on each tick, so the bar follows seeks as well
            // as normal playback.
            if (msg.what == 123) {
                mBinding.sbProgress.setProgress(mMediaPlayer.getCurrentPosition());
                mBinding.tvCurrentProgress.setText(formatDuring(mMediaPlayer.getCurrentPosition()));
                // Reposts itself every second, so the progress keeps refreshing until message 123
                // is removed on pause, switch or completion.
                mHandler.sendEmptyMessageDelayed(123, 1000);
            } else if (msg.what == MESSAGE_SECOND) {
                // Timing: onPrepared posts the first tick at 1 s with the count at 1. The ticks
                // from 1 s to 9 s raise it to 10, and the tick at 10 s sends the report and stops
                // the chain. onSendPlayNoteSuccess restarts it, so reports come about every ten
                // seconds plus request time.
                if (mSecond == 10) {
                    mSecond = 1;
                    // The position is sent in whole seconds, so 61500 ms becomes "61".
                    getPresenter().onSendPlayNote(mClassId, mMediaPlayer.getCurrentPosition() / 1000 + "", "audio", false);
                    mHandler.removeMessages(MESSAGE_SECOND);
                } else {
                    mSecond++;
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SECOND, 1000);
                }
            }
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and handler updates, so the time label follows the thumb while
        // it is dragged.
        mBinding.tvCurrentProgress.setText(formatDuring(seekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens once, on release, not on every drag step. Bar progress is already in
        // milliseconds.
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    /**
     * 格式化音频时长
     *
     * @param mss
     * @return
     */
    public static String formatDuring(long mss) {
        // Hours are discarded. 3725000 ms (1 h 2 min 5 s) gives minutes 2 and seconds 5, formatted
        // as "02:05"; each part is zero-padded to two digits.
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return (minutes < 10 ? "0" + minutes : minutes + "") + ":" + (seconds < 10 ? "0" + seconds : seconds + "");
    }

    @Override
    public void onBackPressed() {
        mIsBack = true;
        // Same as the title-bar back button: finishing waits for the play record to be
        // answered.
        getPresenter().onSendPlayNote(mClassId, (mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() / 1000 : 0) + "", "audio", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes any loaded player that is not playing and has mIsPause set. This covers both the
        // pause from onPause and a pause made with the button. The directory is refreshed and both
        // chains restart at once.
        if (mMediaPlayer != null && isMusicLoadSuccess) {
            if (!mMediaPlayer.isPlaying() && mIsPause) {
                SpUtils.putString("vodeo_id", mClassId);
                getPresenter().onGetCourseDirectory(mCourseId, true);
                mIsPause = !mIsPause;
                mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_pause);
                mHandler.sendEmptyMessage(123);
                mHandler.sendEmptyMessage(MESSAGE_SECOND);
                mMediaPlayer.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is paused here, so an ended or already paused track keeps its
        // state. Both chains stop while the screen is hidden.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mIsPause = true;
            mHandler.removeMessages(123);
            mHandler.removeMessages(MESSAGE_SECOND);
            mBinding.ivPlayAndPuase.setImageResource(R.drawable.icon_voice_play);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and dropped. Every pending handler message is then removed before
        // the handler is cleared, so no queued refresh reaches the released player.
        mBinding.sbProgress.setProgress(0);
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * True from onPrepared until a directory audio click tears the player down; it gates
     * play/pause and the resume in onResume.
     */
    private boolean isMusicLoadSuccess = false;

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Every error except code 1001 goes to the base class handling; 1001 skips it.
        if (errorCode != 1001) {
            super.onError(errorMsg, errorCode);
        }
        // A failed leaving report still closes the screen.
        if (mIsBack) {
            finish();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String type = "";
        String lessonId = "";
        int liveState = 0;
        String webinarId = "";
        int isLock;
        String recordState;
        // A group without lessons is itself a lesson, so its own fields are read; otherwise the
        // clicked child lesson's fields are read.
        if (mDirectoryList.get(groupPosition).getLessons() == null || mDirectoryList.get(groupPosition).getLessons().size() == 0) {
            type = mDirectoryList.get(groupPosition).getType();
            lessonId = mDirectoryList.get(groupPosition).getId();
            liveState = mDirectoryList.get(groupPosition).getLiveState();
            webinarId = mDirectoryList.get(groupPosition).getWebinarId();
            isLock = mDirectoryList.get(groupPosition).getIsLock();
            recordState = mDirectoryList.get(groupPosition).getRecordState();
        } else {
            type = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getType();
            lessonId = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getId();
            liveState = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getLiveState();
            webinarId = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getWebinarId();
            isLock = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getIsLock();
            recordState = mDirectoryList.get(groupPosition).getLessons().get(childPosition).getRecordState();
        }
        // A locked lesson returns false and opens nothing.
        if (isLock == 1) {
            showToast("请先完成上一个课时学习");
            return false;
        }
        switch (type) {
            case "video":
                Intent intent1 = new Intent(this, CourseVideoActivity.class);
                intent1.putExtra("classId", lessonId);
                intent1.putExtra("courseId", mCourseId);
                intent1.putExtra("title", mTitle);
                startActivity(intent1);
                break;
            case "audio":
                //清空音频播放进度后重新加载
                mBinding.sbProgress.setProgress(0);
                mBinding.tvCurrentProgress.setText("00:00");
                mBinding.tvTotalProgress.setText("00:00");
                mHandler.removeMessages(123);
                mHandler.removeMessages(MESSAGE_SECOND);
                // The count restarts at 0 here instead of 1, so the first report after this switch
                // comes after 11 ticks rather than 10.
                mSecond = 0;
                // The old player is fully released and nulled so initMediaPlayer builds a new one
                // with its listeners. isMusicLoadSuccess stays false until the new track reaches
                // onPrepared.
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                }
                isMusicLoadSuccess = false;
                mMediaPlayer = null;
                mClassId = lessonId;
                getPresenter().onGetClassDetail(mCourseId, mClassId, true);
                getPresenter().onGetCourseDirectory(mCourseId, true);
                break;
            case "text":
                Intent intent2 = new Intent(this, CourseGraphicActivity.class);
                intent2.putExtra("classId", lessonId);
                intent2.putExtra("courseId", mCourseId);
                intent2.putExtra("title", mTitle);
                startActivity(intent2);
                break;
            case "live":
                Intent intent = new Intent(this, CourseLiveActivity.class);
                intent.putExtra("classId", lessonId);
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("title", mTitle);
                intent.putExtra("liveRoomId", webinarId);
                // liveState 0 only shows a toast, 1 opens the live screen, and 2 opens it only
                // when recordState is "generated"; other values open nothing.
                if (liveState == 0) {
                    showToast("直播未开始");
                } else if (liveState == 1) {
                    startActivity(intent);
                } else if (liveState == 2) {
                    if ("generated".equals(recordState))
                        startActivity(intent);
                    else
                        showToast("直播已结束");
                }
                break;
        }
        // Every unlocked click is reported as handled, including types not matched above.
        return true;
    }

    @Override
    public CourseContract.IClassDetailView createView() {
        return this;
    }

    @Override
    public void onStartLeamClassSuccess() {
    }

    /**
     * 视频弹幕问题设置获取成功
     */
    @Override
    public void onGetVideoCourseBulletQuestionSettingSuccess(List<BulletQuestionSettingBean> bean) {
    }
}
