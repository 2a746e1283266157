/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): the app's handle on WeChat.
 * Written from this app's callers (open/pay/WechatPayApplocation).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
