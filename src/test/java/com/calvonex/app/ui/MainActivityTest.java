/*
 * Exercises the old main screen: switching between its home and user fragments, and the version
 * check it starts on create. The tab test waits for each fragment's hidden state after a click and
 * checks which tab label is selected. For the version check, the base class's server is told which
 * latest version code to report; when that equals the build's own code no AlertDialog may appear,
 * and handled lets the test wait for the APP_VERSION_INFO_END message instead of a visible change.
 * One code higher, the prompt shows the server's notes and its positive button opens a view intent
 * for the apk.
 */
package com.calvonex.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.BuildConfig;
import com.calvonex.app.R;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.ui.basic.BaseActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old two-tab main screen and its version check at start. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the initial fragment transaction commit before the hidden states are read.
        waitFor(() -> true);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home).isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_user).isHidden());

        activity.findViewById(R.id.ll_user_layout).performClick();
        // The hide runs through a fragment transaction, so the test waits for it rather than
        // asserting right after the click.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home).isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_user).isHidden());
        assertTrue(activity.findViewById(R.id.tv_user).isSelected());
        assertFalse(activity.findViewById(R.id.tv_home).isSelected());
        activity.findViewById(R.id.ll_home_layout).performClick();
        waitFor(() -> !activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home).isHidden());
    }

    /**
     * Wraps an old screen's message handler before the screen is created, and returns the codes it
     * has handled, so that a test can wait for a reply that changes nothing on the screen.
     */
    private static List<Integer> handled(BaseActivity screen) throws Exception {
        // getHandler and the mhanlder field are reached by reflection with setAccessible, so their
        // access level does not block the test.
        Method getHandler = BaseActivity.class.getDeclaredMethod("getHandler");
        getHandler.setAccessible(true);
        Handler own = (Handler) getHandler.invoke(screen);
        List<Integer> codes = new ArrayList<>();
        // The field must be replaced before setup, while nothing has been sent, or early replies
        // would reach the old handler and never be recorded.
        Field field = BaseActivity.class.getDeclaredField("mhanlder");
        field.setAccessible(true);
        // Bound to the main looper so messages are handled on the same thread as the screen's own
        // handler.
        field.set(screen, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The real handling runs first, so a recorded code means the screen has already
                // reacted to that message.
                own.handleMessage(msg);
                codes.add(msg.what);
            }
        });
        return codes;
    }

    @Test
    public void versionCheckAtStartPromptsOnlyForANewerVersion() throws Exception {
        // The previous setting is kept so the finally block can put it back for other tests.
        int seed = server.latestVersion(BuildConfig.VERSION_CODE);
        try {
            ActivityController<MainActivity> same = Robolectric.buildActivity(MainActivity.class);
            // The wrapper goes in between buildActivity and setup, before onCreate can start the
            // version request.
            List<Integer> codes = handled(same.get());
            same.setup();
            waitFor(() -> codes.contains(MessageId.APP_VERSION_INFO_END));
            // The reply has been handled by now, so no AlertDialog means no prompt for an equal
            // version.
            assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

            // One above the build's code, so this launch counts as having a newer version.
            server.latestVersion(BuildConfig.VERSION_CODE + 1);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The positive button starts the download by opening the apk url in a view intent.
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> true);
            Intent view;
            do {
                // (the home tab's permission requests were started first)
                view = shadowOf(activity.getApplication()).getNextStartedActivity();
            } while (!Intent.ACTION_VIEW.equals(view.getAction()));
            // The url is the server's base with /files/app-release.apk appended.
            assertEquals(server.url() + "/files/app-release.apk", view.getDataString());
        } finally {
            server.latestVersion(seed);
        }
    }
}
