/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): a WeChat pay request.
 * Written from this app's callers (open/pay/WechatPayApplocation).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
