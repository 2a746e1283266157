/*
 * Drives the older LoginActivity and holds the static helpers that the other login tests import
 * for registering accounts, reading the app's custom toast, taking the next started activity and
 * typing into fields. Login state lives in UserContext statics and in PreferencesUtil, so the
 * after-method clears the token to keep tests independent of each other. The tests cover when the
 * login button is enabled, a successful and a refused login, the register and forgotten-password
 * links, and the three social sign-in buttons with their loading dialogs.
 */
package com.calvonex.app.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old login screen: password rule, form login, its links and the three sign-in stand-ins. */
public class LoginActivityTest extends AppTestBase {

    /** The old screens keep the login in UserContext's statics; later tests start logged out. */
    @After
    public void logOut() {
        // Runs after every test, including failed ones, so a token never carries into the next
        // test.
        UserContext.setToken(null);
    }

    /** Registers a mobile at the server stand-in with the code it sent. */
    static void register(String mobile, String pwd) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("type", "register");
        // The code has to be requested first: lastCode below reads back the code the server
        // recorded for this mobile on this send.
        post("a/code/send", body);
        // The same map is reused, so the register body also carries mobile and type=register.
        body.put("pwd", pwd);
        body.put("verify", server.lastCode(mobile));
        // A non-zero status fails the calling test here, before any screen is involved.
        assertEquals(0, post("a/register", body).get("status").getAsInt());
    }

    /** The text of the last CustomToast, or null. */
    static String toast() {
        // Null before any toast, so callers polling for a message get null and not an exception.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The text is read from the toast view's tv_message and not from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Waits for the next started activity and returns its intent without running it. */
    static Intent started() {
        // Peeking leaves the queue unchanged while waiting; the get then removes the intent, so
        // the next call sees the following start.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginGoesHome() {
        register("13800000001", "secret1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        Bundle loggedOut = new Bundle();
        // State saved while still logged out, used at the end to show that restoring it does not
        // undo the login.
        controller.saveInstanceState(loggedOut);
        type(login, R.id.et_user_name, "13800000001");
        type(login, R.id.et_user_passwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();

        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(UserContext.isLogined());
        PreferencesUtil prefs = new PreferencesUtil(login);
        // The token is stored under TOKEN_KEY and the phone under uname.
        assertEquals(UserContext.getToken(), prefs.getSettingParam("TOKEN_KEY", ""));
        assertEquals("13800000001", prefs.getSettingParam("uname", ""));
        // The default x comes back as empty, so a password entry is stored, but it is empty and
        // not the typed password.
        assertEquals("", prefs.getSettingParam("password", "x"));
        // The next login screen starts with the saved phone.
        assertEquals("13800000001", ((EditText) launch().findViewById(R.id.et_user_name)).getText().toString());
        // A screen restored from a state saved before the login keeps the login.
        Robolectric.buildActivity(LoginActivity.class).setup(loggedOut);
        // The login lives in UserContext statics, so a screen built from the earlier state leaves
        // it in place.
        assertTrue(UserContext.isLogined());
    }

    @Test
    public void loginButtonNeedsNameAndSixCharPassword() {
        LoginActivity login = launch();
        TextView button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_user_passwd, "123456");
        // Six characters are needed together with a name: 123456 alone leaves it disabled, the
        // name then enables it, and 12345 disables it again.
        assertFalse(button.isEnabled());
        type(login, R.id.et_user_name, "13800000002");
        assertTrue(button.isEnabled());
        type(login, R.id.et_user_passwd, "12345");
        assertFalse(button.isEnabled());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        register("13800000003", "secret1");
        LoginActivity login = launch();
        type(login, R.id.et_user_name, "13800000003");
        type(login, R.id.et_user_passwd, "wrong12");
        login.findViewById(R.id.btn_login).performClick();
        // The loading dialog shows on the click itself, before the server answers.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        // Nothing was queued to start, so the failed login opened no other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void linksOpenRegisterAndFindPassword() {
        LoginActivity login = launch();
        login.findViewById(R.id.tv_register_user).performClick();
        ShadowActivity.IntentForResult register = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), register.intent.getComponent().getClassName());
        // 17 is the request code the login screen uses when it opens register for a result.
        assertEquals(17, register.requestCode);

        login.findViewById(R.id.tv_forget).performClick();
        Intent find = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), find.getComponent().getClassName());
        // The default -1 makes a missing extra fail; the link sends type 0.
        assertEquals(0, find.getIntExtra("type", -1));
        assertFalse(login.isFinishing());
    }

    @Test
    public void signInButtonsReachStandInsAndCallbacks() {
        LoginActivity login = launch();
        // QQ and Weibo complete through the screen's listeners, which close the loading dialog.
        for (int[] button : new int[][]{{R.id.iv_login_qq, R.string.login_tencent_hint}, {R.id.iv_login_weibo, R.string.login_weibo_hint}}) {
            login.findViewById(button[0]).performClick();
            // The dialog is captured for each button, so the wait is on that button's dialog and
            // not on a later one.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(login.getString(button[1]), ((TextView) dialog.findViewById(R.id.tv_loading_message)).getText().toString());
            waitFor(() -> !dialog.isShowing());
        }
        // WeChat answers onFailed when it is not installed: the dialog closes with a toast.
        System.setProperty("stub.wechat.installed", "false");
        try {
            login.findViewById(R.id.iv_login_wx).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The not-installed case uses a plain toast, so it is read with getTextOfLatestToast
            // and not with toast().
            waitFor(() -> login.getString(R.string.login_hint).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Cleared in finally, so WeChat counts as installed again for later tests even if an
            // assertion fails.
            System.clearProperty("stub.wechat.installed");
        }
    }
}
