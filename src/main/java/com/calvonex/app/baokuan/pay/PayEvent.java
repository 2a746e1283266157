package com.calvonex.app.baokuan.pay;

/**
 * Posted on EventBus when WeChat reports a payment made; type is the one given to WxPay.
 */
public class PayEvent {

    private int type;

    public PayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
