/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): receives what IWXAPI.handleIntent reads
 * from the Intent WeChat started the entry activity with. Written from this app's callers.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
