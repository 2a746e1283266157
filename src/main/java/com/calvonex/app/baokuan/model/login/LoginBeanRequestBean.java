/*
 * Request body that Gson writes for sign-in, holding the WeChat avatar, nickname, gender and
 * openId. Each value is set through a setter, and null ones are left out of the JSON.
 */
package com.calvonex.app.baokuan.model.login;

/**
 * Request body of app/user/login.
 */
public class LoginBeanRequestBean {

    private String avatar;
    private String nickname;
    private String gender;
    private String openId;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
