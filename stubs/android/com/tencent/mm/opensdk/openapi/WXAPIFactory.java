/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): makes the IWXAPI. There is no WeChat
 * here, so this plays WeChat's part too: a PayReq is answered UNPAID (a pay response, type 5, with
 * errCode -1), delivered the way WeChat does it, by starting the app's
 * <packageName>.wxapi.WXPayEntryActivity with an Intent that carries the response; handleIntent
 * reads it back. Settings (JVM system properties): stub.wechat.installed ("true" by default).
 * Written from this app's callers.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** Only tests set this: true makes a PayReq come back paid (errCode 0). */
    public static volatile boolean paidForTests = false;

    private static final String EXTRA_TYPE = "stub_wxapi_resp_type";
    private static final String EXTRA_ERR_CODE = "stub_wxapi_resp_errcode";
    private static final String EXTRA_ERR_STR = "stub_wxapi_resp_errstr";
    private static final String EXTRA_PREPAY_ID = "stub_wxapi_resp_prepayid";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubApi(context, appId);
    }

    private static final class StubApi implements IWXAPI {
        private final Context context;

        StubApi(Context context, String appId) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return Boolean.parseBoolean(System.getProperty("stub.wechat.installed", "true"));
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled() || !(req instanceof PayReq)) {
                return false;
            }
            PayReq payReq = (PayReq) req;
            boolean paid = paidForTests;
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(EXTRA_TYPE, PayResp.TYPE);
            intent.putExtra(EXTRA_ERR_CODE, paid ? 0 : -1);
            intent.putExtra(EXTRA_ERR_STR, paid ? "" : "WeChat stand-in: not paid");
            intent.putExtra(EXTRA_PREPAY_ID, payReq.prepayId);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            if (intent.getIntExtra(EXTRA_TYPE, 0) != PayResp.TYPE) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
