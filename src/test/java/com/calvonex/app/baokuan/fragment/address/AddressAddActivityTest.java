/*
 * Drives the add-address screen. Each tap on save must either raise one validation toast and leave
 * the screen open, or finish the screen with the saved address as its result. open() builds the
 * screen from an explicit intent, type() fills a field by id, and saveExpecting() taps save, waits
 * for the named toast and checks that the screen did not finish. After a successful save, the
 * stored row is read back from the server's address list.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Four fields checked in order, the default switch, app/usersAddress/add, the address returned. */
public class AddressAddActivityTest extends AppTestBase {

    private static AddressAddActivity open() {
        return Robolectric.buildActivity(AddressAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void saveExpecting(Activity activity, String toast) {
        activity.findViewById(R.id.tvSave).performClick();
        // Matching on the latest toast text works here because each step in the test expects a
        // different message.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fieldsInOrderThenAddedAsDefault() {
        String userId = signIn("wx-j21");
        AddressAddActivity activity = open();
        // Two spaces count as no name, so input made only of whitespace is rejected like an empty
        // field.
        type(activity, R.id.etUserName, "  ");
        saveExpecting(activity, "请输入收货人姓名");
        // Each field is filled only after its toast has appeared, which shows the checks run in
        // this order: name, phone, region, then detail.
        type(activity, R.id.etUserName, "张三");
        saveExpecting(activity, "请输入收货人联系电话");
        type(activity, R.id.etUserPhone, "13812345678");
        saveExpecting(activity, "请输入省市区");
        type(activity, R.id.etUserAddress, "浙江省杭州市上城区");
        saveExpecting(activity, "请输入详情地址");
        type(activity, R.id.etUserAddressLocation, "西湖花园1幢101");
        // The switch is tapped once before saving; the server then stores defaultState 0, which
        // the list test shows as the marked default.
        activity.findViewById(R.id.bt_switch).performClick();
        activity.findViewById(R.id.tvSave).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressListRespsonseBean.ResultsBean.ListBean bean = (AddressListRespsonseBean.ResultsBean.ListBean)
                shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("张三", bean.getReceiverName());
        assertEquals("西湖花园1幢101", bean.getUserAddressDetail());
        JsonObject saved = post("app/usersAddress/list", Collections.singletonMap("userId", userId))
                .getAsJsonObject("results").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("13812345678", saved.get("phone").getAsString());
        assertEquals(0, saved.get("defaultState").getAsInt());
    }

    @Test
    public void serverRefusalKeepsTheForm() {
        signIn("wx-j21-bad");
        AddressAddActivity activity = open();
        type(activity, R.id.etUserName, "张三");
        // A five-digit phone is not empty, so it passes every empty-field check, and the refusal
        // toast is what stops the save.
        type(activity, R.id.etUserPhone, "12345");
        type(activity, R.id.etUserAddress, "浙江省杭州市");
        type(activity, R.id.etUserAddressLocation, "1幢");
        saveExpecting(activity, "手机号格式不正确");
        // When the save is refused, no result intent is set.
        assertTrue(shadowOf(activity).getResultIntent() == null);
    }
}
