/*
 * Carries the values one payment order needs: the app id, the merchant key text, the order number,
 * the amount, a subject and a body. It only stores them; nothing here signs, formats or checks any
 * value.
 */
package com.calvonex.app.bean.home;

/**
 * 支付宝支付订单：appid、商户私钥（PKCS8，Base64）和订单内容
 */
public class OrderPayBean {
    private String appid;
    private String privateKey;
    /**
     * 商户订单号
     */
    private String outTradeNo;
    /**
     * 金额（元）
     */
    private String totalAmount;
    private String subject;
    private String body;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * Kept as text rather than a number, so no rounding happens here and the caller decides the
     * decimal format.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
