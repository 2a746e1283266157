/*
 * Order screen that reads the integer "status" extra, defaulting to 0 when absent, stores it as
 * text and logs it, then sets the title and back button.
 */
package com.calvonex.app.ui.user;

import android.util.Log;
import android.view.View;

import com.calvonex.app.R;
import com.calvonex.app.ui.basic.BaseActivity;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    private String status;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The number is kept as a string, so an extra of 2 is stored as "2".
        status = String.valueOf(getIntent().getIntExtra("status", 0));
        Log.d(TAG, status);
        setTitleName("我的订单");
        initTitleBack();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onClick(View view) {
    }

}
