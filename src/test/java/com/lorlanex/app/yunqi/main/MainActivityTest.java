/*
 * Drives MainActivity and its tab fragments under Robolectric, with a user logged in before each
 * test by calling the login API directly and storing its result in YqApplication. Where the stub
 * server holds the data, expected values are computed from its Store (course categories and links,
 * system messages, the points log) rather than written out. waitFor advances the main looper in 20
 * ms steps between real sleeps until the views match, and fragment finds a tab's fragment by type.
 * The tests switch tabs by clicks and by MainEvent posts on EventBus and check which fragment
 * shows, which pager page is current and which activity was started.
 */
package com.lorlanex.app.yunqi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.fragment.CourseFragment;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.home.fragment.NewHomeFragment;
import com.lorlanex.app.yunqi.login.activity.LoginActivity;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.lorlanex.app.yunqi.message.activity.MessageActivity;
import com.lorlanex.app.yunqi.my.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import stubserver.Store;
import stubserver.StubServer;

/** The tab host after login: home data, tab switching, MainEvent states, a home menu route, messages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The uid expected for this login; it picks out this user's system messages and points.
     */
    private static final String UID = "10001";
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        // blockingFirst waits for the login reply, so the user info is set before MainActivity is
        // built.
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    @After
    public void tearDown() {
        // Runs the activity through pause, stop and destroy before the next test builds a new one.
        mController.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The looper goes first, so a screen shown just before is laid out before a response arrives.
        for (int i = 0; i < 150; i++) {
            // Advances the looper clock by 20 ms and runs what is due, then checks; a real 20 ms
            // sleep gives network threads time, for about three seconds over 150 rounds.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // getFragments includes hidden fragments, so a tab that was switched away from is still
        // found; the first match by type wins, and null means the tab was never opened.
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // A null root gives null, so conditions built with equals stay false until a row is laid
        // out.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Counts 0 while no adapter is set, so waiting can begin before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static RecyclerView courses(CourseFragment course, int page) {
        // The page index is the position among CourseFragment's child fragments; get throws if
        // that page has not been created yet.
        return course.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv_course);
    }

    /** The server's courses in these categories, newest first: their titles. */
    private static List<String> newest(String... categoryIds) {
        // Keeps only links whose course exists in course-detail; a course linked to two of the
        // given categories is listed twice.
        List<JsonObject> links = new java.util.ArrayList<>();
        for (JsonElement link : Store.list("course-tab", "courseCategories")) {
            JsonObject item = link.getAsJsonObject();
            if (Arrays.asList(categoryIds).contains(Store.str(item, "categoryId"))
                    && Store.find(Store.list("course-detail", "courses"), "id", Store.str(item, "courseId")) != null) {
                links.add(item);
            }
        }
        // Newest first: a link created at 200 sorts before one created at 100.
        links.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        List<String> titles = new java.util.ArrayList<>();
        for (JsonObject link : links) {
            titles.add(Store.str(Store.find(Store.list("course-detail", "courses"), "id", Store.str(link, "courseId")), "title"));
        }
        return titles;
    }

    /**
     * A message with an empty uid counts for every user, one with this UID counts too; uids "",
     * "10001" and "10002" give 2.
     */
    private static int unreadSystemMessages() {
        int count = 0;
        for (JsonElement message : Store.list("messages", "system")) {
            String to = Store.str(message.getAsJsonObject(), "uid");
            count += to.isEmpty() || to.equals(UID) ? 1 : 0;
        }
        return count;
    }

    private CourseFragment openCourseTab() throws InterruptedException {
        // Waits until the tab list holds one entry per category on the server.
        mActivity.findViewById(R.id.tv_coures).performClick();
        CourseFragment course = fragment(CourseFragment.class);
        RecyclerView tabs = course.getView().findViewById(R.id.rv_course_tab);
        waitFor(() -> count(tabs) == Store.list("course-tab", "categories").size());
        return course;
    }

    @Test
    public void homeShowsServerMenuTasksNewsAndUnreadCount() throws Exception {
        View home = fragment(NewHomeFragment.class).getView();
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // Taken before waiting, so the badge is compared to the Store's count at test start.
        String unread = String.valueOf(unreadSystemMessages());
        waitFor(() -> count(menu) == Store.list("home", "navContent").size() && unread.equals(text(home, R.id.tv_unread))
                && "学习积分".equals(text(home, R.id.tv_name_navigation2))
                && ((ViewFlipper) home.findViewById(R.id.vf_news_view)).getChildCount() > 0);
        // Sums the points of this user's entries in the log.
        int points = 0;
        for (JsonElement entry : Store.list("points", "log")) {
            points += UID.equals(Store.str(entry.getAsJsonObject(), "uid")) ? entry.getAsJsonObject().get("points").getAsInt() : 0;
        }
        assertEquals("累计" + points + " | 今日获得0", text(home, R.id.tv_content_navigation2));
        // The unread badge in the activity's message row must match the one on the home screen.
        assertEquals(unread, ((TextView) mActivity.findViewById(R.id.tv_message).getRootView().findViewById(R.id.rl_msg)
                .findViewById(R.id.tv_unread)).getText().toString());
    }

    @Test
    public void tabsShowCourseCategoriesFilterSortMessagesAndMy() throws Exception {
        CourseFragment course = openCourseTab();
        RecyclerView courses = courses(course, 0);
        // The first course page is expected to list the courses of categories 1, 11 and 12.
        List<String> newest = newest("1", "11", "12");
        waitFor(() -> count(courses) == newest.size());

        course.getView().findViewById(R.id.tv_course_sort).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.tv_new_sort).performClick();
        // After choosing the newest sort, the first row's title must be the newest course.
        waitFor(() -> newest.get(0).equals(text(courses.getLayoutManager().findViewByPosition(0), R.id.tv_course_title)));

        course.getView().findViewById(R.id.tv_course_classify).performClick();
        // The classify popup counts as open once the latest popup is no longer the sort popup.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != sort);
        RecyclerView right = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_right);
        waitFor(() -> count(right) == 3 && right.getLayoutManager().findViewByPosition(2) != null);
        // The third entry of the right-hand list narrows the page to category 12 alone.
        right.getLayoutManager().findViewByPosition(2).performClick();
        waitFor(() -> count(courses) == newest("12").size());

        mActivity.findViewById(R.id.rl_msg).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        mActivity.findViewById(R.id.tv_my).performClick();
        View my = fragment(MyFragment.class).getView();
        waitFor(() -> "张伟".equals(text(my, R.id.tv_user_name)) && "认证通过".equals(text(my, R.id.tv_realname_certification_state)));
        // Switching to My hides the course fragment rather than removing it.
        assertTrue(course.isHidden());
    }

    @Test
    public void mainEventsSwitchOpenRefreshAndLogOut() throws Exception {
        View badge = mActivity.findViewById(R.id.rl_msg).findViewById(R.id.tv_unread);
        // The badge shows unread messages before any event is posted.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Opening the course tab and going back home leaves CourseFragment created but hidden, as
        // the MainEvent below needs.
        openCourseTab();
        mActivity.findViewById(R.id.tv_home).performClick();

        MainEvent course = new MainEvent();
        // State 2 with category id "2" must show the course tab on pager page 1.
        course.setState(2);
        course.setCourseClassifyId("2");
        EventBus.getDefault().post(course);
        ViewPager pages = fragment(CourseFragment.class).getView().findViewById(R.id.vp_course);
        waitFor(() -> fragment(CourseFragment.class).isVisible() && pages.getCurrentItem() == 1);

        MainEvent messages = new MainEvent();
        // State 3 must start MessageActivity.
        messages.setState(3);
        EventBus.getDefault().post(messages);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());

        MessageActivity messageActivity = Robolectric.buildActivity(MessageActivity.class, started).setup().get();
        RecyclerView list = messageActivity.findViewById(R.id.rv_msg);
        waitFor(() -> count(list) == unreadSystemMessages());
        messageActivity.findViewById(R.id.tv_enterprise_msg).performClick();
        // The enterprise tab is expected to list two messages.
        waitFor(() -> count(list) == 2);

        MainEvent refresh = new MainEvent();
        // State 5 must end with the badge hidden.
        refresh.setState(5);
        EventBus.getDefault().post(refresh);
        waitFor(() -> badge.getVisibility() == View.GONE);

        // A MainEvent with no state set must start LoginActivity and finish the main screen.
        EventBus.getDefault().post(new MainEvent());
        assertEquals(LoginActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void homeMenuEntryRoutesToTheCourseCategory() throws Exception {
        CourseFragment course = openCourseTab();
        mActivity.findViewById(R.id.tv_home).performClick();
        RecyclerView menu = fragment(NewHomeFragment.class).getView().findViewById(R.id.rv_menu);
        waitFor(() -> count(menu) > 0 && menu.getLayoutManager().findViewByPosition(0) != null);
        // the first entry is "AppHomeCourseCategory?2"
        menu.getLayoutManager().findViewByPosition(0).performClick();
        ViewPager pages = course.getView().findViewById(R.id.vp_course);
        // The menu click must switch to the course tab and to pager page 1.
        waitFor(() -> course.isVisible() && pages.getCurrentItem() == 1);
        RecyclerView courses = courses(course, 1);
        // Page 1 is expected to list the courses of categories 2 and 21, the first row showing its
        // child category name.
        waitFor(() -> count(courses) == newest("2", "21").size() && courses.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("职业防护", text(courses.getLayoutManager().findViewByPosition(0), R.id.tv_course_child_classify));
    }
}
