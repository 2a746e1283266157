/*
 * Callbacks through which the payment classes report success, failure or cancellation.
 */
package com.calvonex.app.open.pay;

/**
 * @Description: 支付回调
 */
public interface OnPayListener {

    void payOk();

    void payError();

    void payCancel();
}
