/*
 * Maps wheel positions to consecutive integers, position i standing for minValue + i, optionally
 * formatted with String.format.
 */
package com.calvonex.app.ui.view.wheelView.adapter;

import android.content.Context;

/**
 * 数字滚轮的数据：minValue 到 maxValue，可按 format 格式化（如 "%02d"）
 */
public class NumericWheelAdapter {

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends are counted, e.g. 1 to 12 gives 12 and 0 to 59 gives 60.
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Positions outside the range give null.
            return null;
        }
        int value = minValue + index;
        // With "%02d", the value 5 is shown as 05; without a format it is shown as 5.
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
