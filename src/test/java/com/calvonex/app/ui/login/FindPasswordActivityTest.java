/*
 * Exercises FindPasswordActivity against the test server. launch types the phone, asks for a code,
 * waits for the toast that answers the request and types back the code the server issued, followed
 * by the new password twice. Each outcome is checked on the screen (toast, finishing, result
 * intent) and by direct logins to app/user/login, whose status shows which password the account
 * now has.
 */
package com.calvonex.app.ui.login;

import android.app.Activity;
import android.view.View;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.calvonex.app.ui.login.LoginActivityTest.toast;
import static com.calvonex.app.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A code to the phone, a new password twice -> /a/password/forget -> result OK with the phone. */
public class FindPasswordActivityTest extends AppTestBase {

    /**
     * Status 0 means the login was accepted and 2 that it was refused, as the assertions below
     * rely on.
     */
    private static int loginStatus(String mobile, String pwd) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("pwd", pwd);
        return post("app/user/login", body).get("status").getAsInt();
    }

    private static FindPasswordActivity launch(String mobile, String pwd, String pwdAgain) {
        FindPasswordActivity a = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(a, R.id.et_user_name, mobile);
        // a toast of an earlier screen must not pass for this screen's answer
        ShadowToast.reset();
        a.findViewById(R.id.btn_send).performClick();
        // Either the success toast or the unregistered message ends the wait, so the helper serves
        // both known and unknown mobiles.
        waitFor(() -> a.getString(R.string.find_pass_get_code_ok).equals(toast()) || "该手机号未注册".equals(toast()));
        // An unknown mobile is issued no code, so a fixed six-digit value keeps the form complete
        // anyway.
        type(a, R.id.et_code, server.lastCode(mobile) == null ? "123456" : server.lastCode(mobile));
        type(a, R.id.et_passwd, pwd);
        type(a, R.id.et_passwd_new, pwdAgain);
        return a;
    }

    @Test
    public void newPasswordLogsIn() {
        LoginActivityTest.register("13800000021", "secret1");
        FindPasswordActivity a = launch("13800000021", "secret2", "secret2");
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
        a.findViewById(R.id.btn_next).performClick();

        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13800000021", shadowOf(a).getResultIntent().getStringExtra("phone"));
        assertEquals(0, loginStatus("13800000021", "secret2"));
        // The old password is now refused with 2, so the reset replaced it and did not leave both
        // valid.
        assertEquals(2, loginStatus("13800000021", "secret1"));
    }

    @Test
    public void mismatchOrUnknownMobileStays() {
        LoginActivityTest.register("13800000022", "secret1");
        FindPasswordActivity a = launch("13800000022", "secret2", "secret3");
        a.findViewById(R.id.btn_next).performClick();
        // A mismatch is caught on tap, before any request: the screen stays open and the old
        // password still logs in with status 0.
        assertEquals("两次输入密码不一致", toast());
        assertFalse(a.isFinishing());
        assertEquals(0, loginStatus("13800000022", "secret1"));

        // A code for an unregistered mobile: the server's message, and the send button is usable again.
        FindPasswordActivity unknown = launch("13800000023", "secret2", "secret2");
        assertEquals("该手机号未注册", toast());
        // The failed send must undo the disabled state the send tap sets, so the user can ask
        // again.
        assertTrue(unknown.findViewById(R.id.btn_send).isEnabled());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.ll_yz_layout).getVisibility());
    }
}
