package com.calvonex.app.baokuan.utils;

/**
 * Text helpers built on regular expressions.
 */
public class RegexUtil {

    /**
     * Hides the middle four digits of a mobile number: 13812345678 gives 138****5678.
     */
    public static String phoneNoHide(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
