/*
 * Runs practice against the stub server: bank practice opened from the home menu, sequence and
 * random practice, wrong and collected questions, an empty bank, the daily question, exam ranks
 * and scores, and error reports. Answers are given by calling the activities' JavaScript bridge
 * methods directly, as the page's script would. Results are checked both on screen and in the
 * server's Store lists. open() waits for the recorded start of the next screen and builds it from
 * that intent. click() sleeps before each tap so that taps in a row get past the app's guard.
 * Because storage lives in the server and is reset in setUp, a test can rely on the same seed data
 * every time.
 */
package com.lorlanex.app.yunqi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.util.LabelsView;
import com.lorlanex.app.yunqi.home.activity.AnswerAndAnalyticFeedbackActivity;
import com.lorlanex.app.yunqi.home.activity.DailyOneQuestionAnswerActivity;
import com.lorlanex.app.yunqi.home.activity.PracticeActivity;
import com.lorlanex.app.yunqi.home.activity.PracticeModuleActivity;
import com.lorlanex.app.yunqi.home.activity.QuestionBankPracticeActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankRankActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankWrongQuestionActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankWrongQuestionPracticeAnswerActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.RandomPracticeAnswerActivity;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SequencePracticeAnswerActivity;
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
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** Practice from the home menu, wrong and collected questions, the daily question, ranks and scores, error reports. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    /** Each test is a fresh start of the app, as in TaskJobsTest. */
    @Before
    @After
    public void forgetMenuScreen() throws Exception {
        // Resets the menu helper's static instance through TaskJobsTest, before and after each
        // test.
        new TaskJobsTest().forgetMenuScreen();
    }

    @Before
    public void setUp() {
        // The server is reset and the user logged in synchronously for each test, so every screen
        // starts from the same seed data as user 10001.
        StubServer.start();
        StubServer.reset();
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
    }

    /**
     * Polls up to 150 rounds of 20 ms sleep plus 20 ms of looper time, about 3 s of each. It then
     * asserts the condition, so a timeout fails the test at this call.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * peekNextStartedActivity only looks and does not consume, so the wait can be repeated until a
     * start is posted after some async work. getNextStartedActivity then takes that same intent.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks up the view through the window's decor view, so views outside the content layout
        // are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Waits until the row is laid out, then fetches it again. The lambda cannot hand the view out,
     * so the lookup is repeated.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the view past the double-tap guard (real time, 500 ms). */
    private static void click(View view) throws InterruptedException {
        // Sleeping before the tap puts at least 550 ms of real time between two clicks in a row.
        // Idling afterwards runs whatever the click posted to the main thread.
        Thread.sleep(550);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gives the view of the first NewHomeFragment in MainActivity's manager, or fails with an
     * AssertionError.
     */
    private static View home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewHomeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The user's latest stored answer to the question in a practice mode. */
    private static JsonObject storedAnswer(String mode, String questionId) {
        // The loop does not stop at a match, so a later record overwrites an earlier one and the
        // last stored answer wins. It returns null when there is none.
        JsonObject found = null;
        for (JsonElement answer : Store.list("practice", "answers")) {
            JsonObject item = answer.getAsJsonObject();
            if (mode.equals(Store.str(item, "mode")) && questionId.equals(Store.str(item, "questionId"))) {
                found = item;
            }
        }
        return found;
    }

    /**
     * True as soon as one record has user 10001, type "4" and the question as contentId. False
     * when the favorites list holds none.
     */
    private static boolean collected(String questionId) {
        for (JsonElement record : Store.list("favorites", "records")) {
            JsonObject item = record.getAsJsonObject();
            if ("10001".equals(Store.str(item, "uid")) && "4".equals(Store.str(item, "type")) && questionId.equals(Store.str(item, "contentId"))) {
                return true;
            }
        }
        return false;
    }

    /** The wrong questions of bank b1 from the wrong-question screen, opened for practice. */
    private static QuestionBankWrongQuestionPracticeAnswerActivity wrongQuestionsOfFirstBank(String errCount) throws InterruptedException {
        QuestionBankWrongQuestionActivity wrong = Robolectric.buildActivity(QuestionBankWrongQuestionActivity.class).setup().get();
        RecyclerView banks = wrong.findViewById(R.id.rv_wrong_question_classify);
        waitFor(() -> count(banks) == 2);
        assertTrue(((TextView) row(banks, 0).findViewById(R.id.tv_question_count)).getText().toString().contains(errCount));
        click(row(banks, 0));
        return open(QuestionBankWrongQuestionPracticeAnswerActivity.class, wrong);
    }

    @Test
    public void bankPracticeFromHomeIsJudgedByServerKeepsWrongAndCollectedQuestions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = home(main).findViewById(R.id.rv_menu);
        // Eight menu rows must be in place before row 5 is tapped to reach the practice module.
        waitFor(() -> count(menu) == 8);
        click(row(menu, 5));
        PracticeModuleActivity module = open(PracticeModuleActivity.class, main);
        bankPart(module);
    }

    private void bankPart(PracticeModuleActivity module) throws Exception {
        // Taps into the bank list, which must hold 3 banks, and opens the first one for practice.
        click(module.findViewById(R.id.tv_question_bank));
        QuestionBankPracticeActivity banks = open(QuestionBankPracticeActivity.class, module);
        RecyclerView bankList = banks.findViewById(R.id.rv_practice);
        waitFor(() -> count(bankList) == 3);
        click(row(bankList, 0));

        PracticeActivity practice = open(PracticeActivity.class, banks);
        waitFor(() -> "/3".equals(text(practice, R.id.tv_total_num)));
        // AndroidJs is an inner class, so each bridge object is made from this practice instance.
        // Calling tocustomerzh submits the answer as the page's script would.
        practice.new AndroidJs().tocustomerzh("A");
        waitFor(() -> "1".equals(text(practice, R.id.tv_answer_true_num)));
        // Two taps on next move from the first question to the third, which is then answered
        // wrongly with two choices.
        click(practice.findViewById(R.id.tv_practice_next));
        click(practice.findViewById(R.id.tv_practice_next));
        practice.new AndroidJs().tocustomerzh("A,D");
        waitFor(() -> "1".equals(text(practice, R.id.tv_answer_false_num)));
        // The bridge's returnupanswer reports the current question's state as JSON; its
        // answerStatus must be 2 after the wrong answer.
        assertEquals(2, JsonParser.parseString(practice.new AndroidJs().returnupanswer("")).getAsJsonObject().get("answerStatus").getAsInt());
        // The bank list is still alive, so tapping the same bank again asks whether to continue.
        // Continuing opens practice where it stopped, at question 2 with the one wrong answer
        // kept.
        click(row(bankList, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_practice));
        PracticeActivity resumed = open(PracticeActivity.class, banks);
        waitFor(() -> "2".equals(text(resumed, R.id.tv_curr_num)) && "1".equals(text(resumed, R.id.tv_answer_false_num)));

        // After the wrong answer above, the first bank's count text must contain "3".
        QuestionBankWrongQuestionPracticeAnswerActivity wrong = wrongQuestionsOfFirstBank("3");
        waitFor(() -> "/3".equals(text(wrong, R.id.tv_total_num)));

        // Sequence practice is built directly with the bank id b1 as extra. It waits until both
        // the total and the current question JSON are in, with q1 first.
        SequencePracticeAnswerActivity sequence = Robolectric.buildActivity(SequencePracticeAnswerActivity.class,
                new Intent().putExtra("id", "b1")).setup().get();
        waitFor(() -> "/3".equals(text(sequence, R.id.tv_total_num)) && sequence.returnup("").contains("\"q1\""));
        sequence.tocustomerzh("B");
        // Answering B to q1 must count as wrong on screen and be stored in mode "sequence" with
        // status 0.
        waitFor(() -> "1".equals(text(sequence, R.id.tv_false_num)) && storedAnswer("sequence", "q1") != null);
        assertEquals(0, storedAnswer("sequence", "q1").get("status").getAsInt());
        // q1 starts out collected in the seed data. Two taps must remove it and then add it back,
        // checked both by the label and by the favorites store.
        assertEquals("已收藏", text(sequence, R.id.tv_question_collect));
        click(sequence.findViewById(R.id.rl_collect));
        waitFor(() -> "收藏".equals(text(sequence, R.id.tv_question_collect)));
        assertFalse(collected("q1"));
        click(sequence.findViewById(R.id.rl_collect));
        waitFor(() -> "已收藏".equals(text(sequence, R.id.tv_question_collect)));
        assertTrue(collected("q1"));

        RandomPracticeAnswerActivity random = Robolectric.buildActivity(RandomPracticeAnswerActivity.class,
                new Intent().putExtra("id", "b1")).setup().get();
        waitFor(() -> "/3".equals(text(random, R.id.tv_total_num)) && !random.returnup("").isEmpty());
        // Random order means the question is not known in advance, so its id is read from the
        // bridge before answering.
        String questionId = JsonParser.parseString(random.returnup("")).getAsJsonObject().get("id").getAsString();
        random.tocustomerzh("D");
        waitFor(() -> "1".equals(text(random, R.id.tv_false_num)) && storedAnswer("random", questionId) != null);
        assertEquals(0, storedAnswer("random", questionId).get("status").getAsInt());
    }

    @Test
    public void bankWithoutQuestionsOpensPracticeOnItsEmptyState() throws Exception {
        // Adds a fourth bank, b6, that has no questions. Its row must show a progress of 0 out of
        // 0, and practice must open on the empty view instead of the content.
        Store.list("my", "questionBanks").add(JsonParser.parseString("{\"id\":\"b6\",\"title\":\"新建题库\",\"type\":4}"));
        ActivityController<QuestionBankPracticeActivity> screen = Robolectric.buildActivity(QuestionBankPracticeActivity.class).setup();
        QuestionBankPracticeActivity banks = screen.get();
        RecyclerView bankList = banks.findViewById(R.id.rv_practice);
        waitFor(() -> count(bankList) == 4);
        assertEquals("已练 0/0", text(row(bankList, 3), R.id.tv_practice_progress));
        click(row(bankList, 3));
        PracticeActivity practice = open(PracticeActivity.class, banks);
        waitFor(() -> practice.findViewById(R.id.rl_content).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.tv_empty).getVisibility());
        // Unsubscribes the list from bank taps (EventBus outlives the test).
        screen.destroy();
    }

    @Test
    public void allWrongQuestionsHoldEveryBankAndArePractised() throws Exception {
        QuestionBankWrongQuestionActivity wrong = Robolectric.buildActivity(QuestionBankWrongQuestionActivity.class).setup().get();
        // The all-wrong entry must gather 3 questions across the banks. Answering A to q1 must
        // count as right and be stored in mode "wrong" with status 1.
        click(wrong.findViewById(R.id.tv_all_wrong_question));
        QuestionBankWrongQuestionPracticeAnswerActivity all = open(QuestionBankWrongQuestionPracticeAnswerActivity.class, wrong);
        waitFor(() -> "/3".equals(text(all, R.id.tv_total_num)));
        all.tocustomerzh("A");
        waitFor(() -> "1".equals(text(all, R.id.tv_true_num)) && storedAnswer("wrong", "q1") != null);
        assertEquals(1, storedAnswer("wrong", "q1").get("status").getAsInt());
    }

    @Test
    public void dailyQuestionFromHomeIsAnsweredAndRanksAndScoresShowServerResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tasks = home(main).findViewById(R.id.gv_task);
        // The task grid must have its 4 cards. Card 2 is built afresh by the adapter, so the click
        // below only works through a listener set on the card view itself.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 4);
        View card = tasks.getAdapter().getView(2, null, tasks);
        // With no answers yet in the seed data, the card shows a streak of 0 days and a rate of
        // 0%.
        assertEquals("连续答题0天 | 正确率0%", text(card, R.id.tv_task_content));
        click(card);

        dailyPart(open(DailyOneQuestionAnswerActivity.class, main));
    }

    private void dailyPart(DailyOneQuestionAnswerActivity daily) throws Exception {
        // The question type label shows once the daily question has loaded. The bridge object is
        // then fetched from the WebView under the name "Android".
        waitFor(() -> "[判断题]".equals(text(daily, R.id.tv_type)));
        DailyOneQuestionAnswerActivity.AndroidJs page = (DailyOneQuestionAnswerActivity.AndroidJs)
                shadowOf((WebView) daily.findViewById(R.id.web_view)).getJavascriptInterface("Android");
        assertTrue(page.returnup("").contains("检修"));
        page.tocustomerzh("A");
        RecyclerView ranking = daily.findViewById(R.id.rv_ranking);
        // After the answer, both the ranking of 2 users and the complete button must appear. The
        // analysis JSON must report the answer as right.
        waitFor(() -> count(ranking) == 2 && daily.findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE);
        assertEquals("right", JsonParser.parseString(page.onansweranalysiszh("")).getAsJsonObject().get("userAnswerStatus").getAsString());
        assertEquals("李娜", text(row(ranking, 0), R.id.item_tv_name));
        assertEquals("2", text(row(ranking, 0), R.id.item_tv_score));
        assertEquals("张伟", text(row(ranking, 1), R.id.item_tv_name));
        waitFor(() -> count((RecyclerView) daily.findViewById(R.id.rv_answer_record)) == 2);
        // Tapping complete must set RESULT_OK as the activity's result.
        click(daily.findViewById(R.id.tv_complete));
        assertEquals(Activity.RESULT_OK, shadowOf(daily).getResultCode());

        // Sits for a mock exam of bank 201 through the API. It takes the resultId of the first
        // record returned and submits two answers with a spend time of 95, so the rank screen has
        // one stored result.
        String resultId = Api.getApiService().onGetSimulationExamQuestion("201", 1, 50, "").blockingFirst().getResult().getRecords().get(0).getResultId();
        Api.getApiService().onExamSubmit("{\"resultId\":\"" + resultId + "\",\"spendTime\":\"95\",\"answerInputDtos\":["
                + "{\"questionId\":\"qb201q1\",\"answer\":[\"B\"]},{\"questionId\":\"qb201q2\",\"answer\":[\"A\"]}]}").blockingFirst();
        QuestionBankRankActivity ranks = Robolectric.buildActivity(QuestionBankRankActivity.class,
                new Intent().putExtra("id", "201")).setup().get();
        // One exam taken with no pass, and a best score of 50, come from the submission above.
        waitFor(() -> "1".equals(text(ranks, R.id.tv_exam_num)) && "0".equals(text(ranks, R.id.tv_pass_num)));
        assertEquals("您的历史最高成绩50分", text(ranks, R.id.tv_user_score));
        // Tapping the rank title shows the rank page. That page is taken as the fragment at index
        // 1 of the manager, and it must list the user alone, ranked 1 with 50.
        click(ranks.findViewById(R.id.tv_title_rank));
        View rank = ranks.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rankList = rank.findViewById(R.id.rv_rank);
        waitFor(() -> count(rankList) == 1 && "1".equals(text(rank, R.id.tv_user_rank)) && "50分".equals(text(rank, R.id.tv_user_score)));
    }

    @Test
    public void errorReportOnAQuestionIsSentAndAnEmptyOneRefused() throws Exception {
        // In a fresh store the first bank's row shows 2 wrong questions, and practice holds 2.
        QuestionBankWrongQuestionPracticeAnswerActivity wrong = wrongQuestionsOfFirstBank("2");
        waitFor(() -> "/2".equals(text(wrong, R.id.tv_total_num)));
        // Calling feedback("") on the practice screen opens the report screen for the current
        // question.
        wrong.feedback("");
        AnswerAndAnalyticFeedbackActivity report = open(AnswerAndAnalyticFeedbackActivity.class, wrong);
        // Submitting with no type and no text must be refused with a toast, and nothing may reach
        // the feedbacks store.
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择错误类型或填写错误内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.list("practice", "feedbacks").size());

        // Child 1 of the labels view is the second error type. With it and some text, submit must
        // finish the screen and store one record for q1.
        click(((LabelsView) report.findViewById(R.id.labels)).getChildAt(1));
        ((EditText) report.findViewById(R.id.et_feedback_content)).setText("正确答案应为A");
        click(report.findViewById(R.id.tv_submit));
        waitFor(report::isFinishing);
        JsonObject sent = Store.list("practice", "feedbacks").get(0).getAsJsonObject();
        assertEquals("q1", Store.str(sent, "questionId"));
        assertEquals("[\"答案有误\"]", sent.get("errorTypes").toString());
        assertEquals("正确答案应为A", Store.str(sent, "content"));
    }
}
