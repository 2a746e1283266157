package com.calvonex.app.baokuan.fragment.product;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.fragment.order.OrderAffirmActivity;
import com.calvonex.app.baokuan.fragment.photo.ImagePagerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods details after the user info, image rows to the pager, buy to the order screen. */
public class ProductDeatilsActivityTest extends AppTestBase {

    static final String ORANGE = "1244826632460435456";

    private static ProductDeatilsActivity open(String goodsId) {
        ARouter.getInstance().build("/product/deatils/path").withString("productId", goodsId).navigation();
        ProductDeatilsActivity activity = next(ProductDeatilsActivity.class);
        waitFor(() -> activity.findViewById(R.id.llLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Orders one watermelon (pick-up, newcomer price) at the server; returns the WeChat pay data. */
    public static JsonObject orderWatermelon(String userId) {
        Map<String, Object> order = new HashMap<>();
        order.put("userId", userId);
        order.put("goodsId", "1244826632460435458");
        order.put("goodsNum", 1);
        order.put("totalPrice", 12.8);
        return post("app/wxpay/v2/miniPay", order).getAsJsonObject("results");
    }

    private static void buyWatermelon(String userId) {
        post("stub/wxpay/notify", Collections.singletonMap("id", orderWatermelon(userId).get("orderId").getAsString()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsThenImageThenBuy() {
        signIn("wx-j13");
        ProductDeatilsActivity activity = open(ORANGE);
        assertTrue(text(activity, R.id.tvProductName).endsWith("赣南脐橙 5斤装"));
        assertEquals("¥19.90", text(activity, R.id.tvProductPrice));
        assertEquals("1/2", text(activity, R.id.tvBannerNum));
        assertEquals("限购5件", text(activity, R.id.tvLimitNum));
        assertEquals("鲜果坊", text(activity, R.id.tvShopName));

        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // header + a text row + an image row
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        assertEquals("产地直发，果大汁多。", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDescribe)).getText().toString());
        assertFalse(activity.findViewById(R.id.tvDescribe).isShown());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ImagePagerActivity pager = next(ImagePagerActivity.class);
        assertTrue(pager.getIntent().getStringExtra("photoUrl").endsWith("/files/seed-orange-detail.png"));
        // the seed picture is fetched from the stand-in and shown in the tiling view, not the error image
        waitFor(() -> pager.findViewById(R.id.sub_imageview).getVisibility() == View.VISIBLE);

        // a newcomer buys at the member price without the membership offer
        activity.findViewById(R.id.tvBuy).performClick();
        OrderAffirmActivity order = next(OrderAffirmActivity.class);
        assertEquals(ORANGE, order.getIntent().getStringExtra("goodsId"));
        assertFalse(order.getIntent().getBooleanExtra("hasCheck", true));
    }

    @Test
    public void goodsWithAnotherPostFlagShowWithoutBadge() {
        int was = server.postFlag(ORANGE, 0);
        try {
            signIn("wx-j13-flag");
            assertEquals("赣南脐橙 5斤装", text(open(ORANGE), R.id.tvProductName));
        } finally {
            server.postFlag(ORANGE, was);
        }
    }

    @Test
    public void returningBuyerGetsOfferAndPlainTextDescription() {
        String userId = signIn("wx-j13-returning");
        buyWatermelon(userId);
        buyWatermelon(userId);
        ProductDeatilsActivity activity = open("1244826632460435457");
        // goodsDetail that is no JSON array is shown as text, with no rows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDescribe).getVisibility());
        assertEquals("新鲜采摘，冷链配送到家。", text(activity, R.id.tvDescribe));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        // two purchases end the newcomer price: the membership offer comes first; its right button buys with it
        activity.findViewById(R.id.tvBuy).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DiscountsDialog") != null);
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DiscountsDialog");
        offer.getDialog().findViewById(R.id.tvRight).performClick();
        OrderAffirmActivity order = next(OrderAffirmActivity.class);
        assertTrue(order.getIntent().getBooleanExtra("hasCheck", false));
        // the box comes ticked: member price plus the fee; unticked, the retail price with no saving
        waitFor(() -> order.findViewById(R.id.llLayout).getVisibility() == View.VISIBLE);
        assertEquals("合计:¥34.90", text(order, R.id.tvPayMoney));
        order.findViewById(R.id.cbAgree).performClick();
        assertEquals("合计:¥35.00", text(order, R.id.tvPayMoney));
        assertEquals(View.GONE, order.findViewById(R.id.tvDiscountMoney).getVisibility());
    }
}
