/*
 * Gson target of the user-info reply; results holds the UserBean and is null when the reply
 * carries none.
 */
package com.calvonex.app.baokuan.model.entity;

import com.calvonex.app.baokuan.model.user.UserBean;

/**
 * Reply of app/user/queryUserInfo.
 */
public class QueryUserInfoResponseBean {

    private UserBean results;

    public UserBean getResults() {
        return results;
    }
}
