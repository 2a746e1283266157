/*
 * An order confirmation screen that keeps quantity, unit price and discount in fields and
 * recomputes the displayed totals after each quantity change. onClick handles the quantity
 * buttons, the VIP toggle row and the two address controls. Address editing goes out to
 * AddUserAddressActivity with startActivityForResult. onActivityResult then fills in the address
 * when the result code is 1001. The "UserVip" extra, false if missing, decides whether the VIP
 * add-on row is shown at all.
 */
package com.calvonex.app.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.R;
import com.calvonex.app.ui.basic.BaseActivity;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_aso_addAddress;
    private TextView tv_aso_name;
    private TextView tv_aso_number;
    private TextView tv_aso_address;
    private LinearLayout ll_aso_addAddress;

    private CheckBox cb_aso_vip;

    private LinearLayout ll_aso_addVip;

    private LinearLayout ll_aso_addVipCap;

    /**
     * Read once from the intent in initView; it only controls the visibility of ll_aso_addVip.
     */
    private boolean isVip = false;

    /**
     * Always at least 1, because the decrease button stops at 1.
     */
    private int orderNumber;
    private double money;
    /**
     * Subtracted once per order, not once per item.
     */
    private double preferentialMoney;

    private TextView tv_aso_order_number;
    private ImageView iv_aso_reduce_order_number;
    private ImageView iv_aso_add_order_number;
    private TextView tv_aso_orderNumber;
    private TextView tv_aso_money;
    private TextView tv_aso_money1;
    private TextView tv_aso_preferential_money;
    private TextView tv_aso_allMoney;


    @Override
    protected int initLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleName("确认订单");

        isVip = getIntent().getBooleanExtra("UserVip", false);

        tv_aso_addAddress = (TextView) findViewById(R.id.tv_aso_addAddress);
        tv_aso_addAddress.setOnClickListener(this::onClick);
        ll_aso_addAddress = (LinearLayout) findViewById(R.id.ll_aso_addAddress);
        ll_aso_addAddress.setOnClickListener(this::onClick);

        tv_aso_name = (TextView) findViewById(R.id.tv_aso_name);
        tv_aso_number = (TextView) findViewById(R.id.tv_aso_number);
        tv_aso_address = (TextView) findViewById(R.id.tv_aso_address);

        // Starts in the "no address" state: the add prompt is shown and the filled address row is
        // hidden, until onActivityResult swaps them.
        tv_aso_addAddress.setVisibility(View.VISIBLE);
        ll_aso_addAddress.setVisibility(View.GONE);

        ll_aso_addVipCap = (LinearLayout) findViewById(R.id.ll_aso_addVipCap);
        ll_aso_addVip = (LinearLayout) findViewById(R.id.ll_aso_addVip);
        ll_aso_addVip.setOnClickListener(this::onClick);
        cb_aso_vip = (CheckBox) findViewById(R.id.cb_aso_vip);
        cb_aso_vip.setChecked(false);
        // The extra VIP section follows the checkbox; tapping ll_aso_addVip flips the checkbox,
        // which fires this listener too.
        cb_aso_vip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_aso_addVipCap.setVisibility(View.VISIBLE);
                } else {
                    ll_aso_addVipCap.setVisibility(View.GONE);
                }
            }
        });

        // Fixed starting values; calculate reads all three fields, so they must be set before it
        // runs below.
        orderNumber = 1;
        money = 20;
        preferentialMoney = 3;

        tv_aso_order_number = (TextView) findViewById(R.id.tv_aso_order_number);
        tv_aso_orderNumber = (TextView) findViewById(R.id.tv_aso_orderNumber);
        tv_aso_preferential_money = (TextView) findViewById(R.id.tv_aso_preferential_money);
        tv_aso_money = (TextView) findViewById(R.id.tv_aso_money);
        tv_aso_money1 = (TextView) findViewById(R.id.tv_aso_money1);
        tv_aso_allMoney = (TextView) findViewById(R.id.tv_aso_allMoney);

        iv_aso_reduce_order_number = (ImageView) findViewById(R.id.iv_aso_reduce_order_number);
        iv_aso_reduce_order_number.setOnClickListener(this::onClick);
        iv_aso_add_order_number = (ImageView) findViewById(R.id.iv_aso_add_order_number);
        iv_aso_add_order_number.setOnClickListener(this::onClick);

        // Doubles concatenate with a decimal part, so these read "¥20.0" and "-¥3.0".
        tv_aso_money.setText("¥" + money);
        tv_aso_preferential_money.setText("-¥" + preferentialMoney);
        calculate();

        if (isVip) {
            ll_aso_addVip.setVisibility(View.VISIBLE);
        } else {
            ll_aso_addVip.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        // Left empty unless the filled address row was tapped, so from the add prompt the editor
        // gets no values and starts blank.
        Bundle addressBundle = new Bundle();

        switch (v.getId()) {
            case R.id.iv_aso_reduce_order_number:
                // Keeps the quantity at 1 or more; a press at 1 does nothing and skips the
                // recalculation.
                if (1 < orderNumber) {
                    orderNumber = orderNumber - 1;
                    calculate();
                }
                break;
            case R.id.iv_aso_add_order_number:
                orderNumber = orderNumber + 1;
                calculate();
                break;
            case R.id.ll_aso_addVip:
                cb_aso_vip.setChecked(!cb_aso_vip.isChecked());
                break;
            // Copies the shown address into the bundle, then falls through to the shared case that
            // opens the editor with those values.
            case R.id.ll_aso_addAddress:
                addressBundle.putString("Name", tv_aso_name.getText().toString().trim());
                addressBundle.putString("Number", tv_aso_number.getText().toString().trim());
                addressBundle.putString("Address", tv_aso_address.getText().toString().trim());
                // falls through: open the address editor with the current values
            case R.id.tv_aso_addAddress:
                Intent intent = new Intent(mContext, AddUserAddressActivity.class);
                intent.putExtra("AddressBundle", addressBundle);
                // Request code 1001; onActivityResult checks only the result code, which the
                // editor also sets to 1001.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor's success result has code 1001; a cancelled return leaves the old
        // address and visibility unchanged. data is non-null here because the editor always sends
        // an Intent with that code.
        if (resultCode == 1001) {
            tv_aso_addAddress.setVisibility(View.GONE);
            ll_aso_addAddress.setVisibility(View.VISIBLE);

            String name = data.getStringExtra("Name");
            tv_aso_name.setText(name);
            String number = data.getStringExtra("Number");
            tv_aso_number.setText(number);
            String address = data.getStringExtra("Address");
            tv_aso_address.setText(address);
        }
    }

    /**
     * Both quantity labels and both total labels get the same values, computed as money times
     * orderNumber minus preferentialMoney. For example, with 2 items: 20 × 2 − 3 = 37.0, shown as
     * "¥37.0".
     */
    private void calculate() {
        tv_aso_order_number.setText(orderNumber + "");
        tv_aso_orderNumber.setText(orderNumber + "");
        tv_aso_money1.setText("¥" + (money * orderNumber - preferentialMoney));
        tv_aso_allMoney.setText("¥" + (money * orderNumber - preferentialMoney));
    }
}
