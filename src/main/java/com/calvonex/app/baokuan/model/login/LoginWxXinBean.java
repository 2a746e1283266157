package com.calvonex.app.baokuan.model.login;

/**
 * The WeChat profile that the sign-in platform exports as JSON after authorising.
 */
public class LoginWxXinBean {

    private String openid;
    private String nickname;
    private String icon;
    private String gender;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getGender() {
        return gender;
    }
}
