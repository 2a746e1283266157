/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler): the handle of a Weibo
 * sign-in in progress, returned by OpenBuilder's Weibo login. Written from this app's callers.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }
}
