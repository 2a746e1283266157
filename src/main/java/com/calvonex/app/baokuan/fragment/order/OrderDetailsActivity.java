/*
 * Shows one order's details. setViewData sets up the info list and the two bottom buttons, then
 * asks the presenter for the order. getOrderDetails receives that order, keeps it in mResultsBean,
 * and fills the header, the address block and a list of label/value rows. The status code,
 * compared as a string, and postFlag (10 for self pickup, 20 for courier, going by the rows each
 * adds) together pick the state text, background, button visibility and rows. Both button handlers
 * read mResultsBean, so they rely on getOrderDetails having run first. Confirming receipt goes
 * through a dialog to the presenter, and getOrderConfirm then closes the screen.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.order.OrderInfoAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.contract.IOrderDetailsContract;
import com.calvonex.app.baokuan.contract.presenter.OrderDetailsPresenter;
import com.calvonex.app.baokuan.databinding.OrderDetailsActivityBinding;
import com.calvonex.app.baokuan.model.order.OrderDetailsResponseBean;
import com.calvonex.app.baokuan.model.order.OrderInfoBean;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.calvonex.app.baokuan.utils.ArithUtils;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseBindMvpBaseActivity<OrderDetailsPresenter, OrderDetailsActivityBinding>
        implements IOrderDetailsContract.IView {

    /**
     * Row adapter created in setViewData; each status branch of getOrderDetails hands it mList
     * again.
     */
    private OrderInfoAdapter mAdapter;
    /**
     * Label/value rows for the info list; cleared at the start of every getOrderDetails call so a
     * reload does not stack duplicate rows.
     */
    private List<OrderInfoBean> mList = new ArrayList<>();

    /**
     * Last order received by getOrderDetails and null until then; both button listeners read its
     * status and id from here.
     */
    private OrderDetailsResponseBean.ResultsBean mResultsBean;

    @Override
    protected int requestLayoutId() {
        return R.layout.order_details_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("订单详情");
        presenter.getOrderDetail();

        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new OrderInfoAdapter();
        mBinding.mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        mBinding.mRecyclerView.setNestedScrollingEnabled(false);

        //右边按钮
        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is turned into text to match the case labels, so status 20 becomes
                // "20". Only 20 (pickup, confirmed by scanning the shop's code in WeChat) and 25
                // (shipped, confirmed here in the app) react; a tap in any other status does
                // nothing.
                switch (mResultsBean.getStatus() + "") {
                    case "20":
                        //这是扫码领取
                        AppToastUtil.showMessage("请用微信扫商家二维码确认收货");
                        break;
                    case "25":
                        //确认收货
                        showDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        //左边按钮
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the feedback route with the order id as a string extra named orderId; the
                // receiving screen must read that same key.
                ARouter.getInstance().build("/order/feedback/path").withString("orderId", mResultsBean.getId() + "").navigation();
            }
        });
    }

    /**
     * 弹出确认框
     */
    protected void showDialog() {
        // Asks the user to confirm receipt before anything is sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setTitle("提示");
        builder.setMessage("是否确认收货");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button asks the presenter to confirm receipt.
                presenter.getOrderConfirm();
            }
        });
        // A null listener still dismisses the dialog, so cancel just closes it.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void change(int mDrawable, TextView view) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size before it is placed to the left of the text.
        Drawable drawable = getResources().getDrawable(mDrawable);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void getOrderDetails(OrderDetailsResponseBean.ResultsBean bean) {
        // Stored first so the button handlers see this order.
        mResultsBean = bean;
        // The details block stays hidden until an order has arrived.
        mBinding.llLayout.setVisibility(View.VISIBLE);
        //店铺名称
        mBinding.tvShopName.setText(bean.getShoperName() + "");
        //商品名称
        mBinding.tvProductName.setText(bean.getGoodsName());
        //商品价格
        mBinding.tvProductPrice.setText("¥" + ArithUtils.df(bean.getActualPrice() / bean.getGoodsNum()));
        //商品数量
        mBinding.tvProductNum.setText(bean.getGoodsNum() + "份");
        //商品图片
        ImageLoaderUtil.loadRoundImg(mBinding.ivProductImg, bean.getGoodsImg(), 4);
        //实付款
        mBinding.tvPayMoney.setText(new SpanUtils()
                .append("实付款：")
                .setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_text_666666))
                .append("¥" + ArithUtils.df(bean.getActualPrice()))
                .setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_red_F43142))
                .create());

        // Reset before refilling: rows are cleared and the info hint is hidden. Only the
        // pickup-pending and completed branches show the hint again.
        mList.clear();
        mBinding.tvOrderInfo.setVisibility(View.GONE);

        // postFlag 10 shows the shop's address, name and phone; any other value shows the buyer's
        // address and contact. Both branches put the location icon left of the name line.
        if (bean.getPostFlag() == 10) {
            mBinding.tvUserAddress.setText(bean.getShopAddress() + "");
            mBinding.tvUserName.setText(new SpanUtils()
                    .append(bean.getShoperName() + "")
                    .appendSpace(ConvertUtils.dp2px(6))
                    .append(bean.getShopPhone() + "")
                    .setVerticalAlign(SpanUtils.ALIGN_CENTER)
                    .create());
            change(R.drawable.address_ic_loaction, mBinding.tvUserName);
        } else {
            // The address is the area text followed directly by the detailed part, with no
            // separator.
            mBinding.tvUserAddress.setText(bean.getUserAddress() + bean.getUserDetailAddress());
            mBinding.tvUserName.setText(new SpanUtils()
                    .append(bean.getUserName() + "")
                    .appendSpace(ConvertUtils.dp2px(6))
                    .append(bean.getPhone() + "")
                    .setVerticalAlign(SpanUtils.ALIGN_CENTER)
                    .create());
            change(R.drawable.address_ic_loaction, mBinding.tvUserName);
        }

        // Each case sets the state text, background and rows, then hands mList to the adapter. A
        // status with no case only hides the bottom bar and leaves the adapter untouched, so it
        // keeps whatever it showed before.
        switch (bean.getStatus() + "") {
            case "20"://未发货
                // Pickup orders keep the bottom bar and show the scan button, while courier orders
                // (20) hide the bar. A postFlag that is neither 10 nor 20 adds no rows and leaves
                // the state text unchanged, so the list shows empty.
                if (bean.getPostFlag() == 10) {
                    mBinding.tvOrderState.setText("待提货");
                    mBinding.tvOrderInfo.setVisibility(View.VISIBLE);
                    mBinding.tvRight.setVisibility(View.VISIBLE);
                    mBinding.tvRight.setText("扫码提货");
                    mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_orange_bg));

                    mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                    mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                    mList.add(new OrderInfoBean("提货状态:", "尚未提货"));

                    // Countdown value 20 means the pickup never expires. Otherwise the window runs
                    // from creation to the last valid time: creation time A and last valid time B
                    // show as A-B.
                    if (bean.getGoodsUseCountDown() == 20) {
                        mList.add(new OrderInfoBean("提货时限:", "永久有效"));
                    } else {
                        mList.add(new OrderInfoBean("提货时限:", bean.getCreateTime() + "-" + bean.getUseLastValidTime()));
                    }

                    mList.add(new OrderInfoBean("配送方式:", "自提"));
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                    }
                } else if (bean.getPostFlag() == 20) {
                    mBinding.tvOrderState.setText("待发货");
                    mBinding.llBottom.setVisibility(View.GONE);


                    mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                    mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                    mList.add(new OrderInfoBean("提货状态:", "尚未发货"));
                    mList.add(new OrderInfoBean("配送方式:", "快递"));
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                    }
                    mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_red_bg));
                }
                mAdapter.setNewData(mList);
                break;
            case "25"://已发货
                mBinding.tvOrderState.setText("待收货");
                // Only the button text changes here; its visibility stays as the layout or an
                // earlier call left it. Tapping it opens the confirm dialog.
                mBinding.tvRight.setText("确认收货");

                mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                mList.add(new OrderInfoBean("提货状态:", "尚未收货"));
                mList.add(new OrderInfoBean("配送方式:", "快递"));
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                }
                mAdapter.setNewData(mList);
                mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_red_bg));
                break;
            case "30"://已完成
                mBinding.tvOrderState.setText("已完成");
                mBinding.llBottom.setVisibility(View.GONE);

                mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                mList.add(new OrderInfoBean("提货状态:", "已收货"));
                // Completed is the only state whose delivery row follows postFlag; the refund,
                // closed and unpaid states always say courier.
                if (bean.getPostFlag() == 10) {
                    mList.add(new OrderInfoBean("配送方式:", "自提"));
                } else {
                    mList.add(new OrderInfoBean("配送方式:", "快递"));
                }
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                }
                mAdapter.setNewData(mList);
                mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_red_bg));
                mBinding.tvOrderInfo.setVisibility(View.VISIBLE);
                mBinding.tvRight.setVisibility(View.GONE);
                break;
            // Statuses 40 and 50 share the refund display and add no pickup-status row.
            case "40":
            case "50":
                mBinding.tvOrderState.setText("退款成功");
                mBinding.llBottom.setVisibility(View.GONE);


                mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                mList.add(new OrderInfoBean("配送方式:", "快递"));
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                }
                mAdapter.setNewData(mList);
                mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_red_bg));
                break;
            case "60"://交易关闭
                mBinding.tvOrderState.setText("交易关闭");
                mBinding.llBottom.setVisibility(View.GONE);


                mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                mList.add(new OrderInfoBean("配送方式:", "快递"));
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                }
                mAdapter.setNewData(mList);
                mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_red_bg));
                break;
            // Unpaid orders get the same three or four rows as refunded and closed orders.
            case "70"://待付款
                mBinding.tvOrderState.setText("待付款");
                mBinding.llBottom.setVisibility(View.GONE);


                mList.add(new OrderInfoBean("订单编号:", bean.getId()));
                mList.add(new OrderInfoBean("下单时间:", bean.getCreateTime()));
                mList.add(new OrderInfoBean("配送方式:", "快递"));
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    mList.add(new OrderInfoBean("备注:", bean.getRemark() + ""));
                }
                mAdapter.setNewData(mList);
                mBinding.llOrderState.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.shape_order_red_bg));
                break;
            default:
                mBinding.llBottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getOrderConfirm() {
        // Runs after receipt is confirmed: the screen is closed, and a fresh detail request is
        // still sent through the presenter.
        finish();
        presenter.getOrderDetail();
    }
}
