/*
 * Drives the login screens under Robolectric against a stub server, typing into fields and
 * clicking views as a user would. Server replies arrive on other threads, so waitFor polls a
 * condition while draining the main looper, and toast waits for one toast text. Each test then
 * checks what the app kept (token, uid, the stored phone and user name) or which activity it
 * started, read through started. The reset flow chains screens by hand: the intent
 * VerifyPhoneActivity starts is handed to ResetPswActivity, and later password logins show the old
 * password is refused and the new one accepted.
 */
package com.lorlanex.app.yunqi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.login.activity.LoginActivity;
import com.lorlanex.app.yunqi.login.activity.ResetPswActivity;
import com.lorlanex.app.yunqi.login.activity.TextActivity;
import com.lorlanex.app.yunqi.login.activity.VerifyPhoneActivity;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.lorlanex.app.yunqi.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Logging in by password and by SMS code, resetting a forgotten password, reading the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The phone number the tests sign in with; the login by the account name "zhangwei" is also
     * expected to store this number.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // The server is reset after starting, so every test begins from its initial data; the
        // reset test changes this account's password, and the other tests log in with the old one.
        StubServer.start();
        StubServer.reset();
        // Marks the agreement as accepted, so login is not refused for that reason; the
        // empty-fields test turns it off.
        SpUtils.putBoolean("is_agree", true);
        // The login screen asks for the phone state at open; this user gave it before.
        shadowOf(YqApplication.getContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Up to 150 rounds of a 20 ms sleep followed by draining the main looper, about three seconds
     * in all, so callbacks posted by network threads get run; the final assertTrue fails the test
     * if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Sets the text directly, with no focus or key events; the view must be an EditText or the
     * cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Compares against the latest toast only, so a later toast with other text hides an earlier
     * match.
     */
    private static void toast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each call takes one intent off the activity's started queue; it returns null when nothing
     * was started.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Builds a fresh LoginActivity through its full lifecycle on each call and returns right after
     * the click, so callers wait for a toast or for the activity to finish.
     */
    private static LoginActivity passwordLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, account);
        type(login, R.id.et_psw, password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void passwordLoginStoresTheSessionOrShowsTheServersMessage() throws Exception {
        // A wrong password shows the server's message as a toast and leaves the token an empty
        // string.
        passwordLogin(PHONE, "wrong-password");
        toast("账号或密码错误");
        assertEquals("", YqApplication.getContext().getToken());

        // Logs in by account name instead of phone; the phone and name checked below still end up
        // in SpUtils.
        LoginActivity login = passwordLogin("zhangwei", "Yq123456");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("10001", YqApplication.getContext().getUid());
        assertEquals(PHONE, SpUtils.getString("phone", ""));
        assertEquals("zhangwei", SpUtils.getString("user_name", ""));
        assertFalse(YqApplication.getContext().getToken().isEmpty());
    }

    /**
     * These refusals come straight from the click, so the toasts are read at once without waiting.
     */
    @Test
    public void emptyFieldsAndUntickedAgreementAreRefusedBeforeAnyRequest() {
        passwordLogin("", "Yq123456");
        assertEquals("请输入手机号码或账号", ShadowToast.getTextOfLatestToast());
        passwordLogin(PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        SpUtils.putBoolean("is_agree", false);
        LoginActivity login = passwordLogin(PHONE, "Yq123456");
        assertEquals("请查看并同意我们的协议", ShadowToast.getTextOfLatestToast());
        // The started check runs without waiting, so it covers only what this click does at once.
        login.findViewById(R.id.ll_text_protocol).performClick();
        login.findViewById(R.id.tv_login).performClick();
        assertNull(started(login));
    }

    @Test
    public void smsCodeLoginSendsTheCodeWithACountdown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to code login; from here et_psw takes the SMS code.
        login.findViewById(R.id.tv_login_type).performClick();
        type(login, R.id.et_phone, PHONE);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The button is disabled right after the click, before the server has answered.
        assertFalse(getCode.isEnabled());
        waitFor(() -> StubServer.lastSmsCode(PHONE) != null);
        // Advancing the looper clock by one second lets the countdown tick, and its text then ends
        // with "s".
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(getCode.getText().toString().endsWith("s"));

        // Picks a code that cannot match: "111111" when the real code is "000000", otherwise
        // "000000".
        type(login, R.id.et_psw, "000000".equals(StubServer.lastSmsCode(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        toast("验证码错误");
        type(login, R.id.et_psw, StubServer.lastSmsCode(PHONE));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("10001", YqApplication.getContext().getUid());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheVerifiedPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_psw).performClick();
        // The link only starts VerifyPhoneActivity; Robolectric does not launch it, so the test
        // builds its own instance next.
        assertEquals(VerifyPhoneActivity.class.getName(), started(login));

        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        type(verify, R.id.verify_et_phone, PHONE);
        verify.findViewById(R.id.verify_tv_getcode).performClick();
        waitFor(() -> StubServer.lastSmsCode(PHONE) != null);
        String code = StubServer.lastSmsCode(PHONE);
        type(verify, R.id.verify_et_code, code);
        // Ticks the agreement on this screen, which the next step needs.
        verify.findViewById(R.id.ll_text_protocol).performClick();
        verify.findViewById(R.id.verify_tv_next).performClick();
        // An inline loop instead of waitFor, because getNextStartedActivity removes the intent and
        // the test must keep it.
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(verify).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ResetPswActivity.class.getName(), next.getComponent().getClassName());

        // Passing the intent gives ResetPswActivity whatever extras the verify step put in it.
        ResetPswActivity reset = Robolectric.buildActivity(ResetPswActivity.class, next).setup().get();
        type(reset, R.id.et_new_psw, "New123456");
        // The confirmation differs from the new password by its last character, so the request is
        // refused before it is sent.
        type(reset, R.id.et_confirm_psw, "New12345");
        reset.findViewById(R.id.tv_complete).performClick();
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_psw, "New123456");
        reset.findViewById(R.id.tv_complete).performClick();
        waitFor(reset::isFinishing);

        // After the reset the old password fails and the new one signs in.
        passwordLogin(PHONE, "Yq123456");
        toast("账号或密码错误");
        LoginActivity again = passwordLogin(PHONE, "New123456");
        waitFor(again::isFinishing);
        assertEquals("10001", YqApplication.getContext().getUid());
    }

    @Test
    public void agreementLinksOpenTheServersTexts() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = login.findViewById(R.id.tv_text_protocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The two spans are expected in order: the first opens the user agreement, the second the
        // privacy policy.
        assertEquals(2, spans.length);
        // state takes 1 and 2 for spans 0 and 1, and the started intent must carry the same number
        // in its "state" extra.
        for (int state = 1; state <= 2; state++) {
            spans[state - 1].onClick(protocol);
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(state, intent.getIntExtra("state", 0));
            TextActivity page = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
            WebView web = page.findViewById(R.id.wb_text);
            String expected = state == 1 ? "用户协议" : "隐私政策";
            // The page shows the server's text through loadDataWithBaseURL, so the test waits
            // until the last loaded data contains the title.
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(expected));
        }
    }

    @Test
    public void weChatLoginEndsForACodeWeChatGaveAndFailsForAnother() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // WeChat itself is not on this device: the SDK's request fails, and WeChat's answer is sent as WeChat sends it
        login.findViewById(R.id.tv_others_login).performClick();
        // A code the server does not know gives the failure toast and leaves the login screen
        // open.
        weChatAnswers("wx-code-unknown");
        toast("微信授权失败");
        assertFalse(login.isFinishing());

        // A known code finishes the login as a different user, uid 10002.
        weChatAnswers("wx-code-lina-01");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("10002", YqApplication.getContext().getUid());
    }

    /** WeChat's answer to the sign-in request (SendAuth.Resp with the code) reaching WXEntryActivity. */
    private static void weChatAnswers(String code) {
        // The state string and the token key are put into the bundle before sending.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = YqApplication.getContext().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // MMessageActV2.send starts an activity in the app's own package; the test takes that
        // intent from the application's queue and builds WXEntryActivity with it, so the
        // activity's response handling runs.
        MMessageActV2.send(YqApplication.getContext(), args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(YqApplication.getContext()).getNextStartedActivity()).setup();
    }
}
