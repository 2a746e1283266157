/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): the base of a request sent with
 * IWXAPI.sendReq. Written from this app's callers.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
