/*
 * Routes a tapped home-screen navigation entry or banner to a screen by matching its key string
 * against a fixed set of prefixes, checked in order. Keys of the form "Prefix?value" carry an id
 * after the first question mark, which detail screens get as the "id" extra. The course-category
 * key instead posts a MainEvent on the EventBus default bus. A key that matches no prefix is
 * opened in WebViewActivity with the key as its URL. The helper is a lazily created singleton that
 * holds one Context and starts every activity through it.
 */
package com.lorlanex.app.yunqi.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.activity.CompeteActivity;
import com.lorlanex.app.yunqi.home.activity.ExamDetailActivity;
import com.lorlanex.app.yunqi.home.activity.ExamListActivity;
import com.lorlanex.app.yunqi.home.activity.MeetingActivity;
import com.lorlanex.app.yunqi.home.activity.NewsActivity;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.PracticeModuleActivity;
import com.lorlanex.app.yunqi.home.activity.TaskActivity;
import com.lorlanex.app.yunqi.home.activity.WebViewActivity;
import com.lorlanex.app.yunqi.home.bean.BannerContentBean;
import com.lorlanex.app.yunqi.home.bean.NavigationContentBean;

import de.greenrobot.event.EventBus;

public class HomeNavigationHelper {

    /**
     * Set by the first getInstance call; every later call returns this same object.
     */
    private static HomeNavigationHelper instance;
    /**
     * Holds the Context from the first getInstance call only; Contexts passed on later calls are
     * ignored, so every activity start below goes through this one.
     */
    private Context context;
    /**
     * Keys are matched with startsWith. None of these prefixes is a prefix of another, so no
     * branch below can catch a key meant for a later branch.
     */
    public static final String NAVIGATION_COURSE_CATEGORY = "AppHomeCourseCategory";
    public static final String NAVIGATION_COURSE_DETAIL = "AppHomeCourseDetail";
    public static final String NAVIGATION_NEWS_LIST = "AppHomeNewsList";
    public static final String NAVIGATION_NEWS_DETAIL = "AppHomeNewsDetail";
    public static final String NAVIGATION_EXAM_LIST = "AppHomeExamList";
    public static final String NAVIGATION_EXAM_DETAIL = "AppHomeExamDetail";
    public static final String NAVIGATION_MY_TASK = "AppHomeMyTask";
    public static final String NAVIGATION_COMPETI_LIST = "AppHomeCompetiList";
    public static final String NAVIGATION_EXERCISE = "AppHomeExercise";
    public static final String NAVIGATION_BQH = "AppHomeBqh";
    public static final String NAVIGATION_EXPECT = "AppHomeExpect";

    public static HomeNavigationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HomeNavigationHelper(context);
        }
        return instance;
    }

    private HomeNavigationHelper(Context context) {
        this.context = context;
    }

    /**
     * Uses only the first entry of the bean's URL list. A null or empty key makes the tap do
     * nothing, because TextUtils.isEmpty covers both cases.
     */
    public void onClick(NavigationContentBean.NavigationContent bean) {
        String key = bean.getUrl().get(0).getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Posts a MainEvent with state 2 for its subscribers. Any text after the first '?' is set
        // as the course category id, e.g. "AppHomeCourseCategory?42" sets it to "42".
        if (key.startsWith(NAVIGATION_COURSE_CATEGORY)) {
            MainEvent event = new MainEvent();
            event.setState(2);
            if (key.contains("?")) {
                // Cutting at the first '?' and then dropping that character keeps everything after
                // it, so "AppHomeCourseCategory?a?b" yields "a?b".
                String courseW = key.substring(key.indexOf("?"));
                event.setCourseClassifyId(courseW.substring(1, courseW.length()));
            }
            EventBus.getDefault().post(event);
        } else if (key.startsWith(NAVIGATION_COURSE_DETAIL) && key.contains("?")) {
            String courseA = key.substring(key.indexOf("?"));
            context.startActivity(new Intent(context, CourseDetailActivity.class)
                    .putExtra("id", courseA.substring(1, courseA.length())));
        } else if (key.startsWith(NAVIGATION_NEWS_LIST)) {
            context.startActivity(new Intent(context, NewsActivity.class));
        } else if (key.startsWith(NAVIGATION_NEWS_DETAIL) && key.contains("?")) {
            String courseA = key.substring(key.indexOf("?"));
            context.startActivity(new Intent(context, NewsDetailActivity.class)
                    .putExtra("id", courseA.substring(1, courseA.length())));
        } else if (key.startsWith(NAVIGATION_EXAM_LIST)) {
            context.startActivity(new Intent(context, ExamListActivity.class));
        } else if (key.startsWith(NAVIGATION_EXAM_DETAIL) && key.contains("?")) {
            String courseA = key.substring(key.indexOf("?"));
            context.startActivity(new Intent(context, ExamDetailActivity.class)
                    .putExtra("id", courseA.substring(1, courseA.length())));
        } else if (key.startsWith(NAVIGATION_MY_TASK)) {
            context.startActivity(new Intent(context, TaskActivity.class));
        } else if (key.startsWith(NAVIGATION_COMPETI_LIST)) {
            context.startActivity(new Intent(context, CompeteActivity.class));
        } else if (key.startsWith(NAVIGATION_EXERCISE)) {
            context.startActivity(new Intent(context, PracticeModuleActivity.class));
        } else if (key.startsWith(NAVIGATION_BQH)) {
            context.startActivity(new Intent(context, MeetingActivity.class));
        } else if (key.startsWith(NAVIGATION_EXPECT)) {
            ToastUtil.showShortToast("敬请期待");
        } else {
            // In the fallback, the key is used as the page URL and the first URL entry's label as
            // the page title.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("h5Url", key);
            intent.putExtra("h5Title", bean.getUrl().get(0).getLabel());
            context.startActivity(intent);
        }
    }

    /**
     * Applies the same prefix routing as onClick to a banner link, with two differences: the key
     * is not checked for emptiness first, and the course-category branch posts its event without a
     * category id even when the key contains a '?'.
     */
    public void onBannerClick(BannerContentBean.BannerList.ImageLinkBean bannerModel) {
        String key = bannerModel.getKey();
        if (key.startsWith(NAVIGATION_COURSE_CATEGORY)) {
            MainEvent event = new MainEvent();
            event.setState(2);
            EventBus.getDefault().post(event);
        } else if (key.startsWith(NAVIGATION_COURSE_DETAIL) && key.contains("?")) {
            String courseA = key.substring(key.indexOf("?"));
            context.startActivity(new Intent(context, CourseDetailActivity.class)
                    .putExtra("id", courseA.substring(1, courseA.length())));
        } else if (key.startsWith(NAVIGATION_NEWS_LIST)) {
            context.startActivity(new Intent(context, NewsActivity.class));
        } else if (key.startsWith(NAVIGATION_NEWS_DETAIL) && key.contains("?")) {
            String courseA = key.substring(key.indexOf("?"));
            context.startActivity(new Intent(context, NewsDetailActivity.class)
                    .putExtra("id", courseA.substring(1, courseA.length())));
        } else if (key.startsWith(NAVIGATION_EXAM_LIST)) {
            context.startActivity(new Intent(context, ExamListActivity.class));
        } else if (key.startsWith(NAVIGATION_EXAM_DETAIL) && key.contains("?")) {
            String courseA = key.substring(key.indexOf("?"));
            context.startActivity(new Intent(context, ExamDetailActivity.class)
                    .putExtra("id", courseA.substring(1, courseA.length())));
        } else if (key.startsWith(NAVIGATION_MY_TASK)) {
            context.startActivity(new Intent(context, TaskActivity.class));
        } else if (key.startsWith(NAVIGATION_COMPETI_LIST)) {
            context.startActivity(new Intent(context, CompeteActivity.class));
        } else if (key.startsWith(NAVIGATION_EXERCISE)) {
            context.startActivity(new Intent(context, PracticeModuleActivity.class));
        } else if (key.startsWith(NAVIGATION_BQH)) {
            context.startActivity(new Intent(context, MeetingActivity.class));
        } else if (key.startsWith(NAVIGATION_EXPECT)) {
            ToastUtil.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("h5Url", key);
            intent.putExtra("h5Title", bannerModel.getLabel());
            context.startActivity(intent);
        }
    }
}
