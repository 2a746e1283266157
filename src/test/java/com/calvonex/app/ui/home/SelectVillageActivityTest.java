package com.calvonex.app.ui.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: with no point given, the picker lists the communities near its own fix; a pick is saved. */
public class SelectVillageActivityTest extends AppTestBase {

    @After
    public void resetLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void locatedPointListsNearbyAndPickIsSaved() {
        System.setProperty("stub.location", "31.2417,121.4905");
        SelectVillageActivity village = Robolectric.buildActivity(SelectVillageActivity.class).setup().get();
        RecyclerView list = village.findViewById(R.id.mrv_asv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Nearest first, with its distance in km.
        assertEquals("上海市-外滩花园", ((TextView) list.getChildAt(0).findViewById(R.id.tv_isv_name)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_isv_distance)).getText().toString().startsWith("距离：0.0"));

        list.getChildAt(0).performClick();
        assertEquals(1001, shadowOf(village).getResultCode());
        assertTrue(village.isFinishing());
        assertTrue(new PreferencesUtil(village).getCommunity().contains("\"name\":\"外滩花园\""));
    }
}
