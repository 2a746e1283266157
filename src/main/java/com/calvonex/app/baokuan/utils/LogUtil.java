/*
 * Wraps android.util.Log behind one static switch, isShow, which every logging method checks
 * before writing; the overloads without a tag use the fixed TAG, and v and d both end up in e.
 */
package com.calvonex.app.baokuan.utils;

import android.util.Log;

public class LogUtil {


    /**
     * Process-wide flag shared by every method here, so setShow(false) silences all output at
     * once.
     */
    private static boolean isShow = true;// 日志显示

    private static final String TAG = "LogUtil";

    public static boolean isShow() {
        return isShow;
    }

    public static void setShow(boolean isShow) {
        LogUtil.isShow = isShow;
    }

    public static void i(String tag, String msg) {
        if (isShow) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isShow) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isShow) {
            Log.e(tag, msg);
        }

    }

    public static void all(String msg) {
        if (isShow) {
            Log.e("all", msg);
        }
    }

    public static void i(String msg) {
        if (isShow) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (isShow) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isShow) {
            Log.e(TAG, msg);
        }
    }


    /**
     * Routed through e(msg), so verbose messages are written at error level under TAG.
     */
    public static void v(String msg) {
        e(msg);
    }

    /**
     * Chains to v and then e, so debug output also lands at error level under TAG.
     */
    public static void d(String msg) {
        v(msg);
    }


}
