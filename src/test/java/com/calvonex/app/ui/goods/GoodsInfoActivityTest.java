/*
 * Walks from the goods page to order confirmation and checks the order screen's arithmetic,
 * quantity floor, VIP row and address handling. GoodsInfoCount 1 puts the goods page in group-buy
 * mode, and its submit button starts SubmitOrderActivity. The address editor is started for a
 * result; since the test drives both screens itself, it peeks the starting intent first and hands
 * the editor's result back with receiveResult. A second test starts the order screen directly with
 * UserVip to check that row's toggle.
 */
package com.calvonex.app.ui.goods;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Goods page -> order confirmation: quantity, total, VIP row, address from the editor. */
public class GoodsInfoActivityTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void groupBuyToOrderWithQuantityAndAddress() {
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class,
                new Intent().putExtra("GoodsInfoCount", 1)).setup().get();
        assertEquals("立即团购", text(goods, R.id.bt_agi_submit));
        // The group info block shows only in the group-buy mode chosen by the extra.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_agi_group_info).getVisibility());
        goods.findViewById(R.id.bt_agi_submit).performClick();
        SubmitOrderActivity order = next(SubmitOrderActivity.class);

        // 20 a piece, 3 off per order; never below one piece.
        assertEquals("¥17.0", text(order, R.id.tv_aso_allMoney));
        order.findViewById(R.id.iv_aso_reduce_order_number).performClick();
        // Reducing at one piece leaves the count at one.
        assertEquals("1", text(order, R.id.tv_aso_order_number));
        order.findViewById(R.id.iv_aso_add_order_number).performClick();
        order.findViewById(R.id.iv_aso_add_order_number).performClick();
        assertEquals("3", text(order, R.id.tv_aso_orderNumber));
        // Three pieces: 3 × 20 = 60, minus 3 gives 57.0, shown both as the subtotal and as the
        // total.
        assertEquals("¥57.0", text(order, R.id.tv_aso_money1));
        assertEquals("¥57.0", text(order, R.id.tv_aso_allMoney));
        // Without the UserVip extra the VIP row stays hidden.
        assertEquals(View.GONE, order.findViewById(R.id.ll_aso_addVip).getVisibility());

        // Address: the editor starts empty and its result fills the address row.
        order.findViewById(R.id.tv_aso_addAddress).performClick();
        // Peeked, not taken, so next() can still build the editor from it; the same intent is
        // needed later to match the result to its request.
        Intent started = shadowOf(order.getApplication()).peekNextStartedActivity();
        AddUserAddressActivity editor = next(AddUserAddressActivity.class);
        assertEquals("", text(editor, R.id.et_aaua_name));
        ((EditText) editor.findViewById(R.id.et_aaua_name)).setText("张三");
        ((EditText) editor.findViewById(R.id.et_aaua_number)).setText("13800000000");
        ((EditText) editor.findViewById(R.id.et_aaua_address)).setText("西湖花园1幢");
        editor.findViewById(R.id.bt_aaua).performClick();
        // The editor's result is delivered to the order screen by hand, with its own code and
        // extras.
        shadowOf(order).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // A filled address swaps the add prompt for the address row.
        assertEquals(View.GONE, order.findViewById(R.id.tv_aso_addAddress).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_aso_addAddress).getVisibility());
        assertEquals("张三", text(order, R.id.tv_aso_name));
        assertEquals("西湖花园1幢", text(order, R.id.tv_aso_address));
    }

    @Test
    public void vipRowShownForVipAndToggledByRow() {
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class,
                new Intent().putExtra("UserVip", true)).setup().get();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_aso_addVip).getVisibility());
        // Each click on the VIP row toggles the cap row: the first shows it, the second hides it
        // again.
        order.findViewById(R.id.ll_aso_addVip).performClick();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_aso_addVipCap).getVisibility());
        order.findViewById(R.id.ll_aso_addVip).performClick();
        assertEquals(View.GONE, order.findViewById(R.id.ll_aso_addVipCap).getVisibility());
    }
}
