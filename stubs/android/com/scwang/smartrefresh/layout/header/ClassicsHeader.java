/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): the
 * plain text header ("下拉可以刷新" / "释放立即刷新" / "正在刷新..."). Written from this app's callers
 * (MySmartRefreshLayout: new ClassicsHeader(context).setSpinnerStyle(...)).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleText;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        titleText = new TextView(context);
        titleText.setText("下拉可以刷新");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                titleText.setText("释放立即刷新");
                break;
            case Refreshing:
                titleText.setText("正在刷新...");
                break;
            default:
                titleText.setText("下拉可以刷新");
                break;
        }
    }
}
