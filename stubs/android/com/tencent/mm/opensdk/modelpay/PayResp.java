/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the answer to a PayReq, delivered to
 * the app's <packageName>.wxapi.WXPayEntryActivity. Written from this app's callers.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    /** Command type of a pay response (COMMAND_PAY_BY_WX). */
    public static final int TYPE = 5;

    /** The prepayId of the request this answers. */
    public String prepayId;

    @Override
    public int getType() {
        return TYPE;
    }
}
