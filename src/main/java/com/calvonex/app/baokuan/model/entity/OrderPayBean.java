/*
 * Request body that Gson writes when placing an order and asking for its WeChat prepay. It carries
 * the payer, the goods and quantity, the delivery contact and address, the total and the pay type.
 * Every field is set only through a setter; the reply is read as OrderPayResponseBean.
 */
package com.calvonex.app.baokuan.model.entity;

/**
 * Request body of app/wxpay/v2/miniPay, which makes the order and its WeChat prepay.
 */
public class OrderPayBean {

    private String openId;
    private String userId;
    private String goodsId;
    /**
     * goodsNum and concatMemberFee are ints, so an unset one is sent as 0, not left out.
     */
    private int goodsNum;
    private String orderType;
    private String phone;
    private String userAddress;
    private String userDetailAddress;
    private String userName;
    /**
     * Written as a JSON number, e.g. 19.9, not the two-decimal text "19.90" that ArithUtils.df
     * would give.
     */
    private double totalPrice;
    private String payType;
    private int concatMemberFee;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserDetailAddress(String userDetailAddress) {
        this.userDetailAddress = userDetailAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setConcatMemberFee(int concatMemberFee) {
        this.concatMemberFee = concatMemberFee;
    }
}
