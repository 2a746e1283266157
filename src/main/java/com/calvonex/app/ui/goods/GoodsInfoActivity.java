/*
 * A goods detail screen with two styles, chosen by the integer "GoodsInfoCount" extra. A missing
 * extra or 0 gives the flash-sale style: the time and group rows are hidden and the button reads
 * as a flash sale. Any other value keeps those rows and applies a gradient title with recoloured
 * price text and a group-buy button label. Either way, the button opens SubmitOrderActivity.
 */
package com.calvonex.app.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.R;
import com.calvonex.app.ui.basic.BaseActivity;

public class GoodsInfoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_agi_title;
    private TextView tv_agi_vip;
    private TextView tv_agi_vip_money;
    private TextView tv_agi_vip_money1;
    private TextView tv_agi;
    private TextView tv_agi_money;
    private LinearLayout ll_agi_time;
    private LinearLayout ll_agi_group_info;
    private Button bt_agi_submit;
    /**
     * Only compared with zero to choose the style; its size has no other use in this class.
     */
    private int goodsInfoCount;


    @Override
    protected int initLayout() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initView() {

        ll_agi_title = (LinearLayout) findViewById(R.id.ll_agi_title);
        tv_agi_vip = (TextView) findViewById(R.id.tv_agi_vip);
        tv_agi_vip_money = (TextView) findViewById(R.id.tv_agi_vip_money);
        tv_agi_vip_money1 = (TextView) findViewById(R.id.tv_agi_vip_money1);

        tv_agi = (TextView) findViewById(R.id.tv_agi);
        tv_agi_money = (TextView) findViewById(R.id.tv_agi_money);

        ll_agi_time = (LinearLayout) findViewById(R.id.ll_agi_time);
        ll_agi_group_info = (LinearLayout) findViewById(R.id.ll_agi_group_info);

        goodsInfoCount = getIntent().getIntExtra("GoodsInfoCount", 0);


        bt_agi_submit = (Button) findViewById(R.id.bt_agi_submit);
        bt_agi_submit.setOnClickListener(this);

        // Views start in the layout's default state, so only the non-zero branch recolours text;
        // the zero branch just hides rows.
        if (0 == goodsInfoCount) {
            ll_agi_time.setVisibility(View.GONE);
            ll_agi_group_info.setVisibility(View.GONE);
            bt_agi_submit.setText("秒杀");
        } else {
            ll_agi_title.setBackgroundResource(R.drawable.bg_gradient);
            tv_agi_vip.setTextColor(Color.parseColor("#E9022C"));
            tv_agi_vip.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_agi_vip_money.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_agi_vip_money1.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_agi.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_agi_money.setTextColor(mContext.getResources().getColor(R.color.white));
            bt_agi_submit.setText("立即团购");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // The activity itself is the listener, so the view id tells which control was clicked.
        if (v.getId() == R.id.bt_agi_submit) {
            // No extras are attached, so SubmitOrderActivity always reads UserVip as false when
            // opened from here.
            Intent intent = new Intent(mContext, SubmitOrderActivity.class);
            startActivity(intent);
        }
    }
}
