/*
 * Pages through the three-page guide and checks the dots and the start button against the current
 * page. dot() reads which drawable resource each dot's background came from, so the focused dot
 * can be told apart from the others. On the last page the dots hide and btn_go shows, and paging
 * back reverses that; clicking it stores isFirstIn as false, finishes the guide and starts
 * LoginActivity.
 */
package com.calvonex.app.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.ui.login.LoginActivity;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Three pages with dots; the start button on the last page saves the flag and opens login. */
public class GuideActivityTest extends AppTestBase {

    private static int dot(LinearLayout dots, int i) {
        // getCreatedFromResId gives the resource the background drawable was made from, so dots
        // are compared by resource id.
        return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pagesToStartButtonThenLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        LinearLayout dots = guide.findViewById(R.id.guide_group);
        View go = guide.findViewById(R.id.btn_go);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(View.GONE, go.getVisibility());

        assertEquals(R.mipmap.page_indicator_focused1, dot(dots, 0));
        // Moving to page 1 moves the focused drawable from dot 0 to dot 1.
        pager.setCurrentItem(1);
        assertEquals(R.mipmap.page_indicator1, dot(dots, 0));
        assertEquals(R.mipmap.page_indicator_focused1, dot(dots, 1));
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(View.VISIBLE, go.getVisibility());
        // Paging back restores the dots and hides the button again.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(View.GONE, go.getVisibility());
        // Back on the last page so the start button is visible and clickable.
        pager.setCurrentItem(2);

        assertTrue(go.performClick());
        // The default passed is true, so reading false shows the flag was written.
        assertFalse(new PreferencesUtil(guide).getSettingParam("isFirstIn", true));
        assertTrue(guide.isFinishing());
        // next takes the started intent and fails unless it is for LoginActivity.
        next(LoginActivity.class);
    }
}
