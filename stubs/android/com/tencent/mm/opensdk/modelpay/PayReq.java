/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a WeChat pay request, filled from the
 * server's prepay answer and sent with IWXAPI.sendReq. Written from this app's callers.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
