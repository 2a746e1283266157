/*
 * Holds the ProvinceItem list parsed by GetAddressListRequest; datas stays null when the reply had
 * no data.
 */
package com.calvonex.app.access.user.data;

import com.calvonex.app.bean.home.ProvinceItem;
import com.calvonex.app.http.base.CommonResult;

import java.util.List;

public class GetAddressListResult extends CommonResult {
    public List<ProvinceItem> datas;

}
