/*
 * Request whose result keeps the response payload as a raw JSON object. It supplies the
 * BasicRequest hooks for creating the result object and for filling its data.
 */
package com.calvonex.app.http.base.dyna;

import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.access.base.BasicRequest;
import com.calvonex.app.http.base.IReturnCallback;

/**
 * 通用请求：结果为 DynaCommonResult
 */
public class DynaRequest extends BasicRequest<DynaCommonResult> {

    public DynaRequest(IReturnCallback<DynaCommonResult> callback) {
        super(callback);
    }

    @Override
    protected DynaCommonResult getResultObj() {
        // Each call returns a new result object, so results from separate responses never share
        // state.
        return new DynaCommonResult();
    }

    /**
     * data 取返回体的 "data" 对象（不是对象时为 null）；返回体没有 "data" 时取整个返回体
     */
    @Override
    protected void parseData(DynaCommonResult t, JSONObject jsonData) {
        if (jsonData.containsKey("data")) {
            Object data = jsonData.get("data");
            // A data value that is an array, string or number yields null, the same as an explicit
            // null.
            t.data = data instanceof JSONObject ? (JSONObject) data : null;
        } else {
            // Without a data key, the whole response body becomes data.
            t.data = jsonData;
        }
    }
}
