/*
 * Checks ResetPasswordActivity, which changes a logged-in user's password and then logs out.
 * loggedIn prepares what the screen needs beforehand, an account, the token in UserContext and the
 * password in preferences, and fill opens the screen and types the three fields. The first test
 * shows a success finishing this screen and the one below it and starting login. The second walks
 * through the mismatch check on tap, a wrong old password and a token the server no longer
 * accepts.
 */
package com.calvonex.app.ui.login;

import android.view.View;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.calvonex.app.ui.login.LoginActivityTest.started;
import static com.calvonex.app.ui.login.LoginActivityTest.toast;
import static com.calvonex.app.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Old and new password twice -> /a/u/student/pwd -> logged out, stack finished, login screen. */
public class ResetPasswordActivityTest extends AppTestBase {

    /** The old screens keep the login in UserContext's statics; later tests start logged out. */
    @After
    public void logOut() {
        UserContext.setToken(null);
    }

    /** Registers and logs in at the server stand-in, keeping the token as the app does. */
    public static void loggedIn(String mobile) {
        LoginActivityTest.register(mobile, "secret1");
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("pwd", "secret1");
        // The login reply carries the token under data.token; setting it directly logs in without
        // the login screen.
        UserContext.setToken(post("app/user/login", body).getAsJsonObject("data").get("token").getAsString());
        // Written here so the reset can be seen clearing it afterwards.
        new PreferencesUtil(RuntimeEnvironment.getApplication()).setSettingParam("password", "secret1");
    }

    private static ResetPasswordActivity fill(String old, String pwd, String again) {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(a, R.id.ord_passwd, old);
        type(a, R.id.et_passwd, pwd);
        type(a, R.id.et_passwd_new, again);
        return a;
    }

    @Test
    public void resetLogsOutAndOpensLogin() {
        loggedIn("13800000031");
        // Opened earlier, so the test can see the reset finish screens below it as well.
        RegisterActivity below = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ResetPasswordActivity a = fill("secret1", "secret2", "secret2");
        a.findViewById(R.id.btn_next).performClick();

        waitFor(a::isFinishing);
        assertTrue(below.isFinishing());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(a.getString(R.string.reset_ok_tip), toast());
        assertFalse(UserContext.isLogined());
        // The default x coming back as empty shows the saved password was overwritten with an
        // empty value.
        assertEquals("", new PreferencesUtil(a).getSettingParam("password", "x"));
    }

    @Test
    public void submitNeedsAllThreeMatchingAndTheRightOldPassword() {
        loggedIn("13800000032");
        ResetPasswordActivity a = fill("secret1", "secret2", "");
        View button = a.findViewById(R.id.btn_next);
        // An empty confirmation keeps submit disabled; a non-matching one enables it, and the
        // match is checked only on tap.
        assertFalse(button.isEnabled());
        type(a, R.id.et_passwd_new, "secret3");
        assertTrue(button.isEnabled());
        button.performClick();
        // Caught on tap without a request, and the login is untouched.
        assertEquals("两次输入密码不一致", toast());

        type(a, R.id.ord_passwd, "wrong11");
        type(a, R.id.et_passwd_new, "secret2");
        button.performClick();
        // The server rejects the old password; the screen stays and the user is still logged in.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertTrue(UserContext.isLogined());

        // A token the server no longer knows: the base screen's not-logged-in path clears the login.
        UserContext.setToken("expired");
        type(a, R.id.ord_passwd, "secret1");
        button.performClick();
        waitFor(() -> a.getString(R.string.user_not_login_tip).equals(toast()));
        // The login is cleared by the not-logged-in path, not by this screen's own success path.
        assertFalse(UserContext.isLogined());
    }
}
