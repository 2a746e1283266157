/*
 * Drives the address list screen. Addresses are set up at the server through address(), the list
 * is read through its BaseQuickAdapter, and row() forces a layout so a row's views exist before
 * they are read or tapped. The single test runs the load, a pull-refresh, the add and edit
 * buttons, and a pick. Picking a row ends the screen with the picked address as its result.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list with pull-refresh, edit, add and pick. */
public class AddressListActivityTest extends AppTestBase {

    /** Saves an address for the user at the server, as set-up. */
    public static JsonObject address(String userId, String name, String defaultState, String detail) {
        Map<String, String> a = new HashMap<>();
        a.put("userId", userId);
        a.put("receiverName", name);
        // Every address gets the same phone and region, so the tests vary only the name, the
        // default state and the detail.
        a.put("phone", "13800000000");
        a.put("userAddress", "浙江省杭州市");
        a.put("userAddressDetail", detail);
        a.put("defaultState", defaultState);
        // The results object is the saved address with its server id, which callers read directly
        // or turn into a bean.
        return post("app/usersAddress/add", a).getAsJsonObject("results");
    }

    static AddressListRespsonseBean.ResultsBean.ListBean bean(JsonObject address) {
        // Gson maps the server's JSON fields onto the bean by field name, giving the same bean
        // type that the screens pass in extras.
        return new Gson().fromJson(address, AddressListRespsonseBean.ResultsBean.ListBean.class);
    }

    private static View row(RecyclerView rows, int position) {
        // measure(0, 0) is an unspecified measure. The layout that follows, at a fixed 1080 by
        // 4000, makes the list bind its rows; without it, findViewHolderForAdapterPosition can
        // return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listRefreshAddEditAndPick() {
        String userId = signIn("wx-j20");
        address(userId, "李四", "1", "滨江星城2幢");
        Activity activity = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // The phone 13800000000 is shown as its first three and last four digits, with four stars
        // between them.
        assertEquals("138****0000", ((TextView) row(rows, 0).findViewById(R.id.tvUserPhone)).getText().toString());

        // pull-refresh shows a new default address first, marked as default
        String id = address(userId, "王五", "0", "钱江新城公寓3幢").get("id").getAsString();
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefreshLayout)).autoRefresh();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // The newer address comes first and carries the default label before its region and
        // detail, while the older one shows only its region and detail.
        assertEquals("默认浙江省杭州市钱江新城公寓3幢", ((TextView) row(rows, 0).findViewById(R.id.tvUserAddress)).getText().toString());
        assertEquals("浙江省杭州市滨江星城2幢", ((TextView) row(rows, 1).findViewById(R.id.tvUserAddress)).getText().toString());

        activity.findViewById(R.id.tvAdd).performClick();
        // getNextStartedActivityForResult confirms that the add screen was started for a result,
        // not just started.
        assertEquals(AddressAddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        row(rows, 0).findViewById(R.id.rlEdit).performClick();
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("王五", ((TextView) edit.findViewById(R.id.etUserName)).getText().toString());

        // A tap on the row itself, rather than on its edit area, picks the address and ends the
        // list screen.
        row(rows, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressListRespsonseBean.ResultsBean.ListBean picked = (AddressListRespsonseBean.ResultsBean.ListBean)
                shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals(id, picked.getId());
    }
}
