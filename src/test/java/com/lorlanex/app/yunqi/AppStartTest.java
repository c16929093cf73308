/*
 * Drives WelcomeActivity under Robolectric, with StubServer started and reset before each test, to
 * check what the app does on opening. With no consent stored, a dialog shows the agreement and
 * privacy titles. Accepting stores the is_agree flag, starts LoginActivity and finishes the
 * welcome screen. Declining finishes the screen, starts nothing and leaves the flag false. When
 * consent is stored and a user has logged in through the API, no dialog appears and MainActivity
 * starts next. The texts helper walks a view tree to gather the visible text that the first test
 * prints and checks.
 */
package com.lorlanex.app.yunqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.login.activity.LoginActivity;
import com.lorlanex.app.yunqi.login.activity.WelcomeActivity;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Opening the app: README's start command runs this class and prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Gathers the text of each visible TextView under view, depth first, one per line, and skips
     * empty texts. A view that is not VISIBLE returns "" at once, so its whole subtree is skipped
     * even where its children are visible. Example: a visible group holding TextViews "A" and ""
     * and a GONE group yields "A\n".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void firstStartShowsConsentAndAcceptingOpensLogin() {
        // Checks that Robolectric built the app's own Application class, because the app code
        // reaches it through YqApplication.getContext().
        assertTrue(RuntimeEnvironment.getApplication() instanceof YqApplication);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, so the dialog it shows on a
        // first start is already the latest dialog here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String screen = texts(dialog.getWindow().getDecorView());
        System.out.println("==== First screen: " + welcome.getLocalClassName() + " with a dialog ====\n" + screen);
        assertTrue(screen.contains("《用户协议》") && screen.contains("《隐私政策》"));

        // The confirm button has to do three things: store the consent flag, start LoginActivity,
        // and finish the welcome screen.
        dialog.findViewById(R.id.agreement_dialog_tv_confirm).performClick();
        assertTrue(SpUtils.getBoolean("is_agree", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningLeavesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The cancel button of the same dialog is tapped directly, without reading its text first.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Declining starts no activity and stores no consent, so the dialog would show again on
        // the next start.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(SpUtils.getBoolean("is_agree", false));
    }

    @Test
    public void storedTokenGoesPastLogin() {
        // Consent is stored before the screen is built, so the welcome screen goes straight to its
        // login check.
        SpUtils.putBoolean("is_agree", true);
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        // Logs in through the real API client against StubServer and stores the result as the user
        // info, so WelcomeActivity finds a signed-in user.
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With consent already stored, the welcome screen shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
