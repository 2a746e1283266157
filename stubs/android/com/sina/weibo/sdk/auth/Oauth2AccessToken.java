/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken): the access token a
 * Weibo sign-in hands back, read from its Bundle (uid, access_token, refresh_token, expires_in in
 * seconds). Written from this app's callers (ui/login/LoginActivity).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        if (bundle != null) {
            accessToken.uid = bundle.getString("uid", "");
            accessToken.token = bundle.getString("access_token", "");
            accessToken.refreshToken = bundle.getString("refresh_token", "");
            String expiresIn = bundle.getString("expires_in", "");
            if (expiresIn.length() > 0) {
                accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
            }
        }
        return accessToken;
    }

    public boolean isSessionValid() {
        return token.length() > 0 && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /** When the token runs out, in milliseconds since the epoch. */
    public long getExpiresTime() {
        return expiresTime;
    }
}
