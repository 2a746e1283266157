package com.calvonex.app.bean.home;

/**
 * 首页轮播图（/app/rotation/v2/list 的一项）；页面只解析，不读取其中的字段
 */
public class BannerBean {
}
