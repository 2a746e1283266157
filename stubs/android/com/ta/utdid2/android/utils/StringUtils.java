/*
 * Stand-in for the UTDID library's com.ta.utdid2.android.utils.StringUtils (bundled with the
 * Alipay/Umeng SDKs). Written from this app's callers (ui/home/HomeFragment).
 */
package com.ta.utdid2.android.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
