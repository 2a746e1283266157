/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): the app's handle on WeChat.
 * Written from this app's callers (open/pay/WechatPayApplocation, wxapi/WXPayEntryActivity).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
