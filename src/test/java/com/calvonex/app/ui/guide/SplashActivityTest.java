/*
 * Signs a user in, launches the old splash and checks that it logs the cached user out and starts
 * MainNewActivity.
 */
package com.calvonex.app.ui.guide;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.ui.MainNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old splash clears the cached user and opens MainNewActivity. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void clearsCachedUserAndOpensNewMain() {
        signIn("splash-openid");
        // Confirms the sign-in took hold, so the false read below is caused by the splash.
        assertTrue(UserInfoCache.hasLogin());

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertFalse(UserInfoCache.hasLogin());
        next(MainNewActivity.class);
    }
}
