/*
 * Runs an order-confirmation screen. It asks the presenter for product details, and when they
 * arrive in getProductDetails it fills the page, reads the user's membership data from
 * UserInfoCache and calls totalMoney, which recomputes the subtotal, amount to pay and savings
 * whenever the quantity or the membership checkbox changes. An address comes either from the
 * presenter's getAddress callback or from the address screens started with request code 200, and
 * both paths end in setAddress. The next button sends product id, quantity, payMoney and the
 * checkbox state to payOrder, and the returned WxBean starts WeChat Pay. EventBus registration in
 * setViewData is paired with unregistration in onDestroy.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IOrderAffirmContract;
import com.calvonex.app.baokuan.contract.presenter.OrderAffirmPresenter;
import com.calvonex.app.baokuan.databinding.OrderAffirmActivityBinding;
import com.calvonex.app.baokuan.dialog.UserNeedKnowDialog;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.pay.PayEvent;
import com.calvonex.app.baokuan.pay.WxBean;
import com.calvonex.app.baokuan.pay.WxPay;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.calvonex.app.baokuan.utils.ArithUtils;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;
import com.calvonex.app.baokuan.utils.RegexUtil;
import com.calvonex.app.baokuan.widget.IconTextSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class OrderAffirmActivity extends BaseBindMvpBaseActivity<OrderAffirmPresenter, OrderAffirmActivityBinding> implements IOrderAffirmContract.IView {
    /**
     * Quantity ordered; starts at 1, and the minus button keeps it from going below 1.
     */
    private int productNum = 1;
    /**
     * Yearly membership fee, added to payMoney in totalMoney when cbAgree is ticked by a
     * non-member, and shown as "%s/年".
     */
    private double buyMemberMoney = 9.9;
    private double goodsRetailPrice = 0.0;
    private double goodsPrice = 0.0;
    /**
     * Copied from UserInfoCache in getProductDetails; 1 selects the member pricing branch, any
     * other value the non-member branches.
     */
    private int memberType = 0;
    private double discountMoney = 0;
    private int buyNum = 0;
    /**
     * Amount sent to payOrder; only totalMoney writes it, so it stays 0 until product details
     * arrive.
     */
    double payMoney = 0;
    /**
     * Null until getProductDetails runs, so until then the next button does nothing.
     */
    private GoodDetailResponseBean.ResultsBean bean = null;

    /**
     * Delivery address; set only by setAddress and checked by the next button before paying.
     */
    AddressListRespsonseBean.ResultsBean.ListBean item = null;

    @Override
    protected int requestLayoutId() {
        return R.layout.order_affirm_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("确认订单");

        // The result comes back through getProductDetails, which fills the page and runs the first
        // totalMoney.
        presenter.getProductDetails();
        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each quantity change re-runs totalMoney so the subtotal, pay amount and savings
                // follow the count.
                productNum++;
                mBinding.tvProductNum.setText("" + productNum);
                totalMoney();

            }
        });
        mBinding.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productNum == 1) {
                    AppToastUtil.showMessage("亲，不能再减了");
                    return;
                }
                productNum--;
                mBinding.tvProductNum.setText("" + productNum);
                totalMoney();
            }
        });

        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only products with postFlag 20 need a delivery address; postFlag 10 products
                // show a shop address and skip this check.
                if (bean != null && bean.getPostFlag() == 20 && item == null) {
                    AppToastUtil.showMessage("请先设置收货地址");
                    return;
                }
                if (bean != null) {
                    // The checkbox state goes as 1 or 0, next to the amount last computed by
                    // totalMoney.
                    presenter.payOrder(bean.getId(), productNum, payMoney, mBinding.cbAgree.isChecked() ? 1 : 0);
                }
            }
        });
        mBinding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox decides whether the membership fee is added and, for some users,
                // which unit price applies.
                totalMoney();
            }
        });
        mBinding.rlAddressAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // completion fills in the postcard's destination class, so a plain Intent can be
                // started with request code 200 and the chosen address comes back through
                // onActivityResult.
                Postcard postcard = ARouter.getInstance().build("/address/add/path");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivityContext(), postcard.getDestination());
                startActivityForResult(intent, 200);
            }
        });
        mBinding.rlAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request code 200 as the add-address screen, so both return through the same
                // branch of onActivityResult.
                Postcard postcard = ARouter.getInstance().build("/address/list/path");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivityContext(), postcard.getDestination());
                startActivityForResult(intent, 200);
            }
        });

        mBinding.tvUserRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web view route, passing the page address under the key webUrl.
                ARouter.getInstance().build("/webview/home/path")
                        .withString("webUrl", "http://pc.example/#/merchant").navigation();

            }
        });
        mBinding.tvUserNeedRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserRuleDialog();
            }
        });

    }

    /**
     * 显示弹出窗
     */
    private void showUserRuleDialog() {
        // The builder shows the dialog through a new fragment transaction from this activity's
        // fragment manager.
        UserNeedKnowDialog.DialogBuilder builder = new UserNeedKnowDialog.DialogBuilder();
        builder.build(getSupportFM().beginTransaction());
    }

    private void settTotalMoneyView(double totalMoney) {
        // Grey item count followed by the bold red subtotal formatted by ArithUtils.df.
        mBinding.tvTotalMoney.setText(new SpanUtils().append(String.format("共%s件，小计:", productNum))
                .setForegroundColor(ContextCompat.getColor(getActivityContext(),
                        R.color.color_text_333333))
                .append(String.format("¥%s", ArithUtils.df(totalMoney)))
                .setBold()
                .setForegroundColor(ContextCompat.getColor(getActivityContext(),
                        R.color.color_red_F43142)).create());

    }

    private void setPayMoneyView(double payMoney) {
        String payPrice = ArithUtils.df(payMoney);
        // The price is split at its first dot so the whole part draws at 18sp and the dot and
        // decimals at 14sp; for a string like "39.9" that gives "39" and ".9". The formatted
        // string is expected to contain a dot.
        int indexOf = payPrice.indexOf(".");
        mBinding.tvPayMoney.setText(new SpanUtils().append("合计:").setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(getActivityContext(),
                        R.color.color_text_333333))
                .append("¥").setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(getActivityContext(),
                        R.color.color_red_F43142))
                .append(payPrice.substring(0, indexOf)).setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(getActivityContext(),
                        R.color.color_red_F43142))
                .append(payPrice.substring(indexOf, payPrice.length())).setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(getActivityContext(),
                        R.color.color_red_F43142)).create());
    }

    @Override
    public void getProductDetails(GoodDetailResponseBean.ResultsBean bean) {
        // Kept for the next button and for onMessageEvent, which both read its postFlag.
        this.bean = bean;
        mBinding.llLayout.setVisibility(View.VISIBLE);
        // postFlag 10 hides both address rows and shows the shop address, an empty distance and
        // the llseft block; any other flag shows the address info row, which getAddress or
        // onActivityResult may later swap for the add row.
        if (bean.getPostFlag() == 10) {
            mBinding.rlAddressInfo.setVisibility(View.GONE);
            mBinding.rlAddressAdd.setVisibility(View.GONE);
            mBinding.tvShopAddress.setText("" + bean.getShopAddress());
            mBinding.tvShopAddress.setVisibility(View.VISIBLE);
            mBinding.tvShopDistance.setVisibility(View.VISIBLE);
            mBinding.tvShopDistance.setText("");
            mBinding.llseft.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlAddressInfo.setVisibility(View.VISIBLE);
            mBinding.rlAddressAdd.setVisibility(View.GONE);
            mBinding.llseft.setVisibility(View.GONE);
        }
        // totalMoney prices with these: goodsRetailPrice when no discount applies, goodsPrice when
        // it does.
        goodsRetailPrice = bean.getGoodsRetailPrice();
        goodsPrice = bean.getGoodsPrice();
        mBinding.tvShopName.setText(bean.getShopName());
        mBinding.tvProductNum.setText("1");
        mBinding.tvProductName.setText("" + bean.getGoodsName());
        mBinding.tvProductPrice.setText("¥" + ArithUtils.df(bean.getGoodsRetailPrice()));
        ImageLoaderUtil.loadRoundImg(mBinding.ivProductImg, bean.getFirstShowImg(), 4);
        // Validity label picked by code; codes other than 10, 20, 30, 40 and 50 leave the text
        // unchanged.
        if (bean.getUseCountDown() == 10) {
            mBinding.tvUseCountDownTime.setText(bean.getUseCountDownTime() + "小时");
        } else if (bean.getUseCountDown() == 20) {
            mBinding.tvUseCountDownTime.setText("永久有效");
        } else if (bean.getUseCountDown() == 30) {
            mBinding.tvUseCountDownTime.setText("三个月");
        } else if (bean.getUseCountDown() == 40) {
            mBinding.tvUseCountDownTime.setText("一个月");
        } else if (bean.getUseCountDown() == 50) {
            mBinding.tvUseCountDownTime.setText("7天");
        }


        // Membership data is read here, so totalMoney computes with member type 0 and zero
        // discount until this runs.
        memberType = UserInfoCache.getUserInfoBean().getMemberType();
        discountMoney = UserInfoCache.getUserInfoBean().getDiscountMoney();
        buyNum = UserInfoCache.getUserInfoBean().getBuyNum();
        mBinding.tvBuyMemberMoney.setText(String.format("%s/年", buyMemberMoney));
        if (memberType == 1) {
            mBinding.layoutBuyMember.setVisibility(View.GONE);
            mBinding.tvDiscountType.setText("会员专享折扣");
            mBinding.tvCanDiscountMoney.setText("-¥" + ArithUtils.df(goodsRetailPrice - goodsPrice));
        } else {
            //显示会员加入条件
            mBinding.layoutBuyMember.setVisibility(View.VISIBLE);
            // Same test as in totalMoney; all three labels show the same per-unit difference,
            // goodsRetailPrice minus goodsPrice.
            if (discountMoney < 9.9 && buyNum < 2) {
                mBinding.tvDiscountType.setText("新人专享会员优惠");
                mBinding.tvCanDiscountMoney.setText("-¥" + ArithUtils.df(goodsRetailPrice - goodsPrice));
            } else {
                mBinding.tvDiscountType.setText("加入会员每份立减");
                mBinding.tvCanDiscountMoney.setText("-¥" + ArithUtils.df(goodsRetailPrice - goodsPrice));

            }

        }
        // Restores the checkbox from the presenter; setChecked calls the listener, and so
        // totalMoney, only when the state changes, so totalMoney is also called directly.
        mBinding.cbAgree.setChecked(presenter.hasCheck());
        totalMoney();


    }


    /**
     * Example: retail 20, goodsPrice 15, quantity 2, a new non-member who ticked the box: subtotal
     * 30, payMoney 9.9 + 30 = 39.9, saved 10. Unticked and not new: subtotal 40, payMoney 40,
     * saved 0.
     */
    private void totalMoney() {
        double buyTotalMoney = 0;
        double canDelMoney = 0;
        // Members always pay goodsPrice and never the fee.
        if (memberType == 1) {
            buyTotalMoney = goodsPrice * productNum;
            payMoney = buyTotalMoney;
            canDelMoney = (goodsRetailPrice - goodsPrice) * productNum;
        } else {
            // New users (discountMoney below 9.9 and fewer than 2 purchases) get goodsPrice either
            // way; ticking only adds the fee.
            if (discountMoney < 9.9 && buyNum < 2) {
                if (mBinding.cbAgree.isChecked()) {
                    buyTotalMoney = goodsPrice * productNum;
                    payMoney = buyMemberMoney + buyTotalMoney;
                    canDelMoney = (goodsRetailPrice - goodsPrice) * productNum;
                } else {
                    buyTotalMoney = goodsPrice * productNum;
                    payMoney = buyTotalMoney;
                    canDelMoney = (goodsRetailPrice - goodsPrice) * productNum;
                }
            } else {
                // Other non-members get goodsPrice only when they tick the box and pay the fee.
                if (mBinding.cbAgree.isChecked()) {
                    buyTotalMoney = goodsPrice * productNum;
                    payMoney = buyMemberMoney + buyTotalMoney;
                    canDelMoney = (goodsRetailPrice - goodsPrice) * productNum;
                } else {
                    // 未勾选开通会员时按原价计算，无优惠
                    buyTotalMoney = goodsRetailPrice * productNum;
                    payMoney = buyTotalMoney;
                    canDelMoney = 0;
                }

            }

        }
        settTotalMoneyView(buyTotalMoney);
        setPayMoneyView(payMoney);
        // The savings label is hidden when the saving is exactly 0, as in the unticked non-new
        // branch; its text is still updated.
        if (canDelMoney == 0) {
            mBinding.tvDiscountMoney.setVisibility(View.GONE);
        } else {
            mBinding.tvDiscountMoney.setVisibility(View.VISIBLE);
        }
        mBinding.tvDiscountMoney.setText(String.format("已省%s", ArithUtils.df(canDelMoney)));
    }


    private void setAddress(AddressListRespsonseBean.ResultsBean.ListBean item) {
        this.item = item;
        // A small red badge reading "默认" is drawn in front of the address text.
        IconTextSpan iconTextSpan = new IconTextSpan(getActivityContext(), "默认")
                .setTextSize(10)
                .setRadius(1)
                .setTextColorResId(R.color.color_white_FFFFFF)
                .setbgColorResId(R.color.color_red_F43142)
                .setRightMarginDpValue(4)
                .setPaddingWidth(2);
        mBinding.tvUserAddress.setText(new SpanUtils().append("默认").setSpans(iconTextSpan)
                .append("" + item.getUserAddress()).create());
        mBinding.tvUserAddressDetail.setText("" + item.getUserAddressDetail());
        // Receiver name, an 8dp gap, then the phone passed through RegexUtil.phoneNoHide.
        mBinding.tvUserName.setText(new SpanUtils().append(item.getReceiverName()).appendSpace(ConvertUtils.dp2px(8))
                .append(RegexUtil.phoneNoHide(item.getPhone())).create());
        // The presenter is given the same address after the views are filled.
        presenter.setAddressData(item);
    }


    @Override
    public void getPayOrder(WxBean bean) {
        // No result returns here; this screen only reacts to a PayEvent posted on EventBus.
        new WxPay(this, 1).pay(bean);
    }

    @Override
    public void getAddress(AddressListRespsonseBean.ResultsBean.ListBean bean) {

        // Null means there is no address yet: the add row is shown and item stays null, so the
        // next button blocks postFlag 20 products.
        if (bean == null) {
            mBinding.rlAddressAdd.setVisibility(View.VISIBLE);
            mBinding.rlAddressInfo.setVisibility(View.GONE);
        } else {
            mBinding.rlAddressAdd.setVisibility(View.GONE);
            mBinding.rlAddressInfo.setVisibility(View.VISIBLE);
            setAddress(bean);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent messageEvent) {
        // Type 1 closes this screen and opens the order list at position 3 for postFlag 10 or
        // position 1 for postFlag 20; other flags only finish.
        if (messageEvent.getType() == 1) {
            finish();
            if (bean.getPostFlag() == 10) {
                ARouter.getInstance().build("/order/list/path").withInt("position", 3).navigation();
            } else if (bean.getPostFlag() == 20) {
                ARouter.getInstance().build("/order/list/path").withInt("position", 1).navigation();
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setViewData; without it the bus would keep delivering
        // events to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both address screens; a cancelled result or another request code is ignored.
        if (resultCode == RESULT_OK && requestCode == 200) {
            // 选择地址返回后刷新页面
            AddressListRespsonseBean.ResultsBean.ListBean listBean =
                    (AddressListRespsonseBean.ResultsBean.ListBean) data
                            .getSerializableExtra("bean");
            // A result without a "bean" extra leaves the current address and rows unchanged.
            if (listBean == null) {
                return;
            }
            setAddress(listBean);
            mBinding.rlAddressAdd.setVisibility(View.GONE);
            mBinding.rlAddressInfo.setVisibility(View.VISIBLE);
        }

    }
}
