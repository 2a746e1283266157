/*
 * Run as a test, this looks up the manifest's launcher activity in the app's own package and
 * starts it through its full lifecycle. It then runs the main looper once and prints the visible
 * texts of the screen to stdout, in view-tree order, followed by those of each dialog still
 * showing. It asserts nothing, so it fails only if start-up throws.
 */
package com.calvonex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): runs the manifest's launcher in Robolectric, through
 * GlobalApplication, against the server stand-in, and prints the texts the screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first launcher match is used. With no launcher, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // A condition that is always true makes waitFor run exactly one idle pass of the main
        // looper before printing.
        waitFor(() -> true);
        System.out.println("== " + type.getSimpleName() + " (server " + System.getProperty("app.server") + ")");
        print(activity.getWindow().getDecorView());
        // getShownDialogs also lists dialogs that were later dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree, so its texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
