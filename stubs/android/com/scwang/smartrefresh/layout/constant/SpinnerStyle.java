/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): how a
 * header or footer moves while the content is pulled. Translate moves it along with the content;
 * FixedBehind keeps it in place behind the content. Written from this app's callers
 * (MySmartRefreshLayout).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    FixedBehind
}
