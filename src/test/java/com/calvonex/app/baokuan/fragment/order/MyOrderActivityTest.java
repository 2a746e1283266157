/*
 * Drives the order list screen, with orders made and moved at the server. order() creates an
 * unpaid order, move() posts an order to a path that advances it, and status() reads its state
 * back. tab() taps a tab and waits until that tab's page lists the expected number of rows, and
 * row() lays a list out at a fixed size so its rows can be read and tapped. One test covers paging
 * on the first tab, the per-state tabs and a confirmed receipt. The other covers the position
 * extra, the pickup scan toast and a confirm that the server refuses.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.adapters.ViewPagerAdapter;
import com.calvonex.app.baokuan.adapters.order.OrderAdapter;
import com.calvonex.app.baokuan.model.order.OrderListResponseBean.ResultsBean.ListBean;
import com.calvonex.app.ui.MainNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The order list's five tabs, paging and confirm receipt. */
public class MyOrderActivityTest extends AppTestBase {

    static final String PICKUP = "1244826632460435458";   // postFlag 10, 12.8
    static final String EXPRESS = "1244826632460435461";  // postFlag 20, 29.9

    /** Makes an unpaid order through app/wxpay/v2/miniPay, at the price of a user with no paid order. */
    static String order(String userId, String goodsId, double price) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("goodsId", goodsId);
        // Each order is for one unit at the caller's total price, with a fixed buyer name, phone
        // and addresses.
        body.put("goodsNum", 1);
        body.put("totalPrice", price);
        body.put("userName", "张三");
        body.put("phone", "13800000000");
        body.put("userAddress", "杭州市");
        body.put("userDetailAddress", "1号");
        return post("app/wxpay/v2/miniPay", body).getAsJsonObject("results").get("orderId").getAsString();
    }

    /** stub/wxpay/notify (paid), stub/order/ship (shipped) or app/wxpay/userMemberPay (received). */
    static void move(String path, String orderId, String userId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", orderId);
        body.put("userId", userId);
        // The response is not read; callers check the effect through status() or through the list.
        post(path, body);
    }

    static String status(String orderId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", orderId);
        return post("app/order/getOrderDetail", body).getAsJsonObject("results").get("status").getAsString();
    }

    /** Taps tab i and waits until its page shows n rows. */
    static RecyclerView tab(MyOrderActivity activity, int i, int n) {
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(i).performClick();
        // The page fragment is taken from the pager adapter at the same index as the tapped tab,
        // so tab i and page i must line up.
        MyOrderFragment page = (MyOrderFragment) ((ViewPagerAdapter) activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getAdapter()).getItem(i);
        // The page's view must exist before its list can be read, and the list must then hold
        // exactly n rows; any other count keeps the wait going.
        waitFor(() -> page.getView() != null && adapter(page.getView().findViewById(R.id.mRecyclerView)).getData().size() == n);
        waitFor(() -> true);
        return page.getView().findViewById(R.id.mRecyclerView);
    }

    static OrderAdapter adapter(RecyclerView list) {
        return (OrderAdapter) list.getAdapter();
    }

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (ListBean row : adapter(list).getData()) {
            ids.add(row.getId());
        }
        return ids;
    }

    static View row(RecyclerView list, int position) {
        // Exact 1080 by 1920 measure specs, followed by a layout of the same size, make the list
        // bind the rows that fit, so findViewHolderForAdapterPosition returns a holder for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsPagingAndConfirmReceipt() {
        String userId = signIn("wx-orders");
        String pickup = order(userId, PICKUP, 12.8);
        String waiting = order(userId, EXPRESS, 29.9);
        String shipped = order(userId, EXPRESS, 29.9);
        List<String> all = new ArrayList<>();
        // Each of nine more express orders is inserted at the front, so all runs newest first: the
        // nine, then shipped, waiting and pickup, twelve ids in total.
        for (int i = 0; i < 9; i++) {
            all.add(0, order(userId, EXPRESS, 29.9));
        }
        all.addAll(Arrays.asList(shipped, waiting, pickup));
        // Only the first three orders are paid; the nine extra orders stay unpaid and, by the
        // counts below, appear only on tab 0.
        for (String id : new String[]{pickup, waiting, shipped}) {
            move("stub/wxpay/notify", id, userId);
        }
        // Only shipped is shipped here, leaving waiting paid but not shipped.
        move("stub/order/ship", shipped, userId);

        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.btn2).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.llOrder).performClick();
        MyOrderActivity activity = next(MyOrderActivity.class);

        // 全部: ten a page, the next page when the end of the list is shown.
        RecyclerView list = tab(activity, 0, 10);
        // The first page holds ten ids: the nine unpaid orders and shipped.
        assertEquals(all.subList(0, 10), ids(list));
        list.scrollToPosition(10);
        // Laying out row 9, the last of the first page, shows the end of the list, and the wait
        // expects the next page to add the remaining two orders.
        row(list, 9);
        waitFor(() -> adapter(list).getData().size() == 12);
        assertEquals(all, ids(list));

        // Tab 1 lists only waiting, the paid express order that was not shipped, and tab 3 lists
        // only the paid pickup order.
        assertEquals(Arrays.asList(waiting), ids(tab(activity, 1, 1)));
        assertEquals("待发货", text(row(tab(activity, 1, 1), 0), R.id.tvOrderState));
        assertEquals(Arrays.asList(pickup), ids(tab(activity, 3, 1)));
        assertEquals("待提货", text(row(tab(activity, 3, 1), 0), R.id.tvOrderState));

        // 待收货: confirm receipt through the dialog.
        RecyclerView receiving = tab(activity, 2, 1);
        assertEquals(Arrays.asList(shipped), ids(receiving));
        row(receiving, 0).findViewById(R.id.tvRight).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait polls the row's status in the adapter until it reads 30 after the positive
        // button; the server's status is checked next.
        waitFor(() -> "30".equals(adapter(receiving).getData().get(0).getStatus()));
        assertEquals("30", status(shipped));
        assertEquals("已完成", text(row(receiving, 0), R.id.tvOrderState));

        // After the confirmation, the shipped order is the only row on tab 4.
        assertEquals(Arrays.asList(shipped), ids(tab(activity, 4, 1)));

        // A row opens its details.
        row(receiving, 0).performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // The row tap starts the details screen, and its orderId extra must be the id of the
        // tapped order.
        assertEquals(shipped, details.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void positionExtraScanToastAndRefusedConfirm() {
        String userId = signIn("wx-orders-rules");
        String pickup = order(userId, PICKUP, 12.8);
        String shipped = order(userId, EXPRESS, 29.9);
        move("stub/wxpay/notify", pickup, userId);
        move("stub/wxpay/notify", shipped, userId);
        move("stub/order/ship", shipped, userId);

        // The pay screen opens the list on a tab through the position extra.
        ARouter.getInstance().build("/order/list/path").withInt("position", 3).navigation();
        MyOrderActivity activity = next(MyOrderActivity.class);
        // The position extra 3 selects pager page 3 when the screen opens.
        assertEquals(3, activity.<ViewPager>findViewById(R.id.viewpager).getCurrentItem());
        RecyclerView pickups = tab(activity, 3, 1);
        row(pickups, 0).findViewById(R.id.tvRight).performClick();
        // The pickup order's right button shows a scan toast instead of opening a confirm dialog.
        assertEquals("请用微信扫商家二维码确认收货", ShadowToast.getTextOfLatestToast());

        // Received meanwhile: the server refuses, the row keeps its state.
        RecyclerView receiving = tab(activity, 2, 1);
        // The order is moved after the tab has loaded, so the row still shows the shipped state
        // while the server has already moved the order on.
        move("app/wxpay/userMemberPay", shipped, userId);
        row(receiving, 0).findViewById(R.id.tvRight).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "当前订单状态不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the row keeps status 25 and its state text.
        assertEquals("25", adapter(receiving).getData().get(0).getStatus());
        assertEquals("待收货", text(row(receiving, 0), R.id.tvOrderState));
    }
}
