/*
 * Shows order details as label/value rows from the order_info_item layout, putting each
 * OrderInfoBean's key in tvTitle and its value in tvDes.
 */
package com.calvonex.app.baokuan.adapters.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.model.order.OrderInfoBean;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderInfoBean,BaseViewHolder> {
    public OrderInfoAdapter() {
        super(R.layout.order_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        helper.setText(R.id.tvTitle,item.getKey())
        .setText(R.id.tvDes,item.getValue());
    }
}
