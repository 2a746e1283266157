package com.calvonex.app.bean.home;

/**
 * 地址列表（GetAddressListRequest）的一项；没有调用者读取其中的字段
 */
public class ProvinceItem {
}
