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
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.basic.BaseActivity;

import org.junit.Test;

import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the old two-tab main screen and the version message. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchAndVersionMessageReachesUpdateManager() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home).isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_user).isHidden());

        activity.findViewById(R.id.ll_user_layout).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home).isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_user).isHidden());
        assertTrue(activity.findViewById(R.id.tv_user).isSelected());
        assertFalse(activity.findViewById(R.id.tv_home).isSelected());
        activity.findViewById(R.id.ll_home_layout).performClick();
        waitFor(() -> !activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home).isHidden());

        // The version reply from the server reaches the screen's own handler as 536870928.
        Method getHandler = BaseActivity.class.getDeclaredMethod("getHandler");
        getHandler.setAccessible(true);
        Handler screen = (Handler) getHandler.invoke(activity);
        DynaCommonResult[] reply = new DynaCommonResult[1];
        activity.userAccess.getAppVersion(BuildConfig.VERSION_CODE, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = (DynaCommonResult) msg.obj;
                screen.obtainMessage(msg.what, msg.obj).sendToTarget();
            }
        });
        waitFor(() -> reply[0] != null);
        // The stand-in's version is older than this build: no prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // A newer version is offered: the prompt opens the download address.
        reply[0].data.put("versionNumber", BuildConfig.VERSION_CODE + 1);
        screen.obtainMessage(536870928, reply[0]).sendToTarget();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent view;
        do {
            // (the home tab's permission requests were started first)
            view = shadowOf(activity.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(view.getAction()));
        assertEquals(reply[0].data.getString("url"), view.getDataString());
    }
}
