/*
 * Wraps the map returned by the pay call, copying its resultStatus and result entries. A null map
 * leaves both fields null.
 */
package com.calvonex.app.utils.alipay;

import java.util.Map;

/**
 * PayTask.payV2 的返回：resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
