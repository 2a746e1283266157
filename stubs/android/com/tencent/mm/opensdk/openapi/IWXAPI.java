/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the app's handle on WeChat, made by
 * WXAPIFactory.createWXAPI. Written from this app's callers.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a request to WeChat; false if WeChat cannot take it. */
    boolean sendReq(BaseReq req);

    /** Reads a WeChat response from the Intent and hands it to the handler; false if there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
