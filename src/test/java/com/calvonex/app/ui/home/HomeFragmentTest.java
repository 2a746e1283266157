/*
 * Drives MainActivity's home tab under Robolectric against the test server, using a stubbed
 * location fix and the server's request log on standard output. The first test runs one user path
 * in order, because each step needs the screen the step before left behind: the community is
 * saved, the categories are shown, the picker returns a result and the shop grid is filled. Both
 * tests change process-wide state (System.out, the stub.location property, the server URL) and
 * restore it in finally blocks, so later tests see the defaults.
 */
package com.calvonex.app.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.bean.home.HotGoodsTypeBean;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.open.share.ShareDialog;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.ui.goods.GoodsInfoActivity;
import com.calvonex.app.ui.view.HorizontalListView;
import com.calvonex.app.ui.view.MyGridView;
import com.calvonex.app.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home tab, from the location fix to the community's categories and goods. */
public class HomeFragmentTest extends AppTestBase {

    /**
     * The title's community label, read by both tests: it shows the picked community's name once a
     * fix or a pick is handled, and keeps its first text when requests fail.
     */
    private static TextView community(MainActivity a) {
        return a.findViewById(R.id.tv_fh_community);
    }

    @Test
    public void locateSaveCommunityLoadCategoriesAndGoods() throws Exception {
        // The server's request log shows which goods the home asks for (the reply is not shown).
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The real stream is kept so finally can put it back; without that, every later test would
        // print into this buffer.
        PrintStream out = System.out;
        // Autoflush with UTF-8, so each request line can be found with log.toString("UTF-8") as
        // soon as it is printed.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        // A fix beside the first community, so the nearby order stays.
        System.setProperty("stub.location", "30.2581,120.2061");
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            HorizontalListView types = main.findViewById(R.id.hlv_fh);
            // Three is the category count the server returns for this community, and the checks
            // below need the adapter filled first.
            waitFor(() -> types.getAdapter().getCount() == 3);
            assertEquals("西湖花园", community(main).getText().toString());
            // The saved community JSON carries this id, which the goods request below must reuse.
            assertTrue(new PreferencesUtil(main).getCommunity().contains("1186934157389869056"));
            assertEquals("水果生鲜", ((HotGoodsTypeBean) types.getAdapter().getItem(0)).getTypeName());
            // The first request asks for type id 1, the first category, with the saved community
            // id.
            waitFor(() -> log.toString("UTF-8").contains("getCollectGoodList {\"community\":\"1186934157389869056\",\"goodsTypeId\":\"1\""));

            // A category tap asks for that category's goods.
            types.getChildAt(2).findViewById(R.id.rl_ihc).performClick();
            // The third child is the category with type id 3, so the log gains a request for it.
            waitFor(() -> log.toString("UTF-8").contains("\"goodsTypeId\":\"3\""));

            // Share icon -> share dialog.
            main.findViewById(R.id.iv_share).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Dismissed so the dialog is not left open over the title tap that follows.
            ShadowDialog.getLatestDialog().dismiss();

            // Title -> picker with this fix; a pick is saved and shown.
            main.findViewById(R.id.ll_fh_title).performClick();
            Intent started = shadowOf(main.getApplication()).peekNextStartedActivity();
            // A default of 0 makes a missing extra fail, since the fix is non-zero; the 1e-9 delta
            // allows only rounding.
            assertEquals(30.2581, started.getDoubleExtra("latitude", 0), 1e-9);
            assertEquals(120.2061, started.getDoubleExtra("longitude", 0), 1e-9);
            SelectVillageActivity village = next(SelectVillageActivity.class);
            android.support.v7.widget.RecyclerView list = village.findViewById(R.id.mrv_asv);
            waitFor(() -> list.getAdapter().getItemCount() == 6);
            // Robolectric does no layout by itself; measuring and laying out at 1000x4000 creates
            // the row views, so getChildAt(1) is not null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            list.getChildAt(1).performClick();
            // 1001 is the result code the picker sets for a pick, and the same code is handed to
            // main below.
            assertEquals(1001, shadowOf(village).getResultCode());
            // Robolectric does not deliver results between activities, so the picker's result is
            // passed to main by hand.
            shadowOf(main).receiveResult(started, 1001, shadowOf(village).getResultIntent());
            waitFor(() -> "钱江新城公寓".equals(community(main).getText().toString()));

            // A shop row -> goods page.
            MyGridView shops = main.findViewById(R.id.mgv_fh_shop);
            shops.getChildAt(0).findViewById(R.id.rl_ihs).performClick();
            GoodsInfoActivity goods = next(GoodsInfoActivity.class);
            assertEquals("秒杀", ((TextView) goods.findViewById(R.id.bt_agi_submit)).getText().toString());

            // A destroyed home tab gets no more fixes (it logs each fix it acts on).
            controller.pause().stop().destroy();
            // Ten seconds of main-looper time let any pending location updates come due; none may
            // be logged after destroy.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(ShadowLog.getLogsForTag("TencentLocation").isEmpty());
        } finally {
            System.clearProperty("stub.location");
            System.setOut(out);
        }
    }

    @Test
    public void failedRequestsLeaveTheHomeAsItIs() throws Exception {
        String serverUrl = GlobalConstants.Common.SERVER_URL;
        // Port 1 on the loopback address has no listener here, so every request fails.
        GlobalConstants.Common.SERVER_URL = "http://127.0.0.1:1";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The version check, the user tab and the community search all fail.
            waitFor(() -> ShadowLog.getLogsForTag("BaseRequest").size() >= 3);
            // The short sleep and a wait on a condition that already holds let failure callbacks
            // that arrive after the third log finish before the label is read.
            Thread.sleep(200);
            waitFor(() -> true);
            assertEquals("定位中…", community(main).getText().toString());
        } finally {
            // Restored in finally, because the field is static and every later test would
            // otherwise use the failing address.
            GlobalConstants.Common.SERVER_URL = serverUrl;
        }
    }
}
