/*
 * Result type whose payload stays an untyped fastjson object and is converted to a given class
 * only when a caller asks for it.
 */
package com.calvonex.app.http.base.dyna;

import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.http.base.CommonResult;

/**
 * 通用结果：data 为返回体的 "data" 对象，返回体没有 "data" 时为整个返回体
 */
public class DynaCommonResult extends CommonResult {
    public JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public <T> T getData(Class<T> clazz) {
        // Returns null without converting when no data object was set.
        return data == null ? null : data.toJavaObject(clazz);
    }
}
