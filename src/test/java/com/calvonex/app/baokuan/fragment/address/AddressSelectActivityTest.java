/*
 * Drives the community picker and its hand-back to the home tab. pickNearby(), also used by
 * HomeNewFragmentTest, takes the picker the host started, waits for its six nearby rows, taps one
 * and passes the picker's result back through handBack(). Screens started through
 * HomeNewFragmentTest.start() are torn down after each test by its shared finishScreens(). One
 * test checks the distance order and the binding that a pick from home makes at the server. The
 * other starts the picker directly and checks that history and current picks return without the
 * isBinding extra.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.fragment.HomeNewFragmentTest;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.ui.MainNewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.clickRow;
import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.grantLocation;
import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.names;
import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community picker, and the home tab taking its pick. */
public class AddressSelectActivityTest extends AppTestBase {

    private static final String XIHU = "1186934157389869056", BINJIANG = "1186934157389869060";

    @After
    public void destroyScreens() {
        // This is needed because the tests here start MainNewActivity through
        // HomeNewFragmentTest.start(), whose list only finishScreens empties.
        HomeNewFragmentTest.finishScreens();
    }

    /** Runs the picker the host started, taps this nearby row and hands the result back. */
    public static AddressSelectActivity pickNearby(Activity host, int position) {
        AddressSelectActivity picker = next(AddressSelectActivity.class);
        RecyclerView nearby = picker.findViewById(R.id.mRecyclerView);
        // The wait expects exactly six nearby communities, the same count the tests here assert.
        waitFor(() -> names(nearby).size() == 6);
        clickRow(nearby, position);
        return handBack(host, picker);
    }

    private static AddressSelectActivity handBack(Activity host, AddressSelectActivity picker) {
        // The tap must already have finished the picker, so its result code and result intent are
        // set before they are forwarded.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // receiveResult matches the picker's intent to the host's startActivityForResult call to
        // find the request code, then delivers the picker's result code and intent to the host's
        // onActivityResult.
        shadowOf(host).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        waitFor(() -> true);
        return picker;
    }

    private static JsonObject communities(String userId) {
        Map<String, Object> query = new HashMap<>();
        query.put("userId", userId);
        // The query uses fixed coordinates, and the test reads only currentCommunity from the
        // results.
        query.put("longitude", 120.20523);
        query.put("latitude", 30.25727);
        return post("app/community/select", query).getAsJsonObject("results");
    }

    @Test
    public void listsByDistanceAndHomeBindsThePick() {
        grantLocation();
        String userId = signIn("wx-picker");
        Map<String, String> bind = new HashMap<>();
        bind.put("userId", userId);
        bind.put("communityId", XIHU);
        post("app/community/binding", bind);
        MainNewActivity main = start(MainNewActivity.class);
        TextView address = main.findViewById(R.id.tvAddress);
        waitFor(() -> "西湖花园".equals(address.getText().toString()));

        address.performClick();
        AddressSelectActivity picker = next(AddressSelectActivity.class);
        assertEquals(XIHU, picker.getIntent().getStringExtra("communityId"));
        RecyclerView nearby = picker.findViewById(R.id.mRecyclerView);
        waitFor(() -> names(nearby).size() == 6);
        assertEquals(Arrays.asList("西湖花园", "钱江新城公寓", "湖滨名苑", "滨江星城", "文三小区", "外滩花园"), names(nearby));
        // Distances must not decrease down the list; starting last at -1 lets the first row pass
        // with any distance of 0 or more.
        double last = -1;
        for (Object item : ((BaseQuickAdapter<?, ?>) nearby.getAdapter()).getData()) {
            double d = ((CommunityResponseBean.ResultsBean.NearbyBean) item).getDistance();
            assertTrue(d >= last);
            last = d;
        }
        View head = picker.findViewById(R.id.llCurrent);
        assertEquals(View.VISIBLE, head.getVisibility());
        // The header shows the bound community as city and name joined by a dash, with a distance
        // of 0m.
        assertEquals("杭州市-西湖花园", ((TextView) head.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("0m", ((TextView) head.findViewById(R.id.tvDistance)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llHistory).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.llEmpty).getVisibility());

        // Data position 3 is the fourth row, the community asserted fourth in the list above,
        // whose id the final wait expects to be BINJIANG.
        clickRow(nearby, 3);
        handBack(main, picker);
        waitFor(() -> "滨江星城".equals(address.getText().toString()));
        // The pick is bound at the server as well as shown on screen: the wait polls
        // app/community/select until its currentCommunity id is BINJIANG.
        waitFor(() -> BINJIANG.equals(communities(userId).getAsJsonObject("currentCommunity").get("id").getAsString()));
    }

    @Test
    public void historyAndCurrentPicksReturnWithoutBinding() {
        grantLocation();
        String userId = signIn("wx-picker-history");
        Map<String, String> bind = new HashMap<>();
        bind.put("userId", userId);
        bind.put("communityId", BINJIANG);
        post("app/community/binding", bind);
        // The current community is the one the caller names; history holds the bound one.
        Intent intent = new Intent().putExtra("communityId", XIHU);
        AddressSelectActivity picker = Robolectric.buildActivity(AddressSelectActivity.class, intent).setup().get();
        // The history list is looked up inside llHistory because it shares the mRecyclerView id
        // with the nearby list, which a search from the root could return instead.
        RecyclerView history = picker.findViewById(R.id.llHistory).findViewById(R.id.mRecyclerView);
        waitFor(() -> names(history).size() == 1);
        assertEquals("滨江星城", names(history).get(0));

        clickRow(history, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the picked community bean under the id extra and has no isBinding
        // extra.
        assertEquals(BINJIANG, ((CommunityResponseBean.ResultsBean.NearbyBean) result.getSerializableExtra("id")).getId());
        assertFalse(result.hasExtra("isBinding"));

        // A second picker with the same intent is used to check the current-community header,
        // after its nearby list has loaded.
        AddressSelectActivity again = Robolectric.buildActivity(AddressSelectActivity.class, intent).setup().get();
        waitFor(() -> names((RecyclerView) again.findViewById(R.id.mRecyclerView)).size() == 6);
        again.findViewById(R.id.llCurrent).performClick();
        Intent current = shadowOf(again).getResultIntent();
        // The header returns the community named by the intent's communityId extra, not the one
        // bound at the server.
        assertEquals(XIHU, ((CommunityResponseBean.ResultsBean.NearbyBean) current.getSerializableExtra("id")).getId());
        assertFalse(current.hasExtra("isBinding"));
    }
}
