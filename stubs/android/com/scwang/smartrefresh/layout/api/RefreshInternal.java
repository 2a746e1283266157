/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): what the layout needs
 * from a header or footer: its view, how it moves, its colours and the state to show.
 * Written for this app's callers (ClassicsHeader, ClassicsFooter, SmartRefreshLayout).
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** colors[0] is the background, colors[1] (if given) the text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState newState);
}
