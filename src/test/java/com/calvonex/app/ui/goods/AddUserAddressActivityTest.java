/*
 * Feeds the address editor a bundle and checks its save button. Fields are checked in order, name,
 * then an 11-digit phone, then the address; each failure is shown as a CustomToast and leaves the
 * screen open. Once all pass, it finishes with result code 1001 and the values as extras, the name
 * trimmed. toast() reads the message view because CustomToast carries its own layout rather than
 * plain text.
 */
package com.calvonex.app.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address editor checks name, an 11-digit phone and the address, then returns them. */
public class AddUserAddressActivityTest extends AppTestBase {

    /** The text of the last CustomToast (a toast with its own view). */
    static String toast() {
        // getView is the toast's own layout; the tv_message view inside it holds the text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void fieldsCheckedInOrderThenReturnedWith1001() {
        Bundle bundle = new Bundle();
        // A blank name, a 10-digit number and an empty address make each check fail in turn as the
        // fields are fixed one by one.
        bundle.putString("Name", " ");
        bundle.putString("Number", "1380000000");
        bundle.putString("Address", "");
        AddUserAddressActivity editor = Robolectric.buildActivity(AddUserAddressActivity.class,
                new Intent().putExtra("AddressBundle", bundle)).setup().get();
        EditText name = editor.findViewById(R.id.et_aaua_name);
        EditText number = editor.findViewById(R.id.et_aaua_number);
        EditText address = editor.findViewById(R.id.et_aaua_address);
        // The bundle's values prefill the fields.
        assertEquals("1380000000", number.getText().toString());

        editor.findViewById(R.id.bt_aaua).performClick();
        assertEquals("请输入名字", toast());
        // The name now passes; the 10-digit number is the next failure.
        name.setText(" 李四 ");
        editor.findViewById(R.id.bt_aaua).performClick();
        assertEquals("请输入11位手机号码", toast());
        number.setText("13800000001");
        editor.findViewById(R.id.bt_aaua).performClick();
        assertEquals("请输入详细地址", toast());
        assertFalse(editor.isFinishing());

        address.setText("湖滨名苑2幢");
        // With all three valid, the save goes through and the screen finishes.
        editor.findViewById(R.id.bt_aaua).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(1001, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        // The name was entered with surrounding spaces, so this shows it is trimmed on save.
        assertEquals("李四", result.getStringExtra("Name"));
        assertEquals("13800000001", result.getStringExtra("Number"));
        assertEquals("湖滨名苑2幢", result.getStringExtra("Address"));
    }
}
