/*
 * Checks that a paid WeChat result reaches WXPayEntryActivity. The test builds an order for a
 * signed-in user through ProductDeatilsActivityTest.orderWatermelon and decodes it into a WxBean.
 * It registers itself on EventBus and sets WXAPIFactory.paidForTests, then pays with a WxPay of
 * type 3. It expects the success toast, the activity finishing, and exactly one PayEvent with type
 * 3. unpaid resets the flag and unregisters after each test.
 */
package com.calvonex.app.wxapi;

import android.app.Activity;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.baokuan.fragment.product.ProductDeatilsActivityTest;
import com.calvonex.app.baokuan.pay.PayEvent;
import com.calvonex.app.baokuan.pay.WxBean;
import com.calvonex.app.baokuan.pay.WxPay;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's pay result reaches WXPayEntryActivity: a toast, and PayEvent when paid. */
public class WXPayEntryActivityTest extends AppTestBase {

    /**
     * onPay fills this list, so its size counts the PayEvents that were posted.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onPay(PayEvent event) {
        events.add(event.getType());
    }

    @After
    public void unpaid() {
        WXAPIFactory.paidForTests = false;
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void paidResultToastsAndPostsPayEventOfItsType() {
        String userId = signIn("wx-j16");
        WxBean bean = new Gson().fromJson(ProductDeatilsActivityTest.orderWatermelon(userId), WxBean.class);
        // Registering before paying means the PayEvent cannot be posted before the test listens
        // for it.
        EventBus.getDefault().register(this);
        WXAPIFactory.paidForTests = true;

        new WxPay(Robolectric.buildActivity(Activity.class).setup().get(), 3).pay(bean);
        WXPayEntryActivity activity = next(WXPayEntryActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1, events.size());
        // The 3 given to WxPay's constructor comes back as the event's type.
        assertEquals(3, (int) events.get(0));
    }
}
