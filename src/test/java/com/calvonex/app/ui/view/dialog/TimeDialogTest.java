/*
 * Tests TimeDialog, which takes a start time as {year, month, day, hour, minute, second}.
 * dragUpOneRow sends a down, move and up gesture that lifts a wheel by 40 dp, which is one row.
 * The first test moves the month and minute wheels each one row and expects OK to hand the
 * relevance view and the new time to the listener, then close. The second test starts on 31
 * January 2024 and moves one month. It expects 29 February, because the day is clamped to the new
 * month's last day.
 */
package com.calvonex.app.ui.view.dialog;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.ui.view.wheelView.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** The time dialog's wheels start at the given time; OK hands the picked time on. */
public class TimeDialogTest extends AppTestBase {

    /** Drags a wheel up by one row, as a finger would. */
    private static void dragUpOneRow(WheelView wheel) {
        // 40 dp in pixels for this screen's density; the gesture moves exactly one row only while
        // a wheel row is that tall.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        // All three events share one down time, so the wheel treats them as a single gesture, with
        // the move and the up 10 ms apart.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - row, 0));
    }

    @Test
    public void wheelsPickTimeAndOkReturnsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeDialog dialog = new TimeDialog(activity, new int[]{2024, 3, 15, 10, 30, 0}, 5, 5);
        View anchor = new View(activity);
        dialog.setRelevanceView(anchor);
        Object[] picked = new Object[2];
        dialog.setOnTimeClicklistener((view, time) -> {
            picked[0] = view;
            // Cloning keeps the time as it was at the callback, even if the dialog changes its
            // array later.
            picked[1] = time.clone();
        });
        dialog.show();

        dragUpOneRow(dialog.findViewById(R.id.wheel_month));
        dragUpOneRow(dialog.findViewById(R.id.wheel_min));
        dialog.findViewById(R.id.btn_time_ok).performClick();

        assertSame(anchor, picked[0]);
        // Month 3 becomes 4 and minute 30 becomes 31; the other fields stay as given.
        assertArrayEquals(new int[]{2024, 4, 15, 10, 31, 0}, (int[]) picked[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dayPastTheNewMonthsEndBecomesItsLastDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeDialog dialog = new TimeDialog(activity, new int[]{2024, 1, 31, 10, 30, 0}, 5, 5);
        int[][] picked = new int[1][];
        dialog.setOnTimeClicklistener((view, time) -> picked[0] = time.clone());
        dialog.show();

        dragUpOneRow(dialog.findViewById(R.id.wheel_month));
        dialog.findViewById(R.id.btn_time_ok).performClick();

        // 2024 is a leap year, so day 31 becomes 29 in February, not 28.
        assertArrayEquals(new int[]{2024, 2, 29, 10, 30, 0}, picked[0]);
    }
}
