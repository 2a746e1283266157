/*
 * Drives RegisterActivity against the test server with the helpers from LoginActivityTest: a code
 * is requested by SMS or by voice, the code the server recorded is typed back, and a successful
 * register logs in and starts MainActivity. The second test walks through the combination of
 * fields and checkbox that enables the register button. The third shows that a bad phone, an
 * already registered mobile and a wrong code each end as a toast while the screen stays open. The
 * after-method clears the UserContext token because a register leaves the app logged in.
 */
package com.calvonex.app.ui.login;

import android.view.View;
import android.widget.CheckBox;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.calvonex.app.ui.login.LoginActivityTest.started;
import static com.calvonex.app.ui.login.LoginActivityTest.toast;
import static com.calvonex.app.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Codes by SMS and voice, register with the code sent, then login and home. */
public class RegisterActivityTest extends AppTestBase {

    /** The old screens keep the login in UserContext's statics; later tests start logged out. */
    @After
    public void logOut() {
        UserContext.setToken(null);
    }

    private static RegisterActivity launch() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registerWithSentCodeLogsInAndGoesHome() {
        RegisterActivity a = launch();
        type(a, R.id.et_phone, "13800000011");
        a.findViewById(R.id.btn_send).performClick();
        // The tap disables send and shows the code row at once, before the server answers.
        assertFalse(a.findViewById(R.id.btn_send).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yz_layout).getVisibility());
        waitFor(() -> a.getString(R.string.find_pass_get_code_ok).equals(toast()));

        // The code the server issued for this phone, so the register request passes verification.
        type(a, R.id.et_code, server.lastCode("13800000011"));
        type(a, R.id.et_passwd, "secret1");
        ((CheckBox) a.findViewById(R.id.cb_remeber_pass)).setChecked(true);
        a.findViewById(R.id.btn_register).performClick();

        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // After a register, getIsRegister reads 1.
        assertEquals(1, UserContext.getIsRegister());
        PreferencesUtil prefs = new PreferencesUtil(a);
        assertEquals(UserContext.getToken(), prefs.getSettingParam("TOKEN_KEY", ""));
        assertEquals("13800000011", prefs.getSettingParam("uname", ""));
        // The default x comes back as empty, so the stored password entry is empty, as after a
        // form login.
        assertEquals("", prefs.getSettingParam("password", "x"));
    }

    @Test
    public void registerButtonNeedsAgreementSixDigitCodeAndPassword() {
        RegisterActivity a = launch();
        View button = a.findViewById(R.id.btn_register);
        type(a, R.id.et_phone, "13800000012");
        type(a, R.id.et_code, "12345");
        type(a, R.id.et_passwd, "secret1");
        ((CheckBox) a.findViewById(R.id.cb_remeber_pass)).setChecked(true);
        // A five-digit code (12345) keeps the button disabled even with everything else valid.
        assertFalse(button.isEnabled());
        type(a, R.id.et_code, "123456");
        // With a six-digit code it enables; a five-character password or an unchecked box then
        // disables it again.
        assertTrue(button.isEnabled());
        type(a, R.id.et_passwd, "12345");
        assertFalse(button.isEnabled());
        type(a, R.id.et_passwd, "123456");
        ((CheckBox) a.findViewById(R.id.cb_remeber_pass)).setChecked(false);
        assertFalse(button.isEnabled());
    }

    @Test
    public void codeAndRegisterErrorsShowTheirMessages() {
        RegisterActivity a = launch();
        type(a, R.id.et_phone, "1380000");
        a.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入合法的手机号！", toast());
        // The phone is rejected before any request: a seven-digit number gets the toast and the
        // server records no code for it.
        assertNull(server.lastCode("1380000"));

        // The voice code goes to its own path; a mobile already registered gets the server's message.
        LoginActivityTest.register("13800000013", "secret1");
        type(a, R.id.et_phone, "13800000013");
        // The voice-code button sends its own request and gets the same server answer for a
        // registered mobile.
        a.findViewById(R.id.btn_voice_code).performClick();
        waitFor(() -> "该手机号已注册".equals(toast()));

        type(a, R.id.et_phone, "13800000014");
        a.findViewById(R.id.btn_voice_code).performClick();
        waitFor(() -> a.getString(R.string.find_pass_get_code_ok).equals(toast()));
        // A code that always differs from the issued one: 000000, or 111111 when 000000 is the
        // issued code.
        String wrong = server.lastCode("13800000014").equals("000000") ? "111111" : "000000";
        type(a, R.id.et_code, wrong);
        type(a, R.id.et_passwd, "secret1");
        ((CheckBox) a.findViewById(R.id.cb_remeber_pass)).setChecked(true);
        a.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the screen open so the user can correct it.
        assertFalse(a.isFinishing());
    }
}
