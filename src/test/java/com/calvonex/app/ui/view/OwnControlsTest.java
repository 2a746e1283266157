/*
 * Builds RatingBarView and LableLinearLayout in code inside a plain Activity and checks what they
 * do. The rating bar gets rbStarCount 4 and rbFullCount 1 through a built attribute set, so it
 * holds four star children with one full. Clicking the child at index 2 reports and stores a full
 * count of 3, one more than the index. The label layout, set as content and loaded with two tags
 * before any measure pass, puts both tags in one row. Its click and touch listeners both receive
 * index 1 and that tag's text.
 */
package com.calvonex.app.ui.view;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The app's own controls, built as a layout builds them, do their work. */
public class OwnControlsTest extends AppTestBase {

    @Test
    public void ratingBarReadsItsAttributesAndRatesOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // buildAttributeSet passes the values as an XML layout would, so the constructor's
        // attribute reading is what gets tested.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rbStarCount, "4")
                .addAttribute(R.attr.rbFullCount, "1")
                .build();
        RatingBarView rating = new RatingBarView(activity, attrs);
        assertEquals(4, rating.getChildCount());
        assertEquals(1, rating.getFullCount());
        int[] rated = new int[1];
        rating.setOnRatingListener((v, fullCount) -> rated[0] = fullCount);
        rating.getChildAt(2).performClick();
        // Tapping index 2 gives 3: the full count is the tapped position plus one.
        assertEquals(3, rated[0]);
        assertEquals(3, rating.getFullCount());
    }

    @Test
    public void lablesFlowIntoRowsAndReportTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LableLinearLayout lables = new LableLinearLayout(activity, null);
        String[] tapped = new String[2];
        lables.setOnLableClickListener((v, index, content) -> tapped[0] = index + ":" + content);
        lables.setOnLableTouchListener((v, index, text, event) -> {
            tapped[1] = index + ":" + text;
            return false;
        });
        // Loaded as a screen does, before the first measure pass: the tags share the one row.
        activity.setContentView(lables);
        lables.loadLableData(Arrays.asList("水果", "日用"));
        // Rows are added after loadLableData returns, so the test waits for the first child.
        waitFor(() -> lables.getChildCount() > 0);
        assertEquals(1, lables.getChildCount());
        LinearLayout row = (LinearLayout) lables.getChildAt(0);
        assertEquals(2, row.getChildCount());
        TextView name = row.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("日用", name.getText().toString());
        row.getChildAt(1).performClick();
        assertEquals("1:日用", tapped[0]);
        // The touch listener returns false, so it does not mark the touch as handled. The test
        // only checks that the listener saw the index and text.
        row.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("1:日用", tapped[1]);
    }
}
