package com.calvonex.app.baokuan.model.entity;

import com.calvonex.app.baokuan.pay.WxBean;

/**
 * Reply of app/wxpay/v2/miniPay: the WeChat pay parameters.
 */
public class OrderPayResponseBean {

    private WxBean results;

    public WxBean getResults() {
        return results;
    }
}
