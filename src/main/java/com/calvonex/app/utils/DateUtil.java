/*
 * Static date helpers that use the default locale and time zone.
 */
package com.calvonex.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getDateStr(String pattern) {
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // ever shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * year 年 month 月（1-12）的天数
     */
    public static int getDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves the day at 1, so today's day can't push the month forward; e.g.
        // month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
