/*
 * Checks the WeChat pay helper from a missing client to the handling of its answer. Without a
 * com.tencent.mm package the helper only shows a toast; once that package is registered with the
 * shadow package manager, pay records the app id and sends the request, and WeChat's unpaid answer
 * comes back through WXPayEntryActivity to payError. Calling onResp directly afterwards shows that
 * the cancel and ok codes reach payCancel and payOk. Each callback appends a word and a semicolon,
 * so the whole sequence is compared as one string.
 */
package com.calvonex.app.open.pay;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat helper needs WeChat installed, sends the pay request to the SDK, and WeChat's
 * answer takes the listener's paths (unpaid -> failure).
 */
public class WechatPayApplocationTest extends AppTestBase {

    private final StringBuilder calls = new StringBuilder();
    private final OnPayListener listener = new OnPayListener() {
        @Override
        public void payOk() {
            calls.append("ok;");
        }

        @Override
        public void payError() {
            calls.append("error;");
        }

        @Override
        public void payCancel() {
            calls.append("cancel;");
        }
    };

    private static BaseResp answer(int errCode) {
        // An empty anonymous subclass is enough to carry the two fields onResp reads, errCode and
        // errStr.
        BaseResp resp = new BaseResp() {
        };
        resp.errCode = errCode;
        resp.errStr = "";
        return resp;
    }

    private void pay(Activity activity) {
        WechatPayApplocation.pay(activity, listener, "wx0000stubappid", "SIGN", "1900000109",
                "Sign=WXPay", "nonce", "1700000000", "wx-prepay-1");
    }

    @Test
    public void unpaidAnswerReachesPayError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pay(activity);
        // No WeChat package is installed yet, so pay stops at the client check with this toast and
        // calls stays empty.
        assertEquals(activity.getString(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package name is what makes the helper treat WeChat as installed on the
        // second try.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        pay(activity);
        // PAY_APP_ID is static and is set by pay from its app-id argument.
        assertEquals("wx0000stubappid", WechatPayApplocation.PAY_APP_ID);

        // WeChat's unpaid answer comes back through the app's entry activity.
        WXPayEntryActivity entry = next(WXPayEntryActivity.class);
        assertEquals("error;", calls.toString());
        // The entry activity hands the answer to payError and shows the failure toast itself.
        assertEquals(activity.getString(R.string.pay_result_error), ShadowToast.getTextOfLatestToast());
        // Once it has passed the answer on, the entry activity finishes.
        assertTrue(entry.isFinishing());
        WechatPayApplocation.onResp(answer(BaseResp.ErrCode.ERR_USER_CANCEL));
        WechatPayApplocation.onResp(answer(BaseResp.ErrCode.ERR_OK));
        // The new entries follow the earlier "error;" in call order, so each code reached its own
        // callback exactly once.
        assertEquals("error;cancel;ok;", calls.toString());
    }
}
