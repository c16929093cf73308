/*
 * Robolectric tests that drive the face-course, teacher-management, break-rule, meeting and
 * signature screens against a local stub HTTP server and then check both the views and the JSON
 * the server stored. Each test logs in through the real API client, builds MainActivity, and
 * follows every screen change by taking the next started intent and building that activity with
 * it. Network answers arrive on other threads, so checks go through waitFor, which sleeps and
 * advances the paused main looper until a condition holds. The server store is reset before every
 * test, and the logged-in user held by the application is shared by all screens a test opens.
 */
package com.lorlanex.app.yunqi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.comm.DialogSign;
import com.lorlanex.app.yunqi.framework.comm.DialogTimePicker;
import com.lorlanex.app.yunqi.framework.location.GpsUtils;
import com.lorlanex.app.yunqi.framework.util.IMServiceManager;
import com.lorlanex.app.yunqi.home.activity.AddBreakRulesActivity;
import com.lorlanex.app.yunqi.home.activity.BreakEventActivity;
import com.lorlanex.app.yunqi.home.activity.BreakRulesListActivity;
import com.lorlanex.app.yunqi.home.activity.EveryDayOneTestActivity;
import com.lorlanex.app.yunqi.home.activity.FaceClassRoomChatActivity;
import com.lorlanex.app.yunqi.home.activity.FaceTeachActivity;
import com.lorlanex.app.yunqi.home.activity.MeetingActivity;
import com.lorlanex.app.yunqi.home.activity.MonthlyExamActivity;
import com.lorlanex.app.yunqi.home.activity.OneLessonPerweekActivity;
import com.lorlanex.app.yunqi.home.activity.SignActivity;
import com.lorlanex.app.yunqi.home.activity.TeachMangeActivity;
import com.lorlanex.app.yunqi.home.activity.TeachMangeListActivity;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** Face courses (sign-in, chat), teacher management, break-rule records, the meeting hub, the signature pad. */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest {
    /**
     * The application singleton; tests use it to grant permissions, reach the location service,
     * write secure settings and start a second IM client.
     */
    private final Application app = YqApplication.getContext();

    @Before
    public void setUp() {
        // Starting and then resetting gives every test the server's seeded data, which later
        // checks depend on: one seeded break record, so a new record lands at index 1.
        StubServer.start();
        StubServer.reset();
        // Robolectric runs bound services (DialogSign binds the location service) only when asked to
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void tearDown() {
        // Clearing the property keeps real service binding from leaking into other test classes in
        // the same JVM.
        System.clearProperty("robolectric.bindRealServices");
    }

    private static void login(String mobile, String password) {
        // Only mobile and password are filled; the other three request fields are empty strings.
        RequestLogin request = new RequestLogin(mobile, "", password, "", "");
        // blockingFirst waits for the first login response, and its result becomes the
        // application's user info, so every screen opened afterwards acts as this user; calling
        // login again switches users mid-test.
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds of 20 ms each, about 3 s. The real sleep lets network threads finish,
        // and idleFor runs main-looper callbacks that are due within the same span.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Object root, int id) {
        // Activity, Dialog and View each have their own findViewById, so the root is checked by
        // type; any other object is cast to View and throws ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        // The found view must be a TextView; EditText qualifies, so input boxes can be read the
        // same way.
        return ((TextView) view).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Returns null when the position has not been laid out yet, which is why callers wait with
        // rows first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static boolean rows(RecyclerView list, int count) {
        // True only if an adapter exists, holds exactly count items and, for a non-zero count, has
        // row 0 laid out. Example: rows(list, 1) stays false while the adapter still has 0 items
        // or row 0 is not bound yet.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count && (count == 0 || row(list, 0) != null);
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so successive calls return
        // successive launches; with nothing started, the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built with the captured intent and run through the full lifecycle, so the
        // extras set by the caller reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The last shown dialog of the type (a loading dialog may have been shown after it). */
    private static Dialog dialog(Class<? extends Dialog> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog backwards and returns null when none match, which waitFor
        // conditions use to wait for the dialog to appear.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static JsonArray stored(String area, String list) {
        // Reads a named list from one area of the stub server's store, which is what the app's
        // requests wrote.
        return Store.list(area, list);
    }

    /** The face course 501 of class fc1, opened as the class task list opens it. */
    private FaceTeachActivity faceCourse() throws InterruptedException {
        login("13800000001", "Yq123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Course id, class id and a null third argument.
        FaceTeachActivity.startActivity(main, "501", "fc1", null);
        FaceTeachActivity face = started(main, FaceTeachActivity.class);
        ViewGroup sessions = face.findViewById(R.id.fl_course_content);
        // Two session views in the container mean the course detail has loaded and been rendered.
        waitFor(() -> sessions.getChildCount() == 2);
        assertEquals("现场安全管理实务", text(face, R.id.tv_course_name));
        assertEquals("李娜", text(face, R.id.tv_teacher_name));
        return face;
    }

    private void moveDeviceTo(double latitude, double longitude) {
        // Pushes the same fix through every enabled provider, so the position is right whichever
        // provider the app listens to.
        LocationManager manager = app.getSystemService(LocationManager.class);
        for (String provider : manager.getProviders(true)) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            // Both wall-clock and elapsed-realtime stamps are set to now, so the fix is no older
            // than the moment it is pushed.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
        }
    }

    @Test
    public void faceCourseShowsSessionsAndSignsInOnlyInsideTheRadius() throws Exception {
        // Permissions and an enabled GPS provider are set before the course opens, and the first
        // position is away from the venue.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        moveDeviceTo(40.5, 117.2);
        FaceTeachActivity face = faceCourse();
        ViewGroup sessions = face.findViewById(R.id.fl_course_content);
        assertEquals("第一场：现场隐患排查", text(sessions.getChildAt(0), R.id.tv_one_course_name));
        // Only the first session offers the clock-in button; the second hides it.
        assertEquals(View.VISIBLE, sessions.getChildAt(0).findViewById(R.id.tv_clock).getVisibility());
        assertEquals(View.GONE, sessions.getChildAt(1).findViewById(R.id.tv_clock).getVisibility());

        sessions.getChildAt(0).findViewById(R.id.tv_clock).performClick();
        // Waits until the sign dialog exists and its status line shows the out-of-range text
        // computed from the current fix.
        waitFor(() -> dialog(DialogSign.class) != null && "不在签到范围".equals(text(dialog(DialogSign.class), R.id.tv_address_status)));
        Dialog sign = dialog(DialogSign.class);
        sign.findViewById(R.id.ll_sign_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping sign while outside the radius sends nothing, so the clock-in list is still
        // empty.
        assertEquals(0, stored("faces", "clockIns").size());

        // The venue is given in BD-09 coordinates and converted to WGS-84, the system the location
        // manager reports, before the device is moved there; the float literals widen to double.
        double[] venue = GpsUtils.bd09_wgs84(39.915f, 116.404f);
        moveDeviceTo(venue[0], venue[1]);
        // Once inside the radius, the status switches from the out-of-range text to the room name.
        waitFor(() -> "培训中心2号楼301室".equals(text(sign, R.id.tv_address_status)));
        sign.findViewById(R.id.ll_sign_btn).performClick();
        waitFor(() -> text(sign, R.id.tv_whether_sign_in).startsWith("已打卡"));
        // The clock-in is marked late, which the server decides from its seeded session time.
        assertEquals("迟到", text(sign, R.id.tv_sign_in_status));
        JsonObject record = stored("faces", "clockIns").get(0).getAsJsonObject();
        assertEquals("10001", record.get("uid").getAsString());
        assertEquals(1, record.get("signInType").getAsInt());
        // The stored place is the full venue text, ending with the room shown in the status line.
        assertEquals("示例市安全路8号培训中心2号楼301室", record.get("signInPlace").getAsString());
    }

    @Test
    public void reviewIsStoredAndChatRoomShowsASentMessageThatTheImDeliversToTheRoom() throws Exception {
        // Gives the device a fixed ANDROID_ID before the chat room is opened; the other chat test
        // does the same.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        FaceTeachActivity face = faceCourse();
        face.findViewById(R.id.bt_evaluate).performClick();
        // The review dialog is the newest one shown after tapping evaluate.
        Dialog review = ShadowDialog.getLatestDialog();
        ((EditText) review.findViewById(R.id.et_comment_content)).setText("讲得很实用");
        review.findViewById(R.id.tv_submit_comment).performClick();
        // A submitted review is shown on the course page, and the bottom teaching bar with the
        // room entry becomes visible.
        waitFor(() -> face.findViewById(R.id.tv_comment_content).getVisibility() == View.VISIBLE);
        assertEquals("讲得很实用", text(face, R.id.tv_comment_content));
        assertEquals(View.VISIBLE, face.findViewById(R.id.sl_bottom_teaching).getVisibility());
        face.findViewById(R.id.tv_enter).performClick();
        Intent room = shadowOf(face).getNextStartedActivity();
        assertEquals(FaceClassRoomChatActivity.class.getName(), room.getComponent().getClassName());
        ActivityController<FaceClassRoomChatActivity> screen = Robolectric.buildActivity(FaceClassRoomChatActivity.class, room).setup();
        FaceClassRoomChatActivity chat = screen.get();
        // Waits for the MessageService log line of uid 10001 logging in, so the student's IM
        // session is up before the teacher client joins and a message is sent.
        waitFor(() -> ShadowLog.getLogsForTag("MessageService").stream().anyMatch(log -> log.msg.startsWith("login 10001")));

        List<Message> received = new ArrayList<>();
        // A second IM client logs in as uid 10002 and collects every message delivered to it in
        // received.
        IMServiceManager teacher = new IMServiceManager();
        teacher.initIMService(app);
        teacher.setMessageCallback(received::addAll);
        teacher.loginIM(10002, "teacher-token", 880001);

        ((EditText) chat.findViewById(R.id.et_chat)).setText("大家好");
        chat.findViewById(R.id.tv_submit).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(() -> rows(list, 1));
        assertEquals("大家好", text(row(list, 0), R.id.tv_chat_content));
        assertEquals("张伟：", text(row(list, 0), R.id.tv_student_name));
        // Exactly one message reached the teacher, sent by the student's uid with the typed text.
        assertEquals(1, received.size());
        assertEquals(10001, received.get(0).getSenderUid());
        assertEquals("大家好", ((TextContent) received.get(0).getContent()).getText());
        // The teacher client is shut down and the chat screen destroyed, so neither IM session
        // outlives the test.
        teacher.unInitIMService();
        screen.destroy();
    }

    @Test
    public void teacherListsCoursesAndRecordsScoreAndCompletion() throws Exception {
        // A teacher account, which sees the course management list.
        login("13900000002", "Lina2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeachMangeListActivity.startActivity(main);
        TeachMangeListActivity courses = started(main, TeachMangeListActivity.class);
        RecyclerView[] pages = new RecyclerView[2];
        // Each page fragment carries a status argument of 0 or 1 that indexes pages; any other
        // value would throw ArrayIndexOutOfBoundsException.
        for (Fragment fragment : courses.getSupportFragmentManager().getFragments()) {
            pages[fragment.getArguments().getInt("status")] = fragment.getView().findViewById(R.id.rv_teach_manage);
        }
        // Both pages load on their own, so the test waits for one row in each.
        waitFor(() -> rows(pages[0], 1) && rows(pages[1], 1));
        assertEquals("现场安全管理实务", text(row(pages[0], 0), R.id.tv_face_name));
        // The count label comes from the course's two sessions.
        assertEquals("共2场", text(row(pages[0], 0), R.id.tv_face_times));
        assertEquals("安全员岗位职责", text(row(pages[1], 0), R.id.tv_face_name));

        row(pages[0], 0).findViewById(R.id.cl_card).performClick();
        TeachMangeActivity course = started(courses, TeachMangeActivity.class);
        RecyclerView students = course.findViewById(R.id.rv_student_list);
        waitFor(() -> rows(students, 1));
        assertEquals("张伟", text(row(students, 0), R.id.tv_student_name));

        row(students, 0).findViewById(R.id.tv_record_score).performClick();
        Dialog score = ShadowDialog.getLatestDialog();
        ((EditText) score.findViewById(R.id.et_record_score)).setText("101");
        score.findViewById(R.id.tv_confirm).performClick();
        assertEquals("得分不能超过题目总分", ShadowToast.getTextOfLatestToast());
        ((EditText) score.findViewById(R.id.et_record_score)).setText("85.5");
        score.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请录入学员得分", ShadowToast.getTextOfLatestToast());
        assertTrue(score.isShowing());
        ((EditText) score.findViewById(R.id.et_record_score)).setText("85");
        score.findViewById(R.id.tv_confirm).performClick();
        // A whole number within the total is accepted and sent to the server.
        waitFor(() -> "录入成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject scored = stored("faces", "scores").get(0).getAsJsonObject();
        assertEquals(85, scored.get("score").getAsInt());
        // The stored score 85 is flagged qualified (1).
        assertEquals(1, scored.get("qualified").getAsInt());

        row(students, 0).findViewById(R.id.tv_mark_complete).performClick();
        // Marking complete asks for confirmation first, and the confirm button of that newest
        // dialog sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "标记成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10001", stored("faces", "marks").get(0).getAsJsonObject().get("uid").getAsString());
    }

    /** Picks event 高处作业未系安全带 and the person 李娜 on the form. */
    private void pickEventAndPerson(AddBreakRulesActivity form) throws InterruptedException {
        form.findViewById(R.id.tv_event).performClick();
        // peek leaves the intent queued for started, and the copy is kept as the request to answer
        // in receiveResult.
        Intent pick = shadowOf(form).peekNextStartedActivity();
        BreakEventActivity events = started(form, BreakEventActivity.class);
        RecyclerView eventList = events.findViewById(R.id.rv_event);
        // The event picker lists seven events; the third one is chosen.
        waitFor(() -> rows(eventList, 7));
        assertEquals("高处作业未系安全带", text(row(eventList, 2), R.id.tv_event_item));
        row(eventList, 2).performClick();
        // Robolectric does not return activity results by itself, so the picker's result intent is
        // handed back to the form.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(events).getResultIntent());
        assertEquals("高处作业未系安全带", text(form, R.id.tv_event));

        ((EditText) form.findViewById(R.id.et_name)).setText("李");
        RecyclerView people = form.findViewById(R.id.rv_user_view);
        waitFor(() -> rows(people, 1));
        row(people, 0).performClick();
        // Picking a suggestion fills both the name and the department fields.
        assertEquals("李娜", text(form, R.id.et_name));
        assertEquals("培训中心", text(form, R.id.et_department));
    }

    @Test
    public void breakRuleRecordIsAddedListedAndEdited() throws Exception {
        login("13800000001", "Yq123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BreakRulesListActivity.startActivity(main);
        // The list screen starts only after an asynchronous step, so the test waits for the launch
        // intent instead of reading it at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        BreakRulesListActivity ledger = started(main, BreakRulesListActivity.class);
        RecyclerView records = ledger.findViewById(R.id.rv_break_list);
        // The seeded ledger holds one record.
        waitFor(() -> rows(records, 1));

        ledger.findViewById(R.id.tv_add_new_break).performClick();
        // Kept to answer the form's result back to the ledger later.
        Intent addIntent = shadowOf(ledger).peekNextStartedActivity();
        AddBreakRulesActivity form = started(ledger, AddBreakRulesActivity.class);
        pickEventAndPerson(form);
        form.findViewById(R.id.tv_time).performClick();
        // The time field first opens a date picker, and confirming it opens a time picker.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, Calendar.MARCH, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the time dialog be shown after the date is confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog time = dialog(DialogTimePicker.class);
        android.widget.TimePicker picker = time.findViewById(R.id.time_picker);
        picker.setHour(14);
        picker.setMinute(30);
        time.findViewById(R.id.tv_confirm).performClick();
        // The field joins the picked date and time as yyyy-MM-dd HH:mm.
        assertEquals("2025-03-05 14:30", text(form, R.id.tv_time));
        ((EditText) form.findViewById(R.id.et_address)).setText("三号车间");
        ((EditText) form.findViewById(R.id.et_reason)).setText("未系安全带登高");
        ((EditText) form.findViewById(R.id.et_process_result)).setText("停工整改");
        form.findViewById(R.id.tv_right).performClick();
        waitFor(form::isFinishing);
        // Index 1 is the new record, because index 0 is the seeded one.
        JsonObject added = stored("breakRules", "records").get(1).getAsJsonObject();
        // The mobile is that of the person picked in the form, not of the logged-in user.
        assertEquals("13900000002", added.get("mobile").getAsString());
        assertEquals(201, added.get("eventId").getAsInt());
        assertEquals("A", added.get("level").getAsString());
        // The picked time 14:30 is stored as shift 2, and the stored violateTime adds ':00'
        // seconds to the field text.
        assertEquals(2, added.get("shift").getAsInt());
        assertEquals("2025-03-05 14:30:00", added.get("violateTime").getAsString());

        // Returning the form's result makes the ledger reload, with the new record as the first
        // row.
        shadowOf(ledger).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor(() -> rows(records, 2) && "高处作业未系安全带".equals(text(row(records, 0), R.id.tv_break_content)));
        assertEquals("三号车间", text(row(records, 0), R.id.tv_break_address));
        // Shift 2 appears in the list under its shift label.
        assertEquals("中班", text(row(records, 0), R.id.tv_break_classes));

        row(records, 0).performClick();
        AddBreakRulesActivity edit = started(ledger, AddBreakRulesActivity.class);
        waitFor(() -> "三号车间".equals(text(edit, R.id.et_address)));
        // An opened record hides the save button at first.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_right).getVisibility());
        ((EditText) edit.findViewById(R.id.et_address)).setText("四号车间");
        // performClick runs the listener even on a view that is gone, so the edit is saved.
        edit.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("四号车间", added.get("location").getAsString());
    }

    @Test
    public void breakRulesNeedPermissionAndRefuseAMissingField() throws Exception {
        // The teacher account lacks break-rule access, so the list shows a toast and starts
        // nothing.
        login("13900000002", "Lina2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BreakRulesListActivity.startActivity(main);
        waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        login("13800000001", "Yq123456");
        // Switching to the first user and starting the form directly with request code 11 skips
        // the list screen.
        AddBreakRulesActivity.startActivityForResult(main, 11);
        AddBreakRulesActivity form = started(main, AddBreakRulesActivity.class);
        pickEventAndPerson(form);
        EditText address = form.findViewById(R.id.et_address);
        // Moving focus away from the empty address field turns its label red.
        address.requestFocus();
        form.findViewById(R.id.et_reason).requestFocus();
        assertEquals(form.getResources().getColor(R.color.color_bd1a1a), ((TextView) form.findViewById(R.id.tv_address)).getCurrentTextColor());
        ((EditText) form.findViewById(R.id.et_reason)).setText("未系安全带登高");
        ((EditText) form.findViewById(R.id.et_process_result)).setText("停工整改");
        form.findViewById(R.id.tv_right).performClick();
        // Saving with the address empty shows a toast; the form stays open and the store still
        // holds only the seeded record.
        waitFor(() -> "请填写违规地点".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(1, stored("breakRules", "records").size());
    }

    @Test
    public void meetingHubOpensItsThreeEntries() throws Exception {
        login("13800000001", "Yq123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // The home menu has eight entries; the seventh opens the meeting hub.
        waitFor(() -> rows(menu, 8));
        row(menu, 6).performClick();
        MeetingActivity meeting = started(main, MeetingActivity.class);
        assertEquals("班前会", text(meeting, R.id.tv_title));
        // Each entry starts its own screen, and started consumes the intents in the order they
        // were launched.
        meeting.findViewById(R.id.rl_every_day_one_test).performClick();
        started(meeting, EveryDayOneTestActivity.class);
        meeting.findViewById(R.id.rl_one_lesson_perweek).performClick();
        started(meeting, OneLessonPerweekActivity.class);
        meeting.findViewById(R.id.rl_monthly_exam).performClick();
        started(meeting, MonthlyExamActivity.class);
    }

    @Test
    public void signaturePadUploadsTheSignature() throws Exception {
        login("13800000001", "Yq123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second argument, 7, is passed on in the intent.
        SignActivity.startActivity(main, 7);
        SignActivity sign = started(main, SignActivity.class);
        // The name label shows the logged-in user's account name.
        assertEquals("zhangwei", text(sign, R.id.tv_name_label));
        View pad = sign.findViewById(R.id.sign_pad);
        // Done stays disabled until something has been drawn.
        assertFalse(sign.findViewById(R.id.tv_done).isEnabled());
        long now = SystemClock.uptimeMillis();
        // One stroke: down, two moves and up, all sharing the same down time and spaced 30 ms
        // apart.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, 120, 90, 0));
        assertTrue(sign.findViewById(R.id.tv_done).isEnabled());
        sign.findViewById(R.id.tv_done).performClick();
        waitFor(sign::isFinishing);
        // The pad returns the uploaded image address, which must lie under the stub server's
        // uploads path and answer with HTTP 200.
        String url = shadowOf(sign).getResultIntent().getStringExtra("sign_path");
        assertTrue(url, url.startsWith(StubServer.url() + "uploads/"));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void chatBoxStartsWithTheSignIconAndSendsTypedText() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        FaceTeachActivity face = faceCourse();
        face.findViewById(R.id.tv_enter).performClick();
        FaceClassRoomChatActivity chat = started(face, FaceClassRoomChatActivity.class);
        View bar = chat.findViewById(R.id.sl_bottom_tool);
        // The input bar sits flush with the bottom of its parent.
        assertEquals(((View) bar.getParent()).getHeight(), bar.getBottom());
        // With the box empty, the sign icon is shown in place of the send button.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_to_sign).getVisibility());

        EditText box = chat.findViewById(R.id.et_chat);
        box.setText("几点签到");
        // Typing swaps them, and the counter reads 4/30 for the four typed characters.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.iv_to_sign).getVisibility());
        assertEquals("4/30", text(chat, R.id.tv_input_num));
        chat.findViewById(R.id.tv_submit).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // After sending, the message appears as a row and the box is cleared, which hides send
        // again and brings back the sign icon.
        waitFor(() -> rows(list, 1) && chat.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        assertEquals("几点签到", text(row(list, 0), R.id.tv_chat_content));
        assertEquals("", box.getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_to_sign).getVisibility());
    }
}
