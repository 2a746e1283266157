/*
 * Static accessors over AppShareUtil that persist login identity and app flags under the keys in
 * ArtCommonConstants. Strings read back as empty and booleans as false when nothing was saved, and
 * the user bean is kept as a JSON string through JsonCommonUtil. Presenters read the id and openId
 * here to fill request bodies, and HomePresenter writes the fetched profile back. clearUserInfo
 * removes only the identity entries.
 */
package com.calvonex.app.baokuan.cache;

import android.text.TextUtils;

import com.calvonex.app.baokuan.model.user.UserBean;
import com.calvonex.app.baokuan.utils.AppShareUtil;
import com.calvonex.app.baokuan.utils.JsonCommonUtil;

public class UserInfoCache {

    private static final String TAG = UserInfoCache.class.getSimpleName();

    /**
     * 方法描述：获取用户id
     */
    public static String getUserId() {
        return AppShareUtil.getInstance().readString(ArtCommonConstants.userId, "");
    }


    /**
     * 方法描述：获取用户openId
     */
    public static String getUserOpenId() {
        return AppShareUtil.getInstance().readString(ArtCommonConstants.openId, "");
    }

    public static boolean hasLogin() {
        // Login is judged only by a non-empty stored user id. TextUtils.isEmpty treats null and ""
        // alike, and neither the openId nor the user bean plays any part.
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * 方法描述：获取用户基本信息
     */
    public static UserBean getUserInfoBean() {
        String result = AppShareUtil.getInstance().readString(ArtCommonConstants.userBean, "");
        UserBean infoResultBean;
        // When nothing is stored the caller gets a fresh UserBean rather than null; otherwise the
        // stored JSON is parsed into one.
        if (!TextUtils.isEmpty(result)) {
            infoResultBean = JsonCommonUtil.fromJson(result, UserBean.class);
        } else {
            infoResultBean = new UserBean();
        }
        return infoResultBean;
    }

    /**
     * 方法描述：保存用户基本信息
     */
    public static void saveUserInfo(UserBean userBean) {
        AppShareUtil.getInstance().saveData(ArtCommonConstants.userBean, JsonCommonUtil.toJson(userBean));
    }

    /**
     * 方法描述：保存用户id
     */
    public static void saveUserId(String userId) {
        AppShareUtil.getInstance().saveData(ArtCommonConstants.userId, userId);
    }

    /**
     * 方法描述：保存用户openId
     */
    public static void saveUserOpenId(String openId) {
        AppShareUtil.getInstance().saveData(ArtCommonConstants.openId, openId);
    }


    /**
     * 方法描述：是否阅读隐私政策
     */
    public static boolean hasReadRuleState() {
        return AppShareUtil.getInstance().readBoolean(ArtCommonConstants.hasReadUserPrivateAgreement, false);
    }


    /**
     * 方法描述：设置隐私协议阅读状态
     */
    public static void setReadRuleState(boolean isReadUserPrivateAgreement) {
        AppShareUtil.getInstance().saveData(ArtCommonConstants.hasReadUserPrivateAgreement, isReadUserPrivateAgreement);
    }


    /**
     * 方法描述：是否第一次进入
     */
    public static boolean isFirstIn() {
        return AppShareUtil.getInstance().readBoolean(ArtCommonConstants.isFirstIn, false);
    }


    /**
     * 方法描述：设置第一次进入
     */
    public static void setISFirstIn(boolean isFirstIn) {
        AppShareUtil.getInstance().saveData(ArtCommonConstants.isFirstIn, isFirstIn);
    }


    public static void clearUserInfo() {
        //清空用户相关的信息
        AppShareUtil.getInstance().remove(ArtCommonConstants.userBean);
        // The privacy-agreement and first-entry flags are kept. After a clear, only the identity
        // getters and hasLogin see a change.
        AppShareUtil.getInstance().remove(ArtCommonConstants.userId);
        AppShareUtil.getInstance().remove(ArtCommonConstants.openId);
    }
}
