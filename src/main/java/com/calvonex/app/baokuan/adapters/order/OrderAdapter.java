/*
 * Binds order list rows. The image, shop name, quantity and product name are always filled, then
 * the status string picks the state label and whether the right-hand action button shows. Only
 * status "20" with post flag 10 (orange scan-to-pick-up button) and status "25" (red
 * confirm-receipt button) show the button and register tvRight for child clicks, so those actions
 * reach the adapter's item-child-click listener.
 */
package com.calvonex.app.baokuan.adapters.order;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.databinding.OrderItemBinding;
import com.calvonex.app.baokuan.model.order.OrderListResponseBean;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;

public class OrderAdapter extends BaseQuickAdapter<OrderListResponseBean.ResultsBean.ListBean,OrderAdapter.VH> {
    /**
     * The caller supplies the layout, but VH binds it with OrderItemBinding, so it must be the
     * layout that binding was generated from.
     */
    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH helper, OrderListResponseBean.ResultsBean.ListBean item) {
        ImageLoaderUtil.getImageLoader(mContext).load(item.getImgUrl()).apply(ImageLoaderUtil.displayImageOptions()).into(helper.mBinding.ivProductImg);
        helper.mBinding.tvShopName.setText(item.getShoperName());
        // Appending "" turns the count into a String. A plain int passed to setText would be taken
        // as a string resource id.
        helper.mBinding.tvProductNum.setText(item.getGoodsNum()+"");
        helper.mBinding.tvProductName.setText(item.getGoodsName());
        // The button text is reset before the switch because rows are recycled and status "25"
        // changes it to the confirm-receipt wording.
        helper.mBinding.tvRight.setText("扫码提货");
        // The status is compared as a String by value, and a null status throws
        // NullPointerException here. Any code without a case hides both tvRight and tvLeft.
        switch (item.getStatus()) {
            case "20":
                // Within status "20", post flag 10 selects the pickup branch and 20 selects the
                // awaiting-shipment branch.
                if (item.getPostFlag() == 10) {
                   //待提货
                    helper.mBinding.tvOrderState.setText("待提货");
                    helper.mBinding.tvRight.setVisibility(View.VISIBLE);
                    helper.mBinding.tvRight.setText("扫码提货");
                    helper.mBinding.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange_FF7E0E));
                    helper.mBinding.tvRight.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_order_btn_orange_bg));
                    helper.addOnClickListener(R.id.tvRight);
                } else if (item.getPostFlag() == 20) {
                    //待发货
                    helper.mBinding.tvOrderState.setText("待发货");
                    helper.mBinding.tvRight.setVisibility(View.GONE);
                }

                break;
            case "25":
                //待收货
                helper.mBinding.tvOrderState.setText("待收货");
                helper.mBinding.tvRight.setVisibility(View.VISIBLE);
                helper.mBinding.tvRight.setText("确认收货");
                helper.mBinding.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_F43142));
                helper.mBinding.tvRight.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_order_btn_red_bg));
                helper.addOnClickListener(R.id.tvRight);
                break;
            case "30":
                //已完成
                helper.mBinding.tvRight.setVisibility(View.GONE);
                helper.mBinding.tvOrderState.setText("已完成");
                break;
            case "40":
                //退款成功
                helper.mBinding.tvOrderState.setText("退款成功");
                helper.mBinding.tvRight.setVisibility(View.GONE);
                break;
            // "40" and "50" get the same label and both hide the action button.
            case "50":
                //退款成功
                helper.mBinding.tvOrderState.setText("退款成功");
                helper.mBinding.tvRight.setVisibility(View.GONE);
                break;
            case "60":
                //交易关闭
                helper.mBinding.tvOrderState.setText("交易关闭");
                helper.mBinding.tvRight.setVisibility(View.GONE);
                break;
            case "70":
                //待付款
                helper.mBinding.tvOrderState.setText("待付款");
                helper.mBinding.tvRight.setVisibility(View.GONE);
                break;
            default:
                helper.mBinding.tvRight.setVisibility(View.GONE);
                helper.mBinding.tvLeft.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each holder binds OrderItemBinding once, so convert reaches views as fields without repeated
     * lookups.
     */
    class VH extends BaseViewHolder {
        private OrderItemBinding mBinding;
        public VH(View view) {
            super(view);
            mBinding = OrderItemBinding.bind(view);
        }
    }
}
