/*
 * Tests UserSettingActivity: logout behind a confirmation dialog, and the rows that open web
 * pages. started waits until the application's shadow has recorded a started activity and then
 * takes that intent. confirm clicks the logout row and returns the newest dialog, asserting that
 * it is showing. The logout test signs in, opens the mine tab (btn2) of MainNewActivity, waits for
 * the profile, and opens settings. It cancels once, then confirms, and checks the cleared cache,
 * the home screen on its first tab, and that the mine tab now starts LoginNewActivity.
 */
package com.calvonex.app.ui.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.fragment.webview.WebActivity;
import com.calvonex.app.ui.MainNewActivity;
import com.calvonex.app.ui.login.LoginNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logout with confirmation, and the rows that open web pages. */
public class UserSettingActivityTest extends AppTestBase {

    private static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then
        // removes it. Each call therefore consumes exactly one started intent, in order.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    private static AlertDialog confirm(UserSettingActivity settings) {
        settings.findViewById(R.id.llExitLogin).performClick();
        // The newest dialog is taken to be the one this click opened; the cast fails if settings
        // shows a dialog of another type.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void logoutFromMineTabClearsCacheAndReturnsHome() {
        signIn("wx-setting-j10");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.btn2).performClick();
        // Waiting for a nickname in the cache first is what lets the null check after logout prove
        // that logout cleared it.
        waitFor(() -> UserInfoCache.getUserInfoBean().getNickname() != null);
        main.findViewById(R.id.ivSetting).performClick();
        UserSettingActivity settings = next(UserSettingActivity.class);

        // Cancel only closes the question.
        AlertDialog dialog = confirm(settings);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog may close after the click returns, so the test waits before checking that the
        // login is still there.
        waitFor(() -> !dialog.isShowing());
        assertTrue(UserInfoCache.hasLogin());

        confirm(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        assertFalse(UserInfoCache.hasLogin());
        // After logout the open id reads as an empty string, not null.
        assertEquals("", UserInfoCache.getUserOpenId());
        assertNull(UserInfoCache.getUserInfoBean().getNickname());
        MainNewActivity home = next(MainNewActivity.class);
        // A selected btn1 shows that home came back on its first tab rather than on the mine tab.
        assertTrue(home.findViewById(R.id.btn1).isSelected());
        home.findViewById(R.id.btn2).performClick();
        // Signed out, the mine tab starts the login screen instead of showing the profile.
        assertEquals(LoginNewActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void webRowsOpenWebActivityWithTheirUrls() {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // Rows and urls are paired by index, so both arrays must keep the same order and length.
        int[] rows = {R.id.llKnowMore, R.id.llPrivacy, R.id.llUserRule};
        String[] urls = {"http://pc.app.example/#/more", "http://pc.app.example/#/privacy",
                "http://pc.app.example/#/merchant"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent web = started();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("webUrl"));
        }
    }
}
