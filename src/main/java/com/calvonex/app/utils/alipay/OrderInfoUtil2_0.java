/*
 * Builds the parameter map for an Alipay app-pay request and turns it into two strings.
 * buildOrderParam gives a URL-encoded query in map iteration order, and getSign gives a sign= part
 * computed over the same pairs, sorted and unencoded. The same map should feed both calls, so the
 * signed content matches the values sent. The timestamp is taken when the map is built, so
 * rebuilding the map changes what is signed.
 */
package com.calvonex.app.utils.alipay;

import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.bean.home.OrderPayBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 app 支付的订单参数：组装、编码、签名
 */
public class OrderInfoUtil2_0 {

    private static final String TAG = "OrderInfoUtil2_0";
    private static final String CHARSET = "utf-8";

    /**
     * 订单参数（未编码）
     */
    public static Map<String, String> buildOrderParamMap(String appId, OrderPayBean payBean) {
        // Passing true keeps insertion order in the fastjson object, so biz_content serialises its
        // fields in the order they are put below.
        JSONObject biz = new JSONObject(true);
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", payBean.getTotalAmount());
        biz.put("subject", payBean.getSubject());
        biz.put("body", payBean.getBody());
        biz.put("out_trade_no", payBean.getOutTradeNo());

        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("biz_content", biz.toJSONString());
        params.put("charset", CHARSET);
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // The format has no zone, so the time is written in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * key=value&... ，value 做 URL 编码
     */
    public static String buildOrderParam(Map<String, String> map) {
        // Keys are not sorted here, so the order follows HashMap iteration. Only the signed
        // content in getSign depends on a fixed order.
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                sb.append('&');
            }
            // A null value is sent as an empty string, because encode maps null to "".
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * 按 key 排序后的 key=value&... 用私钥签名（rsa2 为 SHA256withRSA，否则 SHA1withRSA），
     * 返回 "sign=" 加 URL 编码后的签名；私钥无效时签名为空
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting gives app_id, biz_content, charset, method, sign_type, timestamp, version for
        // the map from buildOrderParamMap, so sign_type is part of the signed text.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                content.append('&');
            }
            content.append(keys.get(i)).append('=').append(map.get(keys.get(i)));
        }
        String sign = "";
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes(CHARSET));
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(TAG, "sign failed", e);
        }
        return "sign=" + encode(sign);
    }

    /**
     * URLEncoder form-encodes in UTF-8, so a space becomes '+' and '&' becomes %26.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
