/*
 * Plays one lesson's video and keeps the server and a local database told where the viewer is.
 * init reads the lesson from the intent. When NetworkUtils.getNetworkType returns 0, 1 or -1, init
 * plays a downloaded file recorded in the local database; otherwise it asks the presenter for the
 * lesson detail, and onGetClassDetailSuccess builds the player and its sources, then requests
 * bullet-question settings and the last play time. The player calls back through onInfo,
 * onFaceCheck and onAnswerCheck; rendering start seeks to a saved position and starts a one-second
 * Handler that reports the position about every ten seconds. Leaving through back or the title
 * button reports the position first and finishes only when the presenter answers.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.adapter.CoursePagerAdapter;
import com.lorlanex.app.yunqi.course.bean.BulletQuestionSettingBean;
import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.bean.VideoLastPlayBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.fragment.CourseVideoAnswerFragment;
import com.lorlanex.app.yunqi.course.fragment.CourseVideoDirectoryFragment;
import com.lorlanex.app.yunqi.course.presenter.ClassDetailPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseVideoBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.db.VideoProgressEntity;
import com.lorlanex.app.yunqi.framework.util.ActivityUtils;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.PracticeActivity;
import com.fenlato.ijkplay.bean.BulletQuestionBean;
import com.fenlato.ijkplay.bean.VideoijkBean;
import com.fenlato.ijkplay.listener.OnShowThumbnailListener;
import com.fenlato.ijkplay.utils.NetworkUtils;
import com.fenlato.ijkplay.widget.PlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as its own presenter view and as the player's check and info listener, so presenter
 * answers, player events and activity results all land on this one object and share its fields.
 */
public class CourseVideoActivity extends BaseActivity<CourseContract.IClassDetailView, CourseContract.AbstractClassDetailPresenter, ModuleActivityCourseVideoBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        CourseContract.IClassDetailView, PlayerView.OnCheckListener, IMediaPlayer.OnInfoListener {

    /**
     * Request code for the bullet-question practice screen; onActivityResult matches it to resume
     * the question flow.
     */
    private static final int ACTIVITY_REQUEST_QUESTION_CODE = 1090;
    /**
     * Request code for face verification; onActivityResult handles both its success result and
     * FaceVerificationActivity.ACTIVITY_RESULT_FACE_CODE_FAIL.
     */
    private static int ACTIVITY_REQUEST_FACE_CODE = 2001;
    public String mClassId;
    public String mCourseId;
    public String mCourseName;
    public String mClassName;
    /**
     * Start position taken from the intent; onInfo multiplies it by 1000 before seeking when mType
     * is 1 and uses it unscaled otherwise, and it is cleared when a video completes.
     */
    private int mProgress;
    /**
     * From the intent; 1 switches the progress scaling above, and 0 makes the first HLS source the
     * selected one.
     */
    private int mType;
    /**
     * Index 0 is the directory page and index 1 the answer page; the casts in several callbacks
     * rely on this order.
     */
    private List<Fragment> mFragmentList;
    /**
     * Player layout inflated once and reused: each new PlayerView is built on it and it is
     * re-added to flIjk after removeAllViews.
     */
    private View mRootView;
    private int mNetState;
    /**
     * Set when a finished video moves on to the next lesson so the next detail load turns on the
     * player's countdown; reset right after.
     */
    public boolean mIsNextVideo;
    /**
     * Last play time from the server, multiplied by 1000 when seeking; reset to 0 on each detail
     * load, so it only applies if its answer arrives before rendering starts.
     */
    private int mLastTime;
    /**
     * Null until a source is set up; many callbacks check for null before use.
     */
    public PlayerView mPlayer;
    private static final int MESSAGE_SEND_VIDEO_PROGRESS = 1009;
    /**
     * Tick counter for mHandler: it starts at 1 and a report is sent when it reaches 11, so ten
     * one-second ticks pass between reports.
     */
    private int mVideoProgressTime = 1;
    /**
     * Marks that the user is leaving, so the next play-note success or any error finishes the
     * activity instead of restarting the timer.
     */
    private boolean mIsBack;

    /**
     * Kept for onInfo, which reads the next lesson's type and id from it when the current video
     * ends.
     */
    private ClassDetailBean mDetailBean;

    @Override
    protected ModuleActivityCourseVideoBinding getViewBinding() {
        return ModuleActivityCourseVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.IClassDetailView createView() {
        return this;
    }

    @Override
    public CourseContract.AbstractClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter(this);
    }


    @Override
    public void init() {
        // Page title text shown in the header.
        mBinding.rlPageTitle.tvTitle.setText("课程详情");
        mClassId = getIntent().getStringExtra("classId");
        mCourseId = getIntent().getStringExtra("courseId");
        mNetState = NetworkUtils.getNetworkType(this);
        mCourseName = getIntent().getStringExtra("title");
        mClassName = getIntent().getStringExtra("className");
        // Defaults to 0 when absent, which leaves seeking to the server's last play time.
        mProgress = getIntent().getIntExtra("progress", 0);
        mType = getIntent().getIntExtra("type", 0);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvDownload.setOnClickListener(this);
        mBinding.tvVideoDirectory.setOnClickListener(this);
        mBinding.tvVideoAnswer.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.tvVideoTitle);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CourseVideoDirectoryFragment());
        mFragmentList.add(new CourseVideoAnswerFragment());

        mBinding.vpVideo.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), mFragmentList));
        mBinding.vpVideo.setOnPageChangeListener(this);
        // With two pages this is 1, so the page not shown is kept alive and the fragment calls in
        // the callbacks find it built.
        mBinding.vpVideo.setOffscreenPageLimit(mFragmentList.size() - 1);

        // Highlights the directory tab to match the pager's first page.
        selectTab(0);
        getLayoutInflater();
        mRootView = LayoutInflater.from(this).inflate(R.layout.module_player_view_player, null);

        mNetState = NetworkUtils.getNetworkType(this);

        // Only these three network type values take the local-file path; every other value loads
        // the lesson from the server.
        if ((mNetState == 0 || mNetState == 1 || mNetState == -1)) {
            mPlayer = new PlayerView(CourseVideoActivity.this, mRootView);
            // If no row exists for the class nothing is added to flIjk and no server request is
            // made, though mPlayer is already set.
            List<FileListEntity> list = DbUtils.getInstance().queryClassId(mClassId);
            if (list.size() > 0) {
                String down = list.get(0).getDown();
                File file = new File(down);
                // A database row whose file is gone is removed so the next visit does not find it
                // again.
                if (!file.exists()) {
                    DbUtils.getInstance().deleteDataFromId(mClassId);
                    showToast("视频不存在");
                    return;
                }

                mBinding.flIjk.addView(mRootView);
                List<VideoijkBean> list1 = new ArrayList<>();
                VideoijkBean index1 = new VideoijkBean();
                // Id 999 marks the local source; HLS sources from the server use ids from 0.
                index1.setId(999);
                index1.setSelect(true);
                index1.setRemarks("本地视频");
                index1.setStream("本地视频");
                index1.setUrl(down);
                list1.add(index1);
                mPlayer.setTitle(mClassName);
                mPlayer.setPlaySource(list1);
                mPlayer.startPlay();
                // Type 1 scales progress by 1000, e.g. 90 becomes a seek to 90000.
                if (mType == 1) {
                    if (mProgress > 0) {
                        mPlayer.seekTo((int) Math.rint(mProgress * 1000));
                    }
                }
            }
        } else {
            getData();
        }
    }

    private void getData() {
        getPresenter().onGetClassDetail(mCourseId, mClassId, true);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                mIsBack = true;
                // Same exit path as onBackPressed: report the position first, finish on the answer.
                if (mPlayer == null) {
                    finish();
                    break;
                }
                getPresenter().onSendPlayNote(mClassId, mPlayer.getCurrentPosition() / 1000 + "", "video", true);
                break;
            case R.id.tv_download:
                // The download screen gets the course id under the key mCourseId and the course
                // name under title.
                startActivity(new Intent(this, CourseDownloadActivity.class)
                        .putExtra("mCourseId", mCourseId)
                        .putExtra("title", mCourseName));
                break;
            case R.id.tv_video_directory:
                selectTab(0);
                // Tab clicks move the pager too; onPageSelected then calls selectTab again with
                // the same index.
                mBinding.vpVideo.setCurrentItem(0);
                break;
            case R.id.tv_video_answer:
                selectTab(1);
                mBinding.vpVideo.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onGetCourseDirectorySuccess(List<CourseDirectoryBean> data) {
        // A null list leaves the directory page as it was.
        if (data == null) {
            return;
        }
        ((CourseVideoDirectoryFragment) mFragmentList.get(0)).setData(data);
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetailBean data) {
        // Records the playing lesson id under this key in shared preferences; onResume writes it
        // again.
        SpUtils.putString("vodeo_id", mClassId);
        getPresenter().onGetCourseDirectory(mCourseId, true);
        mLastTime = 0;
        // Keeps the screen on while this window shows the lesson.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mDetailBean = data;
        mBinding.tvVideoTitle.setText(data.getTitle());
        mClassName = data.getTitle();
        // Clears any earlier player view, since each detail load builds a fresh PlayerView on the
        // same root view.
        mBinding.flIjk.removeAllViews();
        mBinding.flIjk.addView(mRootView);
        mPlayer = new PlayerView(CourseVideoActivity.this, mRootView);
        mPlayer.setTitle(data.getTitle());
        mPlayer.setScaleType(2);
        // Dragging on the progress bar is set from isForbidDragging == 1, and fast playback from
        // isHighSpeed == 1.
        mPlayer.setProgressBarTouch(data.getIsForbidDragging() == 1);
        mPlayer.forbidTouch(false);
        mPlayer.setOpeningTimes(data.getIsHighSpeed() == 1);
        List<String> list = new ArrayList<>();
        // Face checks run at the listed minutes: "5,10" gives two entries, and a string without a
        // comma becomes a single entry holding the whole string.
        if (data.getIsStudyMonitor() == 1) {
            if (!TextUtils.isEmpty(data.getCheckEveryMinStr()) && data.getCheckEveryMinStr().contains(",")) {
                // Arrays.asList returns a fixed-size list backed by the split array.
                list = Arrays.asList(data.getCheckEveryMinStr().split(","));
            } else {
                list.add(data.getCheckEveryMinStr());
            }
            mPlayer.setFaceCheck(true, list);
        } else {
            mPlayer.setFaceCheck(false, list);
        }

        List<String> list2 = new ArrayList<>();
        // Unlike face checks, hang checks also need a non-empty alert string; otherwise they are
        // turned off with an empty list.
        if (data.getIsHookMonitor() == 1 && !TextUtils.isEmpty(data.getAlertEveryMinStr())) {
            if (!TextUtils.isEmpty(data.getAlertEveryMinStr()) && data.getAlertEveryMinStr().contains(",")) {
                list2 = Arrays.asList(data.getAlertEveryMinStr().split(","));
            } else {
                list2.add(data.getAlertEveryMinStr());
            }
            mPlayer.setHangCheck(true, list2);
        } else {
            mPlayer.setHangCheck(false, list2);
        }
        mPlayer.hideHideTopBar(true);
        mPlayer.hideCenterPlayer(true);
        mPlayer.setChargeTie(false, 0);
        mPlayer.setNetWorkTypeTie(true);

        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
            }
        });
        //本地播放文件
        List<VideoijkBean> list1 = new ArrayList<>();
        // A downloaded copy, when its file exists, goes first in the source list ahead of the
        // streams.
        List<FileListEntity> list3 = DbUtils.getInstance().queryClassId(mClassId);
        if (list3.size() > 0) {
            String down = list3.get(0).getDown();
            File file = new File(down);
            if (file.exists()) {
                VideoijkBean index1 = new VideoijkBean();
                index1.setId(999);
                index1.setSelect(true);
                index1.setRemarks("本地视频");
                index1.setStream("本地视频");
                index1.setUrl(down);
                list1.add(index1);
            }
        }

        // Each HLS entry becomes one source: with a local file and two streams the list holds ids
        // 999, 0 and 1.
        if (data.getMediaHLSUri() != null && data.getMediaHLSUri().getContent() != null && data.getMediaHLSUri().getContent().size() > 0) {
            List<ClassDetailBean.MediaHLSUri.VideoContent> list2s = data.getMediaHLSUri()
                    .getContent();
            for (int i = 0; i < list2s.size(); i++) {
                VideoijkBean index1 = new VideoijkBean();
                index1.setId(i);
                index1.setRemarks(list2s.get(i).getHd());
                // Selection flags are set only for mType 0, where the first stream is selected and
                // the rest are not.
                if (mType == 0) {
                    if (i == 0) {
                        index1.setSelect(true);
                    } else {
                        index1.setSelect(false);
                    }
                }
                index1.setUrl(list2s.get(i).getSrc());   //设置播放源
                index1.setStream(list2s.get(i).getName());

                list1.add(index1);
            }
        }
        // With no local file and no stream the player keeps no source and the follow-up requests
        // below are not made.
        if (list1.size() == 0) {
            showToast("文件不存在");
            return;
        }
        mPlayer.setPlaySource(list1);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnCheckListener(this);
        if (mIsNextVideo) {
            mPlayer.setCountDown(true);
        }
        mIsNextVideo = false;
        mPlayer.startPlay();
        // Bullet settings and last play time are fetched after playback starts; their answers come
        // back through the two success callbacks below.
        getPresenter().onGetVideoCourseBulletQuestionSetting(mClassId, false);
        getPresenter().onGetVideoLastPlayTime(mClassId, true);
    }

    @Override
    public void onGetVideoCourseBulletQuestionSettingSuccess(List<BulletQuestionSettingBean> data) {
        if (data != null) {
            List<BulletQuestionBean> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each part of the show time is padded to two digits, e.g. "1:5:30" becomes
                // "01:05:30" before DateUtil.formatTurnSecond converts it.
                String[] showTime = data.get(i).getShowtime().split(":");
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < showTime.length; j++) {
                    if (showTime[j].length() == 1) {
                        showTime[j] = "0" + showTime[j];
                    }
                    stringBuilder.append(showTime[j]);
                    if (j < showTime.length - 1) {
                        stringBuilder.append(":");
                    }
                }
                int time = DateUtil.formatTurnSecond(stringBuilder.toString());
                BulletQuestionBean bulletQuestionBean = new BulletQuestionBean();
                // A ruler value of 1 marks the question as cancelable.
                bulletQuestionBean.setCancel(data.get(i).getRuler() == 1);
                bulletQuestionBean.setTime(time);
                bulletQuestionBean.setId(data.get(i).getId());
                bulletQuestionBean.setQuestionId(data.get(i).getQuestion());
                list.add(bulletQuestionBean);
            }
            mPlayer.setVideoBulletQuestionTime(list);
        }
        ((CourseVideoAnswerFragment) mFragmentList.get(1)).getData();
    }

    @Override
    public void onGetVideoLastPlayTimeSuccess(VideoLastPlayBean data) {
        // Only a positive play time is kept; otherwise mLastTime stays at the 0 set on detail
        // load.
        if (data != null && !TextUtils.isEmpty(data.getPlaytime()) && Integer.parseInt(data.getPlaytime()) > 0) {
                mLastTime = Integer.parseInt(data.getPlaytime());
        }
    }

    @Override
    public void onSendPlayNoteSuccess() {
        // Back and the title's left button only set mIsBack and report the position. The activity
        // finishes here, after that report succeeds (or in onError if it fails), not in the click
        // handler.
        if (mIsBack) {
            finish();
        } else {
            // Restarts the ten-tick report cycle after each successful periodic report.
            mVideoProgressTime = 1;
            mHandler.sendEmptyMessageDelayed(MESSAGE_SEND_VIDEO_PROGRESS, 1000);
        }
    }

    @Override
    public void onStartLeamClassSuccess() {

    }

    @Override
    public void onFaceCheck(boolean isContinue) {
        // A true flag lets playback go on; only false opens face verification.
        if (isContinue) {
            return;
        }
        Intent intent = new Intent(this, FaceVerificationActivity.class);
        startActivityForResult(intent, ACTIVITY_REQUEST_FACE_CODE);
    }

    @Override
    public void onAnswerCheck(String questionId, String id) {
        Intent intent = new Intent(this, PracticeActivity.class);
        intent.putExtra("id", questionId);
        intent.putExtra("bulletQuestionId", id);
        startActivityForResult(intent, ACTIVITY_REQUEST_QUESTION_CODE);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:

                // Seek priority at rendering start: scaled intent progress for type 1, raw intent
                // progress otherwise, then the server time; e.g. mLastTime 45 seeks to 45000.
                if (mType == 1 && mProgress > 0) {
                    mPlayer.seekTo((int) Math.rint(mProgress * 1000));
                } else if (mProgress > 0) {
                    mPlayer.seekTo((int) Math.rint(mProgress));
                } else if (mLastTime > 0) {
                    mPlayer.seekTo(mLastTime * 1000);
                }
                getPresenter().onStartLeamClass(mCourseId, mClassId,false);
                // Starts the report timer; the first report goes out after ten ticks because
                // mVideoProgressTime starts at 1.
                mHandler.sendEmptyMessageDelayed(MESSAGE_SEND_VIDEO_PROGRESS, 1000);
                // If the screen left the foreground while loading, playback is paused at once.
                if (!ActivityUtils.isForeground(this)) {
                    mPlayer.pausePlay();
                }
                break;
            // On this event the stored progress, local progress row and timer are cleared and the
            // lesson is reported finished before moving on.
            case 336:
                mLastTime = 0;
                mProgress = 0;
                mHandler.removeMessages(MESSAGE_SEND_VIDEO_PROGRESS);
                DbUtils.getInstance().deleteVideoProgressDataFromId(mClassId);
                getPresenter().onFinishLeamClass(mCourseId, mClassId, YqApplication.getContext().getUid(), true);
                // Only a next lesson of type video is loaded here; this player is destroyed and
                // onGetClassDetailSuccess builds the next one for the new mClassId.
                if (mDetailBean.getNextLessonType().equals("video")) {
                    mPlayer.onDestroy();
                    mClassId = mDetailBean.getNextLessonId();
                    mIsNextVideo = true;
                    getPresenter().onGetClassDetail(mCourseId, mClassId, true);
                }
                break;
        }
        // Returning false leaves the event for any other handling.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code from face verification is not acted on.
        if (requestCode == ACTIVITY_REQUEST_FACE_CODE && resultCode == RESULT_OK) {
            mPlayer.startPlay();
            mPlayer.sendFaceCheckMessage();
        } else if (requestCode == ACTIVITY_REQUEST_FACE_CODE && resultCode == FaceVerificationActivity.ACTIVITY_RESULT_FACE_CODE_FAIL) {
            // Rewinds 10 s from the current position, e.g. 25000 ms goes to 15000 ms. It never
            // seeks below 1000 ms.
            mPlayer.seekTo(Math.max(mPlayer.getCurrentPosition() - 1000 * 10, 1000));
            mPlayer.startPlay();
            mPlayer.sendFaceCheckMessage();
        } else if (requestCode == ACTIVITY_REQUEST_QUESTION_CODE && resultCode == RESULT_OK) {
            ((CourseVideoAnswerFragment) mFragmentList.get(1)).getData();
            mPlayer.sendBulletQuestionMessage();
        }
    }

    private void selectTab(int position) {
        // Index 0 highlights the directory tab; any other index highlights the answer tab.
        if (position == 0) {
            mBinding.tvVideoDirectory.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvVideoDirectory.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvVideoDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.module_integral_tab_indicator_shape);
            mBinding.tvVideoAnswer.setTextColor(getResources().getColor(R.color.comm_text_color));
            mBinding.tvVideoAnswer.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvVideoAnswer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mBinding.tvVideoDirectory.setTextColor(getResources().getColor(R.color.comm_text_color));
            mBinding.tvVideoDirectory.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvVideoDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mBinding.tvVideoAnswer.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvVideoAnswer.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvVideoAnswer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.module_integral_tab_indicator_shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //可以监听屏幕的切换，当处于横屏的时候的时候处理
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置全屏
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mBinding.flIjk.setLayoutParams(layoutParams);
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //取消全屏
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(210));
            // In portrait the video area is 210 dp tall and sits below the title bar.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_page_title);
            mBinding.flIjk.setLayoutParams(layoutParams);
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        mIsBack = true;
        // super is not called. finish happens in onSendPlayNoteSuccess or onError after the
        // position, in seconds, is sent.
        if (mPlayer == null) {
            finish();
            return;
        }
        getPresenter().onSendPlayNote(mClassId, mPlayer.getCurrentPosition() / 1000 + "", "video", true);
    }

    @Override
    public void onFinishLeamClassSuccess() {
        // The directory is reloaded so the finished lesson shows its new state.
        getPresenter().onGetCourseDirectory(mCourseId, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here also stops the player while face verification or practice screens are open.
        if (mPlayer != null) {
            mPlayer.pausePlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Directory and answers are refreshed only once a player exists. The offline branch makes the
        // player in init(), before the pager has built the fragments: the refresh waits for its layout.
        if (mPlayer != null) {
            SpUtils.putString("vodeo_id", mClassId);
            mBinding.vpVideo.post(() -> {
                getPresenter().onGetCourseDirectory(mCourseId, true);
                ((CourseVideoAnswerFragment) mFragmentList.get(1)).refresh(1);
            });
        }
        // Restarts the report timer on return when playback has passed one second.
        if (mHandler != null && mPlayer != null && mPlayer.getCurrentPosition() > 1000) {
            mHandler.sendEmptyMessage(MESSAGE_SEND_VIDEO_PROGRESS);
        }
    }

    @Override
    protected void onStop() {
        if (mPlayer != null) {
            mPlayer.pausePlay();
            // The timer stops while the activity is stopped so no report is sent in the
            // background.
            mHandler.removeMessages(MESSAGE_SEND_VIDEO_PROGRESS);
            long progress = mPlayer.getCurrentPosition();
            // Progress is saved only strictly inside the video, e.g. 120000 of 600000; a position
            // at the end or at 0 saves nothing.
            if (progress > 0 && mPlayer.getDuration() > progress) {
                // The existing row is removed first so each class keeps one progress row.
                if (DbUtils.getInstance().queryProgressByIdData(mClassId) != null) {
                    DbUtils.getInstance().deleteVideoProgressDataFromId(mClassId);
                }
                VideoProgressEntity videoProgressEntity = new VideoProgressEntity();
                videoProgressEntity.setProgress(progress);
                videoProgressEntity.setTotalProgress(mPlayer.getDuration());
                videoProgressEntity.setClassId(mClassId);
                videoProgressEntity.setCourseId(mCourseId);
                videoProgressEntity.setTitle(mClassName);
                DbUtils.getInstance().saveData(videoProgressEntity);
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        if (mHandler != null) {
            // Pending ticks are dropped and the handler nulled; onResume checks for null before
            // using it.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(String msg, int typeCode) {
        // Errors with type code 1001 skip the base handler; every other code goes to it.
        if (typeCode != 1001) {
            super.onError(msg, typeCode);
        }
        // A failed leaving report still closes the screen.
        if (mIsBack) {
            finish();
        }
    }

    /**
     * 发送视频学习进度
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_SEND_VIDEO_PROGRESS) {
                mVideoProgressTime++;
                // Stopping at tick 11 removes any other pending tick, so only one chain runs until
                // the report's success restarts it.
                if (mVideoProgressTime == 11) {
                    mHandler.removeMessages(MESSAGE_SEND_VIDEO_PROGRESS);
                    // The periodic report passes false as the last argument, where leaving passes
                    // true.
                    getPresenter().onSendPlayNote(mClassId, mPlayer.getCurrentPosition() / 1000 + "", "video", false);
                } else {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SEND_VIDEO_PROGRESS, 1000);
                }
            }
        }
    };
}
