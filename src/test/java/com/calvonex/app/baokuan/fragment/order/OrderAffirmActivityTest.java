/*
 * Drives the order confirmation screen through the router and checks the price total, the quantity
 * steps and limit, the purchase notes dialog, the delivery address and the WeChat payment outcome.
 * It then reads the server's order list to see what was stored. Each test signs in its own user,
 * opens the screen with open(), acts with click() and reads labels with text(). The static
 * WXAPIFactory.paidForTests flag decides whether payment succeeds, and unpaid() clears it after
 * every test.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.fragment.address.AddressAddActivity;
import com.calvonex.app.baokuan.fragment.address.AddressListActivity;
import com.calvonex.app.baokuan.fragment.address.AddressListActivityTest;
import com.calvonex.app.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirmation, totals, purchase notes, address, WeChat pay. */
public class OrderAffirmActivityTest extends AppTestBase {

    /**
     * Goods ids that must exist on the test server: the first test expects ORANGE's name and its
     * 19.90 price, and the others expect STRAWBERRY to ask for a delivery address.
     */
    private static final String ORANGE = "1244826632460435456";
    private static final String STRAWBERRY = "1244826632460435457";

    @After
    public void unpaid() {
        // The flag is static and so outlives a test; without this reset, the paid run in the
        // delivery test would make a later test's payment succeed.
        WXAPIFactory.paidForTests = false;
    }

    private static OrderAffirmActivity open(String goodsId) {
        // hasCheck is false, so the membership box starts unticked and the first test ticks
        // cbAgree itself.
        ARouter.getInstance().build("/order/affirm/path").withString("goodsId", goodsId).withBoolean("hasCheck", false).navigation();
        OrderAffirmActivity activity = next(OrderAffirmActivity.class);
        // llLayout turning visible is the sign that the goods data has arrived; reading labels
        // earlier would find them empty.
        waitFor(() -> activity.findViewById(R.id.llLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The always-true waitFor gives work posted by the click one pass before the caller reads
        // the screen.
        waitFor(() -> true);
    }

    private static JsonArray orders(String userId) {
        // Callers take element 0 as the order just made, which holds because each test signs in a
        // different user and makes a single order.
        return post("app/order/v2/getOrderList", Collections.singletonMap("userId", userId)).getAsJsonObject("results").getAsJsonArray("list");
    }

    @Test
    public void quantityMembershipNotesAndUnpaidPay() {
        // Each test uses a distinct openId so that its orders and addresses do not mix with those
        // of other tests.
        String userId = signIn("wx-j15");
        OrderAffirmActivity activity = open(ORANGE);
        assertEquals("赣南脐橙 5斤装", text(activity, R.id.tvProductName));
        assertEquals("48小时", text(activity, R.id.tvUseCountDownTime));
        // One unit at 19.90 with the membership box unticked.
        assertEquals("合计:¥19.90", text(activity, R.id.tvPayMoney));

        click(activity, R.id.tvAdd);
        assertEquals("2", text(activity, R.id.tvProductNum));
        // Two units: 2 × 19.90 = 39.80.
        assertEquals("合计:¥39.80", text(activity, R.id.tvPayMoney));
        click(activity, R.id.tvMinus);
        // From 2 the first minus reaches 1, and this second one is refused with a toast, so the
        // count stays at 1.
        click(activity, R.id.tvMinus);
        assertEquals("亲，不能再减了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(activity, R.id.tvProductNum));
        // the plus button has no bound; the server refuses more than the goods' limit of 5
        for (int i = 0; i < 5; i++) {
            // From 1, five adds bring the count to 6, one more than the limit.
            click(activity, R.id.tvAdd);
        }
        click(activity, R.id.tvNext);
        waitFor(() -> "超出限购数量".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started, so the screen did not go on to payment after the server
        // refused.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        for (int i = 0; i < 5; i++) {
            // Five minuses bring the count from 6 back to 1.
            click(activity, R.id.tvMinus);
        }
        click(activity, R.id.cbAgree);
        // Ticking the box adds the member fee to one unit: 19.90 + 9.90 = 29.80, the same figures
        // read back as actualPrice and memberFee.
        assertEquals("合计:¥29.80", text(activity, R.id.tvPayMoney));

        click(activity, R.id.tvUserNeedRule);
        DialogFragment notes = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UserNeedKnowDialog");
        notes.getDialog().findViewById(R.id.tvRight).performClick();
        // The dialog is found by its fragment tag, and the test waits until the tag is gone, which
        // shows that the right button dismissed it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UserNeedKnowDialog") == null);

        // the server makes the order; the WeChat stand-in answers unpaid
        click(activity, R.id.tvNext);
        // With paidForTests false, the pay screen shows the failure toast and finishes itself.
        WXPayEntryActivity pay = next(WXPayEntryActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        JsonObject order = orders(userId).get(0).getAsJsonObject();
        // The order still exists after the failed payment, with status code 70 and the prices
        // shown on screen.
        assertEquals("70", order.get("status").getAsString());
        assertEquals(29.8, order.get("actualPrice").getAsDouble(), 0.001);
        assertEquals(9.9, order.get("memberFee").getAsDouble(), 0.001);
    }

    @Test
    public void deliveryNeedsAddressThenPaidOpensOrderList() {
        String userId = signIn("wx-j15-delivery");
        OrderAffirmActivity activity = open(STRAWBERRY);
        // This user has no saved address, so the add row appears and tvNext stops with a toast
        // instead of ordering.
        waitFor(() -> activity.findViewById(R.id.rlAddressAdd).getVisibility() == View.VISIBLE);
        click(activity, R.id.tvNext);
        assertEquals("请先设置收货地址", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.rlAddressAdd);
        // The request is peeked before next() takes the add screen, so the same intent can be
        // passed to receiveResult later.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddressAddActivity add = next(AddressAddActivity.class);
        ((EditText) add.findViewById(R.id.etUserName)).setText("张三");
        ((EditText) add.findViewById(R.id.etUserPhone)).setText("13812345678");
        ((EditText) add.findViewById(R.id.etUserAddress)).setText("浙江省杭州市上城区");
        ((EditText) add.findViewById(R.id.etUserAddressLocation)).setText("西湖花园1幢101");
        click(add, R.id.tvSave);
        waitFor(add::isFinishing);
        // Robolectric does not deliver results between activities by itself, so the add screen's
        // result code and intent are handed over by hand.
        shadowOf(activity).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("西湖花园1幢101", text(activity, R.id.tvUserAddressDetail));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlAddressInfo).getVisibility());

        // With the flag set, the pay screen reports success.
        WXAPIFactory.paidForTests = true;
        click(activity, R.id.tvNext);
        next(WXPayEntryActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The order list starts after the affirm screen finishes, so the test waits for it before
        // taking the intent.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent list = app.getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), list.getComponent().getClassName());
        // The order list is opened on tab position 1.
        assertEquals(1, list.getIntExtra("position", -1));
        // The address typed on the add screen is stored with the order.
        assertEquals("西湖花园1幢101", orders(userId).get(0).getAsJsonObject().get("userDetailAddress").getAsString());
    }

    @Test
    public void defaultAddressIsTakenAndListOpensForAnother() {
        String userId = signIn("wx-j15-list");
        // Two addresses are saved with flags "1" and "0", and the screen is expected to pick the
        // one with "0" (王五) rather than the first one saved.
        AddressListActivityTest.address(userId, "李四", "1", "滨江星城2幢");
        AddressListActivityTest.address(userId, "王五", "0", "钱江新城公寓3幢");
        OrderAffirmActivity activity = open(STRAWBERRY);
        waitFor(() -> text(activity, R.id.tvUserAddressDetail).equals("钱江新城公寓3幢"));
        // The phone number shows only its first three and last four digits, and any whitespace may
        // separate it from the name.
        assertTrue(text(activity, R.id.tvUserName).matches("王五\\s*138\\*\\*\\*\\*0000"));

        // Once an address is shown, tapping it opens the address list for a result instead of the
        // add screen.
        click(activity, R.id.rlAddressInfo);
        assertEquals(AddressListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
