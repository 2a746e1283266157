/*
 * Parses an address-list reply. The request creates an empty GetAddressListResult and fills its
 * list from the reply's data field with fastjson.
 */
package com.calvonex.app.access.user.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.access.base.BasicRequest;
import com.calvonex.app.bean.home.ProvinceItem;
import com.calvonex.app.http.base.IReturnCallback;

public class GetAddressListRequest extends BasicRequest<GetAddressListResult> {

    public GetAddressListRequest(IReturnCallback<GetAddressListResult> callback) {
        super(callback);
    }

    @Override
    protected GetAddressListResult getResultObj() {
        return new GetAddressListResult();
    }

    @Override
    protected void parseData(GetAddressListResult t, JSONObject jsonData) {
        String data = jsonData.getString("data");
        // A missing or empty data string leaves datas null instead of an empty list, so readers of
        // the result must check for null.
        if (!TextUtils.isEmpty(data))
            t.datas = JSON.parseArray(data, ProvinceItem.class);
    }
}
