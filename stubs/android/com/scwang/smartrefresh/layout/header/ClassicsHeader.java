/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): the
 * plain text header ("下拉可以刷新" / "释放立即刷新" / "正在刷新..."). Written from this app's callers
 * (MySmartRefreshLayout: new ClassicsHeader(context).setSpinnerStyle(...)).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉可以刷新");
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
            // Finishing a refresh also lands here, so this stub shows no finished message, unlike
            // the library's header.
            default:
                titleText.setText("下拉可以刷新");
                break;
        }
    }
}
