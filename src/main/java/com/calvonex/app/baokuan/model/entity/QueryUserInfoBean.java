/*
 * Request body that Gson writes to fetch the user, holding the openId and userId; a field left
 * null is omitted from the JSON.
 */
package com.calvonex.app.baokuan.model.entity;

/**
 * Request body of app/user/queryUserInfo.
 */
public class QueryUserInfoBean {

    private String openId;
    private String userId;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
