/*
 * Walks the new splash through privacy consent and permissions. Agreeing stores the read-rule
 * state and requests the four permissions; granting them starts MainNewActivity and finishes the
 * splash, and a later launch shows no dialog. Refusing takes three clicks through three dialogs
 * before the splash finishes without storing consent, and denying every permission leaves the
 * splash open behind a settings dialog. dialog() finds the added fragment of a given type, and
 * each click is followed by a wait so the next dialog's transaction can run.
 */
package com.calvonex.app.ui.guide;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.ui.MainNewActivity;
import com.calvonex.app.ui.view.dialog.UserExitTipDialog;
import com.calvonex.app.ui.view.dialog.UserPrivateDialog;
import com.calvonex.app.ui.view.dialog.UserPrivateTipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy consent, permissions, then the home route. */
public class SplashNewActivityTest extends AppTestBase {

    /**
     * READ_EXTERNAL_STORAGE comes first, matching the first permission the splash is expected to
     * request, and the result arrays line up with this order by index.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private SplashNewActivity launch() {
        SplashNewActivity activity = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        // Lets the consent dialog's fragment transaction run before a test looks for it.
        waitFor(() -> true);
        return activity;
    }

    private static DialogFragment dialog(SplashNewActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isAdded passes over fragments of the type that are no longer attached, so a
            // dismissed dialog is not returned.
            if (type.isInstance(f) && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        // The type name in the message shows which step of the flow failed to appear.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void agreeGrantAndGoHome() {
        SplashNewActivity activity = launch();
        click(dialog(activity, UserPrivateDialog.class), R.id.tvYes);
        assertTrue(UserInfoCache.hasReadRuleState());
        // Agreeing leads straight to the runtime permission request.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so this reports every
        // permission granted.
        int[] granted = new int[PERMISSIONS.length];
        activity.onRequestPermissionsResult(124, PERMISSIONS, granted);
        next(MainNewActivity.class);
        assertTrue(activity.isFinishing());

        // The agreement is remembered: the next launch shows no dialog and goes straight home.
        SplashNewActivity again = launch();
        // No fragments at all means neither consent dialog was added on this launch.
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        // The start happens after the launch, so the test waits until some activity has been
        // started.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refuseThreeTimesFinishes() {
        SplashNewActivity activity = launch();
        // tvNo does not quit; it opens a tip dialog.
        click(dialog(activity, UserPrivateDialog.class), R.id.tvNo);
        click(dialog(activity, UserPrivateTipDialog.class), R.id.tvLeft);
        // The tip's left button leads to a final exit prompt, still without finishing.
        assertFalse(activity.isFinishing());
        click(dialog(activity, UserExitTipDialog.class), R.id.tvLeft);
        assertTrue(activity.isFinishing());
        // Refusing never stored consent, so the next launch would ask again.
        assertFalse(UserInfoCache.hasReadRuleState());
    }

    @Test
    public void permanentlyDeniedOpensSettingsDialog() {
        SplashNewActivity activity = launch();
        click(dialog(activity, UserPrivateDialog.class), R.id.tvYes);
        int[] denied = new int[PERMISSIONS.length];
        // Every entry is set to PERMISSION_DENIED so no permission counts as granted.
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(124, PERMISSIONS, denied);
        waitFor(() -> true);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertNotNull(settings);
        assertTrue(settings.isShowing());
        // The splash stays open behind the settings dialog instead of finishing.
        assertFalse(activity.isFinishing());
    }
}
