/*
 * Stand-in for the third-party sign-in helper com.pyn.open.factory.OpenBuilder (WeChat, QQ and
 * Weibo login). There are no WeChat/QQ/Weibo clients here: each login completes, posted on the
 * main looper, with the profile read from the settings (JVM system properties)
 * stub.profile.openid ("wx-openid-1"), stub.profile.nickname ("微信用户"), stub.profile.avatar ("")
 * and stub.profile.gender ("1"); the WeChat login fails when stub.wechat.installed is "false".
 * The tokens are made locally. Written from this app's callers (ui/login/LoginActivity).
 */
package com.pyn.open.factory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Each login posts its outcome to the main looper, so the caller's listeners run only after
 * login() returns; the Tencent and SsoHandler it returns play no part in that outcome.
 */
public class OpenBuilder {

    /** Told whether the login request could be started. */
    public interface Callback {
        void onSuccess();

        void onFailed();
    }

    /** Lifetime of a locally made access token, in seconds. */
    private static final long EXPIRES_IN = 7200L;

    private final Activity activity;

    private OpenBuilder(Activity activity) {
        this.activity = activity;
    }

    public static OpenBuilder with(Activity activity) {
        return new OpenBuilder(activity);
    }

    /**
     * The appId is ignored and nothing is registered with WeChat; login reports only onSuccess or
     * onFailed, with no profile.
     */
    public WechatLogin useWechat(String appId) {
        return new WechatLogin();
    }

    public TencentLogin useTencent(String appId) {
        return new TencentLogin(appId);
    }

    /**
     * The appKey is ignored, unlike the library, which uses it to identify the app to Weibo.
     */
    public WeiboLogin useWeibo(String appKey) {
        return new WeiboLogin();
    }

    private static String openid() {
        return System.getProperty("stub.profile.openid", "wx-openid-1");
    }

    public class WechatLogin {
        public void login(final Callback callback) {
            final boolean installed = Boolean.parseBoolean(System.getProperty("stub.wechat.installed", "true"));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (installed) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed();
                    }
                }
            });
        }
    }

    public class TencentLogin {
        private final String appId;

        TencentLogin(String appId) {
            this.appId = appId;
        }

        public Tencent login(final IUiListener listener, final Callback callback) {
            Tencent tencent = new Tencent(appId, activity);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                    JSONObject response = new JSONObject();
                    try {
                        response.put("openid", openid());
                        response.put("access_token", UUID.randomUUID().toString());
                        response.put("expires_in", EXPIRES_IN);
                        response.put("nickname", System.getProperty("stub.profile.nickname", "微信用户"));
                        response.put("avatar", System.getProperty("stub.profile.avatar", ""));
                        response.put("gender", System.getProperty("stub.profile.gender", "1"));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onComplete(response);
                }
            });
            return tencent;
        }
    }

    public class WeiboLogin {
        public SsoHandler login(final WeiboAuthListener listener) {
            SsoHandler handler = new SsoHandler(activity);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Bundle values = new Bundle();
                    values.putString("uid", openid());
                    values.putString("access_token", UUID.randomUUID().toString());
                    values.putString("refresh_token", UUID.randomUUID().toString());
                    values.putString("expires_in", String.valueOf(EXPIRES_IN));
                    values.putString("userName", System.getProperty("stub.profile.nickname", "微信用户"));
                    listener.onComplete(values);
                }
            });
            return handler;
        }
    }
}
