/*
 * An address editor that starts with name, phone number and address filled in from the caller's
 * "AddressBundle" extra. It checks the three inputs when the button is pressed. On success it
 * returns them as extras with result code 1001, which SubmitOrderActivity looks for, and then
 * closes.
 */
package com.calvonex.app.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvonex.app.R;
import com.calvonex.app.ui.basic.BaseActivity;

public class AddUserAddressActivity extends BaseActivity {

    private EditText et_aaua_name;
    private EditText et_aaua_number;
    private EditText et_aaua_address;
    private Button bt_aaua;


    @Override
    protected int initLayout() {
        return R.layout.activity_add_user_address;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleName("设置地址");
        
        et_aaua_name = (EditText) findViewById(R.id.et_aaua_name);
        et_aaua_number = (EditText) findViewById(R.id.et_aaua_number);
        et_aaua_address = (EditText) findViewById(R.id.et_aaua_address);

        // The caller must always supply this bundle, because it is dereferenced without a null
        // check. SubmitOrderActivity passes an empty one when no address exists yet.
        Bundle addressBundle = getIntent().getBundleExtra("AddressBundle");
        et_aaua_name.setText(addressBundle.getString("Name"));
        et_aaua_number.setText(addressBundle.getString("Number"));
        et_aaua_address.setText(addressBundle.getString("Address"));

        bt_aaua = (Button) findViewById(R.id.bt_aaua);
        bt_aaua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure and keep the screen open; all comparisons use
                // trimmed text.
                if ("".equals(et_aaua_name.getText().toString().trim())) {
                    showToast("请输入名字");
                    return;
                }
                // Only the length after trimming is checked, so inner spaces count. For example,
                // "138 0000 000" is 12 characters and is rejected.
                if (11 != et_aaua_number.getText().toString().trim().length()) {
                    showToast("请输入11位手机号码");
                    return;
                }
                if ("".equals(et_aaua_address.getText().toString().trim())) {
                    showToast("请输入详细地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Name", et_aaua_name.getText().toString().trim());
                intent.putExtra("Number", et_aaua_number.getText().toString().trim());
                intent.putExtra("Address", et_aaua_address.getText().toString().trim());
                // 1001 is the result code SubmitOrderActivity's onActivityResult looks for.
                // Leaving with Back gives the default cancelled result, so the caller keeps its
                // old address.
                setResult(1001, intent);


                finish();
            }
        });

    }

    @Override
    protected void initListener() {
    }

}
