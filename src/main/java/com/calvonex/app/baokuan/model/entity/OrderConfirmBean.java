/*
 * Request body that Gson writes to confirm receipt of an order: the order id plus the user's id
 * and openId, each set through a setter.
 */
package com.calvonex.app.baokuan.model.entity;

/**
 * Request body of the receipt confirmation (app/wxpay/userMemberPay).
 */
public class OrderConfirmBean {

    /**
     * Fields left null are dropped from the JSON by Gson's defaults.
     */
    private String id;
    private String userId;
    private String openId;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
