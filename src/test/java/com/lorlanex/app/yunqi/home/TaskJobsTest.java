/*
 * Runs training tasks and plans, study points and sign-in, competitions with their ranks, records
 * and achievement, class progress ranks and class comments against the stub server. Each test logs
 * in during setUp, then starts from the home screen or the class detail. started() builds every
 * later screen in two steps: it lays the screen out first and resumes it after one short idle, so
 * pagers attach their pages before the first load. Progress is seeded through the API, or rows are
 * added to the Store lists, before screens open. What the screens show is then compared with those
 * stored results. The static forgetMenuScreen is reused by the other test classes in this package,
 * so each of them starts with a fresh menu helper.
 */
package com.lorlanex.app.yunqi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.home.activity.AchievementActivity;
import com.lorlanex.app.yunqi.home.activity.CommentActivity;
import com.lorlanex.app.yunqi.home.activity.CompeteActivity;
import com.lorlanex.app.yunqi.home.activity.CompeteRankActivity;
import com.lorlanex.app.yunqi.home.activity.CompeteRecordActivity;
import com.lorlanex.app.yunqi.home.activity.CompleteProgressRankActivity;
import com.lorlanex.app.yunqi.home.activity.IntegralRankActivity;
import com.lorlanex.app.yunqi.home.activity.StudyIntegralActivity;
import com.lorlanex.app.yunqi.home.activity.TaskActivity;
import com.lorlanex.app.yunqi.home.activity.TaskDetailActivity;
import com.lorlanex.app.yunqi.home.activity.TaskDetailsActivity;
import com.lorlanex.app.yunqi.home.fragment.IntegralDetailFragment;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** Tasks and plans, points and sign-in, competitions with achievement and ranks, class comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TaskJobsTest {

    /** Each test is a fresh start of the app: the menu helper keeps the first screen it is given. */
    @Before
    @After
    public void forgetMenuScreen() throws Exception {
        // Clears the helper's private static "instance" field by reflection. The first null in set
        // is the target object, unused for a static field; the second is the new value.
        Field helper = HomeNavigationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Before
    public void setUp() {
        // The server is reset and the user logged in with blockingFirst for each test, so screens
        // start as user 10001 on the seed data.
        StubServer.start();
        StubServer.reset();
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
    }

    /**
     * Polls up to 150 rounds of 20 ms real sleep plus 20 ms of main-looper time. A condition still
     * false after that fails the test here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Object root, int id) {
        // Accepts an Activity or a View as root; any other object fails with a ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Null while the row at that position is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static boolean rows(RecyclerView list, int count) {
        // True only when the adapter holds exactly count items and, for a non-empty list, row 0 is
        // laid out. For example, rows(list, 0) holds for an empty adapter with no rows at all.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count && (count == 0 || row(list, 0) != null);
    }

    /** The screen the given one started; it is laid out (pagers attach their pages) before it resumes and loads. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Steps through create, start, postCreate and visible by hand instead of calling setup(),
        // which would resume at once. The 20 ms idle in between lets layout finish before resume
        // starts the loads.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return controller.resume().get();
    }

    private static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // The 8 menu rows must be laid out before a test taps one of them.
        waitFor(() -> rows(menu, 8));
        return main;
    }

    /** The class detail, started with the extras its static starter puts (nothing in the app starts it). */
    private static TaskDetailsActivity classDetail(Activity from) throws InterruptedException {
        // Uses the class id c1. The detail must list 6 courses, have row 2 laid out and show 25%
        // progress before it is returned.
        TaskDetailsActivity.startActivity(from, "c1");
        TaskDetailsActivity detail = started(from, TaskDetailsActivity.class);
        RecyclerView tasks = detail.findViewById(R.id.rv_course);
        waitFor(() -> tasks.getAdapter().getItemCount() == 6 && row(tasks, 2) != null && "25%".equals(text(detail, R.id.tv_task_progress)));
        return detail;
    }

    @Test
    public void taskListOpensDetailWithCoursesCertificateAndStoredProgress() throws Exception {
        // Opens course 301 and finishes class 30111 for user 10001 through the API before the home
        // screen starts. So the first task shows 25% done while the second still shows 0%.
        Api.getApiService().onOpenCourse("301").blockingFirst();
        Api.getApiService().onFinishLeamClass("301", "30111", "10001").blockingFirst();
        MainActivity main = home();
        row(main.findViewById(R.id.rv_menu), 3).performClick();
        TaskActivity tasks = started(main, TaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        waitFor(() -> rows(list, 3));
        assertEquals("新员工三级安全教育", text(row(list, 0), R.id.tv_unfinished_name));
        assertEquals("已完成25%", text(row(list, 0), R.id.tv_progress));
        assertEquals("已完成0%", text(row(list, 1), R.id.tv_progress));

        row(list, 0).performClick();
        TaskDetailActivity detail = started(tasks, TaskDetailActivity.class);
        waitFor(() -> "新员工三级安全教育".equals(text(detail, R.id.tv_task_name)) && rows(detail.findViewById(R.id.rv_details_course_fragment_course), 2));
        // The detail repeats the 25 of progress without the percent sign. The certificate is not
        // yet obtained and the exam button is still waiting to open.
        assertEquals("25", text(detail, R.id.tv_current_progress));
        assertEquals("三级安全教育合格证", text(detail, R.id.item_task_certificate_tv_name));
        assertEquals("未获得", text(detail, R.id.item_task_certificate_tv_state));
        assertEquals("待开启", text(detail, R.id.tv_task_btn));
        // The exam button is locked while courses remain, so tapping it only shows a toast.
        detail.findViewById(R.id.tv_task_btn).performClick();
        assertEquals("考试将在完成所有课程学习后开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInAddsPointsOnceADayAndDetailRankAndRulesShowThem() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tv_integrate_more).performClick();
        StudyIntegralActivity points = started(main, StudyIntegralActivity.class);
        // The seed data gives 30 points and 4 rule rows before sign-in.
        waitFor(() -> "30".equals(text(points, R.id.tv_integral)) && rows(points.findViewById(R.id.rv_rule), 4));
        assertEquals("课程学习", text(row(points.findViewById(R.id.rv_rule), 0), R.id.item_integral_rule_tv_title));

        // One sign-in adds 5 points (30 to 35) and a streak of 1 day. A second tap the same day
        // only toasts and leaves 35.
        points.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> "35".equals(text(points, R.id.tv_integral)) && "已签到".equals(text(points, R.id.tv_sign)));
        assertEquals("1", text(points, R.id.tv_integral_days));
        points.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("35", text(points, R.id.tv_integral));

        // Forces each detail fragment to load again, so the new sign-in row appears at the top of
        // the 3 detail rows as +5.
        for (Fragment fragment : points.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntegralDetailFragment) {
                ((IntegralDetailFragment) fragment).getData(true);
            }
        }
        RecyclerView detail = points.findViewById(R.id.rv_integral_detail);
        waitFor(() -> rows(detail, 3) && "每日签到".equals(text(row(detail, 0), R.id.item_integral_detail_tv_title)));
        assertEquals("+5", text(row(detail, 0), R.id.item_integral_detail_tv_num));

        // The points rank is built directly. With 35 points the user must be first, with the
        // seeded runner-up at 15.
        IntegralRankActivity rank = Robolectric.buildActivity(IntegralRankActivity.class).setup().get();
        waitFor(() -> "35".equals(text(rank, R.id.tv_user_score)));
        assertEquals("NO.1", text(rank, R.id.tv_user_rank));
        assertEquals("张伟", text(rank, R.id.tv_rank_one_name));
        assertEquals("15", text(rank, R.id.tv_rank_two_integral_num));
    }

    @Test
    public void signInStreakCountsYesterdayAndTheDayBeforeWhileTodayIsNotSignedYet() throws Exception {
        for (int day = 1; day <= 2; day++) {
            // Adds sign records 1 and 2 days back. The long literal makes the last multiply happen
            // in long: for day 2, 2*24*60*60 is 172800 and times 1000L gives 172,800,000 ms. The
            // streak must read 2 while the button still offers sign-in.
            Store.list("points", "signs").add(JsonParser.parseString(
                    "{\"uid\":\"10001\",\"signTime\":" + (System.currentTimeMillis() - day * 24 * 60 * 60 * 1000L) + ",\"points\":5}"));
        }
        MainActivity main = home();
        main.findViewById(R.id.tv_integrate_more).performClick();
        StudyIntegralActivity points = started(main, StudyIntegralActivity.class);
        waitFor(() -> rows(points.findViewById(R.id.rv_rule), 4));
        assertEquals("签到", text(points, R.id.tv_sign));
        assertEquals("2", text(points, R.id.tv_integral_days));
    }

    @Test
    public void competitionRankRecordsAchievementAndProgressRankShowStoredResults() throws Exception {
        MainActivity main = home();
        row(main.findViewById(R.id.rv_menu), 4).performClick();
        CompeteActivity compete = started(main, CompeteActivity.class);
        RecyclerView list = compete.findViewById(R.id.rv_competition);
        waitFor(() -> rows(list, 2));
        // Row 0 is a competition still open (start shown, look hidden). Row 1 is one already
        // taken, with rank 2 and look shown.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_tv_start).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_tv_look).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_tv_start).getVisibility());
        assertEquals("2", text(row(list, 1), R.id.item_tv_rank));

        row(list, 1).findViewById(R.id.item_tv_look).performClick();
        CompeteRankActivity rank = started(compete, CompeteRankActivity.class);
        // The user is second with 70, behind the leader at 90.
        waitFor(() -> rows(rank.findViewById(R.id.rv_rank), 2) && "NO.2".equals(text(rank, R.id.tv_user_rank)));
        assertEquals("李娜", text(row(rank.findViewById(R.id.rv_rank), 0), R.id.item_tv_name));
        assertEquals("90", text(row(rank.findViewById(R.id.rv_rank), 0), R.id.item_tv_score));
        assertEquals("70", text(rank, R.id.tv_user_score));

        // 600 ms of real time pass before the next tap, as click() in PracticeJobsTest does to get
        // past its tap guard.
        Thread.sleep(600);
        compete.findViewById(R.id.tv_right).performClick();
        // The records screen lists the one competition taken.
        CompeteRecordActivity records = started(compete, CompeteRecordActivity.class);
        waitFor(() -> rows(records.findViewById(R.id.rv_record), 1));
        assertEquals("消防知识竞赛", text(row(records.findViewById(R.id.rv_record), 0), R.id.item_tv_name));

        // Opens the class detail from the competition screen. The two achievement bars must read 1
        // of 4 and 2 of 2.
        TaskDetailsActivity detail = classDetail(compete);
        detail.findViewById(R.id.tv_achievement).performClick();
        AchievementActivity achievement = started(detail, AchievementActivity.class);
        waitFor(() -> "1/4".equals(text(achievement, R.id.tv_progress_1)));
        assertEquals("2/2", text(achievement, R.id.tv_progress_2));
        detail.findViewById(R.id.tv_rank).performClick();
        // The progress rank puts the user second at 25%, behind the leader at 50%.
        CompleteProgressRankActivity progress = started(detail, CompleteProgressRankActivity.class);
        waitFor(() -> "NO.2".equals(text(progress, R.id.tv_user_rank)));
        assertEquals("李娜", text(progress, R.id.tv_gold_medal));
        assertEquals("50%", text(progress, R.id.tv_rank_one_integral_num));
        assertEquals("25%", text(progress, R.id.tv_rank_two_integral_num));

        // Course row 2 is locked, so tapping it only shows a toast.
        row(detail.findViewById(R.id.rv_course), 2).performClick();
        assertEquals("尚未解锁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writtenCommentIsSentAndListed() throws Exception {
        TaskDetailsActivity detail = classDetail(home());
        detail.findViewById(R.id.tv_evaluate).performClick();
        CommentActivity comments = started(detail, CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        // One comment exists and the bottom comment bar is shown before writing.
        waitFor(() -> rows(list, 1) && comments.findViewById(R.id.sl_bottom_comment).getVisibility() == View.VISIBLE);

        comments.findViewById(R.id.tv_to_comment).performClick();
        // The comment dialog is taken as the latest dialog shown; its text is set and submitted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("讲解清楚，收获很大");
        dialog.findViewById(R.id.tv_submit_comment).performClick();
        // After sending, the list holds 2 comments with the new one on top under the user's name.
        // The bottom bar is hidden.
        waitFor(() -> rows(list, 2) && comments.findViewById(R.id.sl_bottom_comment).getVisibility() == View.GONE);
        assertEquals("张伟", text(row(list, 0), R.id.tv_author_name));
        assertEquals("讲解清楚，收获很大", text(row(list, 0), R.id.tv_comment_content));
    }

    @Test
    public void homeTrainingCardCountsThePlansTheTaskListShowsDone() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        GridView cards = main.findViewById(R.id.gv_task);
        // Each poll builds card 0 afresh from the adapter, so its text follows the adapter's
        // current data: 0 plans done and 3 pending at first.
        waitFor(() -> cards.getCount() == 4 && "已完成0个 | 待完成3个".equals(text(cards.getAdapter().getView(0, null, cards), R.id.tv_task_content)));
        // Finishes course 302's class while home stays open. The task list must then show the
        // third plan at 100%.
        Api.getApiService().onOpenCourse("302").blockingFirst();
        Api.getApiService().onFinishLeamClass("302", "30211", "10001").blockingFirst();
        waitFor(() -> rows(main.findViewById(R.id.rv_menu), 8));
        row(main.findViewById(R.id.rv_menu), 3).performClick();
        TaskActivity tasks = started(main, TaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        waitFor(() -> rows(list, 3) && row(list, 2) != null);
        assertEquals("已完成100%", text(row(list, 2), R.id.tv_progress));
        // Pausing and resuming the home screen must reload the card, which then counts 1 done and
        // 2 pending.
        screen.pause().resume();
        waitFor(() -> "已完成1个 | 待完成2个".equals(text(cards.getAdapter().getView(0, null, cards), R.id.tv_task_content)));
    }
}
