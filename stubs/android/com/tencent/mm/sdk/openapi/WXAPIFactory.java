/*
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): makes the IWXAPI. There is no WeChat
 * here, so this plays WeChat's part too: a PayReq is answered UNPAID (errCode -1), delivered the
 * way WeChat does it, by starting the app's <packageName>.wxapi.WXPayEntryActivity with an Intent
 * that carries the answer; handleIntent reads it back.
 * Written from this app's callers (open/pay/WechatPayApplocation, wxapi/WXPayEntryActivity).
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    /** Only tests set this: true makes a PayReq come back paid (errCode 0). */
    public static volatile boolean paidForTests = false;

    private static final String EXTRA_ERR_CODE = "stub_wxapi_legacy_errcode";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String packageName = context.getPackageName();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra(EXTRA_ERR_CODE, paidForTests ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                };
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = resp.errCode == BaseResp.ErrCode.ERR_OK ? "" : "WeChat stand-in: not paid";
                handler.onResp(resp);
                return true;
            }
        };
    }
}
