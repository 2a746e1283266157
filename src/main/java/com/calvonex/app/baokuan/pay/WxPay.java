/*
 * Turns a WxBean into the WeChat SDK's PayReq and sends it through an IWXAPI registered with the
 * bean's app id. The payment result does not come back to pay; it arrives later through WeChat.
 * For that reason pay only records the type and app id in AppShareUtil.
 */
package com.calvonex.app.baokuan.pay;

import android.app.Activity;

import com.calvonex.app.baokuan.cache.ArtCommonConstants;
import com.calvonex.app.baokuan.utils.AppShareUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends an order's WeChat pay request. The pay type and app id are saved first, because
 * WXPayEntryActivity reads them when WeChat answers.
 */
public class WxPay {

    private Activity activity;
    private int type;

    public WxPay(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void pay(WxBean bean) {
        // Saved before sendReq so the values are already stored when WeChat answers; a second pay
        // overwrites the first type.
        AppShareUtil.getInstance().saveData(ArtCommonConstants.payType, type);
        AppShareUtil.getInstance().saveData(ArtCommonConstants.wxappid, bean.getAppId());
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppId());
        api.registerApp(bean.getAppId());

        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.packageValue = bean.getPackageValue();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getSign();
        // sendReq only hands the request to WeChat, and its boolean return is ignored, so a failed
        // launch reports nothing here.
        api.sendReq(request);
    }
}
