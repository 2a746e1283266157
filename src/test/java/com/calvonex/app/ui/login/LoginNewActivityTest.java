/*
 * Checks the newer WeChat sign-in screen against the test server, with the received profile
 * controlled by the stub.profile properties and the installed state by stub.wechat.installed. A
 * successful sign-in fills UserInfoCache with the server's user id and openId, and the home then
 * fetches and caches the profile. A missing app or an empty openId leaves the cache empty. The
 * after-method clears all three properties, so no test sees another's settings.
 */
package com.calvonex.app.ui.login;

import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.ui.MainNewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** WeChat sign-in through the ShareSDK stand-in, LoginPresenter and app/user/login. */
public class LoginNewActivityTest extends AppTestBase {

    @After
    public void resetProfile() {
        System.clearProperty("stub.profile.openid");
        System.clearProperty("stub.profile.nickname");
        System.clearProperty("stub.wechat.installed");
    }

    private static LoginNewActivity launch() {
        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        waitFor(() -> true);
        return activity;
    }

    @Test
    public void mineTabSignsInWithWechatAndRefreshesHome() {
        System.setProperty("stub.profile.openid", "wx-login-j8");
        System.setProperty("stub.profile.nickname", "小林");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // btn2 is the mine tab; while signed out, tapping it opens LoginNewActivity, which next
        // picks up.
        main.findViewById(R.id.btn2).performClick();
        LoginNewActivity login = next(LoginNewActivity.class);

        login.findViewById(R.id.llLogin).performClick();
        waitFor(login::isFinishing);
        // The user id is read from the server by openId, so the check does not depend on how the
        // app obtained it.
        String id = post("app/user/queryUserInfo", Collections.singletonMap("openId", "wx-login-j8"))
                .getAsJsonObject("results").get("id").getAsString();
        assertEquals(id, UserInfoCache.getUserId());
        assertEquals("wx-login-j8", UserInfoCache.getUserOpenId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // LoginEvent: the home tab fetches and caches the signed-in user's profile.
        waitFor(() -> "小林".equals(UserInfoCache.getUserInfoBean().getNickname()));
        // Back on main, the mine tab now opens and shows the profile.
        main.findViewById(R.id.btn2).performClick();
        waitFor(() -> main.findViewById(R.id.tvUserName) != null
                && "小林".equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString()));

        // Signing in again with the same WeChat account finds the same user.
        UserInfoCache.clearUserInfo();
        LoginNewActivity again = launch();
        again.findViewById(R.id.llLogin).performClick();
        waitFor(again::isFinishing);
        // The same id shows that the server matched the openId to the existing user and did not
        // create a new one.
        assertEquals(id, UserInfoCache.getUserId());
    }

    @Test
    public void wechatMissingOrRefusedStaysSignedOut() {
        System.setProperty("stub.wechat.installed", "false");
        LoginNewActivity activity = launch();
        activity.findViewById(R.id.llLogin).performClick();
        waitFor(() -> true);
        // Without the app, sign-in ends with this toast before any request.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // A profile without openId: the server refuses, its message is shown, the screen stays.
        System.clearProperty("stub.wechat.installed");
        // The property is set to empty rather than cleared, so the profile carries openId present
        // but empty, and the server refuses it.
        System.setProperty("stub.profile.openid", "");
        activity.findViewById(R.id.llLogin).performClick();
        waitFor(() -> "缺少openId".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Nothing is cached on the refusal, and the loading dialog is closed on this path too.
        assertFalse(UserInfoCache.hasLogin());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
