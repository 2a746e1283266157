/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): a WeChat response with its error code
 * and text, and the error code constants (used as switch labels in open/pay/WechatPayApplocation).
 * Written from this app's callers.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
}
