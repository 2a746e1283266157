/*
 * Stand-in for Umeng Push (com.umeng.message.PushAgent). There is no push service here: register()
 * succeeds, posted on the main looper, with a device token made locally (a random UUID, the same
 * for the whole process); onAppStart() records nothing. Written from this app's callers
 * (GlobalApplication, ui/basic/BaseActivity).
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void onAppStart() {
    }
}
