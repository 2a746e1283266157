package com.calvonex.app.ui.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With no point given, the picker lists the communities near its own fix; a pick is saved and
 * the closed picker stops locating.
 */
public class SelectVillageActivityTest extends AppTestBase {

    @After
    public void resetLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void locatedPointListsNearbyAndPickIsSaved() {
        System.setProperty("stub.location", "31.2417,121.4905");
        ActivityController<SelectVillageActivity> controller = Robolectric.buildActivity(SelectVillageActivity.class).setup();
        SelectVillageActivity village = controller.get();
        RecyclerView list = village.findViewById(R.id.mrv_asv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Nearest first, with its distance in km.
        assertEquals("上海市-外滩花园", ((TextView) list.getChildAt(0).findViewById(R.id.tv_isv_name)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_isv_distance)).getText().toString().startsWith("距离：0.0"));

        // Locating again, then picking before the fix: the closed picker gets no more fixes (it
        // logs each fix it acts on).
        village.findViewById(R.id.ll_asv_positioning).performClick();
        list.getChildAt(0).performClick();
        assertEquals(1001, shadowOf(village).getResultCode());
        assertTrue(village.isFinishing());
        assertTrue(new PreferencesUtil(village).getCommunity().contains("\"name\":\"外滩花园\""));
        ShadowLog.reset();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(ShadowLog.getLogsForTag("TencentLocation").isEmpty());
    }
}
