/*
 * Holds the string keys under which UserInfoCache reads and writes the user id, openId, user bean
 * and app flags in AppShareUtil storage.
 */
package com.calvonex.app.baokuan.cache;

public interface ArtCommonConstants {

    //用户id
    String userId = "userId";
    //是否阅读用户协议和隐私政策
    String hasReadUserPrivateAgreement = "hasReadUserPrivateAgreement";
    //wxappid
    String wxappid = "wxappid";
    //用户openId
    String openId = "openId";
    //第一次进入
    String isFirstIn = "isFirstIn";
    //支付方式
    String payType = "payType";
    //用户信息
    String userBean = "userBean";


}
