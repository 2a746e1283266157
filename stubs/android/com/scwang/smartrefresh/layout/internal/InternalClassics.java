/*
 * Stand-in for SmartRefreshLayout 1.x: what its classic header and footer share, a line of text
 * that follows the refresh state, with the spinner style and colours they are given. Written from
 * this app's callers (MySmartRefreshLayout).
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout {

    protected final TextView titleText;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    protected InternalClassics(Context context, AttributeSet attrs, String title) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        titleText = new TextView(context);
        titleText.setText(title);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("unchecked")
    public T setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return (T) this;
    }

    public View getView() {
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }
}
