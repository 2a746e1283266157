/*
 * Thin wrapper over one private SharedPreferences file, with typed string and boolean getters and
 * setters and the stored community JSON under a fixed key.
 */
package com.calvonex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvonex.app.common.GlobalConstants;

/**
 * 用户设置，保存在 GlobalConstants.PREFS_NAME 文件中
 */
public class PreferencesUtil {

    private static final String COMMUNITY_KEY = "community";

    private final SharedPreferences preferences;

    public PreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(GlobalConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setSettingParam(String key, String value) {
        // apply writes to disk in the background; reads through these preferences see the new
        // value at once.
        preferences.edit().putString(key, value).apply();
    }

    public void setSettingParam(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getSettingParam(String key, String defValue) {
        // A key stored as a boolean can't be read through the string getter; it throws
        // ClassCastException.
        return preferences.getString(key, defValue);
    }

    public boolean getSettingParam(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 当前小区（CommunityBean.CommunityInfo 的 JSON），没有时为 null
     */
    public String getCommunity() {
        // Returns null when nothing has been stored.
        return preferences.getString(COMMUNITY_KEY, null);
    }

    public void setCommunity(String communityJson) {
        // Passing null removes the key, after which getCommunity returns null.
        preferences.edit().putString(COMMUNITY_KEY, communityJson).apply();
    }
}
