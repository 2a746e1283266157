/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): there is no Alipay here, so every
 * payment comes back UNPAID (resultStatus "4000", not "9000"). Only tests may switch it to paid.
 * Written from this app's callers (open/pay/AliPayApplocation).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Only tests set this: true makes every payment come back paid (resultStatus "9000"). */
    public static volatile boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean paid = paidForTests;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "Alipay stand-in: not paid");
        return result;
    }

    /** Old API: the same answer as one string "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = payV2(orderInfo, showPayLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo")
                + "};result={" + result.get("result") + "}";
    }
}
