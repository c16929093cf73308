/*
 * Runs the course screens under Robolectric as a logged-in user against StubServer, and checks
 * each result on screen as well as in the server's Store rows (enrolments, favorites, plays,
 * reviews) and in the local DbUtils download table. setUp logs in user 10001 and sets a connected
 * Wi-Fi network. Each test then builds its activities in turn, feeding each one the intent that
 * the previous screen started, so the order of the builds follows the user's path. Main-looper
 * work advances through idle, which also sleeps real time so that background network and download
 * threads can post their results. click and clickLesson space taps at least 550 ms apart. Store is
 * read and changed under its class lock, and the download tests hold that lock to keep the server
 * from answering.
 */
package com.lorlanex.app.yunqi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.course.activity.CourseDownloadActivity;
import com.lorlanex.app.yunqi.course.activity.CourseGraphicActivity;
import com.lorlanex.app.yunqi.course.activity.CourseSearchActivity;
import com.lorlanex.app.yunqi.course.activity.CourseVideoActivity;
import com.lorlanex.app.yunqi.course.activity.CourseVoiceActivity;
import com.lorlanex.app.yunqi.course.activity.FaceVerificationActivity;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.lorlanex.app.yunqi.my.activity.DownloadActivity;
import com.lorlanex.app.yunqi.my.activity.DownloadCompleteActivity;
import com.lorlanex.app.yunqi.my.activity.DownloadOngoingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** The course jobs, from a logged-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * The id that every Store row of the logged-in user must carry; find and collected match rows
     * against it.
     */
    private static final String UID = "10001";
    /**
     * Wall-clock time of the last tap made through pause. It is static, so the spacing holds
     * across all helpers and across tests in one run.
     */
    private static long sLastTap;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // Logs in through the API client and stores the result as the user info, so every screen
        // built afterwards acts as that user.
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(
                new RequestLogin("13800000001", "", "Yq123456", "", ""))).blockingFirst().getResult());
        // install-time permissions of the manifest
        shadowOf(YqApplication.getContext()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A connected Wi-Fi network is made active so that the app's network checks pass.
        // downloadedLessonPlaysWithNoNetwork clears it again later.
        ConnectivityManager manager = YqApplication.getContext().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void courseOpensWithDirectoryAndCommentsAndStoresEnrolAndCollect() {
        CourseDetailActivity detail = openCourse("安全生产基础知识");
        // openDetail waits only for the directory adapter, so the course title is polled for
        // separately.
        waitFor(() -> "安全生产基础知识".equals(text(detail, R.id.tv_course_title)));
        // Opening the course enrols the user, so an enrolment row for course 301 and user 10001
        // now exists in the Store.
        assertNotNull(find("enrolments", "courseId", "301"));
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        // Course 301 has two chapters, and the first of them holds two lessons.
        assertEquals(2, directory.getExpandableListAdapter().getGroupCount());
        assertEquals(2, directory.getExpandableListAdapter().getChildrenCount(0));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);

        // The starting state is read from the Store rather than assumed. Toggling twice works from
        // either state and leaves the favorite as it began.
        boolean collected = collected("301");
        assertEquals(collected ? "已收藏" : "收藏", text(detail, R.id.tv_course_collect));
        click(detail.findViewById(R.id.rl_collect));
        // Both the server record and the label have to flip. The label names the new state, so it
        // shows the text opposite to the starting one.
        waitFor(() -> collected("301") != collected && (collected ? "收藏" : "已收藏").equals(text(detail, R.id.tv_course_collect)));
        click(detail.findViewById(R.id.rl_collect));
        waitFor(() -> collected("301") == collected);
    }

    @Test
    public void lockedLessonAndExpiredCourseAreRefused() {
        CourseDetailActivity detail = openDetail(new Intent(YqApplication.getContext(), CourseDetailActivity.class).putExtra("id", "301"));
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        // Once group 0 is expanded, its header is flat position 0 and its lessons are flat
        // positions 1 and 2.
        directory.expandGroup(0);
        // Flat position 2 is the second lesson, which stays locked until the first is finished.
        // The tap therefore gives a toast and starts nothing.
        clickLesson(directory, 2);
        assertEquals("请先完成上一个课时学习", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Course 303 is expired. Its detail screen refuses it with a toast and stores no
        // enrolment.
        Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(YqApplication.getContext(), CourseDetailActivity.class).putExtra("id", "303")).setup().get();
        waitFor(() -> "课程已过期，无法学习".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find("enrolments", "courseId", "303"));
    }

    @Test
    public void videoReportsResumesRefusesDragAndFinishes() {
        CourseDetailActivity detail = openCourse("安全生产基础知识");
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        directory.expandGroup(0);
        clickLesson(directory, 1);
        // The lesson tap starts CourseVideoActivity with classId 30111. The same intent is reused
        // below to reopen that lesson.
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals("30111", lesson.getStringExtra("classId"));

        // The controller is kept so that, once the screen finishes, it can be taken through pause,
        // stop and destroy before the stored playtime is read.
        ActivityController<CourseVideoActivity> first = Robolectric.buildActivity(CourseVideoActivity.class, lesson).setup();
        CourseVideoActivity video = startPlaying(first.get());
        // A play record with state 1 appears once playback has started and has been reported.
        waitFor(() -> "1".equals(play("30111", "state")));
        // Eleven seconds of looper time are enough for a report with a playtime of at least 10
        // seconds.
        idle(11);
        waitFor(() -> number(play("30111", "playtime")) >= 10);

        SeekBar bar = video.findViewById(R.id.sb_progress);
        // A drag to 100 s on this lesson is refused with a toast, and the player stays under 20 s.
        bar.setProgress(100_000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("本课时禁止拖动进度", ShadowToast.getTextOfLatestToast());
        assertTrue(video.mPlayer.getCurrentPosition() < 20_000);

        video.onBackPressed();
        waitFor(video::isFinishing);
        first.pause().stop().destroy();
        // The playtime after teardown is in seconds, for example 12.
        int stored = number(play("30111", "playtime"));

        // This second open stops short of visible(). Showing the window moves the clock, so the
        // loaded mLastTime is checked first.
        ActivityController<CourseVideoActivity> second = Robolectric.buildActivity(CourseVideoActivity.class, lesson)
                .create().start().postCreate(null).resume();
        CourseVideoActivity again = second.get();
        // the stored position has come back before the first frame shows (showing the window moves the clock)
        waitFor(() -> lastTime(again) == stored);
        second.visible();
        startPlaying(again);
        // Stored playtime is in seconds and player positions are in milliseconds, so a stored 12
        // must resume at 12000 ms or later.
        assertTrue(again.mPlayer.getCurrentPosition() + " from " + stored, again.mPlayer.getCurrentPosition() >= stored * 1000);
        // Two more minutes run the lesson to its end, and its record moves to state 2.
        idle(120);
        waitFor(() -> "2".equals(play("30111", "state")));

        // the next lesson, unlocked now, starts after a countdown; its face check at minute 1 never passes
        waitFor(() -> text(again, R.id.tv_tip).endsWith("秒后播放下一课时"));
        // Four seconds let the countdown run out, and the next lesson then loads in the same
        // screen.
        idle(4);
        startPlaying(again);
        // Sixty-one seconds into the next lesson, the screen starts FaceVerificationActivity for a
        // result.
        idle(61);
        Intent check = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(FaceVerificationActivity.class.getName(), check.getComponent().getClassName());
        // The position at the check is kept so it can be compared after the failed check.
        int stopped = again.mPlayer.getCurrentPosition();
        ActivityController<FaceVerificationActivity> face = Robolectric.buildActivity(FaceVerificationActivity.class, check).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn) != null);
        // Cancelling the check's dialog ends FaceVerificationActivity with the fail code. The test
        // then hands that result back to the video screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        assertEquals(FaceVerificationActivity.ACTIVITY_RESULT_FACE_CODE_FAIL, shadowOf(face.get()).getResultCode());
        shadowOf(again).receiveResult(check, FaceVerificationActivity.ACTIVITY_RESULT_FACE_CODE_FAIL, null);
        // After a failed check the player has gone back at least 9 s from where it stopped. For
        // example, stopped at 61000 ms means at most 52000 ms.
        assertTrue(again.mPlayer.getCurrentPosition() <= stopped - 9_000);
    }

    @Test
    public void voiceAndGraphicLessonsOpenAndFinish() {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it, so the
        // audio stream of lesson 30411 is given a length of 60 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.url() + "course/media/30411.m3u8"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        CourseDetailActivity detail = openCourse("班组长安全管理");
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        // Course 304's directory is tapped without expanding it: flat position 1 opens its audio
        // lesson, and flat position 3 below opens its text lesson.
        clickLesson(directory, 1);
        CourseVoiceActivity voice = Robolectric.buildActivity(CourseVoiceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> "1".equals(play("30411", "state")));
        assertEquals("班前安全讲话（音频）", text(voice, R.id.tv_voice_title));
        idle(11);
        waitFor(() -> number(play("30411", "playtime")) >= 10);
        // Fifty more seconds bring the 60 s audio to its end, so its record moves to state 2.
        idle(50);
        waitFor(() -> "2".equals(play("30411", "state")));

        clickLesson(directory, 3);
        Intent text = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseGraphicActivity.class.getName(), text.getComponent().getClassName());
        CourseGraphicActivity graphic = Robolectric.buildActivity(CourseGraphicActivity.class, text).setup().get();
        waitFor(() -> "交接班制度".equals(text(graphic, R.id.tv_graphic_title)));
        // Robolectric loads no page: the lesson's page finishes loading here
        WebView web = graphic.findViewById(R.id.wv_graphic);
        // Calling onPageFinished by hand runs the page-loaded steps of the text lesson.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        ScrollView page = graphic.findViewById(R.id.sl_view);
        // Scrolling to the bottom of the page content marks text lesson 30421 done, with state 2.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        waitFor(() -> "2".equals(play("30421", "state")));
    }

    @Test
    public void voiceLessonChosenInItsDirectoryAndLeftBeforeLoadingCloses() {
        CourseVoiceActivity voice = openVoiceLesson();
        ExpandableListView directory = voice.findViewById(R.id.el_voice_directory);
        // The directory adapter is awaited too, because a lesson in this screen's directory can
        // only be tapped once it exists.
        waitFor(() -> "1".equals(play("30411", "state")) && directory.getExpandableListAdapter() != null);
        // the course's one audio lesson, chosen again in the screen's own directory
        clickLesson(directory, 1);
        // Leaving right after choosing the lesson still has to finish the screen.
        voice.onBackPressed();
        waitFor(voice::isFinishing);
    }

    @Test
    public void lessonsLeftAfterTheirCourseExpiredCloseOnTheRefusedReport() {
        CourseVoiceActivity voice = openVoiceLesson();
        waitFor(() -> "1".equals(play("30411", "state")));
        // The course expires on the server while the audio is open. The report sent on leaving is
        // refused, and the screen closes with the expiry toast.
        expire("304");
        voice.onBackPressed();
        waitFor(voice::isFinishing);
        assertEquals("课程已过期，无法学习", ShadowToast.getTextOfLatestToast());

        // Course 301 is opened first, so the video built next is a lesson of a course the user is
        // enrolled in.
        openCourse("安全生产基础知识");
        CourseVideoActivity video = startPlaying(Robolectric.buildActivity(CourseVideoActivity.class,
                new Intent(YqApplication.getContext(), CourseVideoActivity.class).putExtra("classId", "30111")
                        .putExtra("courseId", "301").putExtra("title", "安全生产基础知识")).setup().get());
        // This is the same expiry on a video lesson: its refused leave report must also let the
        // screen finish.
        expire("301");
        video.onBackPressed();
        waitFor(video::isFinishing);
    }

    @Test
    public void lessonAdvancedToAfterAResumedOneStartsAtTheBeginning() {
        openCourse("安全生产基础知识");
        // enrolled, the user opens a lesson as "continue watching" does
        Intent lesson = new Intent(YqApplication.getContext(), CourseVideoActivity.class).putExtra("classId", "30111")
                .putExtra("courseId", "301").putExtra("title", "安全生产基础知识").putExtra("progress", 80_000);
        CourseVideoActivity video = startPlaying(Robolectric.buildActivity(CourseVideoActivity.class, lesson).setup().get());
        assertTrue(video.mPlayer.getCurrentPosition() >= 80_000);
        // Forty-five seconds take the lesson to its end, after which the countdown to the next
        // lesson shows.
        idle(45);
        waitFor(() -> text(video, R.id.tv_tip).endsWith("秒后播放下一课时"));
        idle(4);
        startPlaying(video);
        // The same activity has moved on to lesson 30112. That lesson must start under 10 s, not
        // at the 80 s given for the first one.
        assertEquals("30112", video.mClassId);
        assertTrue(video.mPlayer.getCurrentPosition() + " ms", video.mPlayer.getCurrentPosition() < 10_000);
    }

    @Test
    public void commentWithRatingIsSentAndShownEmptyOneRefused() {
        CourseDetailActivity detail = openCourse("安全生产基础知识");
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // The empty-star area opens the comment dialog.
        click(detail.findViewById(R.id.rl_empty_star));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A submit with no text is refused with a toast, and the dialog stays open.
        click(dialog.findViewById(R.id.tv_submit_comment));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((MyRatingBar) dialog.findViewById(R.id.rb_comment)).getChildAt(2).performClick();
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("案例贴近现场");
        // The third star (child index 2) was tapped above, so the stored review's rating is "3".
        // The list grows from one comment to two.
        click(dialog.findViewById(R.id.tv_submit_comment));
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        JsonObject mine = find("reviews", "userId", UID);
        assertEquals("3", Store.str(mine, "rating"));
        // The user's own review then fills the comment area at the top of the detail screen.
        waitFor(() -> "我的评价".equals(text(detail, R.id.tv_comment_title)));
        assertEquals("案例贴近现场", text(detail, R.id.tv_comment_content));
    }

    @Test
    public void downloadedLessonsAreListedAndDeleted() {
        CourseDetailActivity detail = openCourse("安全生产基础知识");
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        directory.expandGroup(0);
        clickLesson(directory, 1);
        CourseVideoActivity video = Robolectric.buildActivity(CourseVideoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The video screen's download button starts CourseDownloadActivity, whose intent is taken
        // next.
        click(video.findViewById(R.id.tv_download));
        CourseDownloadActivity choose = Robolectric.buildActivity(CourseDownloadActivity.class,
                shadowOf(video).getNextStartedActivity()).setup().get();
        // the user allows the storage access the screen asks for
        shadowOf(choose.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView files = choose.findViewById(R.id.rv_download);
        waitFor(() -> files.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = files.getAdapter();
        // The row is created and bound by hand, so a row view for position 0 exists whether or not
        // the list has laid out. Tapping it chooses the first file.
        RecyclerView.ViewHolder row = adapter.createViewHolder(files, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        click(row.itemView);
        // While the lock is held, the checks see the download recorded but unfinished: one DbUtils
        // row for course 301 and one row on the ongoing screen.
        synchronized (Store.class) {
            // the server answers nothing meanwhile, so the download is still going on
            click(choose.findViewById(R.id.tv_download));
            assertEquals("已添加下载", ShadowToast.getTextOfLatestToast());
            assertEquals(1, DbUtils.getInstance().queryCourseId("301").size());
            DownloadOngoingActivity ongoing = Robolectric.buildActivity(DownloadOngoingActivity.class).setup().get();
            assertEquals(1, ((RecyclerView) ongoing.findViewById(R.id.lv_download)).getAdapter().getItemCount());
        }
        // getDown() is the local path of the file. It is awaited until it exists and is not empty.
        File file = new File(DbUtils.getInstance().queryCourseId("301").get(0).getDown());
        waitFor(() -> file.exists() && file.length() > 0);

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Once the file is complete, the finished list of DownloadActivity shows one entry.
        waitFor(() -> ((android.widget.ListView) downloads.findViewById(R.id.lv_download_over)).getAdapter().getCount() == 1);
        DownloadCompleteActivity complete = Robolectric.buildActivity(DownloadCompleteActivity.class,
                new Intent(YqApplication.getContext(), DownloadCompleteActivity.class).putExtra("courseId", "301")).setup().get();
        RecyclerView done = complete.findViewById(R.id.rv_download);
        assertEquals(1, done.getAdapter().getItemCount());
        // tv_right, then select-all, then delete empties both the list and the database rows for
        // course 301.
        click(complete.findViewById(R.id.tv_right));
        click(complete.findViewById(R.id.tv_all_select));
        click(complete.findViewById(R.id.tv_del));
        assertEquals(0, done.getAdapter().getItemCount());
        assertEquals(0, DbUtils.getInstance().queryCourseId("301").size());
    }

    @Test
    public void downloadsStillGoingStayListedWhenAnotherCompletes() {
        // Both courses are opened first, so the user is enrolled in each before their files are
        // chosen.
        openCourse("班组长安全管理");
        openCourse("安全生产基础知识");
        CourseDownloadActivity course = chooseAll("301", "安全生产基础知识", 2);
        CourseDownloadActivity other = chooseAll("304", "班组长安全管理", 1);
        RecyclerView ongoing;
        // Three files, two of course 301 and one of course 304, are started under the lock, so the
        // ongoing screen lists all three.
        synchronized (Store.class) {
            // the server answers nothing meanwhile, so all three are going on
            click(course.findViewById(R.id.tv_download));
            click(other.findViewById(R.id.tv_download));
            ongoing = Robolectric.buildActivity(DownloadOngoingActivity.class).setup().get().findViewById(R.id.lv_download);
            assertEquals(3, ongoing.getAdapter().getItemCount());
        }
        // the screen hears of one completion at a time
        ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        // Runs at most 5000 rounds of 2 ms, with one looper task per round. It stops right after
        // the first completion is stored, before the screen could hear of a second one.
        for (int i = 0; i < 5000 && completedDownloads() == 0; i++) {
            sleep(2);
            // getNextScheduledTaskTime is zero when no task is queued, and runOneTask is skipped
            // in that case.
            if (!looper.getNextScheduledTaskTime().isZero()) {
                looper.runOneTask();
            }
        }
        assertEquals(1, completedDownloads());
        // Only the completed file leaves the ongoing list, so two remain.
        assertEquals(2, ongoing.getAdapter().getItemCount());
        waitFor(() -> completedDownloads() == 3);
        // the user deletes them (the download list outlives a test), and can download one again
        deleteCompleted("301");
        deleteCompleted("304");
        // A course whose download was just deleted can be chosen and downloaded again.
        click(chooseAll("304", "班组长安全管理", 1).findViewById(R.id.tv_download));
        waitFor(() -> completedDownloads() == 1);
        deleteCompleted("304");
    }

    private static void deleteCompleted(String courseId) {
        // Opens the finished-downloads screen of one course and deletes all of its files. The
        // assert confirms that no rows for the course are left in DbUtils.
        DownloadCompleteActivity complete = Robolectric.buildActivity(DownloadCompleteActivity.class,
                new Intent(YqApplication.getContext(), DownloadCompleteActivity.class).putExtra("courseId", courseId)).setup().get();
        click(complete.findViewById(R.id.tv_right));
        click(complete.findViewById(R.id.tv_all_select));
        click(complete.findViewById(R.id.tv_del));
        assertEquals(0, DbUtils.getInstance().queryCourseId(courseId).size());
    }

    /** The download screen of the course, as its lessons' download button opens it, with every file chosen. */
    private static CourseDownloadActivity chooseAll(String courseId, String title, int count) {
        // The extras are mCourseId and title, the same ones the lesson's download button sends.
        CourseDownloadActivity choose = Robolectric.buildActivity(CourseDownloadActivity.class,
                new Intent(YqApplication.getContext(), CourseDownloadActivity.class).putExtra("mCourseId", courseId)
                        .putExtra("title", title)).setup().get();
        shadowOf(choose.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView files = choose.findViewById(R.id.rv_download);
        // count has to match the number of files the server lists for the course, or the wait
        // fails.
        waitFor(() -> files.getAdapter().getItemCount() == count);
        for (int i = 0; i < count; i++) {
            // Each row is created and bound by hand, then tapped, so every file ends up chosen.
            RecyclerView.ViewHolder row = files.getAdapter().createViewHolder(files, files.getAdapter().getItemViewType(i));
            files.getAdapter().bindViewHolder(row, i);
            click(row.itemView);
        }
        return choose;
    }

    private static int completedDownloads() {
        int count = 0;
        // A row counts as finished when its description is "2".
        for (FileListEntity entity : DbUtils.getInstance().queryAllData()) {
            count += "2".equals(entity.getDescription()) ? 1 : 0;
        }
        return count;
    }

    private static void sleep(long millis) {
        try {
            // An interruption becomes an AssertionError, so the test fails instead of going on
            // early.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void searchFindsCoursesByWordsAndShowsEmptyView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_coures opens the course tab, whose search button starts CourseSearchActivity.
        click(main.findViewById(R.id.tv_coures));
        click(main.findViewById(R.id.tv_search));
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_course_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("安全 管理");
        // The two words 安全 and 管理 together match exactly one course, and the empty view stays
        // hidden.
        click(search.findViewById(R.id.tv_search_btn));
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());

        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的课程");
        click(search.findViewById(R.id.tv_search_btn));
        // A word that matches nothing empties the list and shows the empty view.
        waitFor(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }

    /** From the app's main screen: the Course tab, then the course of this title in the first category. */
    private CourseDetailActivity openCourse(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_coures));
        // The course list fills in after its request returns, so the row is polled for.
        waitFor(() -> courseRow(main, title) != null);
        click(courseRow(main, title));
        // The row tap starts CourseDetailActivity, which is built from that intent.
        return openDetail(shadowOf(main).getNextStartedActivity());
    }

    /** The audio lesson of 班组长安全管理, opened from the course's directory. */
    private CourseVoiceActivity openVoiceLesson() {
        // Registers the same 60 s audio stream as voiceAndGraphicLessonsOpenAndFinish, so the
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.url() + "course/media/30411.m3u8"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        CourseDetailActivity detail = openCourse("班组长安全管理");
        clickLesson(detail.findViewById(R.id.el_directory), 1);
        return Robolectric.buildActivity(CourseVoiceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private CourseDetailActivity openDetail(Intent intent) {
        // Callers tap lessons right after this returns, and that needs the directory adapter, so
        // the method waits for it.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        waitFor(() -> directory.getExpandableListAdapter() != null);
        return detail;
    }

    /**
     * Scrolls to each adapter position in turn and idles a second so the holder is laid out, then
     * compares its title. It returns the first matching row view, or null while the list or its
     * adapter is missing, which lets waitFor keep polling.
     */
    private static View courseRow(Activity main, String title) {
        RecyclerView list = main.findViewById(R.id.rv_course);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(1);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A holder is null for a position that has not been laid out.
            TextView name = row == null ? null : row.itemView.findViewById(R.id.tv_course_title);
            if (name != null && title.contentEquals(name.getText())) {
                return row.itemView;
            }
        }
        return null;
    }

    /** Lets the video lesson's player start (first frame shown, stored position applied). */
    private static CourseVideoActivity startPlaying(CourseVideoActivity video) {
        // Waits until the player exists and knows its duration. Ten looper passes with no clock
        // move then run the queued start-up steps, and the final second lets playback begin.
        waitFor(() -> video.mPlayer != null && video.mPlayer.getDuration() > 0);
        for (int i = 0; i < 10; i++) {
            idle(0);
        }
        idle(1);
        return video;
    }

    private static int lastTime(CourseVideoActivity video) {
        try {
            // mLastTime is private, so it is read by reflection. It holds the loaded position in
            // seconds and is compared with the Store playtime.
            Field field = CourseVideoActivity.class.getDeclaredField("mLastTime");
            field.setAccessible(true);
            return field.getInt(video);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean collected(String courseId) {
        synchronized (Store.class) {
            // A favorite with type 1, this user's uid and the given contentId means the course is
            // collected. The lock keeps the list from changing while it is read.
            for (JsonElement element : Store.list("favorites", "records")) {
                JsonObject record = element.getAsJsonObject();
                if (UID.equals(Store.str(record, "uid")) && "1".equals(Store.str(record, "type"))
                        && courseId.equals(Store.str(record, "contentId"))) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The course's validity ends, on the server, while the user is in it. */
    private static void expire(String courseId) {
        // Sets a past expiryDate on the matching rows of the course-detail courses list, under the
        // Store lock.
        synchronized (Store.class) {
            for (JsonElement element : Store.list("course-detail", "courses")) {
                if (courseId.equals(Store.str(element.getAsJsonObject(), "id"))) {
                    element.getAsJsonObject().addProperty("expiryDate", "2020-12-31");
                }
            }
        }
    }

    /** A field of the user's play record of the lesson, "" before there is one. */
    private static String play(String lessonId, String field) {
        // The row is looked up by lessonId for user 10001 through find.
        JsonObject play = find("plays", "lessonId", lessonId);
        return play == null ? "" : Store.str(play, field);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's first row in the course area list whose field has this value, or null. */
    private static JsonObject find(String list, String field, String value) {
        synchronized (Store.class) {
            // A row must match both the field value and the userId, so rows of other users with
            // the same value are skipped.
            for (JsonElement element : Store.list("course-detail", list)) {
                JsonObject row = element.getAsJsonObject();
                if (value.equals(Store.str(row, field)) && UID.equals(Store.str(row, "userId"))) {
                    return row;
                }
            }
            return null;
        }
    }

    /** Taps the view; the app ignores a tap that comes less than half a second after the last one. */
    private static void click(View view) {
        // pause spaces the tap. Idling the main looper afterwards runs whatever the click posted.
        pause();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickLesson(ExpandableListView directory, int flatPosition) {
        pause();
        // performItemClick takes a flat position that counts group headers. No idle follows, so
        // callers wait or read the next started intent themselves.
        directory.performItemClick(directory, flatPosition, 0);
    }

    private static void pause() {
        // First runs a second of looper time, then sleeps real time until 550 ms have passed since
        // the last tap. For example, a tap 200 ms ago means a 350 ms sleep, and one 600 ms ago
        // means no sleep.
        idle(1);
        long wait = 550 - (System.currentTimeMillis() - sLastTap);
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        sLastTap = System.currentTimeMillis();
    }

    private static void idle(int seconds) {
        // Advances the looper clock, then sleeps 30 ms of real time so background threads can post
        // their results, and finally runs whatever they posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    private static int number(String value) {
        // A missing field reads as "" and counts as 0.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls up to 300 rounds of idle(0), each with its 30 ms sleep, so about 9 s of real time
        // at least. The final assert makes a timeout fail the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void downloadedLessonPlaysWithNoNetwork() {
        CourseDetailActivity detail = openCourse("安全生产基础知识");
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        directory.expandGroup(0);
        clickLesson(directory, 1);
        CourseVideoActivity online = Robolectric.buildActivity(CourseVideoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        click(online.findViewById(R.id.tv_download));
        CourseDownloadActivity choose = Robolectric.buildActivity(CourseDownloadActivity.class,
                shadowOf(online).getNextStartedActivity()).setup().get();
        shadowOf(choose.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView files = choose.findViewById(R.id.rv_download);
        // the second lesson (the test above downloads the first)
        waitFor(() -> files.getAdapter().getItemCount() == 2 && files.findViewHolderForAdapterPosition(1) != null);
        // Tapping row 1 chooses only the second lesson file, so course 301 gets a single download
        // row.
        click(files.findViewHolderForAdapterPosition(1).itemView);
        click(choose.findViewById(R.id.tv_download));
        waitFor(() -> DbUtils.getInstance().queryCourseId("301").size() == 1
                && new File(DbUtils.getInstance().queryCourseId("301").get(0).getDown()).length() > 0);

        // Clearing the active network leaves the device offline before the finished download is
        // opened.
        shadowOf(YqApplication.getContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        waitFor(() -> ((android.widget.ListView) downloads.findViewById(R.id.lv_download_over)).getAdapter().getCount() == 1);
        DownloadCompleteActivity complete = Robolectric.buildActivity(DownloadCompleteActivity.class,
                new Intent(YqApplication.getContext(), DownloadCompleteActivity.class).putExtra("courseId", "301")).setup().get();
        RecyclerView done = complete.findViewById(R.id.rv_download);
        // The finished lesson's row is created with view type 0 and bound by hand.
        RecyclerView.ViewHolder lesson = done.getAdapter().createViewHolder(done, 0);
        done.getAdapter().bindViewHolder(lesson, 0);
        // The tap starts CourseVideoActivity on the downloaded lesson, and that screen is built
        // next.
        click(lesson.itemView);
        CourseVideoActivity offline = startPlaying(Robolectric.buildActivity(CourseVideoActivity.class,
                shadowOf(complete).getNextStartedActivity()).setup().get());
        idle(5);
        // Five seconds later the lesson has played at least 4 s, even with no network.
        assertTrue(offline.mPlayer.getCurrentPosition() >= 4_000);
        // the directory the screen asks for on resume lands in its page
        waitFor(() -> ((ExpandableListView) offline.findViewById(R.id.el_directory)).getExpandableListAdapter() != null);
        // the user deletes the download again (the download list outlives a test)
        click(complete.findViewById(R.id.tv_right));
        click(complete.findViewById(R.id.tv_all_select));
        click(complete.findViewById(R.id.tv_del));
        assertEquals(0, DbUtils.getInstance().queryCourseId("301").size());
    }
}
