/*
 * Runs the news features of the home screen against the stub server: news columns and pages,
 * article and video detail, search, collect and like, and a web page opened from a menu entry.
 * Each test logs in during setUp, starts MainActivity and walks from screen to screen. next()
 * builds each screen from the intent the previous one recorded. Every controller built this way is
 * kept in mControllers so tearDown can destroy it. waitFor polls a condition while advancing both
 * real time and the main looper, so server replies on other threads can arrive and their results
 * can reach the views.
 */
package com.lorlanex.app.yunqi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.home.activity.NewsActivity;
import com.lorlanex.app.yunqi.home.activity.NewsCourseSearchActivity;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsVideoDetailActivity;
import com.lorlanex.app.yunqi.home.activity.WebViewActivity;
import com.lorlanex.app.yunqi.home.fragment.FragmentSerachDocument;
import com.lorlanex.app.yunqi.home.fragment.FragmentSerachNews;
import com.lorlanex.app.yunqi.home.fragment.NewHomeFragment;
import com.lorlanex.app.yunqi.home.fragment.NewsFragment;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jzvd.JzvdStd;
import stubserver.Store;
import stubserver.StubServer;

/** News columns and articles, search of news and documents, collect and like, the web page of a menu entry. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * Every ActivityController built by startMain and next, in start order, so tearDown can take
     * down each screen the test opened.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    /**
     * Root view of the NewHomeFragment in the MainActivity from the latest startMain call; the
     * tests read the flipper, menu and search icon from it.
     */
    private View mHome;

    /** Each test is a fresh start of the app, as in TaskJobsTest. */
    @Before
    @After
    public void forgetMenuScreen() throws Exception {
        // Creates a throwaway TaskJobsTest only to run its reset of the menu helper's static
        // instance, before and after each test.
        new TaskJobsTest().forgetMenuScreen();
    }

    @Before
    public void setUp() {
        // The stub server is started and then reset for every test. Login goes through the app's
        // own API with blockingFirst, so the user info is set before any activity is built.
        StubServer.start();
        StubServer.reset();
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
    }

    @After
    public void tearDown() {
        // Goes backwards, so screens opened later, such as a detail over its list, are paused,
        // stopped and destroyed before the screens that opened them.
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            mControllers.get(i).pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        // setup() takes the activity through create, start, resume and visible, so the home
        // fragment's view exists on the next line.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mControllers.add(controller);
        // Fails with an AssertionError if the NewHomeFragment is not attached once setup has
        // returned.
        mHome = fragment(controller.get(), NewHomeFragment.class).getView();
        return controller.get();
    }

    /**
     * Polls up to 150 times; each round sleeps 20 ms of real time, so worker threads can finish,
     * and then runs 20 ms of main-looper work. That gives about 3 s of each. The final assertTrue
     * fails the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * getNextStartedActivity takes the oldest start that `from` recorded and removes it, so two
     * calls in a row return two different screens. The screen is built from that same intent, so
     * its extras reach the new activity.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /**
     * Only the fragments of the activity's own support manager are searched, not their child
     * fragments. The first instance of the type is returned.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(RecyclerView list) {
        // Reports 0 while no adapter is set yet, so a wait condition can be polled before the list
        // is wired.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out. This maps it to "", so a
        // waitFor keeps polling instead of throwing.
        View item = list.getLayoutManager().findViewByPosition(position);
        return item == null ? "" : ((TextView) item.findViewById(R.id.item_tv_title)).getText().toString();
    }

    /**
     * Drags upward from 5 px above the bottom in ten 60 px moves, 10 ms apart, and lifts at 600 px
     * above the start. For a view 800 px high the finger goes from y 795 to y 195.
     */
    private static void pullUp(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 5f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void homeNewsOpensColumnsPagesArticlesAndVideo() throws Exception {
        MainActivity main = startMain();
        ViewFlipper flipper = mHome.findViewById(R.id.vf_news_view);
        // The flipper stays empty until the home news has loaded, so its first page is only read
        // after that.
        waitFor(() -> flipper.getChildCount() > 0);
        flipper.getChildAt(0).findViewById(R.id.rl_news1).performClick();
        NewsVideoDetailActivity video = next(main, NewsVideoDetailActivity.class);
        waitFor(() -> "消防应急疏散演练实录".equals(text(video, R.id.tv_news_title)));
        // The player must hold the article's video; only the end of the URL is checked, so the
        // server's host part does not matter.
        assertTrue(((JzvdStd) video.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl().toString().endsWith("/media/news/n16.mp4"));

        mHome.findViewById(R.id.sl_view1).performClick();
        NewsActivity news = next(main, NewsActivity.class);
        TabLayout tabs = news.findViewById(R.id.tab_news);
        // Waiting for exactly 4 tabs means the column list has arrived before tab 2's label is
        // read.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("安全知识", tabs.getTabAt(2).getText().toString());
        // The page at index 1 of the manager is taken to be the second tab's fragment; this
        // depends on the order in which the pager adds its pages.
        NewsFragment company = (NewsFragment) news.getSupportFragmentManager().getFragments().get(1);
        RecyclerView columns = company.getView().findViewById(R.id.rv_tab);
        RecyclerView companyNews = company.getView().findViewById(R.id.rl_news);
        // Both parts must be in place before a column is tapped: the 2 column chips and the first
        // article of the default column.
        waitFor(() -> count(columns) == 2 && "关于开展年度安全生产培训的通知".equals(title(companyNews, 0)));
        columns.getLayoutManager().findViewByPosition(1).performClick();
        // Tapping the second chip must reload the page with that column's 4 articles, with a
        // different article in row 0.
        waitFor(() -> count(companyNews) == 4 && "公司举办第三届技能比武大赛".equals(title(companyNews, 0)));
        NewsFragment all = (NewsFragment) news.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rl_news);
        // The all-news tab shows a first page of 15 rows. Scrolling to row 14 puts the list at its
        // end so that the drag below starts a load of more. The count of 18 shows that 3 more rows
        // were appended.
        waitFor(() -> count(list) == 15);
        list.scrollToPosition(14);
        ShadowLooper.idleMainLooper();
        pullUp(all.getView().findViewById(R.id.smart_refresh));
        waitFor(() -> count(list) == 18);

        // Scrolls back so row 1 is laid out again before it is tapped.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.getLayoutManager().findViewByPosition(1).performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        waitFor(() -> "关于开展年度安全生产培训的通知".equals(text(detail, R.id.tv_news_title)));
        // The article body is set with loadDataWithBaseURL, so the shadow's record of that call is
        // checked, not a loaded URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_news_detail)).getLastLoadDataWithBaseURL().data.contains("年度安全生产培训"));
    }

    @Test
    public void searchListsMatchingNewsAndDocumentsOrTheEmptyView() throws Exception {
        MainActivity main = startMain();
        mHome.findViewById(R.id.iv_home_serach).performClick();
        NewsCourseSearchActivity search = next(main, NewsCourseSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("安全");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.getSupportFragmentManager().getFragments().size() == 2);
        View news = fragment(search, FragmentSerachNews.class).getView();
        View documents = fragment(search, FragmentSerachDocument.class).getView();
        waitFor(() -> count(news.findViewById(R.id.rv_news)) == 10 && count(documents.findViewById(R.id.rv_search_document)) == 3);

        // A second search in the same fragments must switch both to their empty views. It must
        // also hide the news list's refresh layout.
        word.setText("无此内容");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> news.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE
                && documents.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.findViewById(R.id.smart_refresh).getVisibility());
    }

    @Test
    public void collectingAndLikingAnArticleAreStoredAndShown() throws Exception {
        MainActivity main = startMain();
        ViewFlipper flipper = mHome.findViewById(R.id.vf_news_view);
        waitFor(() -> flipper.getChildCount() > 0);
        flipper.getChildAt(0).findViewById(R.id.rl_news1).performClick();
        NewsVideoDetailActivity video = next(main, NewsVideoDetailActivity.class);
        // The starting state is read from the server when the detail opens: not collected, one
        // like.
        waitFor(() -> "收藏".equals(text(video, R.id.tv_news_collect)) && "1".equals(text(video, R.id.tv_like_num)));
        video.findViewById(R.id.rl_collect).performClick();
        waitFor(() -> "已收藏".equals(text(video, R.id.tv_news_collect)));
        video.findViewById(R.id.rl_like).performClick();
        // The like is checked in the server store, not on screen, as a record with user 10001 and
        // article n16.
        waitFor(() -> Store.list("news", "likes").toString().contains("{\"uid\":\"10001\",\"articleId\":\"n16\"}"));

        flipper.getChildAt(0).findViewById(R.id.rl_news1).performClick();
        NewsVideoDetailActivity again = next(main, NewsVideoDetailActivity.class);
        // A fresh detail for the same article must show the collect and the raised like count. So
        // both come back from the server, not from the first screen.
        waitFor(() -> "已收藏".equals(text(again, R.id.tv_news_collect)) && "2".equals(text(again, R.id.tv_like_num)));
        again.findViewById(R.id.rl_collect).performClick();
        waitFor(() -> "收藏".equals(text(again, R.id.tv_news_collect)));
    }

    @Test
    public void menuEntryWithUnknownKeyOpensTheWebPage() throws Exception {
        // Adds a ninth menu entry whose url key is a web address rather than a key the app knows.
        // The menu must then hold 9 rows, with the new one at position 8.
        Store.list("home", "navContent").add(JsonParser.parseString(
                "{\"name\":\"安全手册\",\"defaultIcon\":\"\",\"url\":[{\"key\":\"https://training.example.com/handbook\",\"label\":\"安全手册\"}]}"));
        MainActivity main = startMain();
        RecyclerView menu = mHome.findViewById(R.id.rv_menu);
        waitFor(() -> count(menu) == 9 && menu.getLayoutManager().findViewByPosition(8) != null);
        menu.getLayoutManager().findViewByPosition(8).performClick();
        WebViewActivity page = next(main, WebViewActivity.class);
        // The entry's label becomes the page title, and its key is loaded as the URL.
        assertEquals("安全手册", text(page, R.id.tv_title));
        assertEquals("https://training.example.com/handbook", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void homeNewsFlipperKeepsItsPagesAfterARefresh() throws Exception {
        startMain();
        ViewFlipper flipper = mHome.findViewById(R.id.vf_news_view);
        waitFor(() -> flipper.getChildCount() > 0);
        // The page count and the first page view are kept. After the refresh they show that the
        // flipper was rebuilt with new views but was not appended to.
        int pages = flipper.getChildCount();
        View first = flipper.getChildAt(0);
        // the first load has ended; the user pulls the home page down
        SmartRefreshLayout page = mHome.findViewById(R.id.smart_refresh);
        // Waits until the first load has finished, so the drag below can start a new refresh.
        waitFor(() -> page.getState() == RefreshState.None);
        long time = SystemClock.uptimeMillis();
        // The same ten 60 px steps as pullUp, but downward from y 5 to y 605, which pulls the
        // refresh header out.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, 5, 0));
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, page.getWidth() / 2f, 5 + i * 60, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, page.getWidth() / 2f, 605, 0));
        // The first child is compared by reference; a different object means the pages were
        // replaced by the refresh.
        waitFor(() -> flipper.getChildCount() > 0 && flipper.getChildAt(0) != first);
        assertEquals(pages, flipper.getChildCount());
    }
}
