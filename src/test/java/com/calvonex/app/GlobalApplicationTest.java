/*
 * Checks what GlobalApplication sets up as Robolectric starts it: the notification channel, a
 * Retrofit service, and the server URL taken from the app.server property, which the base class
 * sets before startup. It then drives the application's activity stack through add, query, remove
 * and finishStack. A last test checks that an activity recreated without finishing leaves only its
 * new instance on the stack.
 */
package com.calvonex.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The application comes up with its parts, and its activity stack. */
public class GlobalApplicationTest extends AppTestBase {

    @Test
    public void startsWithItsParts() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must already exist when the application starts, so the application's
        // start-up code creates it.
        assertEquals("新消息通知", nm.getNotificationChannel(GlobalApplication.CHANNEL_ID).getName().toString());
        assertNotNull(RxRetrofitClient.create(ApiService.class));
        // This matches only if the constant is read from the property that AppTestBase sets before
        // the app starts.
        assertEquals(server.url(), GlobalConstants.Common.SERVER_URL);
    }

    @Test
    public void keepsItsActivityStack() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        Activity b = Robolectric.buildActivity(Activity.class).create().get();
        app.addActivity(a);
        // With a single entry there is nothing beneath the top, so getSuperActivity gives null.
        assertNull(app.getSuperActivity());
        app.addActivity(b);
        assertTrue(app.isCurrentActivity(b));
        assertFalse(app.isCurrentActivity(a));
        assertSame(b, app.getCurrentActivity());
        assertSame(a, app.getSuperActivity());
        // Both entries are plain Activity instances, and the lookup returns a, the one added
        // first, so a class lookup returns the earliest match.
        assertSame(a, app.getActivity(Activity.class));
        app.removeActivty(b);
        assertSame(a, app.getCurrentActivity());
        app.finishStack();
        assertTrue(a.isFinishing());
        // After finishStack the top of the stack is no longer reported as an Activity, so the
        // stack has been emptied.
        assertFalse(app.isCurrentActivity(Activity.class));
    }

    @Test
    public void aScreenDestroyedWithoutFinishLeavesTheStack() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // recreate destroys the instance without finishing it and builds a new one. The old entry
        // must leave the stack, so only the new instance remains, with nothing beneath it.
        login.recreate();
        assertSame(login.get(), app.getCurrentActivity());
        assertNull(app.getSuperActivity());
    }
}
