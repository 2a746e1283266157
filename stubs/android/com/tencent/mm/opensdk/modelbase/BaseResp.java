/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of a response WeChat hands
 * back to the app's entry activity (read there with IWXAPI.handleIntent). Written from this app's
 * callers (wxapi/WXPayEntryActivity: getType(), errCode).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** 0 = done, -1 = failed, -2 = cancelled by the user. */
    public int errCode;
    public String errStr;

    /** The command this response answers; 5 is a pay response. */
    public abstract int getType();
}
