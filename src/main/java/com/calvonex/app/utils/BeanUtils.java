/*
 * Static checks for null or empty strings and collections, plus a check on the mobile number
 * format.
 */
package com.calvonex.app.utils;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 判空、校验等公共方法
 */
public class BeanUtils {

    /**
     * Exactly 11 digits with the first being 1; spaces, a plus sign or a country prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String s) {
        // A string of only spaces counts as not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否有一项为空
     */
    public static boolean hasEmpty(String... values) {
        // Called with no arguments, this returns false.
        for (String value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
