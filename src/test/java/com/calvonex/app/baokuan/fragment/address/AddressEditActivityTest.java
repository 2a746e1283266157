/*
 * Opens the edit-address screen through its ARouter path, passing a saved address as the bean
 * extra, and checks that the form is prefilled from it. The test then changes the detail and the
 * switch and saves. The server's list must still hold the same address id, now with the new
 * values, so the save updates the address in place.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.widget.EditText;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The address prefilled, changed, app/usersAddress/update, finish. */
public class AddressEditActivityTest extends AppTestBase {

    @Test
    public void prefilledThenUpdated() {
        String userId = signIn("wx-j22");
        // The address is saved with defaultState 0, which the form shows as a checked switch.
        JsonObject saved = AddressListActivityTest.address(userId, "李四", "0", "滨江星城2幢");
        ARouter.getInstance().build("/address/edit/path")
                .withSerializable("bean", AddressListActivityTest.bean(saved)).navigation();
        AddressEditActivity activity = next(AddressEditActivity.class);
        EditText detail = activity.findViewById(R.id.etUserAddressLocation);
        ToggleButton isDefault = activity.findViewById(R.id.bt_switch);
        assertEquals("李四", ((EditText) activity.findViewById(R.id.etUserName)).getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.etUserPhone)).getText().toString());
        assertEquals("滨江星城2幢", detail.getText().toString());
        assertTrue(isDefault.isChecked());

        detail.setText("滨江星城5幢");
        // Unchecking the switch makes the update store defaultState 1.
        isDefault.performClick();
        activity.findViewById(R.id.tvSave).performClick();
        waitFor(activity::isFinishing);
        JsonObject now = post("app/usersAddress/list", Collections.singletonMap("userId", userId))
                .getAsJsonObject("results").getAsJsonArray("list").get(0).getAsJsonObject();
        // The id compared here comes from the add call, which shows that no second address was
        // created.
        assertEquals(saved.get("id").getAsString(), now.get("id").getAsString());
        assertEquals("滨江星城5幢", now.get("userAddressDetail").getAsString());
        assertEquals(1, now.get("defaultState").getAsInt());
    }
}
