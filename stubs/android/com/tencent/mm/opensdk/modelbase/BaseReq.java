/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of a request the app sends
 * to WeChat through IWXAPI.sendReq. Written from this app's callers.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
