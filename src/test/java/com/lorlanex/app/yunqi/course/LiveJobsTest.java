/*
 * Drives the live lesson flows end to end under Robolectric against StubServer, with a user logged
 * in through the API in setUp. Most tests go through enterClassroom, which walks MainActivity,
 * CourseDetailActivity, CourseLiveActivity and EduEnterActivity to an EduActivity classroom, then
 * check its views, dialogs and service state. Native core callbacks are simulated by invoking
 * service methods through callBack, and one test uses a second InteractiveService to play the
 * teacher. The test registers itself on the default EventBus, counting LiveEnent posts in mResumed
 * and recording marquee notices in mScrolls. Time moves through idle and waitFor, which mix looper
 * idling with short real sleeps.
 */
package com.lorlanex.app.yunqi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.course.activity.CourseLiveActivity;
import com.lorlanex.app.yunqi.course.widget.LivePlugin;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.event.LiveEnent;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.edu.Edu;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.notice.message.IgnoreNoticeEvent;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoView;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.whiteboard.WhiteboardService;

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

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import stubserver.Store;
import stubserver.StubServer;

/** The live lesson jobs, from a logged-in user, against the stand-in server and native cores. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Controller of the classroom opened by enterClassroom, kept so a test can drive its lifecycle
     * and tearDown can finish it; stays null when a test never enters.
     */
    private ActivityController<EduActivity> mClassroom;
    /**
     * The course detail screen the classroom was entered from, checked to still be open after
     * leaving the classroom.
     */
    private CourseDetailActivity mDetail;
    /**
     * Number of LiveEnent events received since registration in setUp; one test expects a
     * classroom pause and resume to add exactly one.
     */
    private int mResumed;
    /**
     * When true, each IgnoreNoticeEvent is answered with a close request; it must be set before
     * enterClassroom because the notice arrives while entering.
     */
    private boolean mCloseNotice;
    /**
     * The isScroll flag of each marquee notice event, in arrival order.
     */
    private final List<Boolean> mScrolls = new ArrayList<>();

    @Before
    public void setUp() {
        // The server is started and then reset before any request, so the login below runs against
        // its reset data.
        StubServer.start();
        StubServer.reset();
        YqApplication app = YqApplication.getContext();
        // Logs in synchronously through blockingFirst and stores the result as the current user,
        // whom the screens and classroom later act as.
        app.setUserInfo(Api.getApiService().onLogin(new Gson().toJson(
                new RequestLogin("13800000001", "", "Yq123456", "", ""))).blockingFirst().getResult());
        // Grants the network permissions on the shadow application so permission checks on the way
        // into the classroom pass.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A fixed ANDROID_ID in the shadow settings, so code reading the device id sees the same
        // value in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // where an installed app's native libraries lie: here the native stand-ins built by the pom
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        // Registers for the onEvent handlers; it is undone in tearDown because EventBus.getDefault
        // is shared by every test in the JVM.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering first means events posted while the classroom finishes are no longer
        // counted.
        EventBus.getDefault().unregister(this);
        // The classroom is finished only if still open, since a test may already have left it.
        if (mClassroom != null && !mClassroom.get().isFinishing()) {
            mClassroom.get().finish();
        }
    }

    /**
     * Only counted; the event's content is not read.
     */
    public void onEvent(LiveEnent event) {
        mResumed++;
    }

    @Test
    public void liveLessonOpensClassroomWithTitleTeacherAndChat() {
        EduActivity edu = enterClassroom();
        // a tap hides the bars, the next shows them with the course name
        View bars = (View) edu.findViewById(com.zaltenex.edu.R.id.lc_top_layout).getParent();
        bars.performClick();
        bars.performClick();
        assertEquals("班组安全直播课", text(edu, com.zaltenex.edu.R.id.titleTv));
        assertNotNull(fragment(edu, TeacherInfoView.class).getView());
        assertNotNull(fragment(edu, DiscussView.class).getView());
        assertEquals("参与讨论...", text(edu, com.zaltenex.edu.R.id.lc_p_discuss_input_msg));
        // the drawing type chosen before the whiteboard view existed reaches the native core with it
        assertEquals(WhiteboardService.DrawingType.Unknown, Edu.INSTANCE.getWhiteboardService().getDrawingType());
    }

    @Test
    public void chatMessageSentAndStandInNoticeShow() {
        EduActivity edu = enterClassroom();
        View input = edu.findViewById(com.zaltenex.edu.R.id.lc_p_discuss_msg_layout);
        // Waits for the input hint, which is there once the discussion view is set up, so the tap
        // reaches a ready input.
        waitFor(() -> "参与讨论...".contentEquals(((TextView) edu.findViewById(com.zaltenex.edu.R.id.lc_p_discuss_input_msg)).getText()));
        input.performClick();
        // Runs the posted work that shows the text input dialog, so getLatestDialog returns it.
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.zaltenex.edu.R.id.lc_p_text_input_edit)).setText("老师好，请问隐患怎么上报？");
        dialog.findViewById(com.zaltenex.edu.R.id.lc_p_text_input_send).performClick();
        // The chat adapter's data is polled for a TextContent message with the sent text, since
        // sending completes asynchronously.
        BaseAdapter<?> messages = (BaseAdapter<?>) ((RecyclerView) edu.findViewById(com.zaltenex.edu.R.id.lc_p_discuss_recyclerview)).getAdapter();
        waitFor(() -> {
            for (Object item : messages.getData()) {
                Message message = (Message) item;
                if (message.getContent() instanceof TextContent
                        && "老师好，请问隐患怎么上报？".contentEquals(((TextContent) message.getContent()).getText())) {
                    return true;
                }
            }
            return false;
        });
        // the row and the camera's name label carry the name the user entered with
        waitFor(() -> texts(edu.findViewById(com.zaltenex.edu.R.id.lc_p_discuss_recyclerview)).contains("张伟: 老师好，请问隐患怎么上报？"));
        // A one-element array lets the anonymous listener hand the name back; the assertion right
        // after getNickName expects the callback to run within that call.
        String[] nickName = {null};
        Edu.INSTANCE.getClassRoomService().addListener(new ClassRoomListenerImpl() {
            @Override
            public void onNickName(String name) {
                nickName[0] = name;
            }
        });
        Edu.INSTANCE.getClassRoomService().getNickName(10001);
        assertEquals("张伟", nickName[0]);
        BaseAdapter<?> notices = (BaseAdapter<?>) ((RecyclerView) edu.findViewById(com.zaltenex.edu.R.id.lc_p_notice_recyclerview)).getAdapter();
        // The notice list is expected to hold exactly one item, the room's notice.
        waitFor(() -> notices.getItemCount() == 1);
        assertEquals("本节：班组安全直播课", ((Notice) notices.getItem(0)).text);
    }

    @Test
    public void leavingReturnsToCourseAndResumeIsPosted() {
        EduActivity edu = enterClassroom();
        // Entering already posted at least one LiveEnent; the count is saved so the pause and
        // resume can be checked to add exactly one.
        assertTrue(mResumed >= 1);
        int resumed = mResumed;
        mClassroom.pause().resume();
        assertEquals(resumed + 1, mResumed);
        // Back opens a confirmation dialog instead of leaving; idle shows it, and its right button
        // confirms.
        edu.onBackPressed();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(com.zaltenex.edu.R.id.lc_dlg_common_right_btn).performClick();
        idle(0);
        assertTrue(edu.isFinishing());
        assertFalse(mDetail.isFinishing());
    }

    @Test
    public void launchWithEmptyTokenShowsToastAndOpensNothing() {
        // A bare host activity whose started intents can be inspected afterwards.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every launcher field is set except the app token, so launch is expected to refuse: it
        // returns false, toasts the reason and starts no activity.
        boolean launched = new EduLauncher().setContext(host).setPluginClass(LivePlugin.class).setAppId("app")
                .setAppName("云企培训").setAppIMKey("key").setWechatAppId("wx").setRoomid(880041).setSid(880041)
                .setSubSid(880041).setAppUid(10001).launch();
        assertFalse(launched);
        assertEquals("appToken is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** From the course's directory to the classroom, through the app's own screens. */
    private EduActivity enterClassroom() {
        // Starts from the main screen; the course tab tap loads the course list from the server,
        // which waitFor polls for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_coures).performClick();
        waitFor(() -> courseRow(main, "班组长安全管理") != null);
        courseRow(main, "班组长安全管理").performClick();
        // The chained assignment also keeps the detail screen in mDetail for later checks.
        CourseDetailActivity detail = mDetail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ExpandableListView directory = detail.findViewById(R.id.el_directory);
        // The directory is expected to have four groups; the live lesson is the first child of the
        // last group.
        waitFor(() -> directory.getExpandableListAdapter() != null && directory.getExpandableListAdapter().getGroupCount() == 4);
        // getPackedPositionForChild(3, 0) packs group 3, child 0, and getFlatListPosition turns
        // that into the list position performItemClick needs, which counts the group headers and
        // expanded children before it.
        int live = directory.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        // Waits past the half-second tap guard, since the course row was tapped moments before.
        pause();
        directory.performItemClick(directory, live, 0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseLiveActivity.class.getName(), intent.getComponent().getClassName());
        CourseLiveActivity course = Robolectric.buildActivity(CourseLiveActivity.class, intent).setup().get();
        // The course screen starts the enter screen only after asynchronous work, so the test
        // polls; by then the server must hold a whitelist row for room 880041 and user 10001, and
        // the course screen has finished itself.
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        assertNotNull(whiteListed("880041"));
        assertTrue(course.isFinishing());
        EduEnterActivity enter = Robolectric.buildActivity(EduEnterActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        // setup runs create, start and resume on the classroom; the controller is kept for
        // lifecycle calls and tearDown.
        mClassroom = Robolectric.buildActivity(EduActivity.class, shadowOf(enter).getNextStartedActivity()).setup();
        // the classroom asks for portrait; the system answers with that configuration
        Configuration portrait = new Configuration(mClassroom.get().getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        mClassroom.configurationChange(portrait);
        // Two seconds of looper time let delayed work posted during start run before views are
        // read.
        idle(2);
        return mClassroom.get();
    }

    /**
     * Scrolls one position at a time so each row gets bound, and returns the first row whose title
     * equals title, or null. The null checks let waitFor poll before the list or its adapter
     * exist, and a position with no bound holder is skipped.
     */
    private static View courseRow(Activity main, String title) {
        RecyclerView list = main.findViewById(R.id.rv_course);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(0);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.tv_course_title);
            if (name != null && title.contentEquals(name.getText())) {
                return row.itemView;
            }
        }
        return null;
    }

    /** The app ignores a tap that comes less than half a second after the last one. */
    private static void pause() {
        // The real sleep is needed on top of idling because looper idling does not move the wall
        // clock; 550 ms clears the 500 ms guard with margin.
        idle(1);
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than being swallowed.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the server's live whitelist row whose webinarId matches and whose userId is 10001,
     * or null; the rows are read while holding the Store class monitor.
     */
    private static JsonObject whiteListed(String webinarId) {
        synchronized (Store.class) {
            for (JsonElement element : Store.list("live", "whitelist")) {
                JsonObject row = element.getAsJsonObject();
                if (webinarId.equals(Store.str(row, "webinarId")) && "10001".equals(Store.str(row, "userId"))) {
                    return row;
                }
            }
            return null;
        }
    }

    /**
     * Returns the first framework fragment of the given type, or fails naming the type; it uses
     * the platform FragmentManager, since these classroom views are android.app fragments.
     */
    private static android.app.Fragment fragment(EduActivity edu, Class<?> type) {
        for (android.app.Fragment fragment : edu.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " missing");
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper clock by the given seconds, running tasks due by then, sleeps 20 ms
     * of real time so background threads can post results, then idles again to run what they
     * posted; idle(0) therefore runs only due tasks plus that late work.
     */
    private static void idle(int seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls with idle(0) up to 300 times, about 6 s of real sleep in all, stopping once the
     * condition holds; the final assert checks it one last time and fails the test if it never
     * held.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void bottomBarFollowsGoodsAndCouponOpensTheirViewsAndScrollsNotice() throws Exception {
        // Set before entering, so the notice event that arrives during entry is answered with a
        // close request.
        mCloseNotice = true;
        EduActivity edu = enterClassroom();
        // the room's notice started scrolling in the marquee and was closed before it ended
        assertEquals(List.of(true), mScrolls);
        assertEquals("本节：班组安全直播课", text(edu, com.zaltenex.edu.R.id.lc_marquee_notice_content));
        DiscussMarqueeNotice marquee = edu.findViewById(com.zaltenex.edu.R.id.lc_marquee_notice);
        // Closed before it ended, the marquee reports not showing and is INVISIBLE rather than
        // GONE.
        assertFalse(marquee.isShowing());
        assertEquals(View.INVISIBLE, marquee.getVisibility());
        View goods = edu.findViewById(com.zaltenex.edu.R.id.lc_btn_goods);
        View coupon = edu.findViewById(com.zaltenex.edu.R.id.lc_p_btn_coupon);
        View courseware = edu.findViewById(com.zaltenex.edu.R.id.lc_icon_view);
        // Before any push, the goods, coupon and courseware buttons are all hidden.
        assertEquals(View.GONE, goods.getVisibility());
        assertEquals(View.GONE, coupon.getVisibility());
        assertEquals(View.GONE, courseware.getVisibility());
        // the teacher pushes two goods, a coupon and a handout, as the native cores call back
        callBack(Edu.INSTANCE.getInteractiveService(), "onProductPushListChange", new long[]{7, 8}, true, false);
        callBack(Edu.INSTANCE.getSuiteService(), "onCouponPushBroadcast", true, new int[]{5});
        callBack(Edu.INSTANCE.getSuiteService(), "onCoursewareInfoUpdate", true,
                "[{\"name\":\"讲义\",\"fileUrl\":\"https://example.com/a.pdf\",\"size\":1}]".getBytes());
        idle(0);
        // The goods button shows the number of pushed products: two ids were pushed, so it reads
        // 2.
        assertEquals("2", text(edu, com.zaltenex.edu.R.id.lc_btn_goods));
        assertEquals(View.VISIBLE, goods.getVisibility());
        assertEquals(View.VISIBLE, coupon.getVisibility());
        assertEquals(View.VISIBLE, courseware.getVisibility());
        ShadowDialog.getLatestDialog().dismiss(); // the coupon push opened the coupons itself
        // Each opened call starts from a dismissed dialog, so each button is checked against the
        // dialog it brought up itself.
        assertEquals("GoodsDialog", opened(goods));
        assertEquals("CouponDialog", opened(coupon));
        assertEquals("ShareDialog", opened(edu.findViewById(com.zaltenex.edu.R.id.lc_btn_wx)));
        assertEquals("DialogExt", opened(courseware));
        // The assertions follow without idling, so these callbacks are expected to hide both
        // buttons during the calls themselves.
        callBack(Edu.INSTANCE.getSuiteService(), "onNoMoreCouponBroadcast");
        callBack(Edu.INSTANCE.getInteractiveService(), "onProductPushListChange", new long[0], true, false);
        assertEquals(View.GONE, goods.getVisibility());
        assertEquals(View.GONE, coupon.getVisibility());
    }

    /** The marquee tells of each notice it starts (true) and ends (false); a start is closed when asked. */
    public void onEvent(IgnoreNoticeEvent event) {
        // With mCloseNotice set, the close request ends the notice early, and the bottom bar test
        // expects only the start, true, to be recorded.
        mScrolls.add(event.getNotice().isScroll);
        if (mCloseNotice) {
            EventBus.getDefault().post(new OnCloseMarqueeNoticeEvent());
        }
    }

    /** Taps a button and returns which dialog it brought up, closing it again. */
    private static String opened(View button) {
        button.performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the tap brought up no new dialog and the latest one is an earlier, dismissed
        // one.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return dialog.getClass().getSimpleName();
    }

    /** Calls a service's callback as its native core would. */
    private static void callBack(Object service, String name, Object... args) throws Exception {
        // Searches only the methods declared on the service's own class, so private callbacks are
        // reachable through setAccessible but inherited ones are not. Every method with the name
        // is invoked with the same arguments, which must fit its parameters after unboxing, such
        // as 7L for a long or new long[]{7, 8} for a long[], or invoke throws. A name with no
        // match does nothing.
        for (Method method : service.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(service, args);
            }
        }
    }

    @Test
    public void questionCardCountsAndRightAnswerShowTheCommittedAnswer() throws Exception {
        EduActivity edu = enterClassroom();
        InteractiveService interactive = Edu.INSTANCE.getInteractiveService();
        // the teacher's side starts a four-option question; the student picks B and submits
        callBack(interactive, "onQuestionCreate", 7L, 4, 60000);
        // One second of looper time lets the question dialog appear; each option layout holds its
        // choice at child 0 and its count at child 1.
        idle(1);
        ((ViewGroup) edu.findViewById(com.zaltenex.edu.R.id.lc_dialog_saq_b_layout)).getChildAt(0).performClick();
        edu.findViewById(com.zaltenex.edu.R.id.lc_dialog_saq_submit).performClick();
        idle(0);
        assertEquals("已提交", text(edu, com.zaltenex.edu.R.id.lc_dialog_saq_submit));
        // the teacher on stage commits B: the interaction server publishes it as the right answer and ranks the room
        interactive.setTeacherUid(9001);
        InteractiveService teacher = new InteractiveService();
        teacher.init(0, "");
        teacher.login(9001);
        teacher.setTeacherUid(9001);
        // Commits answer "2" for question 7 of four options, which the dialog shows as B, the
        // second option.
        teacher.commitAnswer(7, 4, "2");
        // The teacher's service is uninitialised before the student's dialog is read.
        teacher.uninit();
        idle(0);
        assertEquals("你的答案：B\t\t\t正确答案：B", text(edu, com.zaltenex.edu.R.id.lc_dlg_saq_msg));
        // Counts per option: nobody chose A, and one user, this one, chose B.
        assertEquals("0", ((TextView) ((ViewGroup) edu.findViewById(com.zaltenex.edu.R.id.lc_dialog_saq_a_layout)).getChildAt(1)).getText().toString());
        assertEquals("1", ((TextView) ((ViewGroup) edu.findViewById(com.zaltenex.edu.R.id.lc_dialog_saq_b_layout)).getChildAt(1)).getText().toString());
        // With the rank list switched on, the submit button opens the ranking, where this user
        // with one right answer is first.
        callBack(interactive, "onRankListSwitch", true);
        edu.findViewById(com.zaltenex.edu.R.id.lc_dialog_saq_submit).performClick();
        idle(0);
        assertEquals("1", text(edu, com.zaltenex.edu.R.id.rankTv));
        assertEquals("张伟（我）", text(edu, com.zaltenex.edu.R.id.nameTv));
        assertEquals("1", text(edu, com.zaltenex.edu.R.id.rightCountTv));
        View row = ((RecyclerView) edu.findViewById(com.zaltenex.edu.R.id.lc_p_rank_recyclerview)).getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(com.zaltenex.edu.R.id.rightCountTv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(com.zaltenex.edu.R.id.totalCountTv).getVisibility());
    }

    @Test
    public void signingInAnswersForThatSignInAndRanksTheUser() throws Exception {
        enterClassroom();
        InteractiveService interactive = Edu.INSTANCE.getInteractiveService();
        // Holds the activity id of a successful sign-in response, -1 after a failed one, and 0
        // until any response.
        long[] answered = {0};
        interactive.addListener(new InteractiveListenerImpl() {
            @Override
            public void onSignInResp(long activityId, boolean success) {
                answered[0] = success ? activityId : -1;
            }
        });
        // The sign-in window opened 1 s ago and closes 2 s from now in wall-clock milliseconds, so
        // it is open when the dialog shows.
        long now = System.currentTimeMillis();
        callBack(interactive, "onSignInActivity", 31L, now - 1000, now + 2000);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView signIn = dialog.findViewById(com.zaltenex.edu.R.id.lc_sign_in_sign);
        // The response is read without idling, so it is expected during the click itself.
        signIn.performClick();
        assertEquals(31L, answered[0]);
        assertEquals("已签到", signIn.getText().toString());
        // once the sign-in closes, the dialog asks for the order of who signed
        Thread.sleep(Math.max(0, now + 2100 - System.currentTimeMillis()));
        // The second idle runs work posted while the first ran, including results delivered during
        // its 20 ms sleep.
        idle(1);
        idle(1);
        assertEquals("张伟（我）", ((TextView) dialog.findViewById(com.zaltenex.edu.R.id.nameTv)).getText().toString());
    }

    @Test
    public void claimedCouponAndGoingShoppingReachTheirAnswers() throws Exception {
        EduActivity edu = enterClassroom();
        // A one-element array into which the listener writes the latest product base count.
        int[] shoppers = {0};
        Edu.INSTANCE.getInteractiveService().addListener(new InteractiveListenerImpl() {
            @Override
            public void onProductBaseCountChanged(boolean show, int count) {
                shoppers[0] = count;
            }
        });
        // the teacher's side pushes goods and coupon 5, which opens the coupon page; it claims the coupon
        callBack(Edu.INSTANCE.getInteractiveService(), "onProductPushListChange", new long[]{7}, true, false);
        callBack(Edu.INSTANCE.getSuiteService(), "onCouponPushBroadcast", true, new int[]{5});
        idle(0);
        View coupon = edu.findViewById(com.zaltenex.edu.R.id.lc_p_btn_coupon);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        // Feeds the coupon page a claim link for coupon 5, as the page would navigate; the claim
        // hides the coupon button.
        page(ShadowDialog.getLatestDialog(), com.zaltenex.edu.R.id.lc_dialog_coupon_webview, "hqclasssdk://getCoupon?activity_id=5");
        assertEquals(View.GONE, coupon.getVisibility());
        // the goods button opens the goods page, which opens a product
        edu.findViewById(com.zaltenex.edu.R.id.lc_btn_goods).performClick();
        idle(0);
        // Opening product 1 from the goods page is expected to report a count of 1 through
        // onProductBaseCountChanged.
        page(ShadowDialog.getLatestDialog(), com.zaltenex.edu.R.id.lc_dialog_goods_webview, "app://goods?id=1");
        assertEquals(1, shoppers[0]);
    }

    @Test
    public void leavingRightAfterAFlashSalePushClosesTheClassroom() throws Exception {
        EduActivity edu = enterClassroom();
        // A flash sale push of item 9 just before leaving; leaving must still finish the
        // classroom.
        callBack(Edu.INSTANCE.getInteractiveService(), "onSecKillPushedListChanged", new long[]{9}, true, false, false);
        edu.onBackPressed();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(com.zaltenex.edu.R.id.lc_dlg_common_right_btn).performClick();
        // One second of looper time lets delayed work from the push and the leave run before the
        // check.
        idle(1);
        assertTrue(edu.isFinishing());
    }

    @Test
    public void secondCouponPushWithinHalfASecondStaysLoaded() throws Exception {
        enterClassroom();
        // Two coupon pushes back to back, well within half a second of each other.
        callBack(Edu.INSTANCE.getSuiteService(), "onCouponPushBroadcast", true, new int[]{5});
        callBack(Edu.INSTANCE.getSuiteService(), "onCouponPushBroadcast", true, new int[]{6});
        idle(1);
        WebView web = ShadowDialog.getLatestDialog().findViewById(com.zaltenex.edu.R.id.lc_dialog_coupon_webview);
        // The page must end on coupon 6's URL rather than keep coupon 5's; the URL is the failure
        // message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("activity_id=6"));
    }

    /** A web page of the classroom navigates to url. */
    private static void page(Dialog dialog, int id, String url) {
        // Calls the web view's client directly, as a link tap would; the result is ignored and
        // nothing is loaded, so only the client's handling of the link runs.
        WebView web = dialog.findViewById(id);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /**
     * Collects the text of a view and its descendants depth first, one TextView per line, so a
     * chat row's text can be matched with contains however deeply it is nested; groups that are
     * not TextViews add only their children.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
