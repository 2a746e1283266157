/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a sign-in platform. There is no real
 * platform client here: authorize() completes (posted on the main looper) with the profile read
 * from the settings (JVM system properties) stub.profile.openid ("wx-openid-1"),
 * stub.profile.nickname ("微信用户"), stub.profile.avatar (""), stub.profile.gender ("1").
 * Written from this app's callers (ui/login/LoginNewActivity).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    /** The action code of authorize(). */
    public static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    /** Whether the platform's own client app is on the device. */
    public abstract boolean isClientValid();

    public boolean isAuthValid() {
        return !db.isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> res = new HashMap<>();
                String openid = System.getProperty("stub.profile.openid", "wx-openid-1");
                res.put("openid", openid);
                res.put("userID", openid);
                res.put("nickname", System.getProperty("stub.profile.nickname", "微信用户"));
                res.put("icon", System.getProperty("stub.profile.avatar", ""));
                res.put("gender", System.getProperty("stub.profile.gender", "1"));
                res.put("token", UUID.randomUUID().toString());
                db.clear();
                for (String key : res.keySet()) {
                    db.put(key, (String) res.get(key));
                }
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_AUTHORIZING, res);
                }
            }
        });
    }
}
