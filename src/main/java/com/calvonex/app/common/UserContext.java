/*
 * Keeps the logged-in user's session in static fields: the profile bean, UID, login token, IM
 * credentials, push token and flags, plus the app Context and a TelephonyManager for device data.
 * initContext must run before any device getter, since those getters read the TelephonyManager it
 * fetches. Login state is judged by the token alone, and clearLogin wipes the token both in memory
 * and in preferences.
 */
package com.calvonex.app.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.utils.BeanUtils;
import com.calvonex.app.utils.PreferencesUtil;

import java.io.Serializable;

public class UserContext implements Serializable {
    private static final long serialVersionUID = 1L;

    public static UserInfoBean  userInfoBean; //用户信息
    public static Context context;

    /**
     * Set only by initContext. The device getters dereference it, so calling them earlier throws
     * NullPointerException.
     */
    private static TelephonyManager telephoyManager; //获取设备信息

    public static String UID ; //与服务器约定的UID
    /**
     * Independent of the static UserInfoBean.token; setting one leaves the other unchanged.
     */
    public static String token;
    public static String imAccid; //云信IM
    public static String imToken; //云信IM
    public static String deviceToken; //设备TOKEN 用于推送
    public static int certification;//认证1.未认证 2.已认证
    public static int isRegister;//是否有注册权限 1.没有 2.有的
    public UserContext() {

    }

    public static void initContext(Context context) {
        UserContext.context = context;
        // The null check fetches the service once; later calls replace the stored Context but keep
        // the first TelephonyManager.
        if (telephoyManager == null) {
            telephoyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    public static boolean isLogined(){
        // Only the token is consulted; UID, certification and userInfoBean play no part.
        return !BeanUtils.isEmpty(token);
    }
    public static void clearLogin(Context mContext){
        // Certification drops to 0, which is neither of the 1 and 2 codes. The token saved under
        // TOKEN_KEY is overwritten with an empty string, as is the in-memory token. userInfoBean,
        // the IM values, deviceToken and isRegister keep their values.
        UserContext.setCertification(0);
        UserContext.setToken("");
        UserContext.setUID("");
        PreferencesUtil preferencesUtil = new PreferencesUtil(mContext);
        preferencesUtil.setSettingParam(GlobalConstants.TOKEN_KEY, "");
    }


    public static String getDeviceId() {
        return telephoyManager.getDeviceId();
    }

    public static String getSimSerial() {
        return telephoyManager.getSimSerialNumber();
    }

    public static String getPhoneNumber() {
        return telephoyManager.getLine1Number();
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserContext.token = token;
    }

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        UserContext.userInfoBean = userInfoBean;
    }
    public static String getUID() {
        return UID;
    }

    public static void setUID(String UID) {
        UserContext.UID = UID;
    }

    public static int getCertification() {
        return certification;
    }

    public static void setCertification(int certification) {
        UserContext.certification = certification;
    }

    public static int getIsRegister() {
        return isRegister;
    }

    public static void setIsRegister(int isRegister) {
        UserContext.isRegister = isRegister;
    }

    public static String getImAccid() {
        return imAccid;
    }

    public static void setImAccid(String imAccid) {
        UserContext.imAccid = imAccid;
    }

    public static String getImToken() {
        return imToken;
    }

    public static void setImToken(String imToken) {
        UserContext.imToken = imToken;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static void setDeviceToken(String deviceToken) {
        UserContext.deviceToken = deviceToken;
    }

    public UserContext getUserContext() {
        // Every field is static, so this instance carries no state of its own, and serializing it
        // writes no field values.
        return this;
    }
}
