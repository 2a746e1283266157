/*
 * Sends a WeChat Pay request built from caller-supplied order fields, then turns the WeChat
 * response into a user message and an OnPayListener call. pay stores the context, listener and app
 * id in static fields, registers the app and sends a PayReq. onResp is called later with the
 * response and reads those stored fields, so pay must run before it.
 */
package com.calvonex.app.open.pay;

import android.content.Context;
import android.util.Log;

import com.calvonex.app.R;
import com.calvonex.app.utils.UIHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatPayApplocation {

    private static final String TAG = "WechatPayApplocation";

    /**
     * Public and static; it holds the app id from the last pay call that got past the install
     * check.
     */
    public static String PAY_APP_ID;  // APPID
    static Context mContext;
    private static OnPayListener payListener;

    public static void pay(Context context, OnPayListener onPayListener, String appId, String sign, String partnerid, String packageValue, String noncestr, String timestamp, String prepayId) {
        mContext = context;
        // If the WeChat package is not installed, a message is shown and the method returns before
        // the listener is stored, so any earlier listener stays in place.
        if (!UIHelper.checkApk(mContext, "com.tencent.mm")) {
            UIHelper.showMsg(mContext, R.string.wechat_client_inavailable);
            return;
        }
        payListener = onPayListener;
        PAY_APP_ID = appId;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        // 将该app注册到微信
        api.registerApp(appId);

        // Every request field is copied straight from the arguments; nothing is computed or signed
        // here.
        PayReq request = new PayReq();
        request.appId = appId;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.partnerId = partnerid;
        request.prepayId = prepayId;
        request.sign = sign;
        api.sendReq(request);
    }

    public static void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // ERR_OK maps to payOk, ERR_USER_CANCEL to payCancel, and ERR_AUTH_DENIED and ERR_COMM to
        // payError; any other code only shows errStr and calls no listener method.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                UIHelper.showMsg(mContext, R.string.pay_result_ok);
                if (payListener != null)
                    payListener.payOk();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UIHelper.showMsg(mContext, R.string.pay_result_cancel);
                if (payListener != null)
                    payListener.payCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // For a denied authorisation, the message shown is the SDK's own error text, not a
                // fixed string resource.
                UIHelper.showMsg(mContext, resp.errStr);
                if (payListener != null)
                    payListener.payError();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                UIHelper.showMsg(mContext, R.string.pay_result_error);
                if (payListener != null)
                    payListener.payError();
                break;
            default:
                UIHelper.showMsg(mContext, resp.errStr);
                break;
        }

    }


}
