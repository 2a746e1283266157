/*
 * Stand-in for the Tencent QQ Open SDK (com.tencent.tauth.Tencent): the QQ client handle returned
 * by OpenBuilder's QQ login. Written from this app's callers (ui/login/LoginActivity: a field only).
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    public Tencent(String appId, Context context) {
    }
}
