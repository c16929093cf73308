/*
 * Walks the exam flows under Robolectric for a logged-in user: the home menu leads to the exam
 * list, detail and exam screens, answers go in through the question page's JavaScript bridge, and
 * the result, analysis and records are read back from StubServer's answers. Screens are built from
 * each started intent by open, which records their controllers in sOpened so destroyFinished can
 * run the lifecycle end of finished screens. Taps wait 510 ms of wall time for the app's tap
 * guard, and waitFor polls in 20 ms steps of both real and looper time.
 * TaskJobsTest.forgetMenuScreen runs before and after each test.
 */
package com.lorlanex.app.yunqi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.home.activity.ExamActivity;
import com.lorlanex.app.yunqi.home.activity.ExamAnswerAnalysisActivity;
import com.lorlanex.app.yunqi.home.activity.ExamDetailActivity;
import com.lorlanex.app.yunqi.home.activity.ExamListActivity;
import com.lorlanex.app.yunqi.home.activity.ExamRecordActivity;
import com.lorlanex.app.yunqi.home.activity.ExamResultActivity;
import com.lorlanex.app.yunqi.home.activity.MockExamActivity;
import com.lorlanex.app.yunqi.home.activity.MonthlyExamActivity;
import com.lorlanex.app.yunqi.home.activity.OfflineExamDetailsActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankWrongQuestionActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankWrongQuestionPracticeAnswerActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SimulationExamActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SimulationExamAnswerActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SimulationExamResultActivity;
import com.lorlanex.app.yunqi.home.bean.ExamResultBean;
import com.lorlanex.app.yunqi.home.fragment.NewHomeFragment;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Exams from the home menu: list, detail, taking, submitting, result, analysis, records; gates; monthly and offline exams. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * Controllers of every screen opened by open in the current test; static because open is
     * static, and cleared in setUp.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /** Each test is a fresh start of the app, as in TaskJobsTest. */
    @Before
    @After
    public void forgetMenuScreen() throws Exception {
        // Runs as both @Before and @After, so state is reset on entry and left reset on exit; the
        // reset itself lives in TaskJobsTest.
        new TaskJobsTest().forgetMenuScreen();
    }

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // Drops the previous test's controllers so destroyFinished never touches them.
        sOpened.clear();
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        // Logs in synchronously; a test may log in again as another user, replacing this one.
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
    }

    /**
     * Up to 500 rounds of a 20 ms real sleep and 20 ms of looper time, about 10 s of each,
     * stopping once the condition holds; the final assert fails the test if it never did.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Takes and removes the next started intent from the given screen, so the next call sees the
     * one after, checks that it targets type, then builds, sets up and records that screen.
     * Nothing started means a NullPointerException here.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        sOpened.add(screen);
        return screen.get();
    }

    /** Finished screens go away as on a device: their onDestroy runs (and stops an exam's timer). */
    private static void destroyFinished() {
        for (ActivityController<?> screen : sOpened) {
            // The isDestroyed check keeps a screen from being destroyed twice when this runs again
            // in the same test.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole decor view, so views in the window outside the content view are found
        // too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int count(RecyclerView list) {
        // An adapter not yet set counts as zero rows, so waitFor can poll before data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row position of a list once it is laid out (past the double-tap guard, which reads the wall clock). */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // findViewByPosition returns null for a row not laid out, so the tap waits until it is.
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        Thread.sleep(510);
        list.getLayoutManager().findViewByPosition(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        // The same 510 ms wait as tapRow, so taps in quick succession are each accepted.
        Thread.sleep(510);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ExamListActivity examListFromHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = null;
        // If no NewHomeFragment is found, home stays null and the next line fails; with several,
        // the last one is used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewHomeFragment) {
                home = (NewHomeFragment) fragment;
            }
        }
        RecyclerView menu = home.getView().findViewById(R.id.rv_menu);
        // The home menu is expected to show eight entries, with the exam list at position 2.
        waitFor(() -> count(menu) == 8);
        tapRow(menu, 2);
        return open(ExamListActivity.class, main);
    }

    /** Opens exam ex1 from the list and starts it; returns the exam screen with its questions loaded. */
    private static ExamActivity startFirstExam(ExamListActivity list, String attemptsLeft) throws InterruptedException {
        RecyclerView exams = list.findViewById(R.id.rv_exan);
        // Three exams are listed; ex1 is at position 0, and the tests also use positions 1 and 2.
        waitFor(() -> count(exams) == 3);
        tapRow(exams, 0);
        ExamDetailActivity detail = open(ExamDetailActivity.class, list);
        // Waits for the remaining attempts text, so callers pass "2" for a first attempt and "1"
        // for the second.
        waitFor(() -> attemptsLeft.equals(text(detail, R.id.exam_tv_residue_degree)));
        tap(detail, R.id.tv_start_exam);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ExamActivity exam = open(ExamActivity.class, detail);
        // Ready once the total reads "/4", four questions, and the countdown shows text.
        waitFor(() -> "/4".equals(text(exam, R.id.tv_totle_num)) && !text(exam, R.id.tv_count_down).isEmpty());
        return exam;
    }

    /** Answers the question on screen the way the question page does. */
    private static void answer(ExamActivity exam, String answer) throws InterruptedException {
        String before = text(exam, R.id.tv_current_num);
        // Calls the bridge method the question page calls, on a fresh AndroidJs(0); the current
        // number changing shows the exam moved on. The last question does not move on, so it
        // cannot be answered through this helper.
        exam.new AndroidJs(0).tocustomerzh(answer);
        waitFor(() -> !before.equals(text(exam, R.id.tv_current_num)));
    }

    private static void confirm(int buttonId) {
        // Uses the newest dialog, so the caller must have just opened the one it means.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void examFromHomeIsTakenScoredByServerAndShowsInAnalysisAndRecords() throws Exception {
        ExamListActivity list = examListFromHome();
        ExamActivity exam = startFirstExam(list, "2");
        answer(exam, "B");
        answer(exam, "A,C");
        answer(exam, "A");
        // The fourth answer goes straight to the bridge, since there is no next question to wait
        // for; the toast shows all four are answered.
        exam.new AndroidJs(0).tocustomerzh("预防");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("已作答完毕"));
        tap(exam, R.id.tv_exam_submit);
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);

        ExamResultActivity result = open(ExamResultActivity.class, exam);
        ExamResultBean bean = (ExamResultBean) result.getIntent().getSerializableExtra("bean");
        // The server scores 75, matching three of four right at 25 each, with the third marked
        // wrong below.
        assertEquals("75", bean.getScore());
        assertEquals("75", text(result, R.id.tv_exam_score));
        assertEquals("及格", text(result, R.id.tv_exam_result));
        tap(result, R.id.tv_look_answer);

        ExamAnswerAnalysisActivity analysis = open(ExamAnswerAnalysisActivity.class, result);
        waitFor(() -> "共4题".equals(text(analysis, R.id.tv_totle_num)));
        String[] expected = {"right", "right", "wrong", "right"};
        for (int i = 0; i < 4; i++) {
            // Selecting question i and then asking the bridge for its analysis returns JSON whose
            // userAnswerStatus is compared with expected.
            analysis.onItemClickListener(i);
            String json = analysis.new AndroidJs().onansweranalysiszh("");
            assertEquals(expected[i], JsonParser.parseString(json).getAsJsonObject().get("userAnswerStatus").getAsString());
        }

        // The records screen opens from the list screen, which stayed open under the exam flow.
        tap(list, R.id.tv_right);
        ExamRecordActivity records = open(ExamRecordActivity.class, list);
        RecyclerView rows = records.findViewById(R.id.rv_exam_record);
        waitFor(() -> count(rows) == 1 && rows.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("75", text(rows.getLayoutManager().findViewByPosition(0), R.id.item_exam_record_tv_score));
        assertEquals("合格", text(rows.getLayoutManager().findViewByPosition(0), R.id.item_exam_record_tv_tag));
    }

    @Test
    public void unansweredAsksFirstLeavingOrTimeOutSubmitsAndAttemptsRunOut() throws Exception {
        ExamListActivity list = examListFromHome();
        ExamActivity exam = startFirstExam(list, "2");
        answer(exam, "C");
        tap(exam, R.id.tv_exam_submit);
        // One of four questions answered, so submitting first asks for confirmation; cancelling
        // leaves the exam with nothing started.
        assertEquals("还有未作答题目，是否交卷", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        confirm(R.id.cancel_btn);
        assertTrue(shadowOf(exam).peekNextStartedActivity() == null);

        // Leaving warns that it hands the exam in; confirming submits the single answer C, which
        // scores 0.
        exam.onBackPressed();
        assertEquals("退出考试将交卷", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        confirm(R.id.confirm_btn);
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        ExamResultActivity first = open(ExamResultActivity.class, exam);
        assertEquals("不及格", text(first, R.id.tv_exam_result));
        assertEquals("0", text(first, R.id.tv_exam_score));

        // The second and last attempt runs out of time and is handed in by the timer.
        ExamActivity second = startFirstExam(list, "1");
        answer(second, "B");
        // The first exam screen has finished; destroying it stops its timer, so only the second
        // attempt's timer acts when the clock jumps.
        destroyFinished();
        // Moves the looper clock 1801 s forward so the second attempt's timer runs out and hands
        // it in with one answer, B, scoring 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("25", ((ExamResultBean) open(ExamResultActivity.class, second).getIntent().getSerializableExtra("bean")).getScore());

        RecyclerView exams = list.findViewById(R.id.rv_exan);
        // Refreshing reloads the list, after which the first exam shows failed with both attempts
        // used.
        list.onRefresh(null);
        waitFor(() -> ((TextView) exams.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_exam_tv_state)).getText().toString().equals("未通过"));
        // Tapping the failed exam or the overdue one only shows a toast.
        tapRow(exams, 0);
        assertEquals("考试未通过", ShadowToast.getTextOfLatestToast());
        tapRow(exams, 1);
        assertEquals("考试已逾期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachQuestionPageKeptByThePagerGetsItsOwnQuestion() throws Exception {
        ExamActivity exam = startFirstExam(examListFromHome(), "2");
        ViewPager pages = exam.findViewById(R.id.vp_exam);
        // A ViewPager keeps the current page and one neighbour by default, so two web pages exist
        // at the start.
        waitFor(() -> pages.getChildCount() == 2);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Each page's own bridge, registered as "Android", must return its own question; the
            // set must hold both ids, so two pages sharing one question would fail.
            ExamActivity.AndroidJs js = (ExamActivity.AndroidJs) shadowOf((WebView) pages.getChildAt(i)).getJavascriptInterface("Android");
            shown.add(JsonParser.parseString(js.returnup("")).getAsJsonObject().get("id").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList("ex1q1", "ex1q2")), shown);
    }

    @Test
    public void offlineExamGradeBelowThePassScoreShowsFailed() throws Exception {
        // Replaces the setUp login with another user, whose offline exam grade is 45, below the
        // pass score.
        RequestLogin request = new RequestLogin("13900000002", "", "Lina2024", "", "");
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
        ExamListActivity list = examListFromHome();
        RecyclerView exams = list.findViewById(R.id.rv_exan);
        waitFor(() -> count(exams) == 3);
        tapRow(exams, 2);
        OfflineExamDetailsActivity offline = open(OfflineExamDetailsActivity.class, list);
        // Waits on the end of the grade text, then checks the whole text with its fail label.
        waitFor(() -> text(offline, R.id.tv_exam_grade).endsWith("45.0分"));
        assertEquals("不合格 45.0分", text(offline, R.id.tv_exam_grade));
    }

    @Test
    public void monthlyAndOfflineExamsOpenTheirs() throws Exception {
        ExamListActivity list = examListFromHome();
        RecyclerView exams = list.findViewById(R.id.rv_exan);
        waitFor(() -> count(exams) == 3);
        tapRow(exams, 2);
        OfflineExamDetailsActivity offline = open(OfflineExamDetailsActivity.class, list);
        waitFor(() -> "合格 86.0分".equals(text(offline, R.id.tv_exam_grade)));
        assertEquals("培训中心三楼考场", text(offline, R.id.tv_exam_address));

        // The monthly and mock exam screens are built directly, not reached through the home menu.
        MonthlyExamActivity monthly = Robolectric.buildActivity(MonthlyExamActivity.class).setup().get();
        RecyclerView months = monthly.findViewById(R.id.rv_exam);
        waitFor(() -> count(months) == 1);
        tapRow(months, 0);
        ExamDetailActivity monthDetail = open(ExamDetailActivity.class, monthly);
        waitFor(() -> "三月安全月度考试".equals(text(monthDetail, R.id.exam_tv_title)));

        MockExamActivity majors = Robolectric.buildActivity(MockExamActivity.class).setup().get();
        RecyclerView majorList = majors.findViewById(R.id.rv_mock_list);
        waitFor(() -> count(majorList) == 2);
        // Mock exams go two levels deep: a list of majors, then the same activity again listing
        // the chosen major's scopes.
        tapRow(majorList, 0);
        MockExamActivity scopes = open(MockExamActivity.class, majors);
        RecyclerView scopeList = scopes.findViewById(R.id.rv_mock_list);
        waitFor(() -> count(scopeList) == 1);
        tapRow(scopeList, 0);
        SimulationExamActivity intro = open(SimulationExamActivity.class, scopes);
        waitFor(() -> "30分钟".equals(text(intro, R.id.tv_exam_length)));
        tap(intro, R.id.tv_start_exam);

        SimulationExamAnswerActivity answer = open(SimulationExamAnswerActivity.class, intro);
        waitFor(() -> "/3".equals(text(answer, R.id.tv_total_num)));
        // Answers go straight to the answer screen's tocustomerzh; idling runs the screen's
        // updates.
        answer.tocustomerzh("A");
        ShadowLooper.idleMainLooper();
        // The right button opens a progress dialog showing 1 of 3 after one answer; continue
        // returns to the questions.
        tap(answer, R.id.tv_right);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_progress).contains("1/3"));
        confirm(R.id.tv_continue);
        answer.tocustomerzh("B");
        ShadowLooper.idleMainLooper();
        answer.tocustomerzh("A,B");
        ShadowLooper.idleMainLooper();
        // After all three answers the dialog reports two right.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_answer_num).contains("答对 2"));
        confirm(R.id.tv_submit);
        waitFor(() -> shadowOf(answer).peekNextStartedActivity() != null);

        SimulationExamResultActivity result = open(SimulationExamResultActivity.class, answer);
        // The result shows 70 and a pass at once; the rank arrives later, so it is waited for.
        assertEquals("70", text(result, R.id.tv_score));
        assertEquals("合格", text(result, R.id.tv_pass_title));
        waitFor(() -> "1".equals(text(result, R.id.tv_result_rank)));
        // Resuming the intro screen by hand makes it load again, after which it shows the 70 just
        // earned.
        new Instrumentation().callActivityOnResume(intro);
        waitFor(() -> "70".equals(text(intro, R.id.tv_exam_source)));
    }

    @Test
    public void simulationExamWrongAnswerShowsUnderWrongQuestions() throws Exception {
        MockExamActivity majors = Robolectric.buildActivity(MockExamActivity.class).setup().get();
        RecyclerView majorList = majors.findViewById(R.id.rv_mock_list);
        waitFor(() -> count(majorList) == 2);
        tapRow(majorList, 0);
        MockExamActivity scopes = open(MockExamActivity.class, majors);
        RecyclerView scopeList = scopes.findViewById(R.id.rv_mock_list);
        waitFor(() -> count(scopeList) == 1);
        tapRow(scopeList, 0);
        SimulationExamActivity intro = open(SimulationExamActivity.class, scopes);
        waitFor(() -> "30分钟".equals(text(intro, R.id.tv_exam_length)));
        tap(intro, R.id.tv_start_exam);
        SimulationExamAnswerActivity answer = open(SimulationExamAnswerActivity.class, intro);
        waitFor(() -> "/3".equals(text(answer, R.id.tv_total_num)));
        for (String given : new String[]{"A", "B", "A,B"}) {
            answer.tocustomerzh(given);
            ShadowLooper.idleMainLooper();
        }
        confirm(R.id.tv_submit);
        waitFor(() -> shadowOf(answer).peekNextStartedActivity() != null);

        SimulationExamResultActivity result = open(SimulationExamResultActivity.class, answer);
        tap(result, R.id.rl_look_exam_wrong);
        QuestionBankWrongQuestionActivity wrong = open(QuestionBankWrongQuestionActivity.class, result);
        RecyclerView banks = wrong.findViewById(R.id.rv_wrong_question_classify);
        // Four wrong questions in three question banks are expected.
        waitFor(() -> "4".equals(text(wrong, R.id.tv_wrong_question_count)) && count(banks) == 3);
        // Measures and lays out the bank list at 480 by 800 so the third row exists for
        // findViewByPosition.
        banks.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        banks.layout(0, 0, 480, 800);
        tapRow(banks, 2);
        // The bank at position 2 is checked by title; tapping it opens a practice of its one wrong
        // question.
        assertEquals("电工作业题库", text(banks.getLayoutManager().findViewByPosition(2), R.id.tv_question_title));
        QuestionBankWrongQuestionPracticeAnswerActivity practice = open(QuestionBankWrongQuestionPracticeAnswerActivity.class, wrong);
        waitFor(() -> "/1".equals(text(practice, R.id.tv_total_num)));
    }
}
