/*
 * Opens the order details screen by route for orders that the tests create and move through server
 * states with the MyOrderActivityTest helpers. It then checks the status label, the info rows, the
 * address, the bottom buttons and their actions. rows() turns the screen into a list of strings
 * with timestamps masked, so whole lists can be compared exactly. The helpers have package access
 * and can be reused by other tests in this package.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.adapters.order.OrderInfoAdapter;
import com.calvonex.app.baokuan.model.order.OrderInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.EXPRESS;
import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.PICKUP;
import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.move;
import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.order;
import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's details by status and postFlag, confirm receipt, feedback. */
public class OrderDetailsActivityTest extends AppTestBase {

    static OrderDetailsActivity open(String orderId) {
        ARouter.getInstance().build("/order/details/path").withString("orderId", orderId).navigation();
        OrderDetailsActivity activity = next(OrderDetailsActivity.class);
        // llLayout turns visible once the order has loaded; reading rows earlier would find an
        // empty list.
        waitFor(() -> activity.findViewById(R.id.llLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    static String text(OrderDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(OrderDetailsActivity activity, int id) {
        // INVISIBLE and GONE both count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The state, then each info row as "key value" with its date values cut to "date". */
    static List<String> rows(OrderDetailsActivity activity) {
        List<String> rows = new ArrayList<>();
        rows.add(text(activity, R.id.tvOrderState));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        for (OrderInfoBean row : ((OrderInfoAdapter) list.getAdapter()).getData()) {
            // Key and value are joined with no separator, and every timestamp in "yyyy-MM-dd
            // HH:mm:ss" form becomes "date". A pickup limit holding two timestamps joined by "-"
            // therefore reads "date-date".
            rows.add(row.getKey() + row.getValue().replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "date"));
        }
        return rows;
    }

    @Test
    public void shippedOrderConfirmReceiptAndFeedback() {
        String userId = signIn("wx-details");
        String id = order(userId, EXPRESS, 29.9);
        // The pay notification and then the ship call bring the order to the awaiting-receipt
        // state shown as 待收货.
        move("stub/wxpay/notify", id, userId);
        move("stub/order/ship", id, userId);

        OrderDetailsActivity activity = open(id);
        assertEquals(Arrays.asList("待收货", "订单编号:" + id, "下单时间:date", "提货状态:尚未收货", "配送方式:快递"), rows(activity));
        assertEquals("杭州市1号", text(activity, R.id.tvUserAddress));
        assertTrue(text(activity, R.id.tvUserName).startsWith("张三"));
        assertEquals("抽纸 24包", text(activity, R.id.tvProductName));
        assertEquals("实付款：¥29.90", text(activity, R.id.tvPayMoney));

        // The left button opens feedback for this order id.
        activity.findViewById(R.id.tvLeft).performClick();
        assertEquals(id, next(OrderFeedbackActivity.class).getIntent().getStringExtra("orderId"));

        activity.findViewById(R.id.tvRight).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The right button asks for confirmation in an AlertDialog, and the positive button
        // confirms receipt, finishes the screen and leaves status 30 on the server.
        waitFor(activity::isFinishing);
        assertEquals("30", status(id));
    }

    @Test
    public void rowsAndButtonsFollowStatusAndPostFlag() {
        String userId = signIn("wx-details-rows");
        String pickup = order(userId, PICKUP, 12.8);
        String waiting = order(userId, EXPRESS, 29.9);
        String done = order(userId, EXPRESS, 29.9);
        String unpaid = order(userId, EXPRESS, 29.9);
        // Only pickup, waiting and done are marked paid, and unpaid is left as created.
        for (String id : new String[]{pickup, waiting, done}) {
            move("stub/wxpay/notify", id, userId);
        }
        move("stub/order/ship", done, userId);
        // done also passes through ship and userMemberPay, and is then expected to show as 已完成.
        move("app/wxpay/userMemberPay", done, userId);

        // Self pickup: the shop's address, a pickup time limit and the scan button.
        OrderDetailsActivity activity = open(pickup);
        // A pickup order has an extra pickup time limit row between the receipt state and the
        // delivery mode.
        assertEquals(Arrays.asList("待提货", "订单编号:" + pickup, "下单时间:date", "提货状态:尚未提货",
                "提货时限:date-date", "配送方式:自提"), rows(activity));
        assertEquals("杭州市上城区西湖花园南门12号", text(activity, R.id.tvUserAddress));
        // For a pickup order, the address shown is the shop's, and both the order info and the
        // bottom bar are shown.
        assertTrue(shown(activity, R.id.tvOrderInfo) && shown(activity, R.id.llBottom));
        assertEquals("扫码提货", text(activity, R.id.tvRight));
        activity.findViewById(R.id.tvRight).performClick();
        // The scan button only shows a toast telling the user to scan the shop's code with WeChat.
        assertEquals("请用微信扫商家二维码确认收货", ShadowToast.getTextOfLatestToast());

        activity = open(waiting);
        assertEquals(Arrays.asList("待发货", "订单编号:" + waiting, "下单时间:date", "提货状态:尚未发货", "配送方式:快递"), rows(activity));
        // An order paid but not yet shipped shows neither the order info nor the bottom bar.
        assertTrue(!shown(activity, R.id.tvOrderInfo) && !shown(activity, R.id.llBottom));

        activity = open(done);
        assertEquals(Arrays.asList("已完成", "订单编号:" + done, "下单时间:date", "提货状态:已收货", "配送方式:快递"), rows(activity));
        // A finished order keeps the order info but has no action buttons.
        assertTrue(shown(activity, R.id.tvOrderInfo) && !shown(activity, R.id.llBottom));

        activity = open(unpaid);
        // An unpaid order has no receipt state row.
        assertEquals(Arrays.asList("待付款", "订单编号:" + unpaid, "下单时间:date", "配送方式:快递"), rows(activity));
        assertTrue(!shown(activity, R.id.llBottom));
    }
}
