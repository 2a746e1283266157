/*
 * Gson model of the user, read as received. Only the display fields have getters; id and openId
 * are filled by Gson but have no getter in this class.
 */
package com.calvonex.app.baokuan.model.user;

/**
 * The signed-in user as app/user/queryUserInfo returns it; cached as JSON by UserInfoCache.
 */
public class UserBean {

    private String id;
    private String openId;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * 1 = member.
     */
    private int memberType;
    /**
     * A double amount; ArithUtils.df shows e.g. 3.5 as "3.50".
     */
    private double discountMoney;
    private int buyNum;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getMemberType() {
        return memberType;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public int getBuyNum() {
        return buyNum;
    }
}
