/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): makes the IWXAPI. There is no WeChat
 * here and the app gives this SDK no response handler (it never calls handleIntent), so a pay
 * request is taken (sendReq returns true) and never paid: no answer comes back.
 * Written from this app's callers (open/pay/WechatPayApplocation).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return true;
            }
        };
    }
}
