/*
 * Follows the launch path from SplashNewActivity into MainNewActivity and then drives its two
 * tabs. With the permissions granted and the read-rule state set, the splash starts the main
 * screen, and that intent is replayed with buildActivity. Logged out, the home tab opens the
 * address picker and the second tab opens login without creating userFragment; after signIn, a new
 * intent with index 1 selects the user tab. The controller is kept in a field so the @After can
 * pause, stop and destroy the screen.
 */
package com.calvonex.app.ui;

import android.Manifest;
import android.content.Intent;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.fragment.HomeNewFragmentTest;
import com.calvonex.app.baokuan.fragment.address.AddressSelectActivity;
import com.calvonex.app.ui.guide.SplashNewActivity;
import com.calvonex.app.ui.login.LoginNewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen from the launcher, its two tabs and the index extra. */
public class MainNewActivityTest extends AppTestBase {

    private ActivityController<MainNewActivity> controller;

    @After
    public void destroy() {
        // Null when the test failed before the screen was built, so there is nothing to tear down.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void homeTabFirstMineNeedsLoginIndexSelectsTab() {
        // These grants and the read-rule state let the splash pass its consent and permission
        // steps and move on to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        UserInfoCache.setReadRuleState(true);
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        Intent home = HomeNewFragmentTest.nextStarted();
        // The splash's started intent is reused below, so the main screen receives exactly what
        // the splash sent.
        assertEquals(MainNewActivity.class.getName(), home.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainNewActivity.class, home).setup();
        MainNewActivity main = controller.get();
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.findViewById(R.id.btn1).isSelected());
        // Logged out, the home tab asks for a community first.
        assertEquals(AddressSelectActivity.class.getName(), HomeNewFragmentTest.nextStarted().getComponent().getClassName());

        main.findViewById(R.id.btn2).performClick();
        assertEquals(LoginNewActivity.class.getName(), HomeNewFragmentTest.nextStarted().getComponent().getClassName());
        // Login is started instead of switching tabs, so no user fragment is created and the first
        // tab stays selected.
        assertNull(main.userFragment);
        assertTrue(main.findViewById(R.id.btn1).isSelected());

        signIn("wx-main");
        // newIntent delivers the index extra to the running screen instead of creating another
        // one; 1 selects the second tab.
        controller.newIntent(new Intent(main, MainNewActivity.class).putExtra("index", 1));
        // The user fragment is created lazily on this switch, so the test waits for it to exist
        // and be visible.
        waitFor(() -> main.userFragment != null && main.userFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        assertTrue(main.findViewById(R.id.btn2).isSelected());
        assertFalse(main.findViewById(R.id.btn1).isSelected());

        main.findViewById(R.id.btn1).performClick();
        // Switching back hides the user fragment rather than removing it, so it stays non-null.
        waitFor(() -> main.homeFragment.isVisible() && !main.userFragment.isVisible());
        assertTrue(main.findViewById(R.id.btn1).isSelected());
    }
}
