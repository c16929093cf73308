/*
 * Drives the My tab's screens end to end under Robolectric. Each test signs in through the API,
 * starts MainActivity, taps views, and then checks both what the screens show and what StubServer
 * returns afterwards. Screens are built one at a time by start, which records every controller so
 * tearDown can destroy them. A screen that one of them launches is found by started in the
 * shadow's queue of started intents and is built from that intent. Results are passed back with
 * receiveResult, and asynchronous work is awaited by waitFor, which polls while advancing the main
 * looper's clock.
 */
package com.lorlanex.app.yunqi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.document.activity.DocumentHtmlWordActivity;
import com.lorlanex.app.yunqi.document.activity.DocumentPdfActivity;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.home.activity.NewsCourseSearchActivity;
import com.lorlanex.app.yunqi.home.fragment.FragmentSerachDocument;
import com.lorlanex.app.yunqi.login.activity.LoginActivity;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.lorlanex.app.yunqi.my.activity.BindPhoneActivity;
import com.lorlanex.app.yunqi.my.activity.CertificateActivity;
import com.lorlanex.app.yunqi.my.activity.CertificationActivity;
import com.lorlanex.app.yunqi.my.activity.ClipImageActivity;
import com.lorlanex.app.yunqi.my.activity.CollectActivity;
import com.lorlanex.app.yunqi.my.activity.FeedbackActivity;
import com.lorlanex.app.yunqi.my.activity.IdInfoActivity;
import com.lorlanex.app.yunqi.my.activity.ModifyEmailActivity;
import com.lorlanex.app.yunqi.my.activity.ModifyPhoneActivity;
import com.lorlanex.app.yunqi.my.activity.ModifyPswActivity;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.activity.MyWrongQuestionActivity;
import com.lorlanex.app.yunqi.my.activity.PersonalPhotoActivity;
import com.lorlanex.app.yunqi.my.activity.SelfCourseActivity;
import com.lorlanex.app.yunqi.my.activity.SettingActivity;
import com.lorlanex.app.yunqi.my.activity.StudyCenterActivity;
import com.lorlanex.app.yunqi.my.activity.UserInfoActivity;
import com.lorlanex.app.yunqi.my.fragment.CollectCourseFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectAllFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectDocumentFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectNewsFragment;
import com.lorlanex.app.yunqi.my.fragment.CollectQuestionFragment;
import com.lorlanex.app.yunqi.my.fragment.WrongQuestionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.Store;
import stubserver.StubServer;

/** The My tab's jobs, clicked through from the tab host against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Holds every controller that start builds, in build order. tearDown walks this list, so a
     * screen must be built through start to be torn down after the test.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    private MainActivity mMain;

    @Before
    public void setUp() {
        // reset runs before every test, after start, so each test begins from the state reset puts
        // the server in rather than from the changes an earlier test made.
        StubServer.start();
        StubServer.reset();
        // Storage and camera permissions are granted up front so picture picking does not stop at
        // a permission request; the avatar permission test denies them again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : mControllers) {
            // Pause, stop and destroy follow the order Android uses when a screen goes away.
            controller.pause().stop().destroy();
        }
    }

    private void login(String mobile, String password) throws InterruptedException {
        // Signs in straight through the login API instead of the login screen and stores the
        // result as the app's user, so MainActivity starts already signed in.
        RequestLogin request = new RequestLogin(mobile, "", password, "", "");
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
        // Switching to the My tab makes it load the profile; the user name getting text is the
        // sign that this load finished.
        mMain = start(MainActivity.class, null);
        tap(mMain, R.id.tv_my);
        waitFor(() -> !text(mMain, R.id.tv_user_name).isEmpty());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, resume and visible, so the returned activity is fully laid
        // out; the controller is kept for backTo and tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** A tap after the app's double-click guard has passed. */
    private static void tap(View view) throws InterruptedException {
        // Sleeps 510 ms of real time so the tap lands after the guard's window. Idling the main
        // looper afterwards runs what the click posted, so a started intent or a toast can be seen
        // as soon as tap returns.
        Thread.sleep(510);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /** Taps the view and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) throws InterruptedException {
        tap(from, id);
        // started takes intents off the queue up to the first one of this class after the tap, and
        // throws if none appears.
        return start(type, started(from, type.getName()).intent);
    }

    /** The next screen started (for a result or not) that matches a class name or an action; waits for it. */
    private static ShadowActivity.IntentForResult started(Activity from, String classOrAction) throws InterruptedException {
        // Up to 150 rounds, each sleeping 20 ms and advancing the looper 20 ms, gives about 3 s
        // before the AssertionError.
        for (int i = 0; i < 150; i++) {
            ShadowActivity.IntentForResult next;
            // Each round drains the whole queue. Intents that match neither the action nor the
            // class are dropped for good, so a later call cannot find them.
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                Intent intent = next.intent;
                // An intent matches on its action or, when it names a component, on that
                // component's class name. For example, ACTION_GET_CONTENT matches the picker
                // request, and ClipImageActivity's name matches the crop screen.
                if (classOrAction.equals(intent.getAction())
                        || (intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName()))) {
                    return next;
                }
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("not started: " + classOrAction);
    }

    /** Back on a screen from another one: it runs onResume again (MyFragment reloads there). */
    private void backTo(Activity activity) {
        // Only the controller that holds this exact activity is cycled. Pause then resume makes
        // the screen run onResume again without being rebuilt; an activity not built through start
        // is left alone.
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    private static View item(RecyclerView list, int position) {
        // Idling first lets pending adapter updates reach the list before the lookup.
        ShadowLooper.idleMainLooper();
        // When the row is not attached yet, the list is measured and laid out at 480 by 800
        // pixels. Rows outside that area, or any row of a list that is still empty, come back as
        // null.
        if (list.getLayoutManager().findViewByPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes at most 150 checks 20 ms apart, each one moving the main looper's clock 20 ms so
        // delayed tasks come due. The final assert checks the condition once more, so a timeout
        // fails the test instead of returning quietly.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The page of a tab screen's pager of this class (and "targetType" argument, when given). */
    private static Fragment page(FragmentActivity activity, Class<?> type, int targetType) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A targetType of 0 matches any instance of the class, and requireArguments is then
            // never reached. A nonzero value reads the page's int argument, which throws for a
            // page without arguments. The first match in the fragment manager's list wins; for
            // example, targetType 4 skips question pages that carry other values.
            if (type.isInstance(fragment) && (targetType == 0 || fragment.requireArguments().getInt("targetType") == targetType)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int rows(Fragment page, int listId) {
        RecyclerView list = page.requireView().findViewById(listId);
        // Returns -1 while the list has no adapter, so a wait for a given row count cannot pass
        // before an adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static JsonObject profile() {
        // Reads the profile as the server holds it now and turns it into a JSON tree, so fields
        // can be checked by their JSON keys such as avator or email.
        return new Gson().toJsonTree(Api.getApiService().onGetUserInfo().blockingFirst().getResult()).getAsJsonObject();
    }

    /** Answers the picture picker the screen opened with a real PNG file. */
    private static void pickPicture(Activity activity, String name) throws Exception {
        // The screen must already have asked for ACTION_GET_CONTENT. A 60 by 40 RGB image is
        // written as PNG into the screen's cache directory under the given name, replacing any
        // file already there. Its file URI is then delivered as an OK result to the picker
        // request.
        ShadowActivity.IntentForResult picker = started(activity, Intent.ACTION_GET_CONTENT);
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void profileAvatarAndEmailAreStoredAndShown() throws Exception {
        login("13800000001", "Yq123456");
        UserInfoActivity info = open(mMain, R.id.rl_user, UserInfoActivity.class);
        // The name field filling in shows that the profile screen has loaded.
        waitFor(() -> "张伟".equals(text(info, R.id.et_name)));

        // Tapping the portrait opens the picker. The picked image then leads to a crop request,
        // and the crop screen is built here from the intent the profile screen sent.
        tap(info, R.id.rl_user_portrait);
        pickPicture(info, "avatar.png");
        ShadowActivity.IntentForResult crop = started(info, ClipImageActivity.class.getName());
        ClipImageActivity clip = start(ClipImageActivity.class, crop.intent);
        tap(clip, R.id.bt_ok);
        assertTrue(clip.isFinishing());
        // The two screens are built separately, so the crop screen's result code and intent are
        // passed by hand to the profile screen's onActivityResult. After that the profile screen
        // is expected to finish, with the new avatar held by the server.
        shadowOf(info).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        waitFor(info::isFinishing);
        String avatar = profile().get("avator").getAsString();
        assertTrue(avatar.contains("/uploads/"));

        // Returning to MainActivity runs onResume again, where the My page reloads the profile;
        // the portrait kept in SpUtils under user_portrait must come to equal the server's avator
        // value.
        backTo(mMain);
        waitFor(() -> avatar.equals(SpUtils.getString("user_portrait", "")));
        UserInfoActivity again = open(mMain, R.id.rl_user, UserInfoActivity.class);
        tap(again, R.id.tv_email);
        // The email row starts ModifyEmailActivity for a result, and that result is handed back
        // below so the row shows the new address.
        ShadowActivity.IntentForResult edit = started(again, ModifyEmailActivity.class.getName());
        ModifyEmailActivity email = start(ModifyEmailActivity.class, edit.intent);
        type(email, R.id.et_email, "zhang.wei@example.com");
        tap(email, R.id.tv_right);
        waitFor(email::isFinishing);
        // The server holds the new address before the result reaches the profile screen. The row's
        // text is checked only after receiveResult delivers it.
        assertEquals("zhang.wei@example.com", profile().get("email").getAsString());
        shadowOf(again).receiveResult(edit.intent,
                shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        assertEquals("zhang.wei@example.com", text(again, R.id.tv_email));
    }

    @Test
    public void settingsBindPhoneAndSendFeedback() throws Exception {
        login("13800000001", "Yq123456");
        SettingActivity settings = open(mMain, R.id.tv_setting, SettingActivity.class);
        // The phone row shows the signed-in number once the settings screen has loaded.
        waitFor(() -> "13800000001".equals(text(settings, R.id.tv_modify_phone)));

        ModifyPhoneActivity check = open(settings, R.id.tv_modify_phone, ModifyPhoneActivity.class);
        // A wrong password must be refused with a toast, and the flow stays on this screen until
        // the right password is entered.
        type(check, R.id.et_psw, "wrong-password");
        tap(check, R.id.tv_modify_phone_next);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_psw, "Yq123456");
        BindPhoneActivity bind = open(check, R.id.tv_modify_phone_next, BindPhoneActivity.class);
        type(bind, R.id.et_bind_phone, "13700000003");
        tap(bind, R.id.tv_bind_phone_getcode);
        // Waits until StubServer has recorded a code sent to the new number, which shows the code
        // request reached it.
        waitFor(() -> StubServer.lastSmsCode("13700000003") != null);
        type(bind, R.id.et_bind_code, "12345");
        tap(bind, R.id.tv_bind_phone_save);
        // A code that does not match is rejected. The assert runs straight after tap because tap
        // has already idled the looper that shows the toast.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_bind_code, StubServer.lastSmsCode("13700000003"));
        tap(bind, R.id.tv_bind_phone_save);
        waitFor(bind::isFinishing);
        // Saving must finish both the bind screen and the password check screen. The settings row
        // must show the new number without backTo.
        assertTrue(check.isFinishing());
        assertEquals("13700000003", text(settings, R.id.tv_modify_phone));
        assertEquals("13700000003", profile().get("mobile").getAsString());

        FeedbackActivity feedback = open(settings, R.id.tv_feedback, FeedbackActivity.class);
        // Submitting empty feedback must only show a toast and leave the screen open.
        tap(feedback, R.id.tv_fb_submit);
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_fb_content, "视频播放偶尔卡顿");
        tap(feedback, R.id.tv_fb_submit);
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeForcesLoginAndLogoutEndsSession() throws Exception {
        login("13900000002", "Lina2024");
        SettingActivity settings = open(mMain, R.id.tv_setting, SettingActivity.class);
        ModifyPswActivity password = open(settings, R.id.tv_modify_psw, ModifyPswActivity.class);
        type(password, R.id.et_old_psw, "Lina2024");
        // A three-character new password falls under the six-character minimum, so it must be
        // refused with a toast.
        type(password, R.id.et_new_psw, "abc");
        type(password, R.id.et_confirm_new_psw, "abc");
        tap(password, R.id.tv_save_psw);
        waitFor(() -> "密码长度不能少于6位".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.et_new_psw, "Lina2025");
        type(password, R.id.et_confirm_new_psw, "Lina2025");
        tap(password, R.id.tv_save_psw);
        waitFor(password::isFinishing);
        // A successful change must start LoginActivity from MainActivity, finish the main and
        // settings screens and leave an empty token.
        started(mMain, LoginActivity.class.getName());
        assertTrue(mMain.isFinishing() && settings.isFinishing());
        assertEquals("", YqApplication.getContext().getToken());
        String oldLogin = new Gson().toJson(new RequestLogin("13900000002", "", "Lina2024", "", ""));
        // The server must now refuse the old password with code 400.
        assertEquals(400, Api.getApiService().onLogin(oldLogin).blockingFirst().getCode());

        login("13900000002", "Lina2025");
        SettingActivity again = open(mMain, R.id.tv_setting, SettingActivity.class);
        tap(again, R.id.tv_logout);
        // Logout asks for confirmation in a dialog; tapping its confirm button must again finish
        // settings, start LoginActivity and empty the token.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        waitFor(again::isFinishing);
        started(mMain, LoginActivity.class.getName());
        assertEquals("", YqApplication.getContext().getToken());
    }

    @Test
    public void certificationSubmitPutsTheDataUnderReview() throws Exception {
        login("13900000002", "Lina2024");
        CertificationActivity certification = open(mMain, R.id.tv_realname_certification, CertificationActivity.class);
        waitFor(() -> "未完善".equals(text(certification, R.id.tv_id_info)));
        tap(certification, R.id.tv_submit_certification);
        // Submitting with nothing filled in is refused with a toast straight away.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());

        IdInfoActivity id = open(certification, R.id.tv_id_info, IdInfoActivity.class);
        type(id, R.id.et_name, "李娜");
        type(id, R.id.et_id_number, "11010119920202002X");
        // The front and back ID pictures each take their own picker round: tap the image, then
        // answer the picker.
        tap(id, R.id.iv_id_front);
        pickPicture(id, "front.png");
        tap(id, R.id.iv_id_back);
        pickPicture(id, "back.png");
        tap(id, R.id.tv_save);
        waitFor(id::isFinishing);

        PersonalPhotoActivity photo = open(certification, R.id.tv_personal_photo, PersonalPhotoActivity.class);
        tap(photo, R.id.iv_personal_photo);
        pickPicture(photo, "me.png");
        tap(photo, R.id.tv_save);
        waitFor(photo::isFinishing);

        // The ID and photo screens have finished, so running onResume on the certification screen
        // must reload both rows as complete.
        backTo(certification);
        waitFor(() -> "已完善".equals(text(certification, R.id.tv_id_info)) && "已完善".equals(text(certification, R.id.tv_personal_photo)));
        tap(certification, R.id.tv_submit_certification);
        waitFor(certification::isFinishing);
        // After submit, the server's certification status must be 3, and the My page must show the
        // review state once MainActivity resumes.
        assertEquals(3, Api.getApiService().onGetCertificationInfo().blockingFirst().getResult().getStatus());

        backTo(mMain);
        waitFor(() -> "审核中".equals(text(mMain, R.id.tv_realname_certification_state)));
    }

    @Test
    public void aSaveRetriedAfterAFailedBackUploadStoresTheBackPhotoAsTheBack() throws Exception {
        login("13900000002", "Lina2024");
        CertificationActivity certification = open(mMain, R.id.tv_realname_certification, CertificationActivity.class);
        IdInfoActivity id = open(certification, R.id.tv_id_info, IdInfoActivity.class);
        type(id, R.id.et_name, "李娜");
        type(id, R.id.et_id_number, "11010119920202002X");
        tap(id, R.id.iv_id_front);
        pickPicture(id, "front.png");
        tap(id, R.id.iv_id_back);
        // The first back picture is an empty file, so saving with it must fail with a toast while
        // the front picture stays picked.
        File back = new File(id.getCacheDir(), "back.jpg");
        assertTrue(back.createNewFile());
        shadowOf(id).receiveResult(started(id, Intent.ACTION_GET_CONTENT).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(back)));
        tap(id, R.id.tv_save);
        waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        tap(id, R.id.iv_id_back);
        // The retry answers the picker with a real image under the same name, and only this second
        // save must finish the screen.
        pickPicture(id, "back.jpg");
        tap(id, R.id.tv_save);
        waitFor(id::isFinishing);
        // the server keeps the file's extension: .jpg is the back photo, .png the front one
        String stored = Api.getApiService().onGetCertificationInfo().blockingFirst().getResult().getIdcardBackPic();
        assertTrue(stored, stored.endsWith(".jpg"));
    }

    @Test
    public void listsShowWhatTheServerHoldsAndAFavouriteCanBeRemoved() throws Exception {
        login("13800000001", "Yq123456");
        // Course 301 is opened on the server before any list is read; the self-course list is
        // later expected to hold one course with the title checked below.
        Api.getApiService().onOpenCourse("301").blockingFirst();

        CertificateActivity certificates = open(mMain, R.id.tv_my_certificate, CertificateActivity.class);
        waitFor(() -> "我的证书（2）".equals(text(certificates, R.id.tv_certificate_num)));

        // 我的收藏 opens MyCollectActivity; the course-only favourites screen is opened as a starter would.
        CollectActivity collect = start(CollectActivity.class, new Intent(mMain, CollectActivity.class));
        RecyclerView courses = collect.findViewById(R.id.rv_collect);
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        // tv_right is tapped before the row and tv_collect_del, in that order. Afterwards both the
        // list and the server's total must drop from 2 to 1.
        tap(collect, R.id.tv_right);
        tap(item(courses, 0));
        tap(collect, R.id.tv_collect_del);
        waitFor(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals(1, Api.getApiService().onGetCollectList(1, 15).blockingFirst().getResult().getTotal());

        SelfCourseActivity own = open(mMain, R.id.tv_self_course, SelfCourseActivity.class);
        ListView ownList = own.findViewById(R.id.rv_collect);
        // The self-course screen uses a ListView, so rows are counted through its adapter and the
        // first row's view is built directly with getView.
        waitFor(() -> ownList.getAdapter() != null && ownList.getAdapter().getCount() == 1);
        assertEquals("安全生产基础知识", ((TextView) ownList.getAdapter().getView(0, null, ownList)
                .findViewById(R.id.item_self_course_tv_title)).getText().toString());

        StudyCenterActivity study = open(mMain, R.id.tv_study_centre, StudyCenterActivity.class);
        ListView days = study.findViewById(R.id.lv_study);
        // Total length, the number of day rows and serial days all come from the server's study
        // record for this user.
        waitFor(() -> "2".equals(text(study, R.id.tv_total_length)) && days.getAdapter().getCount() == 4);
        assertEquals("3", text(study, R.id.tv_serial_days));
    }

    @Test
    public void favouritesListWhatTheServerHoldsAndOneCanBeRemoved() throws Exception {
        login("13800000001", "Yq123456");
        MyCollectActivity collect = open(mMain, R.id.tv_my_collect, MyCollectActivity.class);
        // Every per-kind count on the summary must arrive before any page is opened.
        waitFor(() -> "2".equals(text(collect, R.id.tv_course_num)) && "2".equals(text(collect, R.id.tv_news_num))
                && "1".equals(text(collect, R.id.tv_document_num)) && "3".equals(text(collect, R.id.tv_question_bank_practice_num))
                && "1".equals(text(collect, R.id.tv_daily_one_question_num)));

        tap(collect, R.id.rl_collect_all_course_title);
        Fragment courses = page(collect, CollectCourseFragment.class, 0);
        waitFor(() -> rows(courses, R.id.rv_collect_news) == 2);
        tap(collect, R.id.tv_right);
        // Row 1 is deleted, so the one course left on the server must be 302, the one that sat at
        // row 0.
        tap(item(courses.requireView().findViewById(R.id.rv_collect_news), 1));
        tap(courses.requireView().findViewById(R.id.tv_collect_del));
        waitFor(() -> rows(courses, R.id.rv_collect_news) == 1 && "1".equals(text(collect, R.id.tv_course_num)));
        assertEquals("302", Api.getApiService().onGetCollectCourse(1, 10).blockingFirst().getResult().getRecords().get(0).getContentId());

        Fragment documents = page(collect, CollectDocumentFragment.class, 0);
        waitFor(() -> rows(documents, R.id.rv_collect_news) == 1);
        CollectNewsFragment news = (CollectNewsFragment) page(collect, CollectNewsFragment.class, 0);
        // The news page is checked through its mCollectNewsList field instead of a row count.
        waitFor(() -> news.mCollectNewsList.size() == 2);
        tap(collect, R.id.rl_collect_all_question_bank_practice_title);
        // Question-bank favourites live on the CollectQuestionFragment page whose targetType is 4;
        // other pages of that class are skipped.
        Fragment banks = page(collect, CollectQuestionFragment.class, 4);
        waitFor(() -> rows(banks, R.id.rv_collect_question_classify) == 2 && "3".equals(text(banks, R.id.tv_total_num)));
    }

    @Test
    public void wrongQuestionBookListsTheUsersWrongQuestions() throws Exception {
        login("13800000001", "Yq123456");
        // No screen in the tree starts the wrong-question book; it is opened as a starter would.
        MyWrongQuestionActivity wrong = start(MyWrongQuestionActivity.class, new Intent(mMain, MyWrongQuestionActivity.class));
        waitFor(() -> "3".equals(text(wrong, R.id.tv_question_bank_practice_num)) && "1".equals(text(wrong, R.id.tv_daily_one_question_num)));
        tap(wrong, R.id.rl_wrong_all_question_bank_practice_title);
        // targetType 1 picks the practice page among the WrongQuestionFragment pages.
        Fragment practice = page(wrong, WrongQuestionFragment.class, 1);
        waitFor(() -> rows(practice, R.id.rv_wrong_question_classify) == 2 && "3".equals(text(practice, R.id.tv_wrong_question_count)));
    }

    @Test
    public void weChatBindingWithoutWeChatShowsTheSdkFailurePath() throws Exception {
        login("13800000001", "Yq123456");
        SettingActivity settings = open(mMain, R.id.tv_setting, SettingActivity.class);
        waitFor(() -> "未绑定".equals(text(settings, R.id.tv_bind_wx)));
        // Robolectric has no WeChat app installed, so the SDK's request fails. The label must stay
        // unbound, the profile must gain no thirdName, and the SDK must log a sendReq failure
        // under its tag.
        tap(settings, R.id.tv_bind_wx);
        assertEquals("未绑定", text(settings, R.id.tv_bind_wx));
        assertFalse(profile().has("thirdName"));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }

    @Test
    public void favouritesShowEveryTabAndSwitchingThemKeepsThePages() throws Exception {
        login("13800000001", "Yq123456");
        MyCollectActivity collect = open(mMain, R.id.tv_my_collect, MyCollectActivity.class);
        RecyclerView tabs = collect.findViewById(R.id.rv_collect_tab);
        // Seven tabs are expected. They are visited out of order, ending at tab 0, to check that
        // pages created earlier still hold their data.
        assertEquals(7, tabs.getAdapter().getItemCount());
        for (int tab : new int[] {3, 1, 2, 6, 0}) {
            // Scrolling first brings the tab on screen so that item can find its view.
            tabs.scrollToPosition(tab);
            tap(item(tabs, tab));
        }
        waitFor(() -> "2".equals(text(page(collect, CollectAllFragment.class, 0), R.id.tv_course_num)));
        assertEquals(2, rows(page(collect, CollectQuestionFragment.class, 4), R.id.rv_collect_question_classify));
    }

    @Test
    public void aSearchedDocumentOpensByItsFileAndOnceCollectedIsInTheFavourites() throws Exception {
        login("13900000002", "Lina2024");
        tap(mMain, R.id.tv_home);
        NewsCourseSearchActivity search = open(mMain, R.id.iv_home_serach, NewsCourseSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("培训");
        // The search starts from the keyboard's search action, not from a button.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two fragments appear once results are shown, and the document results page is then
        // picked by class.
        waitFor(() -> search.getSupportFragmentManager().getFragments().size() == 2);
        Fragment found = page(search, FragmentSerachDocument.class, 0);
        waitFor(() -> rows(found, R.id.rv_search_document) == 2);
        RecyclerView documents = found.requireView().findViewById(R.id.rv_search_document);

        tap(item(documents, 1));
        // Row 1 is a document shown as HTML: the screen loads it into a WebView with
        // loadDataWithBaseURL, and that data must contain the expected text.
        DocumentHtmlWordActivity htmlDocument = start(DocumentHtmlWordActivity.class, started(search, DocumentHtmlWordActivity.class.getName()).intent);
        WebView page = htmlDocument.findViewById(R.id.wv_news_detail);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("40学时"));

        tap(item(documents, 0));
        // Row 0 is a PDF. The screen saves it in the cache as d2.pdf and hides the progress bar
        // once done, which is what the wait checks.
        DocumentPdfActivity pdf = start(DocumentPdfActivity.class, started(search, DocumentPdfActivity.class.getName()).intent);
        waitFor(() -> "消防安全管理规定".equals(text(pdf, R.id.tv_document_title)) && pdf.findViewById(R.id.pb_bar).getVisibility() == View.GONE);
        assertTrue(new File(pdf.getCacheDir(), "d2.pdf").length() > 0);
        assertEquals("收藏", text(pdf, R.id.tv_news_collect));
        // Collecting flips the label. The document must then be the one row of the document
        // favourites page and open the PDF screen with id d2.
        tap(pdf, R.id.rl_collect);
        waitFor(() -> "已收藏".equals(text(pdf, R.id.tv_news_collect)));

        tap(mMain, R.id.tv_my);
        MyCollectActivity collect = open(mMain, R.id.tv_my_collect, MyCollectActivity.class);
        tap(collect, R.id.rl_collect_all_document_title);
        Fragment collected = page(collect, CollectDocumentFragment.class, 0);
        waitFor(() -> rows(collected, R.id.rv_collect_news) == 1);
        tap(item(collected.requireView().findViewById(R.id.rv_collect_news), 0));
        Intent opened = started(collect, DocumentPdfActivity.class.getName()).intent;
        assertEquals("d2", opened.getStringExtra("id"));

        // a document whose file the server lacks ends in the screen's failure message, nothing saved
        Store.find(Store.list("news", "documents"), "id", "d2").addProperty("file", "d2-gone.pdf");
        DocumentPdfActivity missing = start(DocumentPdfActivity.class, opened);
        waitFor(() -> missing.findViewById(R.id.pb_bar).getVisibility() == View.GONE);
        assertEquals("文件加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(missing.getCacheDir(), "d2-gone.pdf").exists());
    }

    @Test
    public void avatarAsksForMissingPermissionsAndUploadsAPickedContentImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // All three permissions are denied, so the portrait tap must ask for all of them.
        shadowOf(app).denyPermissions(permissions);
        login("13800000001", "Yq123456");
        UserInfoActivity info = open(mMain, R.id.rl_user, UserInfoActivity.class);
        tap(info, R.id.rl_user_portrait);
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertEquals(3, asked.requestedPermissions.length);
        shadowOf(app).grantPermissions(permissions);
        // Robolectric does not answer permission requests. The grant is therefore made on the
        // application, and the callback is called by hand with three granted results.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = started(info, Intent.ACTION_GET_CONTENT);
        File png = new File(info.getCacheDir(), "gallery.png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        // A content URI is used instead of a file URI. The shadow content resolver serves the
        // PNG's bytes for it, so the screen must read the picture through the resolver.
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.FileInputStream(png));
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = started(info, ClipImageActivity.class.getName());
        ClipImageActivity clip = start(ClipImageActivity.class, crop.intent);
        tap(clip, R.id.bt_ok);
        shadowOf(info).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        waitFor(info::isFinishing);
        String avatar = profile().get("avator").getAsString();
        assertTrue(avatar.contains("/uploads/"));
        backTo(mMain);
        waitFor(() -> avatar.equals(SpUtils.getString("user_portrait", "")));
    }
}
