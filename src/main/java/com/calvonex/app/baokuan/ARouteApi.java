/*
 * Collects the route path strings for the app's screens and one dialog provider as interface
 * constants, which are implicitly public, static and final. Each value starts with a slash and has
 * at least two segments, and most end in "/path".
 */
package com.calvonex.app.baokuan;

/**
 * FileName:    ARouteApi
 */

public interface ARouteApi {
    /**
     * 注册页面
     */
    String LOGIN_MAIN_PATH = "/login/main/path";


    /**
     * 首页
     */
    String MAIN_HOME_PATH = "/main/home/path";

    /**
     * 设置页面
     */
    String USER_SETTING_PATH = "/user/setting/path";

    /**
     * 地址列表页面
     */
    String address_list_path = "/address/list/path";

    /**
     * 地址编辑页面
     */
    String address_edit_path = "/address/edit/path";
    /**
     * 地址新增页面
     */
    String address_add_path = "/address/add/path";

    /**
     * 地址选择页面
     */
    String ADDRESS_SELECT_PATH = "/address/select/path";

    /**
     * 图片列表播放页面
     */
    String IMAGE_LOOK_PATH = "/image/look/path";

    /**
     * 订单详情页面
     */
    String ORDER_DETAILS_PATH = "/order/details/path";
    /**
     * 订单列表页面
     */
    String ORDER_LIST_PATH = "/order/list/path";

    /**
     * 订单评价页面
     */
    String ORDER_FEEDBACK_PATH = "/order/feedback/path";
    /**
     * 商品详情页面
     */
    String PRODUCT_DEATILS_PATH = "/product/deatils/path";

    /**
     * 商品确认页面
     */
    String ORDER_AFFIRM_PATH = "/order/affirm/path";


    /**
     * 弹框提供
     */
    String IMLP_DIALOG_PROVIDER = "/app/DialogProviderImpl";

    /**
     * Kept in the same slash-separated form as the other routes; changing the string changes the
     * key that every caller and target must agree on.
     */
    String WEBVIEW_HOME_PATH = "/webview/home/path";


}
