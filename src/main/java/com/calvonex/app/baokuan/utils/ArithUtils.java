package com.calvonex.app.baokuan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as text with two decimals, e.g. 12.5 gives "12.50".
 */
public class ArithUtils {

    public static String df(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
